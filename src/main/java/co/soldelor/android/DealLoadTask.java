/*
 * Loads one deal for a DealProfile and fills the screen with it. onPreExecute shows a progress
 * dialog, and doInBackground posts the deal key with the stored session values and returns the raw
 * reply. onPostExecute parses that reply on the UI thread, assigns profile.deal, and sets the
 * texts, images, menu, visibilities and toolbar colour. A missing reply, a code other than "200",
 * or a success that carries server errors leads to profile.showError.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v7.graphics.Palette;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.ImageDetail;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.app.bean.Update;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DealLoadTask extends AsyncTask<String, Void, String> {
	final DealProfile profile;
	/**
	 * Created in onPreExecute; onPostExecute dismisses it only while the activity is not
	 * finishing.
	 */
	ProgressDialog progressDialog;

	public DealLoadTask(DealProfile dealProfile) {
		this.profile = dealProfile;
	}

	protected void onPreExecute() {
		super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(profile, "Loading...");
    }

	protected String doInBackground(String... params) {
		String responseJson = null;
		//create json string with attributes values
		Update u = new Update();
		u.setVersion(ApplicationLoader.getVersionName());
		// dealKey selects the deal; the remaining fields repeat the session values from
		// preferences, and missing keys are sent as null.
		u.setdKey(profile.dealKey);
		u.setUserId(profile.preferences.getString("userId", null));
		u.setRecentId(profile.recentId);
		u.setToken(profile.preferences.getString("token", null));
		u.setText(profile.descriptionText.getText().toString().trim());
		u.setDeviceId(profile.preferences.getString("deviceId", null));
		//get json string
		String userJson = GsonHolder.getGson().toJson(u);
		if (AppConfig.DEBUG)
            Log.d(getClass().getName(), "url ============https://backend.example/api/rest/1_63and request =========" + userJson);
		try {
			responseJson = ApiClient.postEncrypted("https://backend.example/api/rest/1_63",
					userJson);
			if (AppConfig.DEBUG)
                Log.d(getClass().getName(), "response from server in deal======= " + responseJson);
		} catch (Exception e) {
			// An exception leaves responseJson null; if parsing then yields no object, the generic
			// error is shown.
			e.printStackTrace();
		}
		return responseJson;
	}
	
	protected void onPostExecute(String responseJson) {
		super.onPostExecute(responseJson);
		if (progressDialog != null && progressDialog.isShowing() && !profile.isFinishing())
			progressDialog.dismiss();
		ServerResponse serverResponse = GsonHolder.getGson().fromJson(
				responseJson, ServerResponse.class);
		if (serverResponse != null) {
			if ("200".equals(serverResponse.getCode())) {
				// A success without a data object goes to the branch below, which shows the first
				// server error, or nothing when the error list is null or empty.
				if (serverResponse.getData() != null) {
					profile.deal = serverResponse.getData().getDealData();
					if (profile.deal != null) {
						List<ImageDetail> mediaList = profile.deal.getRecentMediaList();
						if (mediaList != null && mediaList.size() > 0)
							Log.d(getClass().getName(),"image url==========>> " + profile.preferences.getString("media_base_url", null) + mediaList.get(0).getFileId());
						profile.collapsingToolbar.setTitle(profile.deal.getName());
                        // Deal type 1 uses Buy and home-delivery wording; every other type uses
                        // Book and home-visit wording.
                        if (profile.deal.getDealType() == 1) {
                            profile.buyText.setText("Buy");
                            profile.deliveryLabel.setText("Home Delivery :");
                            profile.deliveryChargesLabel.setText("Delivery Charges :");
                        } else {
                            profile.buyText.setText("Book");
                            profile.deliveryLabel.setText("Home Visit :");
                            profile.deliveryChargesLabel.setText("Home visit charges :");
                        }
						// imageUrls is rebuilt from scratch on each load, and each URL is also
						// passed to profile.addImage.
						profile.imageUrls = new ArrayList<String>();
						if (mediaList != null
								&& mediaList.size() > 0) {
							for (int i = 0; i < mediaList.size(); i++) {
								// Each file id is URL-decoded and cut at the first '?', so only
								// the path is kept: "a/b.jpg?v=2" becomes the media base URL
								// followed by "a/b.jpg".
								String[] url = (AppUtils.urlDecode(mediaList
										.get(i).getFileId())).split("\\?");
								profile.imageUrls.add(profile.preferences
										.getString("media_base_url", null)
										+ url[0]);
								profile.addImage(profile.preferences
                                        .getString("media_base_url", null)
                                        + url[0]);
							}
						}
						profile.fullViewUrls = new ArrayList<String>();
						// fullViewUrls is set to the same list object as imageUrls, so the
						// in-place reversal below reorders the list that both fields refer to.
						profile.fullViewUrls = profile.imageUrls;
						Collections.reverse(profile.fullViewUrls);
						// Counts above 99 are capped in the label: 150 shows "99+ likes" and 99
						// shows "99 likes"; shares and views follow the same rule.
						if (profile.deal.getlCount() > 99) {
							profile.likesText.setText("99+ likes");
						} else {
							profile.likesText.setText(profile.deal.getlCount() + " likes");
						}
						if (profile.deal.getsCount() > 99) {
							profile.sharesText.setText("99+ shares");
						} else {
							profile.sharesText.setText(profile.deal.getsCount() + " shares");
						}
						if (profile.deal.getvCount() > 99) {
							profile.viewsText.setText("99+ views");
						} else {
							profile.viewsText.setText(profile.deal.getvCount() + " views");
						}
						// The follow menu is built only for status "1", and only when the profile
						// already holds a menu inflater and a menu; its icon shows liked when like
						// is "1".
						if ("1".equals(profile.deal.getStatus())) {
							if (profile.menuInflater != null)
								profile.menuInflater.inflate(R.menu.biz_detail_menu, profile.menu);
							if (profile.menu != null) {
								profile.followItem = profile.menu.findItem(R.id.follow);
								if ("1".equals(profile.deal.getLike()))
									profile.followItem.setIcon(R.drawable.liked);
								else
									profile.followItem.setIcon(R.drawable.like);
							}
						}
						profile.priceText.setText(AppUtils.getStringById(R.string.rsHint) + " " + profile.deal.getTotalPrice());
                        // Delivery charges of "-1" or "0" display as the rsHint string followed by
                        // 0; any other value is shown with "(included)". Without delivery, the
                        // whole delivery row is hidden.
                        if ("1".equals(profile.deal.getIsDeliveryAvailable())) {
                            profile.deliveryLayout.setVisibility(View.VISIBLE);
                            if (!"-1".equals(profile.deal.getDeliveryCharges()) && !"0".equals(profile.deal.getDeliveryCharges()))
                                profile.deliveryChargesText.setText(AppUtils.getStringById(R.string.rsHint) + profile.deal.getDeliveryCharges() + " (included)");
                            else
                                profile.deliveryChargesText.setText(AppUtils.getStringById(R.string.rsHint) + "0");
                        }
                        else {
                            profile.deliveryLayout.setVisibility(View.GONE);
                        }
						profile.descriptionText.setText(profile.deal.getText());
						profile.nameText.setText(profile.deal.getName());
						profile.subCategoryText.setText(profile.deal.getSubCatName());
						profile.locationText.setText(profile.deal.getLoc());
						profile.distanceText.setText(profile.deal.getDist() + " km");
                        if ("1".equals(profile.deal.getIsDeliveryAvailable()))
                            profile.deliveryDistanceText.setText(profile.deal.getDealDist());
                        else
                            profile.deliveryDistanceText.setText("Not Available");
						profile.expiryText.setText(profile.deal.getExpiryDate());
						String business = profile.deal.getBusinessName();
						// The span covers the whole string, so the entire business name renders
						// underlined.
						SpannableString content = new SpannableString(business);
						content.setSpan(new UnderlineSpan(), 0, business
								.length(), 0);
						profile.businessNameText.setText(content);
						ImageOptions options = new ImageOptions();
						// The initials given to the logo options come from the first two
						// space-separated words of the business name: "Sun Bakery Co" gives "Sun"
						// and "Bakery", and a one-word name passes only that word. The business id
						// must be numeric, because Integer.parseInt throws otherwise.
						String[] defColorName = profile.deal.getBusinessName()
								.split(" ");
						if (profile.deal.getBusinessName() != null
								&& profile.deal.getBusinessName().trim().length() > 0) {
							if (defColorName.length >= 2) {
								options.setInitials(Integer.parseInt(profile.deal
												.getbId()), defColorName[0],
										defColorName[1], true);
							} else
								options.setInitials(Integer.parseInt(profile.deal
												.getbId()), defColorName[0],
										null, true);
						}
						// The logo URL is the media base URL followed by the URL-decoded logo file
						// id.
						profile.logoView.displayImage(
								profile.preferences.getString("media_base_url", null)
										+ AppUtils.urlDecode(profile.deal
												.getLogoFileId()), null, options);
						// The buy row shows only when the buy URL is non-empty, the same condition
						// BuyButtonListener checks before opening it.
						if (profile.deal.getBuyUrl() != null
								&& profile.deal.getBuyUrl().length() > 0)
							profile.buyLayout.setVisibility(View.VISIBLE);
						else
							profile.buyLayout.setVisibility(View.GONE);
						profile.contentLayout.setVisibility(View.VISIBLE);
						// The colour comes from the image on the pager's current page. If that
						// image has no drawable yet, no palette is generated and the scrim is left
						// unchanged. The cast assumes the drawable is a BitmapDrawable.
						ImageView img = (ImageView) profile.pagerAdapter.getViewAt(profile.viewPager
								.getCurrentItem()).findViewById(R.id.img);
						if (img.getDrawable() != null) {
							Bitmap bitmap = ((BitmapDrawable) img.getDrawable())
									.getBitmap();
							Palette.from(bitmap)
									.generate(new DealPaletteListener(this));
						}
					}
					// Statuses "3" and "4" show the status row with the deal's message; any other
					// status, or a null deal, hides it.
					if (profile.deal != null && "4".equals(profile.deal.getStatus())) {
						profile.statusLayout.setVisibility(View.VISIBLE);
						profile.statusLabel.setText("Current Status :");
						profile.statusText.setText(profile.deal.getMsg());
					} else if (profile.deal != null && "3".equals(profile.deal.getStatus())) {
						profile.statusLayout.setVisibility(View.VISIBLE);
						profile.statusLabel.setText("Current Status :");
						profile.statusText.setText(profile.deal.getMsg());
					} else {
						profile.statusLayout.setVisibility(View.GONE);
					}
				} else {
					if (serverResponse.getErrors() != null
							&& serverResponse.getErrors().size() > 0)
						profile.showError(serverResponse.getErrors().get(0).getMessage());
				}
			} else if (serverResponse != null
					&& "201".equals(serverResponse.getCode()))
                profile.showError(""+serverResponse.getMessage());
			else
				profile.showError("Problem in getting data from server. Try again later!");
		} else
			profile.showError("Problem in getting data from server. Try again later!");
	}
}
