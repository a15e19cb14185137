/*
 * Each run subtracts the milliseconds since the previous run from the screen's remaining timeout
 * and resets startTime, so every interval is counted once, then posts a CountdownUpdater to
 * refresh the display.
 */
package co.soldelor.android;

import java.util.TimerTask;

class CountdownTimerTask  extends TimerTask{
	final MobileVerificationScreen screen;
	
	CountdownTimerTask(final MobileVerificationScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void run() {
		final double current = System.currentTimeMillis();
		final double diff = current - screen.startTime;
		screen.verificationTimeout -= diff;
		screen.startTime = current;
		AppUtils.postRunnable(new CountdownUpdater(this));
		
	}
}
