package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.R;

import com.soldelor.app.bean.Points;

import java.util.List;

/**
 * Shows one row per reward point entry. The first time a row is built it inflates reward_item and
 * stores a PointsViewHolder in the view's tag, and recycled rows read the holder back. Each bind
 * then sets the type and point text, picks an icon from the point id, and shows the arrow for some
 * ids.
 */
public class PointsAdapter extends ArrayAdapter<Points> {

	List<Points> points;

	Context context;

	LayoutInflater inflater;

	/**
	 * Holds the holder of the row being bound at that moment, and is overwritten on every getView
	 * call.
	 */
	PointsViewHolder holder;

	public PointsAdapter(Context context, int resource, List<Points> points) {
		super(context, resource, points);
		this.context = context;
		// Initialize the layout inflater
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.points = points;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Initialise the view holder
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.reward_item, null);
			holder = new PointsViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (PointsViewHolder) convertView.getTag();
		}
		// assign the values and views
		if (points.get(position).getPointType() != null) {
			// When the type is null the text is not reset, so a recycled row keeps the text of the
			// entry it last showed.
			holder.rewardTypeText.setText(points.get(position).getPointType());
		}
		if (points.get(position).getPoint() != null) {
			holder.rewardPointsText.setText(points.get(position).getPoint());
		}
		// Ids "1" to "5" each map to one icon, for example "3" to share_app. Any other id clears
		// the background with resource 0, so a recycled row drops its old icon.
		if ("2".equals(points.get(position).getPointId())) {
			holder.listIcon
					.setBackgroundResource(R.drawable.heart_red);
		} else if ("3".equals(points.get(position).getPointId())) {
			holder.listIcon
					.setBackgroundResource(R.drawable.share_app);
		} else if ("4".equals(points.get(position).getPointId())) {
			holder.listIcon.setBackgroundResource(R.drawable.biz);
		} else if ("5".equals(points.get(position).getPointId())) {
			holder.listIcon
					.setBackgroundResource(R.drawable.refer_biz);
		} else if ("1".equals(points.get(position).getPointId())) {
			holder.listIcon
					.setBackgroundResource(R.drawable.new_register);
		}
         else {holder.listIcon.setBackgroundResource(0);}
		// Show the arrow only for the point ids 2, 3, 4 and 5
		if ("2".equals(points.get(position).getPointId())
				|| "3".equals(points.get(position).getPointId())
				|| "5".equals(points.get(position).getPointId())
				|| "4".equals(points.get(position).getPointId())) {
			holder.arrowLayout.setVisibility(View.VISIBLE);
		} else {
			holder.arrowLayout.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
