/*
 * Binds a list of DetailList items to rows that show each item's description and date-time. A row
 * layout is inflated only when no recycled row is passed in.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.DetailList;

import java.util.List;

public class DetailListAdapter extends ArrayAdapter<DetailList> {

	LayoutInflater inflater;

	public DetailListAdapter(Context context, int resource, List<DetailList> objects) {
		super(context, resource, objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent means the root's layout parameters from ld_detail_item
			// are not applied.
			convertView = inflater.inflate(R.layout.ld_detail_item, null);
		}

		TextView productDesc = (TextView) convertView.findViewById(R.id.desc);	
		TextView dateTime = (TextView)convertView.findViewById(R.id.datetime);
	
		
		// getItem reads from the list given to the constructor.
		productDesc.setText(getItem(position).getDesc());
		dateTime.setText(getItem(position).getDateTime());
		
		return convertView;
	}

}
