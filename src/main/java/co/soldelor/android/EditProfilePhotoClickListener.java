package co.soldelor.android;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

class EditProfilePhotoClickListener implements View.OnClickListener
{
      final EditProfileActivity activity;
      EditProfilePhotoClickListener(EditProfileActivity activity){
          this.activity = activity;
      }

      @Override
      public void onClick(View v) 
      {
        // The item index picked is handled by EditProfilePhotoOptionListener, so the order of
        // pic_option_for_userprofile must match its cases 0, 1 and 2.
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setItems(R.array.pic_option_for_userprofile, new EditProfilePhotoOptionListener(this,packageManager));
        builder.setInverseBackgroundForced(true);
        builder.create();
        builder.show();
      }
}
