package co.soldelor.android;

import android.view.View;

class CountdownUiUpdater implements Runnable {

    final SmsCountdownTimerTask timerTask;

    CountdownUiUpdater(SmsCountdownTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {

        // Example: 65000 ms shows "65 seconds", because whole minutes are counted back in. Below one
        // second the countdown ends, back is allowed and resend is shown.
        if (timerTask.screen.countdownMillis >= 1000) {

            int mins = timerTask.screen.countdownMillis / 1000 / 60;

            int seconds = timerTask.screen.countdownMillis / 1000 - mins * 60;

            timerTask.screen.progressText.setText("Please wait for " + (mins * 60 + seconds) + " seconds");

        } else {
            timerTask.screen.backAllowed = true;
            timerTask.screen.resendButton.setVisibility(View.VISIBLE);
            timerTask.screen.progressText.setText(AppUtils.getStringById(R.string.code_not_received_txt));
            timerTask.screen.stopCountdown();
        }
    }
}
