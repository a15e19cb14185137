/*
 * Handles the deal button on a business detail screen and branches on whether the signed-in user
 * owns the business shown. The stored user id is compared with the profile's owner id. An owner
 * can go on only when the status is "1" or "2"; a visitor only needs a deal to exist. Whenever a
 * deal exists, the press is tracked and the deal list opens with the business id, name and type.
 */
package co.soldelor.android;

import android.content.Intent;
import android.view.View;

class BizDealButtonListener implements android.view.View.OnClickListener {
    final BizDetail detail;

    BizDealButtonListener(BizDetail bizDetail) {
        this.detail = bizDetail;
    }

    @Override
    public void onClick(View view) {
        // The preference is read with no default and compared with the profile's owner id, which
        // tells the owner from a visitor.
        final String userId = detail.prefs.getString("userId", null);
        if (userId.equals(detail.bizProfile.getoId())) {
            // Putting the constant first means a null status gives the not-active message instead
            // of throwing.
            if ("1".equals(detail.bizProfile.getStatus()) || "2".equals(detail.bizProfile.getStatus())) {
                if (detail.bizProfile.getHasDeal() == 1) {
                    detail.analyticsTracker.trackEvent(
                            "BusinessDetailsScreen_" + detail.bizProfile.getbName(), "deal_button_pressed",
                            "DealListScreen", null, null);

                    final Intent intent = new Intent(detail, DealList.class);
                    intent.putExtra("bId", detail.bizProfile.getbId());
                    intent.putExtra("bName", detail.bizProfile.getbName());
                    intent.putExtra("type", detail.bizProfile.getBusinessType());
                    detail.startActivity(intent);
                } else {
                    // An active owner with no deal only has this event recorded; no screen is
                    // opened.
                    detail.analyticsTracker.trackEvent(
                            "BusinessDetailsScreen_" + detail.bizProfile.getbName(), "broadcast_button_pressed",
                            "AddUpdatesScreen", null, null);

                }
            } else {
                detail.showMessage("Your Business is not 'Active'.Please activate your business to add deals.");

            }
        } else {
            // A visitor gets a response only when a deal exists; otherwise nothing is tracked and
            // nothing opens.
            if (detail.bizProfile.getHasDeal() == 1) {
                detail.analyticsTracker.trackEvent("BusinessDetailsScreen_" + detail.bizProfile.getbName(),
                        "button_pressed", "DealListScreen", null, null);

                final Intent intent = new Intent(detail, DealList.class);
                intent.putExtra("bName", detail.bizProfile.getbName());
                intent.putExtra("bId", detail.bizProfile.getbId());
                intent.putExtra("type", detail.bizProfile.getBusinessType());
                detail.startActivity(intent);
            }
        }

    }
}
