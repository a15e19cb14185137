/*
 * Lists the description of each QuestionOptions item in a spinner. The closed spinner and its
 * dropdown both go through createView, so both use lead_spinner_row.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.QuestionOptions;

import java.util.List;

public class QuestionOptionsAdapter extends ArrayAdapter<QuestionOptions> {
	/**
	 * Holds the option of the row drawn last, not the user's choice.
	 */
	QuestionOptions selected = null;
	private List<QuestionOptions> items;
	private Context context;
	LayoutInflater inflater;

	public QuestionOptionsAdapter(Context context, int textViewResourceId, List<QuestionOptions> items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		return createView(position, convertView, parent);
	}

	/**
	 * Inflates a new row on every call and ignores convertView, so no row is reused.
	 */
	public View createView(int position, View convertView, ViewGroup parent) {
		

		View itemView = inflater.inflate(R.layout.lead_spinner_row, parent, false);
		selected = null;
		selected = items.get(position);

		TextView companyTxt = (TextView) itemView.findViewById(R.id.company);
		companyTxt.setText(selected.getDesc());

		return itemView;
	}

}
