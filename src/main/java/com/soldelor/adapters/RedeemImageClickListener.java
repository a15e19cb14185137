/*
 * Logo tap handler for a redeem row: after logging an analytics event, it opens FullViewShow on
 * the item's logo, but only for items whose type is not "1" and whose logo file id is set.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.FullViewShow;
import co.soldelor.android.Utilities;

import com.soldelor.app.bean.RedeemType;

import java.util.ArrayList;

class RedeemImageClickListener implements View.OnClickListener {
        final RedeemAdapter adapter;
        private final int position;

        RedeemImageClickListener(RedeemAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The event is logged on every tap, even when nothing opens.
            adapter.tracker.trackEvent("RedeemOption Screen", "item_pressed","FullView Screen", null,null);
            RedeemType redeemType = adapter.getItem(position);
            if(redeemType != null && !"1".equals(redeemType.getType())){
            	if(redeemType.getLogoFileId() != null){
            	String decodedUrl = Utilities.urlDecode(redeemType.getLogoFileId());
                ArrayList<String> list = new ArrayList<String>();
				// The decoded logo id loses any query string after "?" before the media base URL
				// is put in front, as in ImagePagerAdapter.
				String [] splitUrl = decodedUrl.split("\\?");
				list.add(redeemType.getMediaBaseUrl()+ splitUrl[0]);
                Intent openFullView = new Intent(adapter.context, FullViewShow.class);
                openFullView.putStringArrayListExtra("urlList", list);
                openFullView.putExtra("position", position);
                adapter.context.startActivity(openFullView);
            	}
            }
        }

    }
