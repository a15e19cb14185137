/*
 * Click handler that finishes the full view screen, returning to the previous screen.
 */
package co.soldelor.android;

import android.view.View;

class FullViewCloseListener implements View.OnClickListener{
	final FullViewShow screen;
	FullViewCloseListener(FullViewShow screen){
		this.screen=screen;
	}

	@Override
	public void onClick(View v) {
		screen.finish();

	}

}
