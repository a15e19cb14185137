/*
 * Shows each Operator's name in a spinner_txt row and reuses recycled rows when they are given.
 * Only getView is overridden, so the dropdown rows are drawn by ArrayAdapter's own handling.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.Operator;
import com.soldelor.config.AppConfig;

import java.util.List;

public class OperatorAdapter extends ArrayAdapter<Operator> {
	/**
	 * Holds the operator of the row drawn last, not the user's choice.
	 */
	Operator selected = null;
	private List<Operator> operators;
	private Context context;
	LayoutInflater inflater;

	public OperatorAdapter(Context context, int textViewResourceId, List<Operator> operators) {
		super(context, textViewResourceId, operators);
		this.context = context;
		this.operators = operators;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		if (itemView == null)
		{
		
		itemView = inflater.inflate(R.layout.spinner_txt, parent, false);
		
		}
		// Reads from the list given to the constructor.
		selected = operators.get(position);

		TextView opratrTxt = (TextView) itemView.findViewById(R.id.cicleTxt);
		// Logs each bound operator name only when debugging is on.
		if (AppConfig.DEBUG) {
			Log.d(getClass().getName(), "operator==========" + selected.getName());
		}
		
		
		opratrTxt.setText(selected.getName());

		return itemView;
	}

}
