/*
 * Pages through the media items of one conversation in a ViewPager. Each page shows the image, its
 * caption and a "Sent to" or "Sent by" line with the conversation's time. The image comes from the
 * item's local path when it has one and otherwise from a server URL built from a stored base URL.
 * MediaImageListener shows the placeholder for local loads, and MediaPagerProgressListener drives
 * the spinner for remote loads. Page objects are the inflated views, cast to LinearLayout in
 * isViewFromObject and destroyItem.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soldelor.app.UI.ScaleImageView;
import com.soldelor.messenger.pojo.ConversationItem;
import com.soldelor.messenger.pojo.Media;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MediaPagerAdapter extends android.support.v4.view.PagerAdapter {
	private List<Media> mediaList;
	private LayoutInflater inflater = null;
	
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	Context context;
	ConversationItem conversation;
	SharedPreferences prefs;
	String contactName;

	public MediaPagerAdapter(Context context, ConversationItem conversation,String contact, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
		this.imageLoader = imageLoader;
		// getCount uses this list, while instantiateItem reads conversation.getMel() again. Both
		// must hold the same items in the same order.
		this.mediaList = conversation.getMel();
		this.conversation=conversation;
		this.contactName=contact;
		this.displayOptions = displayOptions;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		
		// Same preferences file that NavDrawerAdapter opens; it holds media_base_url, which is
		// read for each remote page.
		prefs=context.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
	
		
	}

	

	// number of pages
	@Override
	public int getCount() {
		return mediaList.size();
	}

	// whether the page view belongs to the given page object
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		// The cast fails unless the root of multimedia_message_item is a LinearLayout.
		return view == ((LinearLayout) object);
	}

	// creates the page for the given position and adds it to the pager
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View itemView = inflater.inflate(R.layout.multimedia_message_item, container, false);

		final ScaleImageView imageView = (ScaleImageView) itemView.findViewById(R.id.bizImage);
		TextView text = (TextView) itemView.findViewById(R.id.captionTxt);
		final ProgressBar spinner = (ProgressBar) itemView.findViewById(R.id.loading);
		
		TextView sender=( TextView ) itemView.findViewById(R.id.senderName);
		
		
		String timeString = null;
			// The time label is built only for a positive stamp. "hh:mm aa" pairs 12-hour time
			// with an AM/PM marker, so 2:05 PM prints as "02:05 PM".
			if(conversation.gettStamp()>0){
                Calendar calendar = Calendar.getInstance();    
                calendar.setTimeInMillis(conversation.gettStamp());
                int minute = calendar.get(Calendar.MINUTE);
                SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
                timeString = format.format(calendar.getTime());

			}
		
		
		if(sender!=null){
		// If the current user is the conversation's source, the text is "Sent to", otherwise "Sent
		// by". For example, contact "Shop" at a stamp of 14:05 gives "Sent to Shop at 02:05 PM".
		// With no positive stamp, the " at …" part is left out.
		if(ApplicationLoader.getCurrentUserId().equalsIgnoreCase(conversation.getSrcId()) ){
			sender.setText("Sent to "+contactName+(timeString!=null?" at "+timeString:""));
		}else{
			
			sender.setText("Sent by "+contactName+(timeString!=null?" at "+timeString:""));
		}
		}

		// The caption is set only when present; otherwise the text view keeps what the layout
		// gives it.
		if(conversation.getMel().get(position).getCaption()!=null){
		text.setText(conversation.getMel().get(position).getCaption());
		}
		

		if(conversation.getMel().get(position).getlPath()!=null){

			File file = new File(conversation.getMel().get(position).getlPath().replaceAll("file:/+", ""));
			if(file.exists()){

				// Local loads use the loader's default options and the placeholder listener, not
				// the spinner listener.
				imageLoader.displayImage("file://" + conversation.getMel().get(position).getlPath().replaceAll("file:/+", ""), imageView,new MediaImageListener(this,imageView));
			}else{

			// If the local file is missing, the placeholder is shown and no load is started.
			imageView.setImageResource(R.drawable.no_media);

		}
		}else{
			
			String baseUrl=prefs.getString("media_base_url", null);
			// The remote URL is the base URL plus the item's path, then URL-decoded. Everything
			// from the first "?" is dropped before loading, so "…/a.jpg?x=1" loads as "…/a.jpg".
			String url=baseUrl+mediaList.get(position).getmUrl();
			url=AppUtils.urlDecode(url);
			String[] urlParts=url.split("\\?");
			imageLoader.displayImage(urlParts[0], imageView, displayOptions, new MediaPagerProgressListener(this,spinner));

		}
		

		((ViewPager) container).addView(itemView);

		// This view is the key object that isViewFromObject and destroyItem receive back.
		return itemView;

	}

	// removes the page from the pager
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		((ViewPager) container).removeView((LinearLayout) object);
	}

}
