/*
 * Puts the first received value into the code field and submits it, but only while the countdown
 * is running and the field exists.
 */
package co.soldelor.android;

class SmsReceivedRunnable  implements Runnable{

	final MobileVerificationScreen screen;
	private final Object[] values;
	
	SmsReceivedRunnable(final MobileVerificationScreen screen, final Object[] values){
		this.screen = screen;
		this.values = values;
	}
	
	@Override
	public void run() {
		if (screen.timerStarted && screen.codeField != null) {
			screen.codeField.setText(""+values[0]);
			screen.analyticsTracker.sendEvent("SMSVerificationScreen", "sms_received",
					"Submit", null, null);
			screen.submitCode();
		}
	}

}
