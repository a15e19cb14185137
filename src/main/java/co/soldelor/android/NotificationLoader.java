package co.soldelor.android;

import android.database.Cursor;
import android.support.v4.view.GestureDetectorCompat;
import android.view.View;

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
				activity.recyclerView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(View.GONE);
				activity.options = new CharSequence[]{AppUtils.getStringById(R.string.open), AppUtils.getStringById(R.string.delete)};
				activity.recyclerView.addOnItemTouchListener(activity);
				activity.gestureDetector = new GestureDetectorCompat(activity, new NotificationGestureListener(activity));
			}
		} else if(cursor != null){
			cursor.close();
		}
		
	}

}
