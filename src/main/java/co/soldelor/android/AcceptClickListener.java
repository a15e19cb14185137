/*
 * Click handler for a lead-response row. It looks up the row's entry in the adapter's leadAccepts
 * list by the position it stored, then asks the adapter to show its reject-quotation confirmation
 * for that entry.
 */
package co.soldelor.android;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {

    private final int position;
    final LeadResponseAdapter adapter;

    AcceptClickListener(LeadResponseAdapter aSelf, int aPos) {
        adapter = aSelf;
        position = aPos;
    }

    @Override
    public void onClick(View v) {

        adapter.showRejectConfirm(adapter.leadAccepts.get(position).getbId(),
                adapter.leadAccepts.get(position).getlId(), adapter.leadAccepts
                        .get(position).getId(), position);
    }
}
