/*
 * Supplies the rows of the call chooser, one per entry in the given string array. Each calllayout
 * row is inflated once and reused through a PhoneNumberViewHolder stored as its tag.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CallNumberAdapter extends BaseAdapter {
	private String[] items;
	LayoutInflater inflater;
	final BizDetail detail;
	PhoneNumberViewHolder holder;
	
	public CallNumberAdapter(BizDetail activity, BizDetail context, String[] items) {
		detail = activity;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null array gives an empty list instead of an exception.
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder in the tag, so only new rows are inflated and
		// have their views looked up.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.calllayout, null);
			holder = new PhoneNumberViewHolder(this, convertView);
			convertView.setTag(holder);
			
		} else {
			holder = (PhoneNumberViewHolder) convertView.getTag();
		}

		// The shared holder field always points at the row being bound at that moment.
		holder.phoneText.setText(items[position]);
		
		return convertView;
	}
}
