package com.soldelor.app.services;

import android.app.IntentService;
import android.content.Intent;

import com.soldelor.media.ApiClient;

/**
 * Uploads the edited profile (extra "userJson") with its photo (extra "fileName", a file path, may
 * be null) and broadcasts the answer as UPDATE_PROCESSED, extra "update_user_data", or
 * UPDATE_FAILED when there is none.
 */
public class UpdateUserService extends IntentService {

	public UpdateUserService() {
		super("UpdateUserService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String response = ApiClient.uploadFile(intent.getStringExtra("fileName"),
				intent.getStringExtra("userJson"), "https://auth.service.example/api/rest/1_14");
		Intent result = new Intent(response != null ? "UPDATE_PROCESSED" : "UPDATE_FAILED");
		result.addCategory(Intent.CATEGORY_DEFAULT);
		result.putExtra("update_user_data", response);
		sendBroadcast(result);
	}
}
