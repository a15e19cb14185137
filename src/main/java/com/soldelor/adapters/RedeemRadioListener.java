/*
 * Reacts to a choice in the option dialog by copying the checked button's CustomData ot, minimum
 * points and message into the adapter. It shows that message when the option's ot is "1" and the
 * user's points are below its minimum.
 */
package com.soldelor.adapters;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldelor.app.bean.CustomData;

class RedeemRadioListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Holds the user's point total, which showRechargeDialog passes as this argument.
         */
        private final int position;
        final RedeemAdapter adapter;

        RedeemRadioListener(RedeemAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            CustomData customData = (CustomData) radioButton.getTag();
            if(radioButton != null){
            	adapter.selectedOt = customData.getOt();
            	adapter.minPoint = customData.getMinP();
            	adapter.psMsg = customData.getPsMsg();
            	if(position < adapter.minPoint && "1".equals(adapter.selectedOt)){
            		adapter.showAlert(adapter.psMsg);
            	}
            }
        }

    }
