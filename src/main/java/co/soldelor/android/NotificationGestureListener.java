/*
 * Turns gestures on the notifications list into activity calls: a confirmed single tap passes the
 * touched row to the activity's click handler, and a long press starts selection mode.
 */
package co.soldelor.android;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class NotificationGestureListener extends GestureDetector.SimpleOnGestureListener {
	final NotificationsActivity activity;
	
	NotificationGestureListener(final NotificationsActivity activity){
		this.activity = activity;
	}
	
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent event) {
    	if (activity.recyclerView != null) {           
            final View child = activity.recyclerView.findChildViewUnder(event.getX(), event.getY());
            // child is null when the tap lands outside any row, and it is passed on as it is.
            activity.onClick(child);
        }
		return super.onSingleTapConfirmed(event);
    }
    @Override
    public void onLongPress(final MotionEvent event) {  
         final View child = activity.recyclerView.findChildViewUnder(event.getX(), event.getY());
         if (child == null) {
        	 return;
         }
         // A long press while the action mode is already active does nothing, so selection starts
         // only once.
         if(activity.actionMode == null ){
        	 activity.actionMode = activity.startActionMode(activity);
        	 final int index = activity.recyclerView.getChildPosition(child);
           
             activity.updateSelection(index);
             super.onLongPress(event);
         } 
    }
}
