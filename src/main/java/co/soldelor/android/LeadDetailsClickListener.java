/*
 * Opens CompleteLeadResponsesScreen for the tapped lead, after logging an analytics event, but
 * only while the lead's csId is below 9; otherwise it shows a toast saying the lead is cancelled.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LeadDetailsClickListener implements View.OnClickListener {

    private final int position;
	final CompletedLeadAdapter adapter;

    LeadDetailsClickListener(CompletedLeadAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A csId of 8 opens the responses; 9 or more shows the toast instead.
        if (adapter.getItem(position).getCsId() < 9) {
            adapter.leadStore.trackEvent("LeadRequestScreen",
                    "item_selected", "LeadResponseScreen", null,
                    null);
            Intent searchIntent = new Intent(adapter.context,
                    CompleteLeadResponsesScreen.class);
            searchIntent.putExtra("leadId", adapter.getItem(position)
                    .getLeadId());
            adapter.context.startActivity(searchIntent);
        } else {
            Toast.makeText(adapter.context, "This lead is cancelled !!!", Toast.LENGTH_LONG).show();
        }
    }
}
