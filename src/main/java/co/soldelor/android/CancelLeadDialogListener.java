/*
 * Confirms cancelling one lead. It dismisses the adapter's dialog and logs the rejection event. It
 * then builds a cancel request from the stored user id, token and device id plus this lead's ids,
 * serializes it with Gson and hands it to a RejectQuoteTask, which removes the row once the server
 * accepts.
 */
package co.soldelor.android;

import android.content.DialogInterface;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.media.GsonHolder;

/**
 * Listener that confirms cancelling a lead and sends the cancel request.
 */
class CancelLeadDialogListener implements DialogInterface.OnClickListener {
    final LeadResponseAdapter owner;
    private final String leadId;
    private final String queryId;
    /**
     * Row index passed on to RejectQuoteTask, which reads the list entry at this index in its
     * constructor, so it must still be in range when the button is pressed.
     */
    private final int position;

    CancelLeadDialogListener(LeadResponseAdapter owner, String leadId, String queryId, int position) {
        this.owner = owner;
        this.leadId = leadId;
        this.queryId = queryId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.dialog.dismiss();
        owner.dataStore.trackEvent("LeadResponseScreen", "ignore_button_pressed", "QoutationRejected", null, null);
        CancelLeadVO cancelLeadVO = new CancelLeadVO();
        cancelLeadVO.setUserId(owner.prefs.getString("userId", null));
        cancelLeadVO.setToken(owner.prefs.getString("token", null));
        cancelLeadVO.setLeadId(leadId);
        cancelLeadVO.setDeviceId(owner.prefs.getString("deviceId", null));
        cancelLeadVO.setqId(queryId);
        cancelLeadVO.setoId("2");
        String oneTimeOfferJson = GsonHolder.getGson().toJson(cancelLeadVO);
        RejectQuoteTask cancelLead = new RejectQuoteTask(owner, oneTimeOfferJson, position);
        cancelLead.execute();
    }
}
