/*
 * Fetches the details of one lead and hands them to the chat screen. onPreExecute shows a progress
 * dialog. doInBackground calls fetchLeadView, which posts the stored token and user id together
 * with the lead id from the constructor. onPostExecute passes the reply to handleLeadView, which
 * dismisses the dialog and calls showLeadView with the stored title when the reply has code "200"
 * and carries a lead view.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadView;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

class LeadViewTask extends AsyncTask<String, Integer, String> {
    String response;

    ProgressDialog progressDialog;

    final ChatListFragment1 fragment;

    String leadId;

    String title;

    @Override
    protected String doInBackground(String... params) {
        return fetchLeadView(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleLeadView(result);
    }

    public LeadViewTask(ChatListFragment1 fragment, String title, String leadId) {
        this.fragment = fragment;
        this.leadId = leadId;
        this.title = title;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is shown at once here and is dismissed in handleLeadView once the reply
        // arrives.
        this.progressDialog = DialogUtils.createProgressDialog(fragment, "Wait...");
        this.progressDialog.show();
    }

    protected String fetchLeadView(String... params) {
        try {
            String url = "https://biz.bizchat.example/service/rest/L_7";

            // The request reuses CancelLeadVO, filling only token, user id and lead id; the device
            // id and qId are left unset.
            CancelLeadVO vo = new CancelLeadVO();
            vo.setToken(fragment.prefs.getString("token", null));
            vo.setUserId(fragment.prefs.getString("userId", null));
            vo.setLeadId(leadId);

            String userJson = GsonHolder.getGson().toJson(vo);

            // Any exception leaves response null on a first run, and handleLeadView then reports
            // that null with the error toast.
            response = ApiClient.postEncrypted(url, userJson);
            if (AppConfig.debug) {
                Log.d(getClass().getName(), "response for lead view== == " + response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    protected void handleLeadView(String result) {
        if (progressDialog != null && progressDialog.isShowing() && !fragment.isFinishing()) {
            progressDialog.dismiss();
        }

        // A null result or a parsed reply whose code is not 200 shows the error toast.
        if (result != null) {
            ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);

            if (serverResponse != null && "200".equals(serverResponse.getCode())) {
                // check leadobject
                Data data = serverResponse.getData();
                // A 200 reply with no data or no lead view dismisses the dialog and shows nothing,
                // not even the error toast.
                if (data != null) {
                    LeadView leadView = data.getLeadView();

                    if (leadView != null) {
                        fragment.showLeadView(title, leadView);
                    }
                }
            } else {
                Toast.makeText(fragment, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
