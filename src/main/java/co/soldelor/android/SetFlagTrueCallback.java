/*
 * Google Play services result callback that sets the activity's locationRequested to true whenever
 * it fires, without inspecting the returned Status.
 */
package co.soldelor.android;

class SetFlagTrueCallback implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {
    final EditProfileActivity activity;
    SetFlagTrueCallback(EditProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(com.google.android.gms.common.api.Status result) {
        activity.locationRequested=true;
    }
}
