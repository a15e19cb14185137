/*
 * Shares text through the app with the checked package. When it is missing, a fixed profile page
 * opens in a browser instead. Tracking comes first, so both paths are counted.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

class ShareTwitterListener implements View.OnClickListener {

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
    ShareTwitterListener(AnalyticsTracker tracker, Context context, String text) {

        this.context = context;
        this.tracker = tracker;
        this.text = text;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onClick(View v) {
        tracker.trackEvent("AppShare Screen", "twitter_button_pressed",
                "ShareApp_twitter", null, null);
        boolean installed = AppUtils.isPackageInstalled("com.twitter.android");
        if (installed) {
            AppUtils.shareViaTwitter(context, text);
        } else {
            // The fallback URL is the site address followed by this fixed name. It does not depend
            // on the shared text.
            String name = "SampleShop";
            String url = new StringBuilder().append("http://twitter.com/")
                    .append(name).toString();
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            // The stored context starts the browser, and the toast then tells the user why the app
            // was not used.
            context.startActivity(i);
            Toast.makeText(context, "Twitter not installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
