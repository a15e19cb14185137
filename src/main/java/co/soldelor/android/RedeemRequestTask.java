/*
 * Posts a prepared redeem request behind a progress dialog and reports the outcome on the T-shirt
 * screen. doInBackground returns only the response code and keeps the parsed response in a field,
 * so onPostExecute can read the message from it.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class RedeemRequestTask extends AsyncTask<String, Void, String> {
	
	final TShirtScreen screen;
	
	ProgressDialog progress;
	
	String requestBody, responseJson,code;
	
	ServerResponse response;
	
	public RedeemRequestTask(TShirtScreen screen, String requestBody){
		this.screen = screen;
		this.requestBody = requestBody;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress = AppUtils.createProgressDialog(screen, "Please wait...");
	}

	@Override
	protected String doInBackground(String... params) {
		
		try{
			responseJson = ApiClient.postEncrypted("https://auth.app.example/api/rest/1_34", requestBody);
			
			if(AppConfig.DEBUG) Log.d(getClass().getName(), "wallet data=========" + responseJson);
			
			response = GsonHolder.getGson().fromJson(responseJson, ServerResponse.class);
	    	// If parsing yields null, getCode throws and the catch leaves code null, so any
	    	// failure reaches the generic error toast.
	    	code = response.getCode();
		}catch(Exception e){
			e.printStackTrace();
		}
		return code;
	}

	@Override
	protected void onPostExecute(String result) {
		
			if(progress != null){
				progress.dismiss();
			}
			// Code 200 hands the server message to screen.showMessage, code 201 toasts it, and
			// null or any other code shows the error toast.
			if("200".equals(result)){
				
				screen.showMessage(response.getMessage());
				
			}else if("201".equalsIgnoreCase(result)){
				
				Toast.makeText(screen, ""+response.getMessage(), Toast.LENGTH_SHORT).show();
				
			}else{
				Toast.makeText(screen, "Error in getting data !!!", Toast.LENGTH_LONG).show();
			}
	}
}
