/*
 * Shares the given text through the app found under either of two package names, or opens its
 * website when neither is installed. The press is tracked before the checks, so both paths are
 * counted. The install checks and the share itself go through AppUtils.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

class ShareFacebookListener implements View.OnClickListener {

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
    ShareFacebookListener(AnalyticsTracker tracker, Context context,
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
        tracker.trackEvent("AppShare Screen", "fb_button_pressed", "ShareAPP_Facebook",
                null, null);
        // Either package is enough. With one of them found the share runs; with both missing, a
        // browser opens and a short toast explains why.
        boolean fbInstalled = AppUtils.isPackageInstalled("com.facebook.android");
        boolean katanaInstalled = AppUtils.isPackageInstalled("com.facebook.katana");

        if (fbInstalled || katanaInstalled) {
            AppUtils.shareViaFacebook(context, text);
        } else {
            String url = "http://www.facebook.com";
            Uri uri = Uri.parse(url);
            // The context is documented as the activity. A plain application context cannot start
            // this intent without a new-task flag.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            Toast.makeText(context, "Facebook not installed." , Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
