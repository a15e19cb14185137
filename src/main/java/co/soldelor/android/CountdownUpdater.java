package co.soldelor.android;

import android.view.View;

class CountdownUpdater implements Runnable {
	final CountdownTimerTask task;

	CountdownUpdater(final CountdownTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// Whole minutes are counted into the seconds shown: 65000 ms gives 1 minute 5 seconds,
		// shown as 65.
		if (task.screen.verificationTimeout >= 1000) {
			final int minutes = task.screen.verificationTimeout / 1000 / 60;
			final int seconds = task.screen.verificationTimeout / 1000 - minutes
					* 60;
			task.screen.progressText.setText("Please wait for " + (minutes * 60 + seconds)
					+ " seconds");
		} else {
			// With under one second left, resend is enabled and the countdown stops.
			task.screen.finishAllowed = true;
			task.screen.resendButton.setVisibility(View.VISIBLE);
			task.screen.progressText.setText(AppUtils.getStringById(R.string.code_not_received_txt));
			task.screen.stopCountdown();
		}
	}
}
