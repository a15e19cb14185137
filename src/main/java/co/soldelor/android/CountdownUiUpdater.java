package co.soldelor.android;

import android.view.View;

class CountdownUiUpdater implements Runnable {

    final SmsCountdownTimerTask timerTask;

    CountdownUiUpdater(SmsCountdownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {

        // Example: 65000 ms shows "65 seconds", the whole seconds left. Below one second the
        // countdown ends, back is allowed and resend is shown.
        if (timerTask.screen.countdownMillis >= 1000) {

            timerTask.screen.progressText.setText("Please wait for " + timerTask.screen.countdownMillis / 1000 + " seconds");

        } else {
            timerTask.screen.backAllowed = true;
            timerTask.screen.resendButton.setVisibility(View.VISIBLE);
            timerTask.screen.progressText.setText(AppUtils.getStringById(R.string.code_not_received_txt));
            timerTask.screen.stopCountdown();
        }
    }
}
