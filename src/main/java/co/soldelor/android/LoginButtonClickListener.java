/*
 * Handles the login button. It logs the event and hides the keyboard, then checks connectivity
 * before the phone field and starts a RequestOtpTask with the trimmed number. If either check
 * fails, a long toast is shown instead.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

/**
 * Listener for login button.
 */
class LoginButtonClickListener implements View.OnClickListener {
    final LoginUserActivity owner;

    LoginButtonClickListener(LoginUserActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.tracker.trackEvent("LoginScreen", "button_pressed",
                "SMSVerificationScreen", null, null);
        Utilities.hideKeyboard(owner.getCurrentFocus());
        if (Utilities.isNetworkAvailable()) {
            // After trimming, a field holding only spaces counts as empty, and the task receives
            // the same trimmed text.
            if ((owner.phoneField.getText() != null && owner.phoneField
                    .getText().toString().trim().length() > 0)) {
                RequestOtpTask requestOtp = new RequestOtpTask(owner, owner.phoneField
                        .getText().toString().trim());
                requestOtp.execute();
            } else {
                Toast.makeText(owner, "Enter your number",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(owner, R.string.check_internet_string,
                    Toast.LENGTH_LONG).show();
        }
    }
}
