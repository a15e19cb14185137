/*
 * Handles a tap on a subcategory. When the item has a form URL, it starts a LeadFormTask with a
 * request built from stored session values and the business id. Otherwise it descends one level
 * into the item's children by appending a new Node after the current one and showing its list. The
 * owner's currentNode, level and subCategoryId are the shared navigation state.
 */
package co.soldelor.android;

import android.view.View;
import android.widget.AdapterView;

import com.soldelor.app.bean.EditProfile;
import com.soldelor.app.bean.LeadSubcategory;
import com.soldelor.app.bean.Node;
import com.soldelor.media.GsonHolder;

import java.util.ArrayList;

/**
 * Listener for subcategory list item click.
 */
class SubcategoryClickListener implements AdapterView.OnItemClickListener {
    final LeadSubcategoryList owner;

    SubcategoryClickListener(LeadSubcategoryList list) {
        this.owner = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String sct = owner.adapter.getItem(position).getScId();
        // Stored before branching because LeadFormTask later reads the selected id from the owner.
        owner.subCategoryId = sct;
        String formUrl = owner.adapter.getItem(position).getFormUrl();
        if(formUrl != null && !formUrl.isEmpty()) {
            owner.tracker.trackEvent("SubcategoryListing",
                    "item_selected_" + owner.adapter.getItem(position).getSct(),
                    "LeadFormScreen", null, null);
            EditProfile editProfileVo = new EditProfile();
            editProfileVo.setSubCatId(sct);
            editProfileVo.setUserId(owner.prefs.getString("userId", null));
            editProfileVo.setDeviceId(owner.prefs.getString("deviceId", null));
            editProfileVo.setToken(owner.prefs.getString("token", null));
            editProfileVo.setbId(owner.bizProfile.getbId());
            String editProfileJson = GsonHolder.getGson().toJson(editProfileVo);
            LeadFormTask getData = new LeadFormTask(owner,formUrl,editProfileJson);
            getData.execute();
        } else {
            if(owner.currentNode.getData() != null && owner.currentNode.getData().size() > 0) {
                // Each entry whose id matches pushes one node and raises the level, so unique ids
                // give exactly one step down.
                for(LeadSubcategory sub:owner.currentNode.getData()) {
                    if(sub.getScId().equals(sct)) {
                        owner.level++;
                        ArrayList<LeadSubcategory> sublist = sub.getScl();
                        Node node = new Node();
                        // Linking prev keeps the path back up; setting next on the current node
                        // replaces any deeper chain left from earlier navigation.
                        node.setPrev(owner.currentNode);
                        node.setNext(null);
                        node.setData(sublist);
                        owner.currentNode.setNext(node);
                        owner.currentNode = node;
                        owner.showSubcategories(sublist);
                    }
                }
            }
        }
    }
}
