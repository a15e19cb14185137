/*
 * Reacts to a pick in the number chooser. It reports the chosen number through the activity's
 * phone stats, then opens the dialer with that number filled in.
 */
package co.soldelor.android;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class CallNumberClickListener implements AdapterView.OnItemClickListener {
	final BizDetail detail;
	private final CallNumberAdapter adapter;
	
	CallNumberClickListener(BizDetail activity, CallNumberAdapter adapter) {
		detail = activity;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's array, so the listener must be paired with the
		// adapter that fills the list.
		detail.sendPhoneStats(adapter.getItem(position).toString());
		String uri = "tel:" + adapter.getItem(position);
	    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
	 	detail.startActivity(intent);
	}
}
