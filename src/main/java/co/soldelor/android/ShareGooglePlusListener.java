/*
 * Shares text through the app with the single checked package, or opens its web page in a browser
 * when that package is missing. The press is tracked before the check, so the fallback is counted
 * as well.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

class ShareGooglePlusListener implements View.OnClickListener {

    private final Context          context;
    private final AnalyticsTracker tracker;
    private final String           text;

    /**
     * Constructor.
     * 
     * @param tracker
     *            Analytics tracker
     * @param context
     *            Our activity
     * @param text
     *            Text to share
     */
    ShareGooglePlusListener(AnalyticsTracker tracker, Context context,
            String text) {
        this.context = context;
        this.tracker = tracker;
        this.text = text;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onClick(View v) {
        tracker.trackEvent("AppShare Screen", "g+_button_pressed", "ShareApp_G+", null,
                null);
        // The install check and the share both go through AppUtils; a false result never tries the
        // share.
        boolean installed = AppUtils
                .isPackageInstalled("com.google.android.apps.plus");
        if (installed) {
            AppUtils.shareViaGoogle(context, text);
        } else {
            String url = "https://plus.google.com";
            Uri uri = Uri.parse(url);
            // The browser is started through the stored context, documented as the activity, and
            // the toast appears after it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            Toast.makeText(context, "Googleplus not installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
