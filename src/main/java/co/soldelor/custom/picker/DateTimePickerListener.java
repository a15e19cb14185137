package co.soldelor.custom.picker;

import java.util.Date;

/**
 * A {@link DateTimeListener} whose subclasses take the picked date and time in onDateSet.
 */
public abstract class DateTimePickerListener extends DateTimeListener {

    public abstract void onDateSet(Date date);

    @Override
    public void onDateTimeSet(Date date) {
        onDateSet(date);
    }
}
