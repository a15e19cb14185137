/*
 * Field cache for SubHelpAdapter rows, where separator rows fill only title.
 */
package com.soldelor.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class SubHelpViewHolder {
	public TextView title;
	public TextView heading;
	public TextView action;
	public ImageView actionIcon;
}
