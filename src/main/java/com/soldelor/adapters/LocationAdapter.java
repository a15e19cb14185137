/*
 * Shows a list of SerLocation entries in an AdapterView, building each row from
 * biz_detail_loc_item with the address and the radius. When the list hands back a converted view,
 * getView reuses the AddressViewHolder stored in its tag; otherwise it inflates a new row and
 * attaches a new holder.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.R;

import com.soldelor.app.bean.SerLocation;

import java.util.List;

public class LocationAdapter extends ArrayAdapter<SerLocation> {

	List<SerLocation> locations;
    AddressViewHolder holder;
    SharedPreferences preferences;
    Context context;
    LayoutInflater inflater;
	com.soldelor.analytics.AnalyticsTracker helper;
    
	public LocationAdapter(Context context2, int resource,
			List<SerLocation> brandLocations) {
		super(context2, resource, brandLocations);
		
		context = context2;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.locations = brandLocations;
		preferences = context.getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);

		if (helper == null) {
			helper = new com.soldelor.analytics.AnalyticsTracker(context);
		}
	}

	@Override
	public int getCount() {
		// The count comes from the list kept in this class, which is the same object given to the
		// superclass.
		return locations.size();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		SerLocation  location = getItem(position);
		
		
		
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.biz_detail_loc_item, null);
			holder = new AddressViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {

			holder = (AddressViewHolder) convertView.getTag();
		}

		holder.addressText.setText(location.getLocation());
		// A radius of 5 shows as "5 Km".
		holder.radiusText.setText(location.getRadius()+" Km");

		return convertView;
	}

}
