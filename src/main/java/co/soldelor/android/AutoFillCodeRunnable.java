/*
 * Fills the verification code field with the first argument and submits registration, but only
 * while the screen is started and its code field exists.
 */
package co.soldelor.android;

class AutoFillCodeRunnable implements Runnable {
    final SMSVerificationScreen screen;

    private final Object[] args;

    AutoFillCodeRunnable(SMSVerificationScreen screen, Object[] args) {
        this.screen = screen;
        this.args = args;
    }

    @Override
    public void run() {

        if (screen.isStarted && screen.codeField != null) {
            screen.codeField.setText("" + args[0]);
            screen.submitRegistration();
        }
    }
}
