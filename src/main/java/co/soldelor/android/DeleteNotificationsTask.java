/*
 * Asks the server to delete the given notifications. run builds a DeleteChat body from a fixed
 * chat type, the user and session values read from the activity's preferences and the id list,
 * serializes it with the shared Gson and posts it encrypted. The response is only logged, and any
 * failure only prints its stack trace, so the caller gets no result back.
 */
package co.soldelor.android;

import android.util.Log;

import com.soldelor.app.bean.DeleteChat;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.List;

class DeleteNotificationsTask  implements Runnable{
	
	final NotificationsActivity activity;
	private final List notificationIds;

	
	
	DeleteNotificationsTask(final NotificationsActivity activity, final List notificationIds){
		this.activity = activity;
		this.notificationIds = notificationIds;
	}
	
	@Override
	public void run() {
		final DeleteChat chat = new DeleteChat();
		
		chat.setcType("chatp2p");
		chat.setUserId(activity.prefs.getString("userId", null));
		chat.setuId(activity.prefs.getString("uId", null));
		chat.setToken(activity.prefs.getString("token", null));
		chat.setDeviceId(activity.prefs.getString("deviceId", null));
		chat.setDeleteNoti(notificationIds);
		final String userJson = GsonHolder.getGson().toJson(chat);
		// the request carries the session token, so it is not logged
		Log.d(getClass().getName(), "sending request for deleting notification");
		try {
			final String responseBody = ApiClient.postEncrypted("https://msg.service.example/app/rest/1_65", userJson);
			Log.d(getClass().getName(), "response for deleting notification=== " + responseBody);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
	
}
