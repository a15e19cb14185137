/*
 * Opens the tapped entry's business in BizDetail from the follow-stats list, but only when the
 * screen's type is "2".
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soldelor.app.bean.ShareWallet;

class FollowStatsItemClickListener implements AdapterView.OnItemClickListener {
    final FollowStatsScreen activity;

    FollowStatsItemClickListener(FollowStatsScreen followStatsScreen) {
        this.activity = followStatsScreen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The adapter index is the list position minus two. If that lookup or the launch
            // throws, the empty catch leaves the tap with no effect.
            ShareWallet shareWallet = activity.adapter.getItem(position - 2);
            if ("2".equalsIgnoreCase(activity.type)) {
                Intent bizDetailIntent = new Intent(activity, BizDetail.class);
                bizDetailIntent.putExtra("bId", String.valueOf(shareWallet.getbId()));
                activity.startActivity(bizDetailIntent);
            }
        } catch (Exception e) {

        }


    }
}
