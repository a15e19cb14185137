/*
 * Posts a prebuilt request body to the service off the UI thread and reads the code field of the
 * JSON reply. doInBackground runs requestCode, then onPostExecute passes the resulting code to
 * handleCode on the UI thread.
 */
package co.soldelor.android;

import android.os.AsyncTask;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class FollowTask extends AsyncTask {
	final BizDetail detail;
	String response, code, requestBody;
	
	@Override
	protected Object doInBackground(Object... params) {
		return requestCode((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleCode((String) result);
	}

	public FollowTask(BizDetail activity, String requestBody) {
		detail = activity;
		this.requestBody = requestBody;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String requestCode(String... params) {

		try {
			String url = "https://service.example/app/rest/1_9";
			response = ApiClient.postEncrypted(url, requestBody);

			ServerResponse serverResponse = GsonHolder.getGson().fromJson(response,
					ServerResponse.class);
			// A reply that parses to null makes this line throw, which is caught below.
			code = serverResponse.getCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the post or the parse throws, the exception is printed and code keeps its prior
		// value, null on the first run.
		return code;
	}

	protected void handleCode(String s) {

		// The literal comes first, so a null code gives false instead of throwing.
		if ("200".equals(s)) {
		} else {
			
		}
	}
}
