/*
 * Handles a tap on a row's responses area: a lead status id of 4 or more logs an event and opens
 * CompleteLeadResponsesScreen for that lead; a lower status only shows a long toast saying no
 * response has come yet.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LeadResponseClickListener implements View.OnClickListener {

private final LeadRequestAdapter owner;
private final int position;
	
	LeadResponseClickListener(LeadRequestAdapter owner, int position){
		this.owner=owner;
		this.position=position;
	}
	
	@Override
	public void onClick(View v) {
		if(owner.getItem(position).getCsId() >=4){
			owner.analytics.trackEvent("LeadRequestScreen","item_selected","LeadResponseScreen",null,null);
			Intent intent = new Intent(owner.context,
					CompleteLeadResponsesScreen.class);
			intent.putExtra("leadId", owner.getItem(position).getLeadId());
			owner.context.startActivity(intent);
		}else{
			Toast.makeText(owner.context, "Sorry, You have not got any response from our listed business. We are working on it.", Toast.LENGTH_LONG).show();
		}
	}

}
