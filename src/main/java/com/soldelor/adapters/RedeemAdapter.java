package com.soldelor.adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.soldelor.android.R;
import co.soldelor.android.Utilities;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.CustomData;
import com.soldelor.app.bean.RedeemOptions;
import com.soldelor.app.bean.RedeemType;

import java.util.List;

/**
 * Rows of reward types bought with points. This adapter also owns the recharge option dialog and
 * the fields its listeners share.
 */
public class RedeemAdapter extends ArrayAdapter<RedeemType> {

    RewardViewHolder holder;
    Context context;
    String userPoints;
    LayoutInflater inflater;
    AlertDialog dialog = null;
    AnalyticsTracker tracker;
    
    /**
     * Set by showRechargeDialog and read by the radio and OK listeners, so only the most recent
     * recharge dialog counts.
     */
    RadioGroup radioGroup;
    RadioButton radioButton;
    /**
     * Filled from the chosen option's CustomData when a radio button is checked or OK is pressed.
     */
    String selectedOt;
    int minPoint;
    String psMsg, priceTxt, desc;
    
    /**
     * userPoints is kept as text and parsed by RedeemClickListener, so it must be a plain integer
     * string.
     */
    public RedeemAdapter(Context context, int textViewResourceId, List<RedeemType> objects, String userPoints) {
    	super(context, textViewResourceId, objects);
    	this.context = context;
    	this.userPoints = userPoints;
    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	if(tracker == null){
    		tracker = new AnalyticsTracker(this.context);
    	}
    }
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.redeem_option_item, parent, false);
			holder = new RewardViewHolder(this, convertView);
			convertView.setTag(holder);
		}else{
			holder = (RewardViewHolder) convertView.getTag();
		}
		ImageOptions options = new ImageOptions();
		// The first two words of the name feed the logo placeholder, with the item's point value
		// as the number: "Gift Card" gives "Gift" and "Card", and a single word passes null.
		String[] splitName = getItem(position).getName() != null ? getItem(position).getName().split(" ") : null;
		if(getItem(position).getName() != null && getItem(position).getName().trim().length() > 0){
			if(splitName.length >= 2){
				options.setInfo(getItem(position).getPoint(), splitName[0], splitName[1], true);
			}else{
				options.setInfo(getItem(position).getPoint(), splitName[0], null, true);
			}
		}
		holder.rewardLogo.setImage(Utilities.urlDecode(getItem(position).getMediaBaseUrl() + getItem(position).getLogoFileId()),
				null, options);
		holder.rewardTypeText.setText(getItem(position).getName());
		holder.rewardPointText.setText(String.valueOf(getItem(position).getPoint()) + " points");
		holder.rewardDescText.setText(getItem(position).getDescription());
		// A null or empty tag hides the service message, so a recycled row shows no old text.
		if(getItem(position).getTag() != null && getItem(position).getTag().length() > 0){
			holder.serviceMsgText.setText(getItem(position).getTag());
			holder.serviceMsgText.setVisibility(View.VISIBLE);
		}else{
			holder.serviceMsgText.setVisibility(View.GONE);
		}
		
		// The buy area shows only when showBuyNow is "true", ignoring case. Null or any other
		// value hides it.
		if("true".equalsIgnoreCase((getItem(position).getShowBuyNow()))){
			holder.buyLayout.setVisibility(View.VISIBLE);
		}else{
			holder.buyLayout.setVisibility(View.GONE);
		}
		
		holder.rewardLogo.setOnClickListener(new RedeemImageClickListener(this, position));
	    // The buy button background must be a GradientDrawable, or this cast throws
	    // ClassCastException.
	    GradientDrawable gdDefault = (GradientDrawable)	holder.buyButton.getBackground();
	    gdDefault.setColor(Color.parseColor("#0794CF"));
	    holder.buyButton.setText(getItem(position).getPrice());
	    holder.buyButton.setOnClickListener(new BuyNowClickListener(this, position));
		holder.arrowText.setOnClickListener(new RedeemClickListener(this, position));
		return convertView;
	}

    /**
     * Shows a message that cannot be cancelled. The dialog is kept in the field so
     * RedeemOkListener can dismiss it.
     */
    final void showMessage(String message) {
    	AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(message);
        dialogBuilder.setTitle("Message");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("OK", new RedeemOkListener(this));
        dialog = dialogBuilder.create();
        dialog.show();
    }
    
    /**
     * Adds one radio button per redeem option, each tagged with a CustomData copy of its fields; a
     * null or empty list leaves the group empty. userPoint is handed to the listeners as their
     * position value.
     */
    public void showRechargeDialog(RedeemType redeemType, int userPoint) {
    	List<RedeemOptions> list = redeemType.getRedeemOptions();
        final Dialog rechargeDialog = new Dialog(context);
        rechargeDialog.setContentView(R.layout.rechargetype_popup);
        radioGroup = (RadioGroup) rechargeDialog.findViewById(R.id.radioOptions);
        Button okRadioButton = (Button) rechargeDialog.findViewById(R.id.Ok);
        Button cancelRadioButton = (Button) rechargeDialog.findViewById(R.id.cancel);
        rechargeDialog.setTitle("Mobile Recharge for");
        if(list != null && list.size() > 0){
        	for(int i =0; i < list.size(); i++){
        		radioButton = new RadioButton(context);
        		radioButton.setTextSize(18.0f);
        		radioButton.setPadding(5, 5, 5, 5);
        		radioButton.setText(list.get(i).getName());
        		CustomData customData = new CustomData();
        		customData.setOptionId(list.get(i).getOptionId());
        		customData.setOt(list.get(i).getOt());
        		customData.setPsMsg(list.get(i).getPsMsg());
        		customData.setMinP(list.get(i).getMinP());
        		customData.setPriceTxt(list.get(i).getPrText());
        		customData.setDesc(list.get(i).getDescription());
        		radioButton.setTag(customData);
        		radioGroup.addView(radioButton);
        	}
        }
	    rechargeDialog.show();
	    // Listeners are attached after show. OK reads the checked button through radioGroup.
	    radioGroup.setOnCheckedChangeListener(new RedeemRadioListener(this, userPoint));
	    okRadioButton.setOnClickListener(new RechargeConfirmListener(this, userPoint, redeemType, rechargeDialog));
	    cancelRadioButton.setOnClickListener(new DismissDialogClickListener(this, rechargeDialog));
    }

    /**
     * --dialog for alert only
     * 
     * @param message
     *            message
     */
    final void showAlert(String message) {
        // This alert is not stored in dialog, so it does not replace the message dialog that
        // RedeemOkListener dismisses.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("Alert!!");
        builder.setPositiveButton("OK", new DialogDismissListener(this));
        builder.create().show();
    }

}
