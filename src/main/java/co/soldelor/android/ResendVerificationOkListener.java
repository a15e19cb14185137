/*
 * Closes the result dialog of ResendVerificationTask, which stores that dialog in its dialog field
 * before showing it.
 */
package co.soldelor.android;

import android.content.DialogInterface;

class ResendVerificationOkListener implements DialogInterface.OnClickListener
{
    final ResendVerificationTask task;
    ResendVerificationOkListener(ResendVerificationTask task){
        this.task = task;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        task.dialog.dismiss();
    }
}
