/*
 * Posts a prepared stats request for the business screen on a background thread and extracts the
 * response code for the result step.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class GoogleBusinessStatsTask extends AsyncTask<String, Void, String> {

	/**
	 * Written in doInBackground on the worker thread; onPostExecute then receives the code as its
	 * argument.
	 */
	String response;
	String code;
	final GoogleBusinessScreen screen;

	String request;

	public GoogleBusinessStatsTask(GoogleBusinessScreen screen,String request) {
		this.screen = screen;
		this.request=request;
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected String doInBackground(String... args) {
		return sendRequest(args);

	}

	@Override
	protected void onPostExecute(String res) {
		checkResult(res);
	}

	/**
	 * Any failure in the post or the parse is printed. code then keeps its earlier value, which is
	 * null on a fresh task, and that value is returned.
	 */
	protected String sendRequest(String... params) {  
if(AppConfig.debug) Log.d(this.getClass().getName(),"request stats----------" + request);
		try {

			response = ApiClient
					.postEncrypted("https://auth.bizapp.example/chatapi/rest/1_39", request);
			if(AppConfig.debug) Log.d(this.getClass().getName(),"response stats----------" + response);

			ServerResponse serverResponse = GsonHolder.getGson().fromJson(
					response, ServerResponse.class);
			code = serverResponse.getCode();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return code;
	}

	protected void checkResult(String code) {

		if ("200".equals(code)) {
			
		} else {
			
		}

	}
}
