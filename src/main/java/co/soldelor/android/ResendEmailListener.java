/*
 * Dialog button that logs the resend tap and starts a fresh ResendVerificationTask. A new instance
 * is created per click because an AsyncTask runs only once.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ResendEmailListener implements DialogInterface.OnClickListener
{
    final EditProfileActivity activity;
    ResendEmailListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "ResendVerificationEmail", null, null);
        ResendVerificationTask resendTask = new ResendVerificationTask(activity);
        resendTask.execute();
    }
}
