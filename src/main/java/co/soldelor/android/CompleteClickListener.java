/*
 * Click handler for a row's completed button; it opens CompletedOptionScreen. The intent extras
 * carry the adapter's completeOptions list, a BizProfile built from the row's getbId, getBn and
 * getlUrl values, and the row's quote id and lead id.
 */
package co.soldelor.android;

import android.view.View;

import com.soldelor.app.bean.BizProfile;

class CompleteClickListener implements View.OnClickListener {

    private final int position;
    final LeadResponseAdapter adapter;

    CompleteClickListener(LeadResponseAdapter aSelf, int aPos) {
        adapter = aSelf;
        position = aPos;
    }

    @Override
    public void onClick(View v) {
        // Only rows whose getQs is "3" respond. For any other state the click does nothing,
        // although bindLeadView also shows this button for "4" and "5".
        if ("3".equals(adapter.leadAccepts.get(position).getQs())) {
            adapter.dataStore.trackEvent("LeadResponseScreen",
                    "complete_button_pressed", "CompleteOptionScreen", null,
                    null);

            BizProfile bizProfile = new BizProfile();
            bizProfile.setbId(adapter.leadAccepts.get(position).getbId());
            bizProfile.setbName(adapter.leadAccepts.get(position).getBn());
            bizProfile.setlUrl(adapter.leadAccepts.get(position).getlUrl());
            android.content.Intent intent = new android.content.Intent(adapter.context,
                    CompletedOptionScreen.class);
            intent.putExtra("lco", adapter.completeOptions);
            intent.putExtra("bizProfile", bizProfile);
            intent.putExtra("quoteId", adapter.leadAccepts.get(position).getId());
            intent.putExtra("leadId", adapter.leadAccepts.get(position).getlId());

            adapter.context.startActivity(intent);
        }
    }
}
