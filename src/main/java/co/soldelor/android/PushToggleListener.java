/*
 * Flips the push-notification box on each click and saves the choice: becoming checked sets
 * pushFlag to "1", and becoming unchecked sets it to "0". A new SaveSettingsTask is started each
 * time, because an AsyncTask instance can run only once.
 */
package co.soldelor.android;

import android.view.View;

class PushToggleListener implements View.OnClickListener
{
    final EditProfileActivity activity;
    PushToggleListener(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
        if(activity.pushCheckBox.isChecked()){
            activity.pushCheckBox.setChecked(false);
            activity.pushFlag="0";
            activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "SettingsPushON", null, null);
        }else{
            activity.pushCheckBox.setChecked(true);
            activity.pushFlag="1";
            activity.tracker.sendEvent("UserProfileScreen", "button_pressed", "SettingsPushOFF", null, null);
        }
        SaveSettingsTask saveSettings = new SaveSettingsTask(activity, activity.pushFlag);
        saveSettings.execute();
    }
}
