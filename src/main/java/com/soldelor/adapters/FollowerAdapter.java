/*
 * Fills follower_item rows of a RecyclerView from a list of ParticularFollower records.
 * createFollowerHolder inflates each row into a FollowerViewHolder. bindFollowerHolder builds
 * ImageOptions from the follower's user id and name parts, loads the profile picture from baseUrl,
 * and sets the relative time, name and distance. getItemCount treats a null list as empty.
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
import com.soldelor.app.bean.ParticularFollower;

import java.util.List;
import java.util.TimeZone;

public class FollowerAdapter extends RecyclerView.Adapter<FollowerViewHolder>{

	 Context context;
	 SharedPreferences preferences;
	 com.soldelor.analytics.AnalyticsTracker tracker;
	 String baseUrl,userKey;
	 List<ParticularFollower> followers;

	@Override
    public FollowerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFollowerHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FollowerViewHolder holder, int position) {
        bindFollowerHolder(holder, position);
    }

	public FollowerAdapter(Context context, int resource,
			List<ParticularFollower> particularFollowers,String baseUrl,String key) {
		this.followers = particularFollowers;
		this.context = context;
		this.baseUrl = baseUrl;
		userKey = key;
		preferences = context.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		if (tracker == null) {
			tracker = new com.soldelor.analytics.AnalyticsTracker(context);
		}
	}
	
	public FollowerViewHolder createFollowerHolder(ViewGroup parent, int viewType){
		View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.follower_item, parent, false);
        return new FollowerViewHolder(this,itemView);
	}
	
	public void bindFollowerHolder(FollowerViewHolder holder, int position){
		
        ParticularFollower follower = followers.get(position);
        ImageOptions options = new ImageOptions();
		// The name is split on single spaces, so "Ana Maria Lopez" gives three parts and only
		// "Ana" and "Maria" reach configure. A one-word name passes null as the second part, and a
		// null or blank name leaves the options unconfigured.
		String names[] = follower.getName() != null ? follower.getName().split(" ") : new String[0];
		if (follower.getName()!=null&&follower.getName().trim().length()>0) {
			if (names.length>=2) {
				// The user id is parsed as an int, and a non-numeric id throws
				// NumberFormatException here.
				options.configure(Integer.parseInt(follower.getUserId())
						, names[0], names[1], true);
			}
			else{
				options.configure(Integer.parseInt(follower.getUserId())
						, names[0], null, true);
			}
		}
		holder.photo.loadImage(baseUrl + AppUtils.urlDecode(follower.getProfilePicture()), null, options);

        // The timestamp goes to AppUtils.getRelativeTime as a string, together with the GMT zone
        // and the device's default zone.
        holder.timeText.setText(AppUtils.getRelativeTime(String.valueOf(follower.gettStamp()),TimeZone.getTimeZone("GMT"),TimeZone.getDefault()));
        holder.nameText.setText(follower.getName());
		holder.distanceText.setText(follower.getDst());
    }

    @Override
    public int getItemCount() {
        return (null != followers ? followers.size() : 0);
    }

}
