/*
 * Routes a row's cancel button by the lead's status id: status 7, whose button the adapter labels
 * Delete, asks for delete confirmation, while any other status opens the cancel-reason dialog.
 */
package co.soldelor.android;

import android.view.View;

class LeadCancelClickListener implements View.OnClickListener{

	private final LeadRequestAdapter owner;
	private final int position;
	
	LeadCancelClickListener(LeadRequestAdapter owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		if(owner.getItem(position).getCsId()==7){
			owner.confirmDelete(owner.getItem(position).getLeadId(), position);
		}else{
		owner.showCancelDialog(owner.getItem(position).getLeadId(),
				position);
		}
	}

}
