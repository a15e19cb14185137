package co.soldelor.android;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.soldelor.config.AppConfig;

/**
 * Keeps failure state on WebViewProfile and swaps in a bundled offline page when a load fails.
 */
class ErrorWebViewClient extends WebViewClient {
    final WebViewProfile profile;

    ErrorWebViewClient(WebViewProfile profile) {
        this.profile = profile;
    }

    /**
     * Handle SSL error.
     * 
     * @param view
     *            {@inheritDoc}.
     * @param handler
     *            {@inheritDoc}.
     * @param error
     *            {@inheritDoc}.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        // Cancelling means a page with a certificate error is never loaded; the error details are
        // logged only when AppConfig.DEBUG is set.
        handler.cancel();
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(),
                    "onReceivedSslError============" + error.getCertificate()
                            + "webview certificate=======" + error.getPrimaryError());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Any finished page load clears the flag that onReceivedError sets.
        profile.historyEnabled = false;

    }

    /**
     * Remembers the failing URL and shows the offline page.
     * 
     * @param view
     *            the webview.
     * @param errorCode
     *            the errocode as int.
     * @param description
     *            human readable error description.
     * @param failingUrl
     *            URL that failed.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Saved so that JsBridge.callThis from the offline page can load this URL again through
        // ReloadRunnable.
        profile.pageUrl = failingUrl;
        profile.historyEnabled = true;
        profile.webView.loadUrl("file:///android_asset/internet.html");
    }
}
