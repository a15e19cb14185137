/*
 * Loads the subcategories of a category and opens LeadSubcategoryList with them. execute must get
 * the category id as its first argument and the request URL as its second; the id is sent inside a
 * BizProfile JSON body. On a 200 reply whose data holds a subcategory list, it starts the list
 * screen with that list and the BizProfile given to the constructor. A 200 reply without that list
 * does nothing. Any other reply, or a failed post, shows a toast.
 */
package co.soldelor.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

public class LoadSubcategoriesTask extends AsyncTask<String, Void, String> {

    ProgressDialog progressDialog;
    /**
     * Only passed on to LeadSubcategoryList; the request builds its own BizProfile that carries
     * just the category id.
     */
    BizProfile bizProfile;
	final LeadRequestFragment owner;
	String responseBody;

	public LoadSubcategoriesTask(LeadRequestFragment owner, BizProfile bizProfile) {
		this.owner = owner;
        this.bizProfile = bizProfile;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // An exception here is swallowed and progressDialog stays null, which
        // onSubcategoriesLoaded checks before dismissing.
        try {
			progressDialog = AppUtils.createProgressDialog(this.owner.activity,
					"Please Wait...");
        }catch (Exception e){

        }
    }

	@Override
	protected String doInBackground(String... params) {
		return requestSubcategories(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onSubcategoriesLoaded(result);
	}

    /**
     * values[0] and values[1] are read without a length check, so execute with fewer than two
     * strings throws ArrayIndexOutOfBoundsException on the background thread.
     */
    protected String requestSubcategories(String... values) {
        BizProfile user = new BizProfile();
        user.setCatId(values[0]);
        String jsonstr = GsonHolder.getGson().toJson(
                user);
        if (AppConfig.debugEnabled)
            Log.d(getClass().getName(),
                    "user japon for create=== "
                            + jsonstr + " url=========  "+values[1]);
        try {

            // A failed post is printed and leaves responseBody null, so the result step shows the
            // error toast.
            responseBody = ApiClient
                    .postEncrypted(
                            values[1],
                            jsonstr);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (AppConfig.debugEnabled)
            Log.d(getClass().getName(),
                    "response of refer business=========="
                            + responseBody);
        return responseBody;
    }

    protected void onSubcategoriesLoaded(String result) {
        super.onPostExecute(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (AppConfig.debugEnabled)
			Log.d(getClass().getName(), "result======== >> " + result);

        // Gson returns null for a null string, so a missing body reaches the else branch just as a
        // non-200 code does.
        ServerResponse response = GsonHolder.getGson().fromJson(
                result, ServerResponse.class);
        if (response != null && "200".equals(response.getCode())) {
            Data data = response.getData();
            if (data != null){
                if (data.getScl() != null) {
                    ArrayList<LeadSubcategory> catList = data.getScl();

                    Intent intent = new Intent(owner.activity, LeadSubcategoryList.class);
                    intent.putExtra("bizProfile", bizProfile);
                    intent.putExtra("list", catList);
                    owner.activity.startActivity(intent);
                }
            }
        } else {
			Toast.makeText(owner.activity, "Problem in getting data from server",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
