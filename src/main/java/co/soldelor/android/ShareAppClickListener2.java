package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class ShareAppClickListener2 implements View.OnClickListener {

	final ShareStats stats;
	
	ShareAppClickListener2(ShareStats stats) {
		this.stats = stats;
	}
	
	
	@Override
	public void onClick(View v) {		
		// The ShareStats activity is both the Context and the launcher for ShareAppScreen.
		Intent share= new Intent(stats, ShareAppScreen.class);
		stats.startActivity(share);
	}

}
