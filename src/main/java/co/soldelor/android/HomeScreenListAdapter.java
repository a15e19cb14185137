/*
 * Array adapter for the form home screen list. It shows each item's title and, when the item has
 * an icon path, loads the icon relative to the form's media base URL.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.HomeScreenDisplayItems;

import java.util.List;

class HomeScreenListAdapter extends ArrayAdapter<HomeScreenDisplayItems> {
	final FormHomeScreen screen;
	LayoutInflater inflater;

	public HomeScreenListAdapter(FormHomeScreen screen, Context context,
			int textViewResourceId, List items) {
		super(context, textViewResourceId, items);
		this.screen = screen;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled rows are reused as given, so every view below is reset on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_list_item, null);
		}

		TextView displayText = (TextView) convertView
				.findViewById(R.id.subTitle);
		BackupImageView1 displayImage = (BackupImageView1) convertView
				.findViewById(R.id.icon);
		displayText.setText(getItem(position).getTitle());
		ImageOptions options = new ImageOptions();
		options.configure(1, null, null, true);
		if (getItem(position).getIconUrl() != null
				&& getItem(position).getIconUrl().length() > 0) {
			// The URL is a plain concatenation of base and icon path; for example, "media/" plus
			// "icon.png" gives "media/icon.png".
			displayImage.loadImage(
					screen.form.getMbUrl() + getItem(position).getIconUrl(),
					null, options);

			displayImage.setVisibility(View.VISIBLE);
		} else {
			// Hiding the image here stops a recycled row from keeping the icon of its previous
			// item.
			displayImage.setVisibility(View.GONE);
		}

		return convertView;
	}

}
