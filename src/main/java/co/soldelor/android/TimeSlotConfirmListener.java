/*
 * Confirms the picked slot. A non-empty selectedSlot is passed with selectedPosition to the shared
 * holder's setSlot and the picker finishes; otherwise a toast asks for a choice and the picker
 * stays open.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.Toast;

class TimeSlotConfirmListener implements View.OnClickListener {

    final CustomTimePicker picker;

    TimeSlotConfirmListener(CustomTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View arg0) {
        if (picker.selectedSlot != null
                && picker.selectedSlot.length() > 0) {
            CustomTimePicker.sharedHolder.setSlot(picker.selectedPosition, picker.selectedSlot);
            picker.finish();
        } else {
            Toast.makeText(picker, "Select a time slot",Toast.LENGTH_LONG).show();
        }
    }
}
