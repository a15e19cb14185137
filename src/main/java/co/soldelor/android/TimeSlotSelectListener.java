/*
 * Stores the tapped slot string as the picker's selectedSlot and marks the tapped cell as
 * selected. Confirming the choice is left to TimeSlotConfirmListener.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AdapterView;

class TimeSlotSelectListener implements AdapterView.OnItemClickListener {

	final CustomTimePicker picker;
	TimeSlotSelectListener(CustomTimePicker picker) {
		this.picker = picker;
	}

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        picker.selectedSlot = picker.slotAdapter.getItem(position);
        arg1.setSelected(true);
    }
}
