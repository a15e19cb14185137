/*
 * Reloads the profile's web view with its stored page URL; it is posted to the UI thread.
 */
package co.soldelor.android;

class ReloadRunnable implements Runnable {
    final JsBridge bridge;

    ReloadRunnable(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.profile.webView.loadUrl(bridge.profile.pageUrl);
    }
}
