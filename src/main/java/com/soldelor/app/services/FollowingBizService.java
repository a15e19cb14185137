package com.soldelor.app.services;

import android.app.IntentService;
import android.content.Intent;

import com.soldelor.media.ApiClient;

/**
 * Posts the favourites request (extras "urlToPost", "userJson") and broadcasts the answer as
 * GUEST_USER_LANDING_PAGE_PROCESSED, extra "follow_biz_list_data", or
 * GUEST_USER_LANDING_PAGE_FAILED when there is none.
 */
public class FollowingBizService extends IntentService {

	public FollowingBizService() {
		super("FollowingBizService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String response = ApiClient.postEncrypted(intent.getStringExtra("urlToPost"),
				intent.getStringExtra("userJson"));
		Intent result = new Intent(response != null ? "GUEST_USER_LANDING_PAGE_PROCESSED"
				: "GUEST_USER_LANDING_PAGE_FAILED");
		result.addCategory(Intent.CATEGORY_DEFAULT);
		result.putExtra("follow_biz_list_data", response);
		sendBroadcast(result);
	}
}
