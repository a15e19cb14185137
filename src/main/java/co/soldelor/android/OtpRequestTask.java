/*
 * Requests an OTP for sign-up and moves to SMS verification on success. It follows the same
 * progress dialog, post and response-code flow as MobileVerificationTask. It differs in four ways:
 * it takes the number as a constructor argument, sends no user id, posts through
 * ApiClient.postWithDeviceInfo, and forwards the name and phone fields.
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

public class OtpRequestTask extends AsyncTask<String, Void, String> {
	
	final SignUpScreen screen;
	
	/**
	 * responseBody stays null when the post throws; Gson then yields a null response, and the
	 * generic error toast is shown.
	 */
	String mobile, responseBody;
	
	ProgressDialog progress;
	
	OtpRequestTask(SignUpScreen screen, String mobile){
		this.screen = screen;
		this.mobile = mobile;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progress = AppUtils.createProgressDialog(screen, "Please wait...");
	}

	@Override
	protected String doInBackground(String... params) {
		
		RegisterUser user = new RegisterUser();
		
		user.setDeviceId(Settings.Secure.getString(screen.getContentResolver(), Settings.Secure.ANDROID_ID));
	    user.setVersion(ApplicationLoader.getVersionName());
		user.setMob(mobile);
		user.setCountryCode(screen.countryCode);
	    
		String json = GsonHolder.getGson().toJson(user);
		
		if(AppConfig.DEBUG) Log.d(getClass().getName(), "user json of OTP========" + json);
		
		try{
			responseBody = ApiClient.postWithDeviceInfo("https://auth.app.example/api/rest/1_49", json);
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
		
		response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
		
		if(response != null && "200".equals(response.getCode()) ){
			
			// Under code 200, message codes 1075 and 1503 only show the server message. Every
			// other code starts SMSVerificationScreen with the trimmed name, the trimmed phone
			// field and a fixed country code string, then marks the app busy.
			if("1075".equals(response.getMessageCode())){
				Toast.makeText(screen,""+response.getMessage(), Toast.LENGTH_SHORT).show();
			}else if("1503".equals(response.getMessageCode())){
				Toast.makeText(screen,""+response.getMessage(), Toast.LENGTH_SHORT).show();
			}else{
				Intent signup = new Intent(screen, SMSVerificationScreen.class);
				// The extras are read from the fields when the reply arrives, not from the mobile
				// value that was sent.
				signup.putExtra("name", screen.nameField.getText().toString().trim());
				signup.putExtra("phon", screen.phoneField.getText().toString().trim());
				signup.putExtra("countryCode", "+91");
			    screen.startActivity(signup);
			    AppUtils.setBusy(true);
			}
		   
		}else if(response != null && "201".equals(response.getCode())){
			Toast.makeText(screen,""+response.getMessage(), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(screen, "Oops !! Problem in retrieving data from server. Please Try again!", Toast.LENGTH_SHORT).show();
		}
	}

}
