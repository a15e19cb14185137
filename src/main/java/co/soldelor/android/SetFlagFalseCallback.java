/*
 * Google Play services result callback that sets the activity's locationRequested to false
 * whenever it fires, without inspecting the returned Status.
 */
package co.soldelor.android;

class SetFlagFalseCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {
    final EditProfileActivity activity;
    SetFlagFalseCallback(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status result) {
        activity.locationRequested=false;
    }
}
