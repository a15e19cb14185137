/*
 * Shares text through one messaging app and checks for its package with the package manager rather
 * than AppUtils. When the package is absent the lookup throws NameNotFoundException, which skips
 * the share and shows a toast; there is no browser fallback. When the package is present, a
 * plain-text send intent tied to it is wrapped in a chooser titled "Share with".
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

class ShareWhatsAppListener implements View.OnClickListener {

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
    ShareWhatsAppListener(AnalyticsTracker tracker, Context context,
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
        tracker.trackEvent("AppShare Screen", "whatsapp_button_pressed",
                "ShareAPP_Whatsapp", null, null);
        PackageManager pm = context.getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // Throws if WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp",
                    PackageManager.GET_META_DATA);
            // Setting the package limits the send intent to that one app before the chooser wraps
            // it.
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            // Only the package lookup leads here, because the intent is built before it and
            // started after it.
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
