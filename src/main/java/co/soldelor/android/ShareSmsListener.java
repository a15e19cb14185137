/*
 * Opens an SMS composer filled with the share text and picks the route by platform level. From API
 * 19 it sends a plain-text send intent, tied to the default SMS app when one is reported. Earlier
 * levels open the messaging app through its legacy MIME type. The context is used to look up the
 * default app, while host starts the activity and shows the failure toast.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Telephony;
import android.view.View;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;

/**
 * Listener for SMS share.
 * 
 */
class ShareSmsListener implements View.OnClickListener {
    private final Context       context;
    private final AnalyticsTracker tracker;
    private final String      text;
    final private Context host;

    /**
     * Constructor.
     * @param tracker Analytics tracker
     * @param context Our activity
     * @param text Text to share
     * @param con Context that starts the SMS activity
     */
    ShareSmsListener(AnalyticsTracker tracker, Context context, String text,Context con) {
        this.tracker = tracker;
        this.context = context;
        this.text = text;
        this.host = con;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onClick(View v) {
    	tracker.trackEvent("AppShare Screen", "sms_button_pressed", "ShareAPP_SMS", null,null);
        try {
            // Telephony.Sms.getDefaultSmsPackage exists from level 19, so older devices take the
            // else branch.
            if (Build.VERSION.SDK_INT >= 19) {
                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra("sms_body", text);
                // A null package leaves the intent open, so the system lets the user pick any app
                // that takes plain text.
                if (defaultSmsPackageName != null)
                {
                    sendIntent.setPackage(defaultSmsPackageName);
                }
                host.startActivity(sendIntent);
            }
            else // Before API 19, open the SMS app directly.
            {
                Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.putExtra("sms_body",text);
                host.startActivity(smsIntent);
            }
        } catch (Exception e) {
            // Any exception from either branch, such as no activity handling the intent, ends here
            // as a toast.
            e.printStackTrace();
            Toast.makeText(host, "No app available to send SMS", Toast.LENGTH_SHORT).show();
        }
        }
    }
