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
		// Acts only while signup is in progress and the field exists; values[0] is filled in and
		// submitted at once.
		if (screen.signupInProgress && screen.codeField != null) {
			screen.codeField.setText(""+values[0]);
			screen.analytics.sendEvent("SMSVerificationScreen", "sms_received",
					"Submit", null, null);
			screen.submitCode();
		}
	}

}
