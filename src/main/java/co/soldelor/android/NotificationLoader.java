package co.soldelor.android;

import android.database.Cursor;

class NotificationLoader implements Runnable {
	final NotificationsActivity activity;
	
	NotificationLoader(final NotificationsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		final Cursor cursor = activity.messageDatabase.getNotificationCursor();
		// A null or empty cursor leaves the adapter's current cursor in place.
		if(cursor != null && cursor.getCount() > 0){
			activity.cursor = cursor;
			final Cursor old = activity.adapter.swapCursor(cursor);
			if(old != null && old != cursor){
				old.close();
			}
			// A screen opened with no rows shows its list and sets up the row touches now.
			if(activity.gestureDetector == null){
				activity.showRows();
			}
		} else if(cursor != null){
			cursor.close();
		}
		
	}

}
