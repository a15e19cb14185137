/*
 * Decides what a tap on an expert card does, based on the business at the stored position. A
 * business with getDirectChat equal to 1 opens chat directly. Otherwise, a known subcategory
 * starts a LeadFormTask that requests a form, and a missing subcategory starts a SubcategoryTask
 * that first fetches the subcategories of the business's category.
 */
package com.soldelor.adapters;

import android.content.Intent;
import android.view.View;

import co.soldelor.android.ChatListFragment1;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.media.GsonHolder;

class ExpertClickListener implements View.OnClickListener {
    /**
     * Fixed when the card is bound and used as an index into the adapter's live list at click
     * time, so the list must still hold that position.
     */
    private final int position;

    final ExpertGridAdapter adapter;

    ExpertClickListener(ExpertGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.bizList.get(position).getDirectChat()==1){
        	adapter.analytics.trackEvent("ExpertScreen","item_selected" ,"ChatScreen" , null ,null);
        	// Sends the same extras that ChatClickListener sends from the business list.
        	Intent chatIntent=new Intent(adapter.context,ChatListFragment1.class);
         	chatIntent.putExtra("bizOwnerId",adapter.bizList.get(position).getuId());
     		chatIntent.putExtra("bid",adapter.bizList.get(position).getbId());
     		chatIntent.putExtra("endUserName",adapter.bizList.get(position).getbName());
     		chatIntent.putExtra("endUserId",adapter.bizList.get(position).getuId());
     		chatIntent.putExtra("fileId",adapter.bizList.get(position).getlUrl());
     		chatIntent.putExtra("bName",adapter.bizList.get(position).getbName());
     		chatIntent.putExtra("bizPic",adapter.bizList.get(position).getlUrl());
     		adapter.context.startActivity(chatIntent);
        }
        else{
         String subCatId=adapter.bizList.get(position).getSubCatId();
         if(subCatId!=null){
        	 // The request body combines the stored user id, device id and token with this
        	 // business's subcategory and id, and Gson serializes it.
        	 EditProfile profiePojo=new EditProfile();
		     profiePojo.setSubCatId(subCatId);
		     profiePojo.setUserId(adapter.prefs.getString("userId", null));
		     profiePojo.setDeviceId(adapter.prefs.getString("deviceId", null));
		     profiePojo.setToken(adapter.prefs.getString("token", null));
		     profiePojo.setbId(adapter.bizList.get(position).getbId());
		     String json =  GsonHolder.getGson().toJson(profiePojo);
		     // The task also receives the subcategory and the business so it can pass them on to
		     // whichever screen it opens.
		     LeadFormTask fetchCreateTask=new LeadFormTask(adapter,adapter.formUrl,json,subCatId,adapter.bizList.get(position));
		     fetchCreateTask.execute();
         }
         else{
        	 SubcategoryTask subcategoryTask=new SubcategoryTask(adapter,adapter.bizList.get(position));
        	 // The parameter order, category id first and URL second, must match params[0] and
        	 // params[1] in SubcategoryTask.doInBackground.
        	 subcategoryTask.execute(adapter.bizList.get(position).getCatId(),adapter.subcategoryUrl);
         }
        }

    }
}
