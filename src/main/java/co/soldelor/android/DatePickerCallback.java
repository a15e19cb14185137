/*
 * Receives the date chosen in the picker that DatePickerClickListener opens. It formats the date
 * with the screen's dateFormat and starts a RescheduleLeadTask for the lead id of the screen's
 * leadSubmitRequest.
 */
package co.soldelor.android;

import co.soldelor.custom.picker.DateTimeListener;

import java.util.Date;

class DatePickerCallback extends DateTimeListener {

    final DatePickerClickListener parent;

    DatePickerCallback(DatePickerClickListener aSelf) {
        parent = aSelf;
    }

    @Override
    public void onDateTimeSet(Date date) {
        RescheduleLeadTask aRescheduleTask = new RescheduleLeadTask(parent.screen, parent.screen.leadSubmitRequest.getLeadId(),
                parent.screen.dateFormat.format(date));
        aRescheduleTask.execute();
    }
}
