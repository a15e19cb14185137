/*
 * On each timer tick, subtracts the time since the last tick from countdownMillis, stores the new
 * start time and posts a UI update. Example: 1000 ms elapsed turns 60000 into 59000.
 */
package co.soldelor.android;

import java.util.TimerTask;

class SmsCountdownTimerTask extends TimerTask {
    final SMSVerificationScreen screen;

    SmsCountdownTimerTask(SMSVerificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        double currentTime = System.currentTimeMillis();
        double diff = currentTime - screen.startTime;

        screen.countdownMillis = (int) (screen.countdownMillis - diff);
        screen.startTime = currentTime;
        AppUtils.postRunnable(new CountdownUiUpdater(this));

    }
}
