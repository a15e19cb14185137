/*
 * Forwards a tap on a list item to the activity's selectMenuItem, passing only the position; the
 * view and row id are ignored.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AdapterView;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity activity;
	
	MainItemClickListener(final MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		activity.selectMenuItem(position);
	}
}
