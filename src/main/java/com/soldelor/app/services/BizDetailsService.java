package com.soldelor.app.services;

import android.app.IntentService;
import android.content.Intent;

import com.soldelor.media.ApiClient;

/**
 * Loads a business's profile (extra "userJson", a CreateBizProfile) and broadcasts the answer as
 * BIZ_PROFILE_PROCESSED, extra "biz_details_data", or BIZ_PROFILE_FAILED when there is none.
 */
public class BizDetailsService extends IntentService {

	public BizDetailsService() {
		super("BizDetailsService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String response = ApiClient.postEncrypted("https://data.listings.example/app/rest/1_10",
				intent.getStringExtra("userJson"));
		Intent result = new Intent(response != null ? "BIZ_PROFILE_PROCESSED" : "BIZ_PROFILE_FAILED");
		result.addCategory(Intent.CATEGORY_DEFAULT);
		result.putExtra("biz_details_data", response);
		sendBroadcast(result);
	}
}
