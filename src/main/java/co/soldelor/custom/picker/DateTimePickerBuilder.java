/*
 * Collects a fragment manager, an optional listener and an optional initial date; build() copies
 * them into a DateTimePicker, and show() hands them to a new PickerFragment. The fragment opens a
 * date dialog at the initial date, or now if there is none. A chosen date opens a time dialog
 * prefilled with the initial time of day. A chosen time sets the hour and minute, zeroes the
 * seconds and milliseconds, and passes the resulting Date to the listener, if one is set.
 */
package co.soldelor.custom.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds a date-and-time picker: a date dialog, then a time dialog, both starting at the initial
 * date (now if none); the combined pick goes to the listener.
 * {@code new DateTimePickerBuilder(activity).setListener(l).setInitialDate(d).build().show()}.
 */
public class DateTimePickerBuilder {

    private final FragmentManager fragmentManager;
    private DateTimeListener listener;
    private Date initialDate;

    /** context must be a FragmentActivity (every screen here is one). */
    public DateTimePickerBuilder(Context context) {
        // The cast throws ClassCastException when the context is not a FragmentActivity.
        this(((FragmentActivity) context).getSupportFragmentManager());
    }

    public DateTimePickerBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public DateTimePickerBuilder setListener(DateTimeListener listener) {
        this.listener = listener;
        return this;
    }

    public DateTimePickerBuilder setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
        return this;
    }

    public DateTimePicker build() {
        // The values are copied at this point, so setters called afterwards do not change a picker
        // already built.
        return new DateTimePicker(fragmentManager, listener, initialDate);
    }

    /** A built picker. */
    public static class DateTimePicker {
        private final FragmentManager fragmentManager;
        private final DateTimeListener listener;
        private final Date initialDate;

        DateTimePicker(FragmentManager fragmentManager, DateTimeListener listener, Date initialDate) {
            this.fragmentManager = fragmentManager;
            this.listener = listener;
            this.initialDate = initialDate;
        }

        public void show() {
            PickerFragment fragment = new PickerFragment();
            // The listener and date are assigned to the fragment's fields before show, not passed
            // in an arguments Bundle.
            fragment.listener = listener;
            fragment.initialDate = initialDate;
            fragment.show(fragmentManager, "DateTimePicker");
        }
    }

    /** Hosts the date dialog; on a date it opens the time dialog. */
    public static class PickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        DateTimeListener listener;
        Date initialDate;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar start = Calendar.getInstance();
            if (initialDate != null) {
                start.setTime(initialDate);
            }
            // Calendar.MONTH is zero-based, as DatePickerDialog expects; for example, March is
            // passed as 2.
            return new DatePickerDialog(getActivity(), this, start.get(Calendar.YEAR),
                    start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Context context = getActivity();
            final Calendar picked = Calendar.getInstance();
            // Starting from initialDate keeps its time of day, because set(year, month, day) below
            // changes only the date. For example, an initial 14:30 on 5 March with 10 March picked
            // opens the time dialog at 14:30 on 10 March.
            if (initialDate != null) {
                picked.setTime(initialDate);
            }
            picked.set(year, month, dayOfMonth);
            // The listener is copied to a final local so the anonymous time listener can use it.
            final DateTimeListener target = listener;
            // The time dialog uses 24-hour mode when the device setting is 24-hour.
            new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    picked.set(Calendar.MINUTE, minute);
                    // Zeroing here makes a pick of 09:05 exactly 09:05:00.000, with no seconds
                    // left over from now or from the initial date.
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    // With no listener set, the pick is dropped silently.
                    if (target != null) {
                        target.onDateTimeSet(picked.getTime());
                    }
                }
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
        }
    }
}
