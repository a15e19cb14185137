/*
 * Click handler on the share stats screen that opens ShareAppScreen on top of it, without
 * finishing the stats screen.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class ShareStatsShareAppClickListener implements View.OnClickListener {

	final ShareStats stats;
	
	ShareStatsShareAppClickListener(ShareStats stats) {
		this.stats = stats;
	}
	
	
	@Override
	public void onClick(View v) {		
		Intent share= new Intent(stats, ShareAppScreen.class);
		stats.startActivity(share);
	}

}
