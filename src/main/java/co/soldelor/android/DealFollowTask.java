/*
 * Posts a like or follow update for the deal on a DealProfile from a background thread and returns
 * the raw response text, or null when the request throws.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.util.Log;

import com.soldelor.app.bean.Update;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class DealFollowTask extends AsyncTask<String, Void, String> {
	final DealProfile profile;

	public DealFollowTask(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	protected String doInBackground(String... params) {
		String result = null;
		String url = "https://backend.example/api/rest/1_64";
		//create json string with attributes values
		Update update = new Update();
		update.setVersion(ApplicationLoader.getVersionName());
		update.setUserId(profile.preferences.getString("userId", null));
		update.setRecentId(profile.recentId);
		update.setToken(profile.preferences.getString("token", null));
		update.setText(profile.descriptionText.getText().toString().trim());
		update.setDeviceId(profile.preferences.getString("deviceId", null));
		// The caller must pass at least one argument, or params[0] throws.
		update.setLike(params[0]);
		//get json string
		String userJson = GsonHolder.getGson().toJson(update);
		try {
			result = ApiClient.postEncrypted(url, userJson);
			if (AppConfig.DEBUG)
                Log.d(getClass().getName(), "reponse of deal follow========" + result);
		} catch (Exception e) {
			// Failures are only printed, so callers get null rather than an exception.
			e.printStackTrace();
		}
		return result;
	}
}
