/*
 * Backs the navigation drawer list from a list of NavDrawerItem. getView inflates a fresh row on
 * every call and ignores recycled views. Position 1 gets a notification layout, and its counter
 * image is kept so setCounterVisible can show or hide it later. Item ids are simply the positions.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.NavDrawerItem;

import java.util.ArrayList;

/**
 * NavDrawerAdapter is adapting Nav Drawer
 * 
 */
public class NavDrawerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<NavDrawerItem> items;
	SharedPreferences prefs;

	LayoutInflater inflater;

	/**
	 * Counter from the most recent inflation of row 1; it stays null until row 1 has been drawn.
	 */
	ImageView counterView;

	public NavDrawerAdapter(Context context, ArrayList<NavDrawerItem> items) {
		this.context = context;
		this.items = items;
		prefs = context.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		// The layout is chosen by position, so the item meant to show the counter must stay at
		// index 1.
		if (position == 1) {
			view = inflater.inflate(R.layout.drawer_list_item_notification, null);
			counterView = (ImageView) view.findViewById(R.id.counter);
		} else {
			view = inflater.inflate(R.layout.drawer_list_item, null);
		}

		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		TextView title = (TextView) view.findViewById(R.id.left_drawer_textviewid);

		// An icon id of 0 means no icon, so the image view is hidden instead.
		if (items.get(position).getIcon() != 0) {
			icon.setImageResource(items.get(position).getIcon());
		} else {
			icon.setVisibility(View.GONE);
		}
		title.setText(items.get(position).getTitle());

		return view;
	}

	/**
	 * Does nothing before row 1 is drawn. Each redraw of row 1 makes a new counter whose
	 * visibility comes from the layout, so a visibility set earlier does not carry over.
	 */
	public void setCounterVisible(boolean visible) {
		Log.d(getClass().getName(), "boolean ----->>> " + visible + " counter txt========" + counterView);
		if (counterView != null) {
			if (visible) {
				counterView.setVisibility(View.VISIBLE);
			} else {
				counterView.setVisibility(View.GONE);
			}
		}

	}

}
