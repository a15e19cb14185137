/*
 * Shows each time-slot string from the given list in a time_grid_item cell by writing it into the
 * cell's dayTxt view. Recycled cells are reused as they are and only their text changes, so the
 * lookup by id runs on every bind.
 */
package co.soldelor.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class TimeSlotAdapter extends ArrayAdapter<String> {

    LayoutInflater inflater;
    Context context;

	final CustomTimePicker picker;
    public TimeSlotAdapter(CustomTimePicker picker, Context context,
                           int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
		this.picker = picker;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_grid_item,
                    null);
        }

        TextView slotText = (TextView) convertView
                .findViewById(R.id.dayTxt);
        slotText.setText(getItem(position));

        return convertView;
    }

}
