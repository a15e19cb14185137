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
		// The tap is tracked only when a redeem name is set.
		if(screen.redeemName !=null){
			screen.tracker.trackEvent("Redeem "+screen.redeemName,"logo_pressed","FullView Screen", null, null);	        
        }
		 if(screen.imageUrl != null){
	        	ArrayList<String> urlList = new ArrayList<String>();
	        	// Drops the query from the decoded URL and prefixes mediaBaseUrl. For example,
	        	// "a.jpg?v=2" becomes mediaBaseUrl + "a.jpg".
	        	String[] name = AppUtils.urlDecode(screen.imageUrl).split("\\?");
	        	urlList.add(new StringBuilder().append(screen.mediaBaseUrl).append(name[0]).toString());
				Intent intent = new Intent(screen, FullViewShow.class);
				intent.putStringArrayListExtra("urlList", urlList);
				intent.putExtra("position", 0);
				screen.startActivity(intent);
	        }
	}

}
