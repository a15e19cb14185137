/*
 * Click handler for a lead-response row's call area. If the row's getMob value is non-empty, it
 * logs an analytics event and opens the phone dialer with that number.
 */
package co.soldelor.android;

import android.view.View;

class CallButtonClickListener implements View.OnClickListener {

    private final int position;
    final LeadResponseAdapter adapter;

    CallButtonClickListener(LeadResponseAdapter aSelf, int aPos) {
        adapter = aSelf;
        position = aPos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.leadAccepts.get(position).getMob() != null
                && adapter.leadAccepts.get(position).getMob().length() > 0) {
            adapter.dataStore.trackEvent("ViewLeadDetails",
                    "call_button_pressed", "call_progress", null, null);
            // Prefixing tel: turns the number into a dial URI, e.g. 98765 becomes tel:98765.
            // ACTION_DIAL only fills in the dialer and does not place the call.
            String mobNumber = ("tel:" + adapter.leadAccepts.get(position).getMob());
            android.content.Intent intent = new android.content.Intent(
                    android.content.Intent.ACTION_DIAL, android.net.Uri.parse(mobNumber));
            adapter.context.startActivity(intent);
        }
    }
}
