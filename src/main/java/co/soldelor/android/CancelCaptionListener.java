/*
 * Finishes the AddingCaption activity when the view this listener is attached to is clicked.
 */
package co.soldelor.android;

import android.view.View;

class CancelCaptionListener implements View.OnClickListener {
	final AddingCaption activity;

	CancelCaptionListener(AddingCaption addingCaption) {
		this.activity = addingCaption;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
