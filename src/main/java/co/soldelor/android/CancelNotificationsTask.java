package co.soldelor.android;

import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

class CancelNotificationsTask implements Runnable {
	final ChatListFragment1 fragment;

	CancelNotificationsTask(final ChatListFragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Cancels every notification id recorded for this conversation. With no map entry there is
		// nothing to cancel.
		List<Integer> notificationIds = ApplicationLoader.getNotificationIdMap().get(fragment.chatId);
		NotificationManager mNotificationManager;
		mNotificationManager = (NotificationManager) fragment.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationIds != null) {
			for (int m = 0; m < notificationIds.size(); m++) {
				mNotificationManager.cancel(notificationIds.get(m));
			}
		}
	}
}
