/*
 * Acts on the option picked from the profile photo menu: index 0 starts the camera, 1 opens the
 * gallery picker and 2 clears the photo; any other index does nothing. Camera and gallery results
 * return to the activity under request codes 103 and 104.
 */
package co.soldelor.android;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

class EditProfilePhotoOptionListener implements
        DialogInterface.OnClickListener 
{
    private final PackageManager packageManager;
    final EditProfilePhotoClickListener outer;
    EditProfilePhotoOptionListener(EditProfilePhotoClickListener outer, PackageManager packageManager){
        this.outer = outer;
        this.packageManager = packageManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
         if(which == 0){
             try{
                 Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                 // When a file is created, its path is saved in photoPath so the activity can find
                 // the captured image; if none is created, the camera starts without an output
                 // location.
                 File photoFile =  AppUtils.createImageFile();
                    if (photoFile != null){
                         takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            outer.activity.photoPath=photoFile.getAbsolutePath();
                    }
                 // Errors from creating the file or starting the camera are caught, logged and
                 // shown as a toast, so the screen stays usable.
                 outer.activity.startActivityForResult(takePicture,103);
             }catch (Exception e) {
                 Log.e(getClass().getName(), "Unable to start the camera", e);
                 Toast.makeText(outer.activity, "Unable to start the camera", Toast.LENGTH_SHORT).show();
             }
         }
         else if(which == 1){
               Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
               // The picker starts only if some installed activity can handle it; otherwise a
               // toast is shown instead.
               if (packageManager.queryIntentActivities(photoPickerIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                   outer.activity.startActivityForResult(photoPickerIntent,104);
               } else {
                   Toast.makeText(outer.activity, "This intent is unavailable!", 1000).show();
               }
         }
         else if(which==2){
             outer.activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "PicRemoved", null, null);
             outer.activity.userImage.setImageResource(R.drawable.ic_add);
             // Setting photoRemoved to "1" and nulling imagePath makes SubmitProfileListener send
             // the removal flag with no file.
             outer.activity.photoRemoved="1";
             outer.activity.imagePath=null;
             outer.activity.avatarView.setImageResource(R.drawable.ic_default_avatar_male_white);
         }
    }
 }
