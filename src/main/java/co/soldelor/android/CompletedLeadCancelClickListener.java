/*
 * Handles a tap on a row's cancel label by asking the adapter to show the cancel confirmation for
 * the lead at the position captured when the row was bound.
 */
package co.soldelor.android;

import android.view.View;

class CompletedLeadCancelClickListener implements View.OnClickListener {

    private final int position;
	final CompletedLeadAdapter adapter;

    CompletedLeadCancelClickListener(CompletedLeadAdapter adapter, int position) {
		this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        adapter.showCancelConfirmation(adapter.getItem(position).getLeadId(), position);
    }
}
