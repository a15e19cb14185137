/*
 * Moves the forward screen's shared cursor to the tapped row's position and then shows the name
 * prompt, so later reads from that cursor see this row.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AdapterView;

class ForwardScreenItemClickListener implements AdapterView.OnItemClickListener {
	final ForwardScreen screen;

	ForwardScreenItemClickListener(ForwardScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View row, int position,
			long id) {
		
		screen.cursor.moveToPosition(position);
		screen.showNamePrompt(screen.cursor);	
	}

}
