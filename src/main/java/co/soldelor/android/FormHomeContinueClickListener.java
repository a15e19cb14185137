/*
 * Handles the continue button on FormHomeScreen: it logs an analytics event and opens LeadForm,
 * passing the screen's form, subCatId and bizProfile as extras.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class FormHomeContinueClickListener implements View.OnClickListener {
    final FormHomeScreen activity;

    FormHomeContinueClickListener(FormHomeScreen formHomeScreen) {
        this.activity = formHomeScreen;
    }

    @Override
    public void onClick(View v) {
        activity.tracker.trackEvent("FormHomeScreen","continue_button_pressed","LeadFormScreen",null,null);
        Intent leadForm = new Intent(activity, LeadForm.class);
        // The extras are read from the activity at click time, so they carry its current values.
        leadForm.putExtra("form",activity.form);
        leadForm.putExtra("subCatId", activity.subCatId);
        leadForm.putExtra("bizProfile",activity.bizProfile);
        activity.startActivity(leadForm);
    }
}
