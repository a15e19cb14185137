/*
 * Fills each row of a business list from a BizProfile and reuses inflated rows through a
 * BizViewHolder kept in the view's tag. Every bind attaches new listeners to the deal area, the
 * chat area and the follow icon. Those listeners read this adapter's package-level fields
 * (context, prefs, analytics, dialog, holder) instead of keeping their own copies, so the adapter
 * holds the state shared by a row's whole interaction. The holder field is reassigned on every
 * bind, and the unfollow flow reads it later.
 */
package com.soldelor.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Address;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.analytics.AnalyticsTracker;

import java.util.List;

public class BizListAdapter extends ArrayAdapter {

     Context context;

    String baseUrl;
    List<BizProfile> bizList;
    /**
     * Set by UnfollowClickListener when it shows the confirmation; CancelListener and
     * UnfollowConfirmListener dismiss the dialog through this field.
     */
    AlertDialog dialog;
    /**
     * Holds the holder of the row bound most recently, not the holder of any particular position.
     */
    BizViewHolder holder;
    /**
     * The unfollow flow also reads token, deviceId, uId, currentLat and currentLng from these
     * preferences.
     */
    SharedPreferences prefs;
    LayoutInflater inflater;

	AnalyticsTracker analytics;

    public BizListAdapter(Context context,int textViewResourceId,List<BizProfile> bizList ,String baseUrl) {
        super(context,textViewResourceId,bizList);
        this.context=context;
        this.baseUrl=baseUrl;
        this.bizList=bizList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		prefs=this.context.getSharedPreferences("heyBizpref", 0);
		// The field has no initializer, so it is still null here and a tracker is always created.
		if(analytics==null){
			analytics = new AnalyticsTracker(this.context);
		}
    }

    public BizProfile getBiz(int position) {
        return this.bizList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBiz(position);
    }
       
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 final BizProfile bizPojo = getBiz(position);
    	if (convertView == null) {
			// A new row is inflated only when the list offers no recycled view to refill.
			convertView = inflater.inflate(R.layout.new_layout_home_page, null);
            holder=new BizViewHolder(this,convertView);
            convertView.setTag(holder);
        }
        else{
        	holder=(BizViewHolder)convertView.getTag();
        }
        ImageOptions options = new ImageOptions();
        // Splits on single spaces, so "Ana Ruiz Gil" gives three words and only "Ana" and "Ruiz"
        // reach the image placeholder.
        String[] nameArray=bizPojo.getbName()!=null?bizPojo.getbName().split(" "):null;
        // The blank check also guarantees that nameArray is non-null inside. getbId must hold a
        // decimal integer, or parseInt throws NumberFormatException.
        if(bizPojo.getbName()!=null&&bizPojo.getbName().trim().length()>0){
        if(nameArray.length>=2)
            options.configure(Integer.parseInt(bizPojo.getbId()), nameArray[0],nameArray[1], true);
        else
            options.configure(Integer.parseInt(bizPojo.getbId()), nameArray[0],null, true);
        }
		// The base URL and the decoded logo path are joined with no separator.
		holder.bizImage.setImageUrl(baseUrl+AppUtils.urlDecode(bizPojo.getlUrl()), null,options);
		holder.descView.setText(bizPojo.getDesc());
		holder.tagView.setText(bizPojo.getTag());
		// Only a value of 1 makes the deal area clickable; DealClickListener checks the same value
		// again before it opens anything.
		if(bizPojo.getHasDeal()==1) {
			holder.dealView.setClickable(true);
			holder.dealIcon.setImageResource(R.drawable.ic_icon_deal);
			holder.dealText.setText("Deals");
			holder.dealText.setTextColor(Color.parseColor("#000000"));
		}
		else{
			holder.dealView.setClickable(false);
			holder.dealText.setText("No deal");
			holder.dealIcon.setImageResource(R.drawable.ic_icon_no_deal);
			holder.dealText.setTextColor(Color.parseColor("#757575"));
		}

		if(bizPojo.getAddress()!=null){
			Address address=bizPojo.getAddress();
			holder.addressView.setText(address.getAdd()+","+address.getCity()+","+address.getState()+","+address.getCountry());
		}
		holder.distanceView.setText(bizPojo.getDist().toString());
		holder.nameView.setText(bizPojo.getbName());
		holder.categoryView.setText(bizPojo.getSubCatName());
		// Only the exact string "1" gives the pale card; any other value, including null, gives
		// white.
		if("1".equals(bizPojo.getFd()))
			holder.card.setCardBackgroundColor(Color.parseColor("#FFFFDF"));
		else
			holder.card.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
		holder.dealView.setOnClickListener(new DealClickListener(this, bizPojo));
		// The follow icon shows only for a followed business whose getuId differs from the stored
		// userId.
		if("1".equals(bizPojo.getFollow())&& !prefs.getString("userId",null).equals(bizPojo.getuId())){
		  holder.followImage.setVisibility(View.VISIBLE);
		  holder.followImage.setBackgroundResource(R.drawable.likes);
        }
		else
           holder.followImage.setVisibility(View.GONE);
		  // The listener is attached even when the icon is hidden.
		  holder.followImage.setOnClickListener(new UnfollowClickListener(this, bizPojo));
		holder.chatView.setOnClickListener(new ChatClickListener(this, bizPojo));
    return convertView;
  }

}
