/*
 * Binds a grid of expert businesses in a RecyclerView, inflating expert_grid cards and filling
 * each one with a logo and a name. Creation and binding go through inflateViewHolder and
 * bindExpert. Each bind gives the card an ExpertClickListener for its position. That listener, and
 * the tasks it starts, read this adapter's fields for the context, preferences, analytics and the
 * subcategory and form URLs.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.analytics.AnalyticsTracker;

import java.util.List;

public class ExpertGridAdapter extends RecyclerView.Adapter{
	List<BizProfile> bizList;
	String subcategoryUrl;
	String formUrl;
	SharedPreferences prefs;
    Context context;
    AnalyticsTracker analytics;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return inflateViewHolder(viewGroup , i);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// The cast holds because onCreateViewHolder only returns ExpertViewHolder instances.
		bindExpert((ExpertViewHolder) viewHolder, i);
	}

    public ExpertGridAdapter(Context context ,List<BizProfile> bizList,String subcategoryUrl,String formUrl) {
    	this.context=context;
    	this.bizList=bizList;
    	this.subcategoryUrl=subcategoryUrl;
    	this.formUrl=formUrl;
    	prefs=context.getSharedPreferences("heyBizpref", 0);
    	// The field has no initializer, so it is null here and a tracker is always created.
    	if(analytics==null){
    		analytics  = new AnalyticsTracker(context);	
    	}
    	
    }

    
	@Override
	public int getItemCount() {
		// A null list counts as an empty grid.
		return bizList!=null?bizList.size():0;
	}

	public void bindExpert(ExpertViewHolder viewHolder,final int pos) {
		   ImageOptions options = new ImageOptions();
		   // A name such as "Ana Ruiz" splits into two words, and both go to the placeholder. A
		   // blank name skips configure entirely.
		   String[] nameArray =bizList.get(pos).getbName()!=null?bizList.get(pos).getbName().split(" "):null;
		   if(bizList.get(pos).getbName()!=null&&bizList.get(pos).getbName().trim().length()>0) {
		   if(nameArray.length>=2)
		   options.configure(Integer.parseInt(bizList.get(pos).getbId() ), nameArray[0],  nameArray[1], true);
		   else
		   options.configure(Integer.parseInt(bizList.get(pos).getbId() ), nameArray[0],  null, true);
		   }
		   // The base URL comes from the media_base_url preference, not from a constructor
		   // argument.
		   viewHolder.pic.setImageUrl(prefs.getString("media_base_url",null)+AppUtils.urlDecode(bizList.get(pos).getlUrl()), null,options);
	       viewHolder.nameView.setText(bizList.get(pos).getbName());
	       // The listener captures the position of this bind, not the item itself.
	       viewHolder.card.setOnClickListener(new ExpertClickListener(this, pos));
	}
	
	 public ExpertViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		    View v = LayoutInflater.from(parent.getContext())
		                           .inflate(R.layout.expert_grid, parent, false);
		    return new ExpertViewHolder(this,v);
		  }
	
}
