/*
 * Receives the broadcast carrying the business profile reply and either fills the detail screen or
 * shows a blocking alert. On BIZ_PROFILE_PROCESSED with code "200", it stores the profile on the
 * activity, turns "0" category ids into null and calls populateProfile. Any other code or action
 * shows a non-cancelable alert whose OK listener finishes the activity. The alert is kept in
 * detail.dialog so those listeners can dismiss it.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;

public class ProfileReceiver extends BroadcastReceiver {
	final BizDetail detail;
	
	public ProfileReceiver(BizDetail activity) {
		detail = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The loading dialog is dismissed first, so it goes away whatever the outcome, even when
		// parsing throws later.
		if (detail.loadingDialog != null && detail.loadingDialog.isShowing()) { 
			detail.loadingDialog.dismiss();
		}
		try {
			String action = intent.getAction();
			String result = intent.getStringExtra("biz_details_data");
			// Only this action carries a reply to parse; any other action goes to the generic
			// alert below.
			if (action.equals("BIZ_PROFILE_PROCESSED")) {
				ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
				if (AppConfig.debugEnabled) {
					Log.d(this.getClass().getName(), "result========== from server business profile ===  " + result);
				}
				
				// A missing or unparsable result leaves response null, which falls to the alert
				// branch.
				if (response != null && "200".equals(response.getCode())) {
					detail.baseLayout.setVisibility(View.VISIBLE);
					Data data = response.getData();
					
					// The profile is kept on the activity because the call, map and chat listeners
					// read detail.bizProfile later.
					detail.bizProfile = data.getBizProfile();
					
					if (detail.bizProfile != null) {
						// The server sends "0" when no category is set
						if ("0".equals(detail.bizProfile.getCatId())) {
							// Nulling these ids sends SendHeyClickListener down its
							// category-listing path instead of the form path when no sub-category
							// is set.
							detail.bizProfile.setCatId(null);
						}
						if ("0".equals(detail.bizProfile.getSubCatId())) {
							detail.bizProfile.setSubCatId(null);
						}
						detail.populateProfile(detail.bizProfile);
					}
					
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(detail);
					if (response != null && response.getMessage() != null) {
						builder.setMessage(response.getMessage());
					} else {
						builder.setMessage("Oops !! Problem in retrieving data from server. " + "Please Try again!");
					}
					builder.setTitle("Alert!");
					builder.setPositiveButton("OK", new ProfileAlertOkListener(this));
					detail.dialog = builder.create();
					// Not cancelable, so back and outside taps do nothing; only OK closes it, and
					// that also finishes the screen.
					detail.dialog.setCancelable(false);
					detail.dialog.show();
				}
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(detail);
				builder.setMessage("Problem in getting data from server. " + "Try again later!");
				builder.setTitle("Alert!");
				builder.setCancelable(false);
				builder.setPositiveButton("OK", new ProfileErrorOkListener(this));
				detail.dialog = builder.create();
				detail.dialog.setCancelable(false);
				detail.dialog.show();
			}
		} catch (Exception e) {
			// Any exception, such as malformed JSON, is printed and leaves the screen with no
			// alert.
			e.printStackTrace();
		}
	}

}
