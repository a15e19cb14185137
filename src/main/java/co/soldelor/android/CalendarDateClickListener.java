/*
 * Handles the confirm click on the calendar screen. It formats the picked date as day, short month
 * name and four-digit year, and shows it in a toast. It then reports the date to the shared holder
 * with the screen's position and closes the screen.
 */
package co.soldelor.android;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

class CalendarDateClickListener implements View.OnClickListener {
    final CalenderActivity activity;

    CalendarDateClickListener(CalenderActivity calenderActivity) {
        activity = calenderActivity;
    }


    @Override
    public void onClick(View v)
    {
        Log.d(getClass().getName(), "Selected time in millis: " + activity.calendarView.getSelectedDate().getTime());
        Date selectedDate = activity.calendarView.getSelectedDate();
        DateFormat df = new DateFormat();
        CharSequence date = df.format("dd MMM yyyy", selectedDate);
        String currentDateString = "Selected: " + date;
        Toast.makeText(activity, currentDateString, Toast.LENGTH_SHORT).show();
        // The holder receives the formatted text, not the timestamp.
        CalenderActivity.sharedHolder.onDateSelected(activity.position, date.toString());
        activity.onBackPressed();
    }

}
