/*
 * Runnable whose only effect is a debug log line reporting that the lead status was updated.
 */
package co.soldelor.android;

import android.util.Log;

class LeadStatusLogger implements Runnable{
	final MainActivity activity;
	
	LeadStatusLogger(final MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Log.d(getClass().getName(), "lead status updated!!!!!!");
		
	}

}
