/*
 * Sends a business referral, with the logo file at screen.logoPath, to the server and reports the
 * result on the DealScreen. onPreExecute shows a progress dialog. doInBackground builds the
 * request from stored preferences and the typed name, then uploads it. onPostExecute dismisses the
 * dialog and turns the JSON reply into either the server's message or a failure toast. The
 * responseBody field carries the reply from the background step to the UI step.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.RefferBizData;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class BusinessReferTask extends AsyncTask<String, Void, String> {

	final DealScreen screen;
	String responseBody;
	ProgressDialog progressDialog;

	public BusinessReferTask(DealScreen activity) {
		screen = activity;
	}

	@Override
	protected void onPreExecute(){
	   super.onPreExecute();
        // Any failure creating the dialog is swallowed, leaving progressDialog null;
        // handleReferResponse checks for null before dismissing it.
        try{
		progressDialog = AppUtils.createProgressDialog(screen, "Please Wait...");
            
        }catch (Exception e) {
        }
	}

	@Override
	protected String doInBackground(String... paramtrs) {
		String result = referBusiness(paramtrs);
		
		return result;
	}

	@Override
    protected void onPostExecute(String result){
		handleReferResponse(result);  
    }

	protected String referBusiness(String... paramtrs){

		RefferBizData refferBizData = new RefferBizData();
		refferBizData.setDeviceId(screen.preferences.getString("deviceId", null));

		// The uId falls back to the stored token when no uId has been saved.
		if (screen.preferences.getString("uId", null) != null) {
			refferBizData.setuId(screen.preferences.getString("uId", null));
		} else {
			refferBizData.setuId(screen.preferences.getString("token", null));
		}

		refferBizData.setToken(screen.preferences.getString("token", null));
		refferBizData.setUserId(screen.preferences.getString("userId", null));
		refferBizData.setDeviceType("2");
		refferBizData.setmType("Image");
		refferBizData.setbName(screen.nameInput.getText().toString().trim());
		refferBizData.setOsType("Android");
		refferBizData.setVersion(screen.preferences.getString("version", null));

		String jsonData = GsonHolder.getGson().toJson(refferBizData);

		// the request JSON carries the auth token, so only the file path is logged
		if(AppConfig.debug)Log.d(getClass().getName(), "user japon for create=== "+"and file path is======"+screen.logoPath);
		try {
			// If the upload throws, responseBody keeps its earlier value, which is null for a
			// fresh task, and handleReferResponse treats that as a failure.
			responseBody = ApiClient.uploadFile(screen.logoPath, jsonData, "https://biz.service.example/api/rest/1_7");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(AppConfig.debug)Log.d(getClass().getName(), "response of refer business=========="+responseBody);
		return responseBody;
	}

	protected void handleReferResponse(String result){
		super.onPostExecute(result);
		
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		
		if(AppConfig.debug)Log.d(getClass().getName(), "result======== >> "+result);
		
		// Gson returns null for a null reply, so a failed upload reaches the failure branch
		// instead of throwing here.
		ServerResponse serverResponse = GsonHolder.getGson().fromJson(result , ServerResponse.class);

		// Only the string code "200" counts as success; any other code, or an unparsable reply,
		// shows the failure toast.
		if (serverResponse != null && "200".equals(serverResponse.getCode())) {

			String responseMsg = serverResponse.getMessage();
            screen.showMessage(responseMsg);
		} else {

			Toast.makeText(screen, "Failed to refer business.", Toast.LENGTH_SHORT).show();

		}
	}
}
