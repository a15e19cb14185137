/*
 * List adapter for a business's recent posts, all shown under the one brand name, logo and
 * business id given to the constructor. getView binds each Recent to a recycled RecentViewHolder
 * and shows a delete cross only on the current user's own posts, and an image pager only when the
 * post has media. Deleting runs from RecentDeleteListener to confirmDelete, then to
 * DeleteConfirmListener or DeleteCancelListener. deleteRecent then builds the request and starts a
 * DeleteRecentTask. The dialog and listView fields are shared with those helpers, which dismiss
 * the stored dialog and signal that the refresh is complete.
 */
package com.soldelor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.R;
import co.soldelor.android.Utilities;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.UI.LinePageIndicator;
import com.soldelor.app.UI.PullToRefreshListView;
import com.soldelor.app.bean.GetRecent;
import com.soldelor.app.bean.Recent;
import com.soldelor.media.GsonHolder;

import java.util.List;
import java.util.TimeZone;

public class RecentAdapter extends ArrayAdapter<Recent> {

	/**
	 * Holder of the row most recently bound by getView; every call replaces it, so it refers to
	 * the right row only while that row is being bound.
	 */
	RecentViewHolder currentHolder;
	String brandName, logoPath, mediaBaseUrl;
	Context context;
	LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	List<Recent> recents;
	int selectedPosition = 0;
	String bizId;
	SharedPreferences prefs;
	/**
	 * Delete confirmation dialog last shown by confirmDelete; the Yes and No listeners dismiss
	 * whichever dialog is stored here.
	 */
	AlertDialog dialog;
	PullToRefreshListView listView;
	
	AnalyticsTracker tracker;

	public RecentAdapter(Context context, int resource, List<Recent> objects, String mediaBaseUrl, String brandName,
			String logoPath, String bizId, PullToRefreshListView listView) {
		super(context, resource, objects);
		this.context = context;
		this.mediaBaseUrl = mediaBaseUrl;
		this.logoPath = logoPath;
		this.brandName = brandName;
		this.listView = listView;
		this.bizId = bizId;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		recents = objects;
		prefs = this.context.getSharedPreferences("heyBizpref", context.MODE_PRIVATE);
		// The preload drawable is shown while an image loads, for an empty URI and when loading
		// fails, and images are cached in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.preload).showImageForEmptyUri(R.drawable.preload).showImageOnFail(R.drawable.preload).cacheInMemory(true).cacheOnDisc(true).build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(displayOptions).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		if (tracker == null) {
			tracker = new AnalyticsTracker(this.context);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Recent recent = getItem(position);
		// Rows are recycled: a new view gets a holder stored in its tag and a reused view gets its
		// holder back from the tag, so every view the list hands back must have been made by this
		// method.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recent_list_item, null);
			currentHolder = new RecentViewHolder(this, convertView);
			convertView.setTag(currentHolder);
		} else {
			currentHolder = (RecentViewHolder) convertView.getTag();
		}
		// The close button is set on every bind because a recycled view may still show it from an
		// earlier post; user ids are compared ignoring case.
		if (recent.getUserId().equalsIgnoreCase(ApplicationLoader.getCurrentUserId())) {
			currentHolder.closeButton.setVisibility(View.VISIBLE);
			currentHolder.closeButton.setOnClickListener(
					new RecentDeleteListener(this, position, recent));
		} else {
			currentHolder.closeButton.setVisibility(View.GONE);
		}

		// A null or empty media list hides both the image area and the pager; otherwise a new
		// ImagePagerAdapter is attached on each bind and the line indicator is wired to the pager.
		if (recent.getRecentMediaList() != null && recent.getRecentMediaList().size() > 0) {
			currentHolder.detailContainer.setVisibility(View.VISIBLE);
			currentHolder.viewPager.setVisibility(View.VISIBLE);
			currentHolder.imageAdapter = new ImagePagerAdapter(context, recent.getRecentMediaList());
			currentHolder.viewPager.setAdapter(currentHolder.imageAdapter);
			LinePageIndicator indicator = currentHolder.pageIndicator;
			currentHolder.pageIndicator.setViewPager(currentHolder.viewPager);
			final float density = context.getResources().getDisplayMetrics().density;
			currentHolder.pageIndicator.setBackgroundColor(0xFFCD1422);
			// Stroke width is two density-independent pixels turned into pixels, e.g. 4 px on a
			// screen with density 2.0.
			currentHolder.pageIndicator.setStrokeWidth(2 * density);
		} else {
			currentHolder.detailContainer.setVisibility(View.GONE);
			currentHolder.viewPager.setVisibility(View.GONE);
		}
		ImageOptions options = new ImageOptions();
		// The first two words of the brand name go into the logo options: "Blue Sky Cafe" gives
		// "Blue" and "Sky", a single word "Cafe" gives "Cafe" and null, and a blank name leaves
		// the options unset. bizId must parse as an integer here.
		if (brandName != null && brandName.trim().length() > 0) {
			String[] splitName = brandName.split(" ");
			if (splitName.length >= 2) {
				options.setInfo(Integer.parseInt(bizId), splitName[0], splitName[1], true);
			} else {
				options.setInfo(Integer.parseInt(bizId), splitName[0], null, true);
			}
		}
		currentHolder.logoImage.setImage(mediaBaseUrl + Utilities.urlDecode(logoPath), null, options);
		// The post's last update time is read as GMT and shown relative to the device's default
		// time zone.
		currentHolder.timeText.setText(Utilities.getRelativeTime(String.valueOf(recent.getLastUpdateTime()),
				TimeZone.getTimeZone("GMT"), TimeZone.getDefault()));
		currentHolder.nameText.setText(brandName);
		currentHolder.detailText.setText(recent.getText());
		currentHolder.logoImage.setOnClickListener(new BizDetailClickListener(this));
		return convertView;
	}

	// --sets a alertdialog for delete confirmation
	public void confirmDelete(int position, String recentId) {
		// The dialog can't be cancelled, so it closes only through Yes or No; the created dialog
		// is kept in the field those listeners dismiss.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage("Do you want to delete this broadcast ?");
		alertDialogBuilder.setTitle("Confirmation!");
		alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, position, recentId));
		alertDialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
		dialog = alertDialogBuilder.create();
		dialog.show();
	}

	// -- builds the delete request for a post and sends it
	public void deleteRecent(String recentId) {
		// The request carries the business id, the app version, the stored userId, token and
		// deviceId preferences, a fixed osType and the post id, and is turned into JSON with the
		// shared Gson.
		GetRecent recent = new GetRecent();
		recent.setbId(bizId);
		recent.setVersion(ApplicationLoader.getVersionName());
		recent.setUserId(prefs.getString("userId", null));
		recent.setToken(prefs.getString("token", null));
		recent.setOsType("2");
		recent.setRecentId(recentId);
		recent.setDeviceId(prefs.getString("deviceId", null));
		String request = GsonHolder.getGson().toJson(recent);
		tracker.trackEvent("RecentUpdateScreen", "delete_button_pressed", "RecentUpdateScreen", null, null);
		DeleteRecentTask task = new DeleteRecentTask(RecentAdapter.this, request,
						"https://api.example/app/rest/1_43");
		task.execute();
	}
}
