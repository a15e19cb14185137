/*
 * Handles the OK button of the ProfileLoadTask error dialog by dismissing that dialog and
 * finishing the edit-profile activity, since no profile could be loaded.
 */
package co.soldelor.android;

import android.content.DialogInterface;

    class FinishOnDismissListener implements DialogInterface.OnClickListener {
        final ProfileLoadTask task;
        FinishOnDismissListener(ProfileLoadTask task){
            this.task = task;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            task.activity.errorDialog.dismiss();
            task.activity.finish();
        }
    }
