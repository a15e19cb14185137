/*
 * Background task that posts a lead to the server and reacts to the reply. onPreExecute shows a
 * progress dialog on the form, and doInBackground sends postData off the main thread through
 * sendRequest. onPostExecute then hands the body to handleResponse, which dismisses the dialog and
 * parses the reply with Gson. On success it closes the open lead screens and confirms; otherwise
 * it shows the server message.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

// Referenced classes of package co.soldelor.android:
//            LeadSubcategoryList, LeadRequestScreen, FormHomeScreen, LeadForm

class LeadPostTask extends AsyncTask
{

    final LeadForm form;
    String postData;
    String responseBody;

    /**
     * The execute() arguments are cast to String[] and passed on, but sendRequest ignores them and
     * always posts the postData given to the constructor.
     */
    protected Object doInBackground(Object params[])
    {
        return sendRequest((String[])params);
    }

    protected void onPostExecute(Object result)
    {
        handleResponse((String)result);
    }

    public LeadPostTask(LeadForm form, String postData)
    {
        super();
        this.form = form;
        this.postData = postData;
    }

    ProgressDialog progressDialog;

    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = AppUtils.createProgressDialog(form, "Please wait...");
        progressDialog.show();
    }

    /**
     * Any exception is printed and swallowed, so the result is whatever responseBody holds, which
     * is null if no reply was received.
     */
    protected String sendRequest(String params[])
    {
        try
        {
            responseBody = ApiClient.postEncrypted("https://server.example/service/rest/L_2", postData);
            if(AppConfig.debug)
                Log.d(getClass().getName(), (new StringBuilder("server response of lead post==========")).append(responseBody).toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return responseBody;
    }

    protected void handleResponse(String result)
    {
        super.onPostExecute(result);
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Parses the responseBody field, which holds the same value as result. A null body gives a null
        // response, so only the dialog is dismissed and no message is shown.
        ServerResponse response = GsonHolder.getGson().fromJson(responseBody, ServerResponse.class);
        // Only code "200" counts as success. Each of the three screens is closed only if its
        // static context is set, and then the form shows the server message in a confirm dialog.
        if(response != null && "200".equals(response.getCode()))
        {
            if(LeadSubcategoryList.getAppContext() != null)
                ((LeadSubcategoryList) LeadSubcategoryList.getAppContext()).closeScreen();
            if(LeadRequestScreen.getAppContext() != null)
                ((LeadRequestScreen) LeadRequestScreen.getAppContext()).closeScreen();
            if(FormHomeScreen.getAppContext() != null)
                ((FormHomeScreen) FormHomeScreen.getAppContext()).closeScreen();
            form.showConfirmDialog(response.getMessage());
        } else
        if(response != null)
        {
            // Any other code shows the server message as a long toast, duration value 1.
            Toast.makeText(form, response.getMessage(), 1).show();
            return;
        }
    }
}
