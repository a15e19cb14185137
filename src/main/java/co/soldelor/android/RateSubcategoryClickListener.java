/*
 * Builds a business profile from the chat screen's current business id, picture and name, then
 * runs LeadSubcategoryTask with the tapped rate's category id and URL as its two parameters.
 */
package co.soldelor.android;

import android.view.View;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Rate;

class RateSubcategoryClickListener implements View.OnClickListener {
    final ChatViewHolder chat;

    private final Rate rate;

    RateSubcategoryClickListener(ChatViewHolder chat, Rate rate) {
        this.chat = chat;

        this.rate = rate;
    }

    @Override
    public void onClick(View us) {
        BizProfile bizProfile = new BizProfile();
        bizProfile.setbId(chat.fragment.bizId);
        bizProfile.setlUrl(chat.fragment.bizPic);
        bizProfile.setbName(chat.fragment.bizName);

        new LeadSubcategoryTask(chat.fragment, bizProfile).execute(rate.getCatId(), rate.getUrl());
    }
}
