/*
 * Submits registration when the entered code has at least four characters; shorter input shows a
 * short toast asking for a valid code.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class VerifyCodeClickListener implements View.OnClickListener {
    final SMSVerificationScreen screen;

    VerifyCodeClickListener(SMSVerificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.codeField.getText().toString() != null && screen.codeField.getText().length() >= 4) {
            screen.submitRegistration();
        } else {
            Toast.makeText(screen, "Enter valid verification code.", Toast.LENGTH_SHORT).show();
        }

    }
}
