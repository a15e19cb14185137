/*
 * Reports install referral details for InstallReceiver. doInBackground gathers the device's
 * ANDROID_ID, the stored referrer and userId, the app version and, when known, the account email.
 * It serializes them with Gson and posts them to the auth service. onPostExecute parses the reply
 * as a ServerResponse and reads its code.
 */
package co.soldelor.android;

import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.soldelor.app.bean.ReferralData;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ApiClient;

public class ReferralTask extends AsyncTask<String,Void,String>{

    String response;

    final InstallReceiver receiver;

    public ReferralTask(InstallReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        ReferralData data = new ReferralData();
        data.setDeviceId(Settings.Secure.getString(receiver.context
                .getContentResolver(), Settings.Secure.ANDROID_ID));
        // If either preference is missing, refId or userId goes into the request as null.
        data.setRefId(receiver.prefs.getString("referrer",null));
        data.setUserId(receiver.prefs.getString("userId",null));
        data.setVersion(ApplicationLoader.getVersionName());
        // The email is added only when the receiver has found one.
        if(receiver.accountEmail != null){
            data.setEmail(receiver.accountEmail);
        }
        String json = GsonHolder.getGson().toJson(data);

        if(AppConfig.debugMode)
        Log.d(getClass().getName(), "user json of reffer========" + json);

        try{
                response = ApiClient.postEncrypted(
                        "https://auth.app-backend.example/service/rest/1_44", json);
        }catch(Exception e){
            e.printStackTrace();
        }

        if(AppConfig.debugMode)
        Log.d(getClass().getName(), "response from reffer api====  " + response);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Gson returns null for a null input string, which the check below handles.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(response, ServerResponse.class);
        if(serverResponse != null){
            String code = serverResponse.getCode();
              if("200".equals(code)){

              }
        }
    }
}
