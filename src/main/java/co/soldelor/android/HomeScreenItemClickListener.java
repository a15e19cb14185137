/*
 * After logging a tracking event, opens the lead form for any tapped row of the form home screen.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HomeScreenItemClickListener implements AdapterView.OnItemClickListener {
	final FormHomeScreen screen;

	HomeScreenItemClickListener(FormHomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,
			long id) {
		
		screen.tracker.trackEvent("FormHomeScreen", "home_page_clicked",
				"LeadFormScreen", null, null);
		// Position and id are never read, so every row passes the same form, sub-category id and
		// business profile.
		Intent intent = new Intent(screen, LeadForm.class);
		intent.putExtra("form", screen.form);
		intent.putExtra("subCatId", screen.subCatId);
		intent.putExtra("bizProfile", screen.bizProfile);
		screen.startActivity(intent);
	}

}
