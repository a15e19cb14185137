/*
 * Updates the verification screen from the remaining timeout: while at least one second remains it
 * shows the wait message, and below that it allows finishing, reveals the resend button, shows the
 * code-not-received text and stops the countdown.
 */
package co.soldelor.android;

import android.view.View;

class CountdownUpdater implements Runnable {
	final CountdownTimerTask task;

	CountdownUpdater(final CountdownTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// The whole seconds left are shown: 65000 ms shows 65.
		if (task.screen.verificationTimeout >= 1000) {
			task.screen.progressText.setText("Please wait for " + task.screen.verificationTimeout / 1000
					+ " seconds");
		} else {
			task.screen.finishAllowed = true;
			task.screen.resendButton.setVisibility(View.VISIBLE);
			task.screen.progressText.setText(AppUtils.getStringById(R.string.code_not_received_txt));
			task.screen.stopCountdown();
		}
	}
}
