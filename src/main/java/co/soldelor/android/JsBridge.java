package co.soldelor.android;

import android.webkit.JavascriptInterface;

/**
 * This subclass is used to connect html to java
 */
class JsBridge {
    final WebViewProfile profile;

    JsBridge(WebViewProfile webViewProfile) {
        this.profile = webViewProfile;
    }

    /**
     * Called from page JavaScript off the UI thread, so the reload is posted to the UI thread.
     */
    @JavascriptInterface
    public void callThis() {
        profile.runOnUiThread(new ReloadRunnable(this));
    }
}
