/*
 * Loads one lead's details and copies them into the screen's fields and views. In the background
 * it posts a CancelLeadVO holding only the token, userId and the screen's leadId through
 * ApiClient.postEncrypted. On the UI thread it parses the reply and stores leadView, cancelScreen,
 * leadSubmitRequest and scheduledDateTime on the screen. DatePickerClickListener,
 * LeadQACancelClickListener and DatePickerCallback later read those fields, so they act on the
 * values this task last stored.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.soldelor.adapters.DetailListAdapter;
import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class LoadLeadViewTask extends AsyncTask<String, Integer, String> {

    final LeadRequestQAScreen screen;
    ProgressDialog progressDialog;
    String responseBody;

    LoadLeadViewTask(LeadRequestQAScreen aSelf) {
        screen = aSelf;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown here and dismissed at the start of showLeadView, whether or not the request
        // succeeded.
        progressDialog = AppUtils.createProgressDialog(screen, "Wait...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        return loadLeadView(params);
    }

    protected String loadLeadView(String... params) {

        try {
            CancelLeadVO aLeadVO = new CancelLeadVO();
            aLeadVO.setToken(screen.prefs.getString("token", null));
            aLeadVO.setUserId(screen.prefs.getString("userId", null));
            aLeadVO.setLeadId(screen.leadId);
            String postBody = GsonHolder.getGson().toJson(aLeadVO);
            // The reply is kept in the responseBody field as well as returned. An exception leaves
            // it null, which showLeadView treats as nothing to show.
            responseBody = ApiClient.postEncrypted("https://api.example/app/rest/L_7", postBody);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "response for lead view== == "
                        + responseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(String result) {
        showLeadView(result);
    }

    protected void showLeadView(String result) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A null result, or a reply without data, leaves every screen field and view as it was;
        // only the progress dialog is closed.
        if (result != null) {
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(result,
                    ServerResponse.class);
            Data data = serverResponse.getData();
            if (data != null) {
                screen.leadView = data.getLeadView();
                screen.cancelScreen = data.getLcs();
                screen.leadSubmitRequest = screen.leadView.getLeadSubmitRequest();
                screen.subCatName.setText(screen.leadSubmitRequest.getTitle());
                screen.desc.setText(screen.leadSubmitRequest.getDesc());
                screen.statusTxt.setText(screen.leadSubmitRequest.getCurrentState());
                screen.dateTxt
                        .setText(screen.leadSubmitRequest.getScheduledTime());
                // scheduledDateTime is stored for DatePickerClickListener, which parses it with
                // the screen's dateFormat to get the picker's start date. getScheduledTime only
                // feeds the visible date text.
                screen.scheduledDateTime = screen.leadSubmitRequest
                        .getScheduledDateTime();
                //we have to underline this
                String resText = screen.leadSubmitRequest.getResponseText();
                if(resText != null) {
                    // Both spans run from 0 to the text length, so the whole response text is
                    // underlined and, when getRtc is set, tinted. getRtc must be a string that
                    // Color.parseColor accepts.
                    SpannableString underlineSpannable = new SpannableString(resText);
                    underlineSpannable.setSpan(new UnderlineSpan(), 0, resText.length(), 0);
                    if (screen.leadSubmitRequest.getRtc() != null) {
                        int txtColor = Color.parseColor(screen.leadSubmitRequest.getRtc());
                        underlineSpannable.setSpan(new ForegroundColorSpan(txtColor), 0,
                                resText.length(), 0);
                    }
                    screen.responseTxt.setText(underlineSpannable);
                }

                // A getCsId of 7 is the threshold used across the screen. Below it, rescheduling
                // is offered and the cancel action reads Cancel. At 7 or above, the button is
                // hidden and the action reads Delete.
                if(screen.leadSubmitRequest.getCsId() < 7) {
                    screen.rescheduleBtn.setVisibility(View.VISIBLE);
                }else{
                    screen.rescheduleBtn.setVisibility(View.GONE);
                }
                // The button's current text is wrapped again each time this runs, so its label
                // stays underlined whether or not it is visible.
                SpannableString underlineSpannable = new SpannableString(screen.rescheduleBtn.getText());
                underlineSpannable.setSpan(new UnderlineSpan(),0, screen.rescheduleBtn.getText().length(),0);
                screen.rescheduleBtn.setText(underlineSpannable);

                if(screen.leadSubmitRequest.getCsId() >= 7) {
                    screen.cancelTxt.setText("Delete");
                }else{
                    screen.cancelTxt.setText("Cancel");
                }
                // A null or empty detail list keeps whatever adapter the list view already has.
                if (screen.leadView.getDetailList() != null
                        && screen.leadView.getDetailList().size() > 0) {
                    DetailListAdapter adapter = new DetailListAdapter(
                            screen, R.layout.ld_detail_item, screen.leadView.getDetailList());
                    screen.listView.setAdapter(adapter);
                }
            }
        }

    }
}
