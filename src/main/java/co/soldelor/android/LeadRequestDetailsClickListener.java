/*
 * Logs a details event and opens LeadRequestQAScreen for the tapped row's lead id, looked up from
 * the adapter at click time by position.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class LeadRequestDetailsClickListener implements View.OnClickListener {

private final LeadRequestAdapter owner;
	
	private final int position;
	
	LeadRequestDetailsClickListener(LeadRequestAdapter owner, int position){
		this.owner=owner;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		owner.analytics.trackEvent("LeadRequestScreen","button_pressed","ViewLeadDetails",null,null);
		Intent intent = new Intent(owner.context,
				LeadRequestQAScreen.class);
		intent.putExtra("leadId", owner.getItem(position).getLeadId());
		owner.context.startActivity(intent);
	}

}
