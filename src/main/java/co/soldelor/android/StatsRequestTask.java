/*
 * Posts a stats request body in the background and reduces the reply to its status code.
 * sendRequest parses the response on the worker thread and returns only the code. So checkSuccess
 * receives a code string such as "200", not the body. Any failure in the post or the parse leaves
 * statusCode null.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class StatsRequestTask extends
		AsyncTask<String, String, String> {

	String requestBody;
	String responseBody;
	String statusCode;
	final BizDetail detail;

	public StatsRequestTask(BizDetail bizDetail,String body) {
		detail = bizDetail;
		this.requestBody=body;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		return sendRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		checkSuccess(result);
	}

	protected String sendRequest(String...params) {
		if (AppConfig.debug)
			Log.d(getClass().getName(), "request stats----------"
					+ requestBody);
		try {
			// send stats request to server
			responseBody = ApiClient.postEncrypted("https://auth.service.example/api/rest/1_39",
					requestBody);
			if (AppConfig.debug)
				Log.d(getClass().getName(), "response stats----------"
						+ responseBody);
			ServerResponse response;
			response = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
			this.statusCode = response.getCode();
		} catch (Exception otherEx) {
			otherEx.printStackTrace();
		}
		return this.statusCode;
	}

	/**
	 * A null code from a failed request does not equal "200", so it counts as not successful.
	 */
	protected void checkSuccess(String result) {
		boolean success = "200".equals(result);
	}

}
