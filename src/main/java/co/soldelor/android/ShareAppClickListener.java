/*
 * Opens the share dialog with the screen's own share content, which the share content task loads
 * into the screen.
 */
package co.soldelor.android;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {
    final ShareAppScreen screen;

    ShareAppClickListener(ShareAppScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {

        AppUtils.showShareDialog(screen, screen.shareContent);

    }
}
