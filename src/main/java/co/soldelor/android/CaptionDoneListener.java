/*
 * Closes the caption screen. It reads the chat screen's static searchCallback and, when both that
 * and the static photo list are set, delivers the photos before finishing the activity.
 */
package co.soldelor.android;

import android.view.View;

class CaptionDoneListener implements  View.OnClickListener {
	final AddingCameraCaption activity;

	CaptionDoneListener(final AddingCameraCaption activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.imageTask = ChatListFragment1.searchCallback;
		if (activity.imageTask != null && AddingCameraCaption.photos != null)
			activity.imageTask.onResultsReady(AddingCameraCaption.photos);
		activity.finish();
	}
}
