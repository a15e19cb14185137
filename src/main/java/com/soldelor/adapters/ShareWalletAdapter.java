/*
 * Fills the rows of a shared-wallet list with the business logo, name, creation date, points and a
 * status label. Rows are reused through a UserRowHolder kept in the view's tag.
 */
package com.soldelor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import co.soldelor.android.AppUtils;
import co.soldelor.android.R;

import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.ShareWallet;

import java.util.List;

public class ShareWalletAdapter extends ArrayAdapter<ShareWallet>{
	
	List<ShareWallet> walletList;
	Context context;
	String baseUrl;
	LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it refers to the row bound most recently.
	 */
	UserRowHolder holder;
	
	public ShareWalletAdapter(Context context , int textViewResourceId,List<ShareWallet> walletList ,String baseUrl) {
		super(context,textViewResourceId,walletList);
		this.context=context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.walletList=walletList;
		this.baseUrl=baseUrl;
	}
	
	@Override
	public View getView(int position , View convertView ,ViewGroup parent){
		if(convertView==null){
			// A new row is inflated only when no recycled view is offered.
			convertView=inflater.inflate(R.layout.share_stats_item,  null);
			holder = new UserRowHolder(this,convertView);
			convertView.setTag(holder);
		}else
			holder=(UserRowHolder)convertView.getTag();
		
		ImageOptions options = new ImageOptions();
        // The placeholder is configured only for a non-null, non-blank name. "Ana Ruiz" passes
        // both words, and "Ana" passes one word and null.
        if(walletList.get(position).getbName()!=null){
        String[] nameArray=walletList.get(position).getbName().split(" ");
        if(walletList.get(position).getbName()!=null&&walletList.get(position).getbName().trim().length()>0){
            if(nameArray.length>=2)
            options.configure(walletList.get(position).getbId(), nameArray[0],nameArray[1], true);
            else
            options.configure(walletList.get(position).getbId(), nameArray[0],null, true);
        }
        }
		// The base URL and the decoded logo path are joined with no separator.
		holder.avatar.setImageUrl(baseUrl+ AppUtils.urlDecode(walletList.get(position).getbLogo()), null,options);
		// A null name sets empty text, so a recycled row does not keep a previous name.
		if(walletList.get(position).getbName()!=null)
		    holder.nameText.setText(walletList.get(position).getbName());
		else
		    holder.nameText.setText("");
		// A missing date is cleared for the same reason; otherwise AppUtils.formatDate formats it.
		if(walletList.get(position).getCreatedDate()!=null)
			holder.dateText.setText(AppUtils.formatDate(walletList.get(position).getCreatedDate()));
		else
			holder.dateText.setText("");
		if(String.valueOf(walletList.get(position).getPoint()).length()>0)
			holder.pointText.setText(String.valueOf(walletList.get(position).getPoint()));
		// Visibility is restored first because an earlier bind of this recycled row may have
		// hidden the label.
		holder.statusText.setVisibility(View.VISIBLE);
		// Status "2" shows a yellow "Pending" and "3" a green "Approved". Any other value,
		// including null, hides the label.
		if("2".equalsIgnoreCase(walletList.get(position).getStatus())){
			holder.statusText.setTextColor(Color.parseColor("#F2D759"));
			holder.statusText.setText("Pending");
		}
		else if("3".equalsIgnoreCase(walletList.get(position).getStatus())){
			holder.statusText.setTextColor(Color.parseColor("#53AA55"));
			holder.statusText.setText("Approved");
		}
		else
			holder.statusText.setVisibility(View.GONE);
		
		return convertView;
	}

}
