/*
 * Handles the message dialog's OK button: it dismisses the dialog RewardsScreen stored and
 * finishes the host activity.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class RewardsDialogListener implements DialogInterface.OnClickListener
{
final RewardsScreen rewardsScreen;

RewardsDialogListener(RewardsScreen rewardsScreen)
{
    this.rewardsScreen = rewardsScreen;
}

public void onClick(DialogInterface dialog, int id)
{
    rewardsScreen.dialog.dismiss();
    rewardsScreen.activity.finish();
}
}
