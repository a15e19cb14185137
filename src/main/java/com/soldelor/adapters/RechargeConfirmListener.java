/*
 * OK handler for the option dialog built by RedeemAdapter.showRechargeDialog. It reads the
 * CustomData tag of the checked radio button and copies its values into shared fields on the
 * adapter. It then either shows the option's points message or opens RechargeScreen with the
 * option's details. If nothing is checked it shows a toast, and in every case the dialog is
 * dismissed at the end.
 */
package com.soldelor.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import co.soldelor.android.RechargeScreen;

import com.soldelor.app.bean.CustomData;
import com.soldelor.app.bean.RedeemType;

  class RechargeConfirmListener implements View.OnClickListener {
        /**
         * Holds the user's point total, which showRechargeDialog passes as this argument.
         */
        private final int position;
        private final RedeemType redeemType;
        private final Dialog rechargeDialog;
        final RedeemAdapter adapter;

        RechargeConfirmListener(RedeemAdapter adapter, int position, RedeemType redeemType, Dialog rechargeDialog) {
            this.adapter = adapter;
            this.position = position;
            this.redeemType = redeemType;
            this.rechargeDialog = rechargeDialog;
        }

        @Override
        public void onClick(View v) {
        	int selectedId = adapter.radioGroup.getCheckedRadioButtonId();
        	// getCheckedRadioButtonId returns -1 when no button is checked.
        	if(selectedId != -1){
        		RadioButton radioButton = (RadioButton) adapter.radioGroup.findViewById(selectedId);
                CustomData customData = (CustomData) radioButton.getTag();
                String optionId = customData.getOptionId();
                adapter.selectedOt = customData.getOt();
            	adapter.minPoint = customData.getMinP();
            	adapter.psMsg = customData.getPsMsg();
                adapter.priceTxt = customData.getPriceTxt();
        		adapter.desc = customData.getDesc();
        		// An option with a null or empty id does nothing except close the dialog.
        		if(optionId != null && optionId.length() > 0){
                	// Only options whose ot is "1" enforce the minimum: 300 points against a minP
                	// of 500 shows psMsg, while 600 points opens RechargeScreen.
                	if(position < adapter.minPoint && "1".equals(adapter.selectedOt)){
                		adapter.showAlert(adapter.psMsg);
                	}else{
                		Intent rechargeIntent = new Intent(adapter.context, RechargeScreen.class);
		    	    	if(adapter.selectedOt != null){
		    	    		rechargeIntent.putExtra("ot", adapter.selectedOt);
		    	    	}
		    	    	rechargeIntent.putExtra("priceTxt", adapter.priceTxt);
		    	    	rechargeIntent.putExtra("minPoint", adapter.minPoint);
		    	    	rechargeIntent.putExtra("optionId", optionId);
		    	    	rechargeIntent.putExtra("desc", adapter.desc);
		    	    	rechargeIntent.putExtra("redeemType", redeemType);
            			adapter.context.startActivity(rechargeIntent);
            		}
                }
        	}else{
        		Toast.makeText(adapter.context, "Please select options", Toast.LENGTH_SHORT).show();
        	}
        	
        	rechargeDialog.dismiss();
        }

    }
