/*
 * Click handler that simply finishes the upgrade screen, with no analytics event or broadcast.
 */
package co.soldelor.android;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	
	final UpgradeScreen screen;
	
	FinishClickListener(UpgradeScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.finish();
	}

}
