/*
 * Sends one lead-cancel request and, on success, removes that lead from the owning adapter's list.
 * The constructor captures the list entry at the given position. doInBackground posts the
 * encrypted JSON and returns the raw reply or null. onPostExecute parses the reply, removes the
 * captured entry, notifies the RecyclerView and shows the server message; any other outcome shows
 * a generic failure toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

/**
 * Task for cancel lead.
 */
public class RejectQuoteTask extends android.os.AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    final LeadResponseAdapter owner;
    String requestJson;
    int position;
    /**
     * Captured in the constructor, so an out-of-range position throws there, before anything is
     * sent.
     */
    Object item;

    /**
     * Constructor
     *
     * @param context      owning lead response adapter.
     * @param cancelLead   json request.
     * @param pos          position of the items.
     */
    public RejectQuoteTask(LeadResponseAdapter context, String cancelLead, int pos) {
        super();
        this.owner = context;
        this.requestJson = cancelLead;
        this.position = pos;
        this.item = context.leadAccepts.get(pos);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = Utilities.createProgressDialog(owner.context, "wait...");
    }

    @Override
    protected String doInBackground(String... urls) {
        String result = null;
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "userJson>>" + this.requestJson);
        }
        try {
            String url = "https://biz.backend.example/app/rest/L_10";
            result = ApiClient.postEncrypted(url, this.requestJson);
            if (AppConfig.DEBUG) {
                Log.d(getClass().getName(), "response from server for cancel lead======= " + result);
            }
        }
        catch (Exception e) {
            // A failed post leaves result null, which parses to a null response and takes the
            // failure branch.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if((progressDialog != null && progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
        ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);
        if(response != null && response.getCode().equals("200")) {
            // Removes the entry captured when the task was built, at its current position, so a
            // row removed meanwhile does not shift the target to a different entry.
            int index = owner.leadAccepts.indexOf(item);
            if (index >= 0) {
                owner.leadAccepts.remove(index);
                owner.notifyItemRemoved(index);
                // Rows from the removed index onward move up one, so their bound positions are
                // refreshed; with five rows and index 1 removed, four remain and the refresh
                // covers positions from 1 on.
                owner.notifyItemRangeChanged(index, owner.leadAccepts.size());
            }
            Toast.makeText(owner.context, ""+(response.getMessage()), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.context,"Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
