package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.ImageDetail;
import com.soldelor.app.bean.Recent;

import java.util.List;

/**
 * Deal list adapter. It draws one item_recycler_view row per Recent, and a tap opens DealProfile.
 */
public class RecentListAdapter extends RecyclerView.Adapter {

	List<Recent> recents;
	String mediaBaseUrl;
	Context context;
	AnalyticsTracker analytics;
	SharedPreferences prefs;
	Drawable placeholder;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private ColorStateList statusDefaultColors;
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindRecentHolder((RecentListViewHolder) holder, position);
    }

	public RecentListAdapter(Context context, List<Recent> recents, String mediaBaseUrl) {
		this.recents = recents; 
		this.mediaBaseUrl = mediaBaseUrl;
		this.context = context;
		this.analytics = new AnalyticsTracker(context);
		this.prefs = context.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		
		// Built once per adapter and passed into the loader configuration below.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.nophotos)
		.showImageForEmptyUri(R.drawable.nophotos)
		.showImageOnFail(R.drawable.nophotos)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.defaultDisplayImageOptions(displayOptions)
		.build();
		
		this.imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		
		// This same drawable is passed to every displayImage call.
		placeholder = context.getResources().getDrawable(R.drawable.nophotos);
	}

	
	public RecentListViewHolder newViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view, parent, false);
		RecentListViewHolder viewHolder = new RecentListViewHolder(this, view);
		if(statusDefaultColors == null) {
			statusDefaultColors = viewHolder.statusView.getTextColors();
		}
		return viewHolder;
	}

	public void bindRecentHolder(RecentListViewHolder holder, int position) {
		
		Recent recent = recents.get(position);
		holder.titleView.setText(recent.getName());
		holder.priceView.setText(AppUtils.getStringById(R.string.rsHint) + " " + recent.getTotalPrice());
		
		List<ImageDetail> list = recent.getRecentMediaList();
		
		// Only the first media item is shown. With no media the placeholder is shown, so a
		// recycled row drops its earlier picture.
		if(list != null && list.size() > 0) {
			holder.image.displayImage(mediaBaseUrl + AppUtils.urlDecode(list.get(0).getFileId()), null, placeholder);
		} else {
			holder.image.displayImage(null, null, placeholder);
		}

		// The listener captures the position being bound.
		holder.rootLayout.setOnClickListener(new RecentListItemClickListener(this, position));

		// Requires "userId" in preferences, otherwise this throws NullPointerException. The user's
		// own deals show status text, and other deals show distance.
		holder.statusView.setTextColor(statusDefaultColors);
		if(prefs.getString("userId", null).equals(recent.getUserId())) {
			// Status 1 is black, 3 and 4 are red, and 2 keeps the layout's colour. Other values
			// clear the text.
			if("1".equals(recent.getStatus())) {
				holder.statusView.setTextColor(Color.parseColor("#000000"));
				holder.statusView.setText(recent.getsText());
			} else if("2".equals(recent.getStatus())) {
				holder.statusView.setText(recent.getsText());
			} else if("3".equals(recent.getStatus())) {
				holder.statusView.setTextColor(Color.parseColor("#E81E41"));
				holder.statusView.setText(recent.getsText());
			} else if("4".equals(recent.getStatus())) {
				holder.statusView.setTextColor(Color.parseColor("#E81E41"));
				holder.statusView.setText(recent.getsText());
			} else {
				holder.statusView.setText("");
			}
		} else {
			// For example, a distance of 3.5 shows as "3.5 km".
			holder.statusView.setText(recent.getDist() + " km");
		}
	}
  
	@Override
	public int getItemCount() {
		return recents.size();
	}
}
