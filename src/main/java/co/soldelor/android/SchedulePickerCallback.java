/*
 * Receives the date chosen in the reschedule picker, formats it with the fragment's dateTimeFormat
 * and starts a LeadRescheduleTask for the lead at the stored row position.
 */
package co.soldelor.android;

import co.soldelor.custom.picker.DateTimePickerListener;

import java.util.Date;

class SchedulePickerCallback extends DateTimePickerListener {
	final private ScheduleClickListener clickListener;
	private final int position;
	
	SchedulePickerCallback(ScheduleClickListener clickListener, int position){
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void onDateSet(Date date) {
		String leadId = clickListener.owner.getItem(position).getLeadId();
		new LeadRescheduleTask(clickListener.owner.fragment,leadId, clickListener.owner.fragment.dateTimeFormat.format(date))
				.execute();
	}
	
}
