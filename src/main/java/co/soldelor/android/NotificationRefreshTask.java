/*
 * Shows the unread counter in the drawer adapter unless the stored flag says the notification
 * screen is open.
 */
package co.soldelor.android;

class NotificationRefreshTask  implements Runnable{
	final MainActivity activity;
	
	NotificationRefreshTask(final MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if(activity.prefs.getBoolean("isOnNotificationScreen", false)){
			// do nothing as notification is opened
		}else{
			activity.drawerAdapter.setCounterVisible(true);
		}
		
	}

}
