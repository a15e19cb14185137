/*
 * Sends a refer-business request for one searched business in the background and, on success,
 * opens the lead subcategory list for it. onPreExecute shows a progress dialog, doInBackground
 * posts the request and keeps the raw reply, and onPostExecute dismisses the dialog, parses the
 * reply and either starts LeadSubcategoryList or shows a toast. The bizProfile field is filled on
 * the worker thread and read on the UI thread; AsyncTask runs doInBackground to completion before
 * onPostExecute.
 */
package com.soldelor.adapters;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.soldelor.android.AppUtils;
import co.soldelor.android.LeadSubcategoryList;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

public class ReferBusinessTask extends AsyncTask<String, Void, String> {
    final BizCardAdapter adapter;
    SearchedBusiness business;
    ProgressDialog progressDialog;
    BizProfile bizProfile;
    String responseBody;

    @Override
    protected String doInBackground(String... object) {
        return this.requestReferral(object);
    }

    @Override
    protected void onPostExecute(String object) {
        this.handleResponse(object);
    }

    public ReferBusinessTask(BizCardAdapter adapter, SearchedBusiness business) {
        super();
        this.adapter = adapter;
        this.business = business;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // If creating the dialog throws, progressDialog stays null, which the dismiss check in
            // handleResponse allows.
            this.progressDialog = AppUtils.createProgressDialog(this.adapter.context, "Please Wait...");
        }
        catch (Exception e) {
            return;
        }
    }

    // object[0] is the category id, object[1] the request url
    protected String requestReferral(String ... object) {
        // Two profiles are built: the one sent carries only the category id and business id, while
        // the field copy carries id, name and lUrl for the next screen. With no params object[0]
        // throws here; with one, the object[1] access sits inside the try below, so it is caught
        // and the task returns null.
        BizProfile bizProfile = new BizProfile();
        bizProfile.setCatId(object[0]);
        bizProfile.setbId(this.business.getbId());
        this.bizProfile = new BizProfile();
        this.bizProfile.setbId(this.business.getbId());
        this.bizProfile.setbName(this.business.getbName());
        this.bizProfile.setlUrl(this.business.getlUrl());
        String json = GsonHolder.getGson().toJson(bizProfile);
        try {
            // A failed post is only printed; responseBody stays null and that null reaches
            // handleResponse.
            this.responseBody = ApiClient.postEncrypted(object[1], json);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "response of refer business==========" + this.responseBody);
        }
        return this.responseBody;
    }

    protected void handleResponse(String object) {
        super.onPostExecute(object);
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (AppConfig.DEBUG) {
            Log.d(getClass().getName(), "result======== >> " + object);
        }
        // Gson returns null for a null string, so a failed request falls through to the generic
        // error toast.
        ServerResponse serverResponse = GsonHolder.getGson().fromJson(object, ServerResponse.class);
        // The code is compared as the string "200". Any other non-null reply shows its message as
        // a short toast, and a null serverResponse shows a generic error toast.
        if (serverResponse != null && "200".equals(serverResponse.getCode())) {
            Data data = serverResponse.getData();
            // A 200 reply without data or scl only closes the dialog; nothing else is shown.
            if (data != null && data.getScl() != null) {
                ArrayList<LeadSubcategory> subcategories = data.getScl();
                Intent intent = new Intent(this.adapter.context, LeadSubcategoryList.class);
                intent.putExtra("bizProfile", this.bizProfile);
                intent.putExtra("list", subcategories);
                intent.putExtra("mbUrl", data.getMbUrl());
                this.adapter.context.startActivity(intent);
            }
        } else if (serverResponse != null) {
            Toast.makeText(this.adapter.context, "" + serverResponse.getMessage(), 0).show();
        } else {
            Toast.makeText(this.adapter.context, "Something went wrong. Please try again.", 0).show();
        }
    }
}
