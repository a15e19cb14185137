/*
 * Switches the profile screen's progress bar on and off from page-load progress reports.
 */
package co.soldelor.android;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client to show progress bar.
 */
class ProgressChromeClient extends WebChromeClient {
    final WebViewProfile profile;

    ProgressChromeClient(WebViewProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        profile.progressBar.setVisibility(View.VISIBLE);
        // Each callback shows the bar first, so at progress 40 it stays visible and at 51 it is
        // hidden again.
        if (progress > 50) {
            profile.progressBar.setVisibility(View.GONE);
        }
    }
}
