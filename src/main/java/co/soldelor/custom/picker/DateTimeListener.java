package co.soldelor.custom.picker;

import java.util.Date;

/**
 * Receives the date and time picked in a {@link DateTimePickerBuilder} picker.
 */
public abstract class DateTimeListener {

    public abstract void onDateTimeSet(Date date);
}
