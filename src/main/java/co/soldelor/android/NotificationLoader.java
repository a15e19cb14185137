package co.soldelor.android;

class NotificationLoader implements Runnable {
	final NotificationsActivity activity;
	
	NotificationLoader(final NotificationsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.cursor = activity.messageDatabase.getNotificationCursor();
		// A null or empty cursor leaves the adapter's current cursor in place.
		if(activity.cursor != null && activity.cursor.getCount() > 0){
			activity.adapter.swapCursor(activity.cursor);
		}
		
	}

}
