/*
 * Reschedule click handler. It opens a date-time picker that starts at the screen's
 * scheduledDateTime and is wired to a DatePickerCallback, which sends the reschedule once a date
 * is chosen.
 */
package co.soldelor.android;

import android.view.View;

import co.soldelor.custom.picker.DateTimePickerBuilder;

import java.text.ParseException;
import java.util.Date;

class DatePickerClickListener implements View.OnClickListener {

    final LeadRequestQAScreen screen;

    DatePickerClickListener(LeadRequestQAScreen aSelf) {
        screen = aSelf;
    }

    @Override
    public void onClick(View v) {
        // A getCsId of 7 or more opens no picker, the same threshold at which LoadLeadViewTask
        // hides the reschedule button. If parsing fails, dt stays null and is passed as the
        // initial date.
        if(screen.leadSubmitRequest.getCsId() < 7) {
            Date dt = null;
            try {
                dt = screen.dateFormat.parse(screen.scheduledDateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DateTimePickerBuilder dp = new DateTimePickerBuilder(screen)
                    .setListener(new DatePickerCallback(this)).setInitialDate(dt);
            dp.build().show();
        }
    }
}
