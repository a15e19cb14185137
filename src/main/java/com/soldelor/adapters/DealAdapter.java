package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.ImageDetail;

import java.util.List;

/**
 * RecyclerView adapter for deals. The deals list must be non-null, because getItemCount reads its
 * size directly.
 */
public class DealAdapter extends RecyclerView.Adapter<DealViewHolder> {

	 Context context;
	 com.soldelor.analytics.AnalyticsTracker helper;
	 SharedPreferences preferences;
	 private DisplayImageOptions options;
		String baseUrl;
		private ImageLoader imageLoader;
		Drawable placeholder;
	 List<Recent> deals;

	 @Override
	    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        return createDealHolder(parent, viewType);
	    }

	    @Override
	    public void onBindViewHolder(DealViewHolder holder, int position) {
	        bindDealHolder(holder, position);
	    }

	 public DealAdapter(Context context2, List<Recent> deals, String baseUrl) {
		 this.deals = deals;
		 this.baseUrl = baseUrl;
		 context = context2;
		 helper = new com.soldelor.analytics.AnalyticsTracker(context2);
		 preferences = context2.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		 // All three drawable slots use nophotos, so a deal without a loaded picture shows the
		 // same image.
		 options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.nophotos)
			.showImageForEmptyUri(R.drawable.nophotos)
			.showImageOnFail(R.drawable.nophotos)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
		 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
			context2).defaultDisplayImageOptions(options).build();

		 imageLoader = ImageLoader.getInstance();
		 imageLoader.init(config);

		 // This drawable is passed to loadImage as its fallback for each row.
		 placeholder = context2.getResources().getDrawable(R.drawable.nophotos);
	}
	 
	 public DealViewHolder createDealHolder(ViewGroup parent, int viewType){
		 
		 View itemView= LayoutInflater.from(parent.getContext())
	                .inflate(R.layout.item_recycler_view, parent, false);
	        return new DealViewHolder(this,itemView);
	 }
	 
	 	public void bindDealHolder(DealViewHolder holder, int position){
			final Recent item = deals.get(position);

			

				holder.titleText.setText(item.getName());
				
				// Price and status are set only when they are non-empty, else cleared. The price
				// is prefixed with the rsHint string and a space.
				if (item!=null&&item.getTotalPrice()!=null&&item.getTotalPrice().length()>0) {
					holder.priceText.setText(AppUtils.getStringById(R.string.rsHint)+" "+item.getTotalPrice());
				} else {
					holder.priceText.setText("");
				}
				
				

				List<ImageDetail> images = item.getRecentMediaList();

				// Only the first recent media entry is shown. A null or empty list shows the
				// placeholder.
				if (images!=null&&images.size()>0) {
					holder.imageView.loadImage(baseUrl + AppUtils.urlDecode(images.get(0).getFileId()), null, placeholder);
				} else {
					holder.imageView.loadImage(null, null, placeholder);
				}

			
				// The listener stores the position at bind time and reads deals with it when
				// clicked.
				holder.rootLayout.setOnClickListener(new HomeDealItemClickListener(this, position));
				
				

				if (item!=null&&item.getDist()!=null&&item.getDist().length()>0) {
					holder.statusText.setText(item.getDist());
				} else {
					holder.statusText.setText("");
				}
				
			

		}
		
		

	

		@Override
	    public int getItemCount() {
	        return deals.size();
	    }

}
