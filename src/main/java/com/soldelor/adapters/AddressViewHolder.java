/*
 * Holds the address and radius text views found in one inflated row, together with the
 * LocationAdapter that created it.
 */
package com.soldelor.adapters;

import android.view.View;
import android.widget.TextView;

import co.soldelor.android.R;

public class AddressViewHolder {
	TextView addressText, radiusText;
	final LocationAdapter parent;

	AddressViewHolder(LocationAdapter parent, View v) {
		this.parent = parent;
		addressText = (TextView) v.findViewById(R.id.addressText);
		radiusText = (TextView) v.findViewById(R.id.radiusTxt);
	}

}
