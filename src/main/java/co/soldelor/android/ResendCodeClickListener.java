/*
 * Records a resend event in analytics, then finishes the verification screen.
 */
package co.soldelor.android;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
    final SMSVerificationScreen screen;

    ResendCodeClickListener(SMSVerificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        screen.analytics.sendEvent("SMSVerificationScreen", "resend_button_pressed", "Resend", null, null);

        screen.finish();
    }
}
