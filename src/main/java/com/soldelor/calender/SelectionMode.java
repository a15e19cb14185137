package com.soldelor.calender;

/**
 * How many dates a {@link CalendarPickerView} lets the user select.
 */
public enum SelectionMode {
    /** One date at a time. */
    SINGLE
}
