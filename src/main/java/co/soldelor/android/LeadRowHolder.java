/*
 * Looks up each child view of a row once, at construction, so that filling in a row needs no
 * further findViewById calls. It also keeps a reference to the adapter that owns the row.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.TextView;

/**
 * Caches the child views of one lead_request_list_item row for LeadRequestAdapter.
 */
class LeadRowHolder {
    TextView titleText;
    TextView descText;
    TextView stateText;
    TextView scheduledTimeText;
    TextView rescheduleText;
    View responsesView;
    TextView responseText;
    TextView cancelButton;
    View detailsButton;
    final LeadRequestAdapter adapter;

    LeadRowHolder(LeadRequestAdapter adapter, View v) {
        this.adapter = adapter;
        titleText = (TextView) v.findViewById(R.id.subCatName);
        descText = (TextView) v.findViewById(R.id.desc);
        stateText = (TextView) v.findViewById(R.id.statusTxt);
        scheduledTimeText = (TextView) v.findViewById(R.id.dateTxt);
        rescheduleText = (TextView) v.findViewById(R.id.rescheduleBtn);
        // These two are held as plain View. The others are cast to TextView, and a cast throws
        // ClassCastException if the layout holds another view type under that id.
        responsesView = v.findViewById(R.id.statusView);
        responseText = (TextView) v.findViewById(R.id.responseTxt);
        cancelButton = (TextView) v.findViewById(R.id.cancelTxt);
        detailsButton = v.findViewById(R.id.detailsTxt);
    }
}
