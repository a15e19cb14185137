package com.soldelor.calender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Calendar;
import java.util.Date;

/**
 * Month calendar limited to a date range, on which the user picks a date. Set up with
 * {@code init(min, max).inMode(SelectionMode.SINGLE).withSelectedDate(date)}; the pick is read
 * with {@link #getSelectedDate()} (the day at midnight).
 */
public class CalendarPickerView extends CalendarView {

    private Date selectedDate;

    public CalendarPickerView(Context context) {
        super(context);
        listenForSelection();
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenForSelection();
    }

    private void listenForSelection() {
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                selectedDate = day.getTime();
            }
        });
    }

    /** Limits the selectable days to minDate .. maxDate. */
    public FluentInitializer init(Date minDate, Date maxDate) {
        setMinDate(minDate.getTime());
        setMaxDate(maxDate.getTime());
        selectedDate = null;
        return new FluentInitializer();
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /** Continues the set-up begun by {@link #init(Date, Date)}. */
    public class FluentInitializer {

        /** The calendar selects one date at a time (SINGLE is the only mode). */
        public FluentInitializer inMode(SelectionMode mode) {
            return this;
        }

        /** Shows and selects the day of date. */
        public FluentInitializer withSelectedDate(Date date) {
            setDate(date.getTime());
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            selectedDate = day.getTime();
            return this;
        }
    }
}
