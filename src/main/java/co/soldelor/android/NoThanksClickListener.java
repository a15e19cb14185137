package co.soldelor.android;

import android.app.Dialog;
import android.view.View;

/**
 * "No thanks": the rate prompt is not shown again.
 */
class NoThanksClickListener implements View.OnClickListener {

    private final Dialog dialog;

    NoThanksClickListener(AppRater appRater, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ApplicationLoader.setAppRated(true);
        dialog.dismiss();
    }
}
