/*
 * Receives the broadcast that carries a page of followed businesses and applies it to
 * FavoriteBizList. A GUEST_USER_LANDING_PAGE_PROCESSED action with code 200 stores the page and
 * its next URL on the activity. It then creates the list adapter for the first non-empty page, or
 * appends the page to the existing adapter. Any other action, a non-200 code or an exception ends
 * with a "cant fetch data" toast. The success and other-action paths both hide the footer and
 * clear isLoading so the scroll listener can ask for another page.
 */
package co.soldelor.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.soldelor.adapters.BizListAdapter;
import com.soldelor.app.bean.BizList;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.GsonHolder;

public class FavoriteBizListReceiver extends BroadcastReceiver {
    final FavoriteBizList activity;

    public FavoriteBizListReceiver(FavoriteBizList favoriteBizList) {
        this.activity = favoriteBizList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The dialog is dismissed before any parsing, so it closes even when the rest fails.
        activity.progressDialog.dismiss();
        // Any exception while handling the page is printed and reported to the user.
        try {

            String action = intent.getAction();
            // A null action throws inside the try and ends in the failure toast.
            String result = intent.getStringExtra("follow_biz_list_data");
            if (action.equals("GUEST_USER_LANDING_PAGE_PROCESSED")) {

                activity.footerView.setVisibility(View.GONE);
                activity.isLoading = false;
                Log.d(activity.className, "result=========" + result);
                ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);

                String statusCode = serverResponse.getCode();
                if (statusCode.equals("200")) {
                    Data data = serverResponse.getData();
                    BizList bizList = data.getBizList();
                    // activity.bizList holds only this page's profiles; later pages reach the
                    // screen through bizAdapter.add.
                    activity.bizList = bizList.getBizProfile();

                    // A null next URL stops FavoriteBizScrollListener from asking for more pages.
                    activity.pendingUrl = data.getBizList().getNextURL();
                    if (activity.bizList != null && activity.bizList.size() > 0) {

                        if (activity.bizAdapter == null) {
                            activity.bizAdapter = new BizListAdapter(activity, R.layout.follow_list_itm, activity.bizList, bizList.getMediaBaseUrl());
                            activity.bizListView.setAdapter(activity.bizAdapter);
                            activity.emptyView.setVisibility(View.GONE);
                        } else {
                            for (BizProfile biz : activity.bizList) {
                                activity.bizAdapter.add(biz);
                            }

                        }
                    } else if (activity.bizAdapter == null) {
                        // An empty first page hides the list and shows the empty view.
                        activity.bizListView.setVisibility(View.GONE);
                        activity.emptyView.setVisibility(View.VISIBLE);
                    }
                    // This notify runs whenever an adapter exists, including after an empty later
                    // page.
                    if (activity.bizAdapter != null) {
                        activity.bizAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(activity, "cant fetch data!!!", Toast.LENGTH_LONG).show();
                }
            } else {
                activity.footerView.setVisibility(View.GONE);
                activity.isLoading = false;
                Toast.makeText(activity, "cant fetch data!!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "cant fetch data!!!", Toast.LENGTH_LONG).show();
        }
    }
}
