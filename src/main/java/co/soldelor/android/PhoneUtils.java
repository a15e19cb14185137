/*
 * Two stateless static helpers that build implicit intents from plain strings and start them from
 * the given activity.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer or a mail app for a help contact.
 */
public class PhoneUtils {

    public static void startDialing(Activity activity, String number) {
        // ACTION_DIAL only fills the dialer with the number; the user still has to place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void startEmail(Activity activity, String subject, String text, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser lets the user pick among apps that handle the mailto:
        // scheme.
        activity.startActivity(Intent.createChooser(intent, "Send email"));
    }
}
