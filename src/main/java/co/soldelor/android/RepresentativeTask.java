/*
 * Asks the server for a representative to handle the chat and adjusts the chat screen to the
 * answer. doInBackground posts the constructor's request body through fetchRepresentative, and
 * onPostExecute passes the reply to handleRepresentative. On status "1", the representative
 * becomes the fragment's admin, is saved to the chat store and is shown as the toolbar subtitle.
 * Any pending place or deal card is then sent a second later. Statuses "0", "2" and "3" disable
 * input, and the first two also show the message.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.messenger.pojo.Representative;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

public class RepresentativeTask extends AsyncTask<String, Integer, String> {
    ProgressDialog progressDialog;

    final ChatListFragment1 fragment;

    String requestBody;

    @Override
    protected String doInBackground(String... params) {
        return fetchRepresentative(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRepresentative(result);
    }

    RepresentativeTask(ChatListFragment1 fragment, String requestBody) {
        this.fragment = fragment;

        this.requestBody = requestBody;
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();

        this.progressDialog = DialogUtils.createProgressDialog(fragment, "Finding available representative...");
    }

    protected String fetchRepresentative(String... params) {
        String result = null;

        try {
            // Exceptions are printed and null is returned; Gson parses that null to null, which
            // leads to the "cant fetch data" toast.
            result = ApiClient.postEncrypted("https://msg.bizchat.example/service/rest/1_12", requestBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void handleRepresentative(String result) {
        super.onPostExecute(result);

        if (progressDialog != null && progressDialog.isShowing() && !fragment.isFinishing()) {
            progressDialog.dismiss();
        }

        ServerResponse response = GsonHolder.getGson().fromJson(result, ServerResponse.class);

        if (response != null && "200".equals(response.getCode())) {
            Data data = response.getData();
            Representative representative = data.getRepresentative();
            String status = representative.getStatus();

            if ("1".equals(status)) {
                // representative available
                fragment.adminId = representative.getUserId();

                // The admin id is stored against the chat id, so the recent chat record keeps the
                // assigned representative.
                fragment.chatStore.updateRecentChatAdminId(fragment.chatId, fragment.adminId);

                fragment.toolbar.setSubtitle(representative.getfName() + " " + representative.getlName());

                if (fragment.googleBiz != null) {
                    // Each pending card gets its own Handler and a one-second delay; the runnables
                    // clear their field after sending, so a later answer finds nothing pending.
                    Handler h = new Handler();
                    h.postDelayed(new SendGoogleBizRunnable(this), 1000);
                }

                if (fragment.deal != null) {
                    Handler h = new Handler();
                    h.postDelayed(new SendDealInfoRunnable(this), 1000);
                }
            } else if ("0".equals(status)) {
                fragment.showMessage(representative.getMessage());
                fragment.disableInput(representative.getMessage());
            } else if ("2".equals(status)) {
                fragment.showMessage(representative.getMessage());
                fragment.disableInput(representative.getMessage());
            } else if ("3".equals(status)) {
                fragment.disableInput(representative.getMessage());
            }
        } else {
            Toast.makeText(fragment, "cant fetch data!!!", Toast.LENGTH_LONG).show();
        }
    }
}
