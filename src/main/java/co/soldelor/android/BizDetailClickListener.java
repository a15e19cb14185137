/*
 * Opens the BizDetail screen for the current business, passing bizId as "bId", but only when the
 * owning screen's sType is "1"; any other sType, null included, makes the click do nothing.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class BizDetailClickListener implements View.OnClickListener {
    final ChatListFragment1 fragment;

    BizDetailClickListener(ChatListFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(fragment.sType)) {
            Intent bizDetail = new Intent(fragment, BizDetail.class);
            bizDetail.putExtra("bId", fragment.bizId);
            fragment.startActivity(bizDetail);
        }
    }
}
