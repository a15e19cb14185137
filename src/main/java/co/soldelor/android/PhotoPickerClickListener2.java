package co.soldelor.android;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

class PhotoPickerClickListener2 implements View.OnClickListener
{
      final EditProfileActivity activity;
      PhotoPickerClickListener2(EditProfileActivity activity){
          this.activity = activity;
      }

      @Override
      public void onClick(View v) 
      {
        // The item index picked is handled by PhotoOptionListener2, so the order of
        // pic_option_for_userprofile must match its cases 0, 1 and 2.
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.setItems(R.array.pic_option_for_userprofile, new PhotoOptionListener2(this,packageManager));
        builder.setInverseBackgroundForced(true);
        builder.create();
        builder.show();
      }
}
