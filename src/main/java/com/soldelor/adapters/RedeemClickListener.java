/*
 * Handles a tap on the arrow of a redeem row. It parses the adapter's userPoints string as an
 * integer and checks it against the item's point cost. If the points cover the cost, type "1"
 * opens the option dialog and any other type opens TShirtScreen with the item's data. Otherwise it
 * shows a message naming the points required.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.TShirtScreen;

import com.soldelor.app.bean.RedeemOptions;
import com.soldelor.app.bean.RedeemOptionsObject;
import com.soldelor.app.bean.RedeemType;

import java.util.List;

class RedeemClickListener implements View.OnClickListener {
        private final int position;
        final RedeemAdapter adapter;

        RedeemClickListener(RedeemAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            RedeemType redeemType = adapter.getItem(position);
            List<RedeemOptions> list = redeemType.getRedeemOptions();
            RedeemOptionsObject optionObj = new RedeemOptionsObject();
            optionObj.setRedeemOptions(list);
            // userPoints must hold a plain integer string, or parseInt throws.
            int userPointsTotal = Integer.parseInt(adapter.userPoints);
            int requiredPoints = redeemType.getPoint();
           // Equal points are enough: 500 points against a 500-point item passes, while 499 shows
           // "You need 500 points to redeem ...".
           if(userPointsTotal >= requiredPoints){
        	   if("1".equals(redeemType.getType())){
        		   adapter.tracker.trackEvent("RedeemOption Screen", "button_pressed","PopupOpen", null,null);
        	       // The dialog opens only when the balance is positive, so a zero-cost item with
        	       // zero points does nothing beyond the analytics event.
        	       if(redeemType != null && userPointsTotal > 0){
            	    adapter.showRechargeDialog(redeemType, userPointsTotal);
        	       }
        	   }else{
        		   adapter.tracker.trackEvent("RedeemOption Screen", "button_pressed","Redeem " + redeemType.getName(), null,null);
        		   int remainingPoints = Integer.parseInt(adapter.userPoints) - redeemType.getPoint();
            	    Intent tShirtIntent = new Intent(adapter.context, TShirtScreen.class);
                    // The option list is wrapped in a RedeemOptionsObject and sent as a single
                    // intent extra.
                    tShirtIntent.putExtra("data", optionObj);
                    tShirtIntent.putExtra("type",redeemType.getType());
                    tShirtIntent.putExtra("total", userPointsTotal);
                    tShirtIntent.putExtra("mburl", redeemType.getMediaBaseUrl());
                    tShirtIntent.putExtra("logourl", redeemType.getLogoFileId());
                    tShirtIntent.putExtra("points", redeemType.getPoint());
                    tShirtIntent.putExtra("desc", redeemType.getDescription());
                    tShirtIntent.putExtra("name", redeemType.getName());
                    tShirtIntent.putExtra("id", redeemType.getId());
                    adapter.context.startActivity(tShirtIntent);
           
        	   }
        	   
           }else{
           	adapter.showMessage("You need "+ requiredPoints + " points to redeem " + redeemType.getName());
           }
          
            
        }

    }
