/*
 * Posts a lead cancellation for one lead object on a background thread and reports the outcome on
 * screen. onPreExecute builds a progress dialog, doInBackground calls postHireOption to build the
 * request from stored preferences and the lead, and onPostExecute hands the reply to
 * handleHireResult. That method dismisses the dialog, parses the reply and, on code "200", posts
 * any returned lead on the event bus before showing the server message. The response field carries
 * the reply from the background post to its return.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.CancelLeadVO;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class CancelLeadTask extends AsyncTask<String, Integer, String> {
    String response;

    ProgressDialog progressDialog;

    final ChatListFragment1 fragment;

    LeadAcceptObject leadObject;

    @Override
    protected String doInBackground(String... arg0) {
        String result = null;
        result = postHireOption(arg0);
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        handleHireResult(result);
    }

    public CancelLeadTask(ChatListFragment1 fragment, LeadAcceptObject leadObject) {
        this.fragment = fragment;
        this.leadObject = leadObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Dialog creation failures are swallowed and leave progressDialog null, which the null
        // check in handleHireResult then skips.
        try {
            this.progressDialog = DialogUtils.createProgressDialog(fragment, "Please Wait...");
        } catch (Exception e) {
        }
    }

    protected String postHireOption(String... params) {
        CancelLeadVO vo = new CancelLeadVO();
        vo.setUserId(fragment.prefs.getString("userId", null));
        vo.setToken(fragment.prefs.getString("token", null));
        vo.setLeadId(leadObject.getlId());
        vo.setDeviceId(fragment.prefs.getString("deviceId", null));
        // The lead's getlId value becomes the lead id and its getId value becomes qId, and the
        // request is sent to the lead's own bUrl rather than a fixed address.
        vo.setqId(leadObject.getId());

        String userJson = GsonHolder.getGson().toJson(vo);
        Log.d(getClass().getName(), "user json for hire option====== url==" + leadObject.getbUrl() + " qid===" + leadObject.getId());

        try {
            // If the post throws, the exception is printed and response keeps its earlier value,
            // null on a first run, so handleHireResult receives null.
            response = ApiClient.postEncrypted(leadObject.getbUrl(), userJson);
            Log.d(getClass().getName(), "response===============>>> " + response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    protected void handleHireResult(String result) {
        super.onPostExecute(result);

        // The isFinishing check keeps the dialog from being dismissed while its activity is
        // already closing.
        if (progressDialog != null && progressDialog.isShowing() && !fragment.isFinishing()) {
            progressDialog.dismiss();
        }

        if (AppConfig.debug) {
            Log.d(getClass().getName(), "result======== >> " + result);
        }

        // Gson yields null for a null result, so a failed post falls through to the generic error
        // toast.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(result, ServerResponse.class);

        if (serverResponse != null && "200".equals(serverResponse.getCode())) {
            // check leadobject
            Data data = serverResponse.getData();
            if (data != null) {
                LeadAcceptObject returnedLead = data.getLaos();

                if (returnedLead != null) {
                    // The returned lead is posted as the only element of the payload array under
                    // event 50018; a 200 reply without data or lead still shows the server
                    // message.
                    EventBus.getInstance().post(50018, new Object[] { returnedLead });
                }
            }
            Toast.makeText(fragment, "" + serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
