/*
 * Sends the entered mobile number for verification and routes the user on the reply. onPreExecute
 * shows a progress dialog. doInBackground builds a RegisterUser from device id, app version,
 * trimmed number, current user id and country code and posts it encrypted. onPostExecute dismisses
 * the dialog and chooses a toast or the next screen from the response codes.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.RegisterUser;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class MobileVerificationTask extends AsyncTask<String, Void, String> {
	
	final UserMobileinputActivity activity;
	
	/**
	 * Stays null if the post throws, which onPostExecute treats as a failed request.
	 */
	String responseBody;
	
	ProgressDialog progress;
	
	public MobileVerificationTask(UserMobileinputActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress = AppUtils.createProgressDialog(activity, "Please wait...");
	}

	@Override
	protected String doInBackground(String... params) {
		
		RegisterUser user = new RegisterUser();
		
		user.setDeviceId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
	    user.setVersion(ApplicationLoader.getVersionName());
		user.setMob(activity.mobileEdit.getText().toString().trim());
		user.setUserId(ApplicationLoader.getCurrentUserId());
		user.setCountryCode(activity.countryCode);
	    
		String json = GsonHolder.getGson().toJson(user);
		
		if(AppConfig.DEBUG) Log.d(getClass().getName(), "user json of OTP========" + json);
		
		try{
			responseBody = ApiClient.postEncrypted("https://auth.app.example/api/rest/1_49", json);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		if(AppConfig.DEBUG) Log.d(getClass().getName(), "response for verification=========  "+responseBody);
		
		return responseBody;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		if(progress != null && progress.isShowing()) progress.dismiss();
		
		ServerResponse response = null;
		
		// Gson returns null for a null or empty string, so a failed post leads to the generic
		// error toast below.
		response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		
		if(response != null && "200".equals(response.getCode()) ){
			
			// Under code 200, message codes 1075, 1503 and 1052 only toast the server message. Any
			// other code 200 reply marks the app busy and opens MobileVerificationScreen with the
			// trimmed number and a fixed country code string.
			if("1075".equals(response.getMessageCode())){
				Toast.makeText(activity,""+response.getMessage(), Toast.LENGTH_SHORT).show();
			}else if("1503".equals(response.getMessageCode())){
				Toast.makeText(activity,""+response.getMessage(), Toast.LENGTH_SHORT).show();
			}else if("1052".equals(response.getMessageCode())){
				Toast.makeText(activity,""+response.getMessage(), Toast.LENGTH_SHORT).show();
			}else{
				AppUtils.setBusy(true);
				Intent signup = new Intent(activity, MobileVerificationScreen.class);
				signup.putExtra("phon", activity.mobileEdit.getText().toString().trim());
				signup.putExtra("countryCode", "+91");
			    activity.startActivity(signup);
			}
		   
		}else if(response != null && "201".equals(response.getCode())){
			Toast.makeText(activity,""+response.getMessage(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(activity, "Oops !! Problem in retrieving data from server. Please Try again!", Toast.LENGTH_SHORT).show();
		}
	}

}
