/*
 * Opens a date-time picker for a row's lead, preset to its scheduled date-time parsed with the
 * fragment's yyyy-MM-dd HH:mm:ss format; SchedulePickerCallback receives the picked date.
 */
package co.soldelor.android;

import android.view.View;

import co.soldelor.custom.picker.DateTimePickerBuilder;

import java.text.ParseException;
import java.util.Date;

class ScheduleClickListener implements View.OnClickListener{

	final LeadRequestAdapter owner;
	private final int position;
	
	ScheduleClickListener(LeadRequestAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// date stays null when parsing fails, and that null is passed as the picker's initial
		// date.
		Date date=null;
		try {
			 date = owner.fragment.dateTimeFormat.parse(owner.getItem(position).getScheduledDateTime());
		} catch (Exception e) { // also when the lead has no scheduled time (null)
			e.printStackTrace();
		}
		
		new DateTimePickerBuilder(owner.fragment.getActivity().getSupportFragmentManager())
		.setListener(new SchedulePickerCallback(this,position))
		.setInitialDate(date)
		.build()
		.show();
	}

	
}
