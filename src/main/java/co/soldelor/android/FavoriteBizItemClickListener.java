/*
 * Handles taps on the favorite-business list. When the network is up, it records an analytics
 * event and opens BizDetail for the tapped business; otherwise it shows a toast asking the user to
 * check the connection.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class FavoriteBizItemClickListener implements AdapterView.OnItemClickListener {
    final FavoriteBizList activity;

    FavoriteBizItemClickListener(FavoriteBizList favoriteBizList) {
        this.activity = favoriteBizList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if(AppUtils.isNetworkAvailable()){
            activity.analytics.trackEvent("FollowBusinessScreen","item_selected","BusinessDetailsScreen",null,null);

            Intent bizDetail = new Intent(activity,BizDetail.class);
            // The tapped position indexes bizAdapter directly, so the list must have no header
            // rows ahead of the items.
            bizDetail.putExtra("bId",activity.bizAdapter.getBiz(position).getbId());
            bizDetail.putExtra("index",position);
            activity.startActivityForResult(bizDetail, 111);
        }else {
            Toast.makeText(activity,R.string.check_internet_string,Toast.LENGTH_LONG).show();
        }

    }
}
