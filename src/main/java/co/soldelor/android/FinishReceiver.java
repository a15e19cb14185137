package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *This Broadcast Receiver finishes BaseActivity if it receive any broadcast with action "FINISH_FILTER" 
 */
public class FinishReceiver extends BroadcastReceiver {
    
	final BaseActivity activity;
	
	public FinishReceiver(BaseActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions delivered to this receiver are ignored; only the FINISH_FILTER action
		// closes the activity.
		if(intent.getAction().equals("co.soldelor.android.FINISH_FILTER")){
			activity.finish();
		}
	}
}
