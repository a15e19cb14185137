/*
 * Click handler for a row's hire area. It logs an analytics event and opens HiredOptionScreen with
 * the adapter's hireOptions list, a BizProfile built from the row's getbId, getBn and getlUrl, and
 * the row's lead id and quote id.
 */
package co.soldelor.android;

import android.view.View;

import com.soldelor.app.bean.BizProfile;

class HiredButtonClickListener implements View.OnClickListener {

    private final int position;
    final LeadResponseAdapter adapter;

    HiredButtonClickListener(LeadResponseAdapter aSelf, int aPos) {
        adapter = aSelf;
        position = aPos;
    }

    @Override
    public void onClick(View v) {
        // Unlike the completed button, no getQs check guards this click. bindLeadView sets the
        // hire area visible only for state "2".
        adapter.dataStore.trackEvent("LeadResponseScreen",
                "hired_button_pressed", "HiredOptionScreen", null, null);
        BizProfile bizProfile = new BizProfile();
        bizProfile.setbId(adapter.leadAccepts.get(position).getbId());
        bizProfile.setbName(adapter.leadAccepts.get(position).getBn());
        bizProfile.setlUrl(adapter.leadAccepts.get(position).getlUrl());

        android.content.Intent intent = new android.content.Intent(adapter.context,
                HiredOptionScreen.class);
        intent.putExtra("listHiredOptions", adapter.hireOptions);
        intent.putExtra("bizProfile", bizProfile);
        intent.putExtra("leadId", adapter.leadAccepts.get(position).getlId());
        intent.putExtra("quoteId", adapter.leadAccepts.get(position).getId());

        adapter.context.startActivity(intent);
    }
}
