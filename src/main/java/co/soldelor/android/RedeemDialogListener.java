/*
 * Dialog button handler after a redeem. It calls closeScreen on the RedeemOptionScreen and Rewards
 * instances held by their static getAppContext, where set, then opens a fresh Rewards screen and
 * finishes the T-shirt screen.
 */
package co.soldelor.android;

import android.content.DialogInterface;
import android.content.Intent;

class RedeemDialogListener implements DialogInterface.OnClickListener {
	
	final TShirtScreen screen;
	
	RedeemDialogListener(TShirtScreen screen){
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(RedeemOptionScreen.getAppContext() != null){
			((RedeemOptionScreen)RedeemOptionScreen.getAppContext()).closeScreen();
		}
		if(Rewards.getAppContext() != null){
			((Rewards)Rewards.getAppContext()).closeScreen();
		}
		Intent popup = new Intent(screen,Rewards.class);
		screen.startActivity(popup);
		screen.finish();
			
	}

}
