/*
 * Logs an analytics event and opens LeadRequestQAScreen for the tapped lead, passing its lead id
 * as the "leadId" extra.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class LeadQAClickListener implements View.OnClickListener {

    private final int position;
	final CompletedLeadAdapter adapter;

    LeadQAClickListener(CompletedLeadAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.leadStore.trackEvent("LeadRequestScreen",
                "button_pressed", "LeadQAScreen", null,
                null);

        Intent searchIntent = new Intent(adapter.context,
                LeadRequestQAScreen.class);
        // getItem reads the adapter's current list at the position captured when the row was
        // bound.
        searchIntent.putExtra("leadId", adapter.getItem(position)
                .getLeadId());
        adapter.context.startActivity(searchIntent);
    }
}
