/*
 * Holds the number text view and the row layout of one chooser row, so CallNumberAdapter looks
 * them up once per inflated view.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PhoneNumberViewHolder {
	public TextView phoneText;
	LinearLayout callLayout;
	final CallNumberAdapter adapter;
	
	PhoneNumberViewHolder(CallNumberAdapter adapter, View v) {
		this.adapter = adapter;
		phoneText = (TextView) v.findViewById(R.id.phonNumberTxt);
		callLayout = (LinearLayout) v.findViewById(R.id.callLayout);
	}
}
