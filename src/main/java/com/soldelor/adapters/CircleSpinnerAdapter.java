package com.soldelor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.soldelor.android.R;

import com.soldelor.app.bean.Circle;

import java.util.List;

/**
 * Spinner adapter that shows each circle's name in the spinner_txt layout.
 */
public class CircleSpinnerAdapter extends ArrayAdapter<Circle>{

	/**
	 * Holds the circle of whichever row getView bound last.
	 */
	Circle selectedCircle = null;
	private Context context;
	private List<Circle> circles;
	LayoutInflater inflater;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView; 
		
		// First check to see of the view is null if it is. if it isnt no need to reecreate it 
		if(row == null) {	    // Go and Get our layout for the row
			// Not attached to the parent, but the row keeps the layout params of spinner_txt. The
			// drop-down list still uses ArrayAdapter's own rendering.
			row = inflater.inflate(R.layout.spinner_txt, parent, false);	
		}	
		
		selectedCircle = circles.get(position);
		((TextView)row.findViewById(R.id.cicleTxt)).setText(selectedCircle.getName());
		
		return row;
	}
	
	
	public CircleSpinnerAdapter(Context context,
			int textViewResourceId, List<Circle> circles) {
		super(context,textViewResourceId,circles);
		this.context=context;
		this.circles = circles;
		inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
	}
	

}
