/*
 * Opens the reward logo full screen. It logs an event when a reward name is set, then passes a
 * one-item URL list to FullViewShow, starting at position 0.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class TShirtImageClickListener implements View.OnClickListener {
	
	final TShirtScreen screen;
	
	TShirtImageClickListener(TShirtScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if(screen.rewardName !=null){
			screen.analyticsTracker.trackEvent("Redeem "+screen.rewardName,"logo_pressed","FullView Screen", null, null);	        
        }
		 if(screen.logoUrl != null){
	        	ArrayList<String> urlList = new ArrayList<String>();
	        	// The decoded URL is cut at the first question mark, which is escaped because
	        	// split takes a regex. The part before it is appended to mbUrl, so logo.png?v=2
	        	// becomes mbUrl followed by logo.png.
	        	String[] name = AppUtils.urlDecode(screen.logoUrl).split("\\?");
	        	urlList.add(new StringBuilder().append(screen.mbUrl).append(name[0]).toString());
				Intent intent = new Intent(screen, FullViewShow.class);
				intent.putStringArrayListExtra("urlList", urlList);
				intent.putExtra("position", 0);
				screen.startActivity(intent);
	        }
	}

}
