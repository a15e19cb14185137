/*
 * Requests a lead form for a business and opens the screen the reply asks for. onPreExecute shows
 * a progress dialog, doInBackground posts the JSON body to the form URL, and onPostExecute
 * dismisses the dialog and routes on the parsed Form. A responseType of 1 opens the form home
 * screen when home screen data is sent, or the lead form directly when it is not. Any other type
 * opens the generic search screen, but only when results are present.
 */
package com.soldelor.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.soldelor.android.AppUtils;
import co.soldelor.android.FormHomeScreen;
import co.soldelor.android.GenericSearchScreen;
import co.soldelor.android.LeadForm;

import com.soldelor.config.AppConfig;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.GenericSearchObj;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

class LeadFormTask extends AsyncTask {
	
    String body;
    String url;
    ProgressDialog progressDialog;
    String response;
    String subCatId;
    BizProfile bizProfile;
    final ExpertGridAdapter owner;
    public LeadFormTask(ExpertGridAdapter owner,String url,String body,String subCatId,BizProfile bizProfile) {
        this.owner=owner;
        this.body=body;
        this.url=url;
        this.subCatId=subCatId;
        this.bizProfile=bizProfile;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // onPostExecute casts this same context to Activity, so the adapter must be built with an
        // Activity context.
        progressDialog=AppUtils.createProgressDialog(owner.context ,"Wait...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Object[] params) {

        if (AppConfig.debugMode) Log.d(getClass().getName(), "request  for lead form=====  "+url);
        try {
      	// Any exception leaves response null. Gson turns a null string into a null ServerResponse,
      	// so no screen opens and onPostExecute shows an error message instead.
      	response= ApiClient.postEncrypted(url, body);
            if (AppConfig.debugMode) Log.d(getClass().getName(), "response for lead form=====  "+response);
        }catch (Exception e){
            e.printStackTrace();
        }

        return response;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The dialog is dismissed only while it is showing and its activity is not finishing.
        if(progressDialog!=null&&progressDialog.isShowing()&&!((Activity)owner.context).isFinishing())
        progressDialog.dismiss();
        if(response==null)
            Toast.makeText(owner.context,"Could not load the form. Please try again.",Toast.LENGTH_SHORT).show();
        ServerResponse serverResponse= GsonHolder.getGson().fromJson(response,ServerResponse.class);

        // The code must equal the string "200"; any other code, or a reply that does not parse,
        // opens nothing.
        if(serverResponse!=null&&"200".equals(serverResponse.getCode())) {
            Form form=serverResponse.getData().getForm();
            if(form!=null) {
                if (form.getResponseType() == 1) {
                    if(form.getHomeScreen()!=null){ 
                    	owner.analytics.trackEvent("ExpertScreen","item_selected" ,"FormHomeScreen" , null ,null);
                    	Intent intent =new Intent(owner.context ,FormHomeScreen.class);
                        // The whole form goes along with the home screen data, so the next screen
                        // receives both.
                        intent.putExtra("homeScreenData",form.getHomeScreen());
                        intent.putExtra("form",form);
                        // The business and the subcategory are forwarded on both branches.
                        intent.putExtra("bizProfile",bizProfile);
                        intent.putExtra("subCatId",subCatId);
                        owner.context.startActivity(intent);
                    }
                    else{
                    	owner.analytics.trackEvent("ExpertScreen","item_selected" ,"LeadFormScreen" , null ,null);	
                    Intent intent =new Intent(owner.context ,LeadForm.class);
                    intent.putExtra("form",form);
                    intent.putExtra("bizProfile",bizProfile);
                    intent.putExtra("subCatId",subCatId);
                    owner.context.startActivity(intent);
                    }
                } else {
                    ArrayList<GenericSearchObj> searchResult=form.getSearchResult();
                    // When results are missing or empty, no screen opens and no message is shown.
                    if(searchResult!=null&&searchResult.size()>0){
                       Intent intent =new Intent(owner.context ,GenericSearchScreen.class);
                       intent.putExtra("searchResult",searchResult);
                       owner.context.startActivity( intent);
                    }
                }
            }
        }
    }
}
