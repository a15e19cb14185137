/*
 * Renders GenericSearchObj results as generic_search_item rows, reusing the SearchRowHolder from a
 * row's tag when the list passes a convert view. Each row gets image options built from the
 * resource id and the first two words of the name, and an image loaded from baseUrl plus the
 * decoded image URL. It also gets the description, name and distance, and a comma-joined address.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Address;
import com.soldelor.app.bean.GenericSearchObj;

import java.util.List;

public class SearchResultAdapter extends ArrayAdapter<GenericSearchObj> {

	String baseUrl;
	LayoutInflater inflater;
	SearchRowHolder holder;

	public SearchResultAdapter(Context context, int resource,
			List<GenericSearchObj> objects,String baseUrl) {
		super(context, resource, objects);
		this.inflater = LayoutInflater.from(context);
		this.baseUrl=baseUrl;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.generic_search_item, null);
			holder = new SearchRowHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (SearchRowHolder) convertView.getTag();
		}

		ImageOptions options = new ImageOptions();
		// "Blue Cafe Downtown" configures the options with "Blue" and "Cafe". A single word passes
		// null as the second part, and a null or blank name leaves the options unconfigured.
		String names[] = getItem(position).getName() != null ? getItem(position).getName().split(" ") : new String[0];
		if (getItem(position).getName()!=null&&getItem(position).getName().trim().length()>0) {
			if (names.length>=2) {
				options.configure(getItem(position).getResourceId()
						, names[0], names[1], true);
			}
			else{
				options.configure(getItem(position).getResourceId()
						, names[0], null, true);
			}
		}
		holder.imageView.loadImage(baseUrl + AppUtils.urlDecode(getItem(position).getImageUrl()), null, options);


		holder.descText.setText(getItem(position).getDesc());
		holder.nameText.setText(getItem(position).getName());


		holder.distanceText.setText(getItem(position).getDistance());
		if (getItem(position).getAddress() != null) {
			Address location = getItem(position).getAddress();

			// The address fields are joined with commas and no spaces, as in "12 Main
			// St,Pune,MH,India".
			holder.addressText
					.setText(location.getAdd()+","
			+location.getCity()+","
							+location.getState()+","
			+location.getCountry());
		} else {
			// The text is cleared explicitly because the holder may come from a reused row that
			// showed another result's address.
			holder.addressText.setText("");
		}

		return convertView;
	}

}
