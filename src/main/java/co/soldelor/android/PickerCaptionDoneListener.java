/*
 * Finishes the caption step. With network available, it hands the photos to ChatListFragment1's
 * static search callback, closes any open PhotoPickerActivity and finishes. Offline, it shows the
 * network error and stays on screen.
 */
package co.soldelor.android;

import android.view.View;

class PickerCaptionDoneListener implements View.OnClickListener 
{
    final AddingCaption activity;
    PickerCaptionDoneListener(AddingCaption activity){
        this.activity = activity;
    }

    public void onClick(View v) 
    {
        if(AppUtils.isNetworkAvailable()){
            activity.imageTask=ChatListFragment1.searchCallback;
            activity.imageTask.onResultsReady(activity.photos);
            if(PhotoPickerActivity.getContext()!=null)((PhotoPickerActivity)PhotoPickerActivity.getContext()).closeScreen();
            activity.finish();
        }
        else{
        	activity.showNetworkError();
        }
    }
}
