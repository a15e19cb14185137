/*
 * Fetches the lead subcategories of a business's category and opens the subcategory list. The
 * caller passes the category id and the URL as execute parameters. doInBackground wraps the
 * category id and the business id into a BizProfile JSON body and posts it. onPostExecute
 * dismisses the progress dialog and, when the server answers with code 200 and a list, starts
 * LeadSubcategoryList with the list, the business and getMbUrl.
 */
package com.soldelor.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.soldelor.android.AppUtils;
import co.soldelor.android.LeadSubcategoryList;

import com.soldelor.config.AppConfig;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Data;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

public class SubcategoryTask extends AsyncTask {
    ProgressDialog progressDialog;
    String response;
    BizProfile bizProfile;
    final ExpertGridAdapter owner;
    public SubcategoryTask(ExpertGridAdapter owner,BizProfile bizProfile) {
        this.owner=owner;
        this.bizProfile=bizProfile;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
    	// Failures while creating the dialog are swallowed so the task still runs; progressDialog
    	// then stays null, and onPostExecute checks for that.
    	progressDialog=AppUtils.createProgressDialog(owner.context,"Please Wait...");  	
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(Object[] params) {
    // Both parameters must be Strings in this order, or the casts throw ClassCastException.
    String catId=(String)params[0];
    String url=(String)params[1];
    // Only the category id and the business id are set on this fresh profile before it is
    // serialized.
    BizProfile profile=new BizProfile();
    profile.setCatId(catId);
    profile.setbId(bizProfile.getbId());
    String json=GsonHolder.getGson().toJson(profile);
      if(AppConfig.debugMode) Log.d(getClass().getName(), "user japon for create=== " +json+" "+"url=========  "+url);

        try {
        
        // An exception leaves response null, so parsing yields null and the error toast appears.
        response=ApiClient.postEncrypted(url,json);	
            
        }catch (Exception e){
            e.printStackTrace();
        }

        if(AppConfig.debugMode) Log.d(getClass().getName(),"response of refer business=========="+response );

        return  response;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // onPostExecute casts the context to Activity, so the adapter must be built with one.
        if(progressDialog!=null&&progressDialog.isShowing()&&!((Activity)owner.context).isFinishing()) {
            progressDialog.dismiss();
            }
            if(AppConfig.debugMode) Log.d(getClass().getName(),"result======== >> "+(String)o);
            ServerResponse serverResponse = GsonHolder.getGson().fromJson((String) o, ServerResponse.class);
            // A null or non-200 reply shows the toast. A 200 reply without data or without a list
            // opens nothing and shows nothing.
            if (serverResponse != null && "200".equals(serverResponse.getCode())) {
                
                    Data data = serverResponse.getData();
                    if (data != null && data.getScl() != null) {
                        owner.analytics.trackEvent("ExpertScreen", "item_selected","SubcategoryListing", null , null);
                        ArrayList<LeadSubcategory> subcategory = data.getScl();
                        Intent i = new Intent(owner.context, LeadSubcategoryList.class);
                        i.putExtra("bizProfile", bizProfile);
                        i.putExtra("list", subcategory);
                        i.putExtra("mbUrl",data.getMbUrl());
                        owner.context.startActivity(i);
                    }
               

            } else
                Toast.makeText(owner.context,"Problem in getting data from server" , Toast.LENGTH_SHORT).show();
       
    }
}
