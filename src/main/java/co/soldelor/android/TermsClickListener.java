package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the terms of use (the same page as the help list's terms entry) from the sign-up screen. */
class TermsClickListener implements View.OnClickListener {

    final SignUpScreen screen;

    TermsClickListener(SignUpScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.analytics.trackEvent("SignUpScreen", "button_pressed", "Terms", null, null);
        screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/terms-of-use/")));
    }
}
