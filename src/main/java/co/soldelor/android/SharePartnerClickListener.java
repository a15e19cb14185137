/*
 * Opens the share dialog with the partner share content that the share content task loaded into
 * the screen.
 */
package co.soldelor.android;

import android.view.View;

class SharePartnerClickListener implements View.OnClickListener {
    final ShareAppScreen screen;

    SharePartnerClickListener(ShareAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        AppUtils.showShareDialog(screen, screen.partnerShareContent);


    }
}
