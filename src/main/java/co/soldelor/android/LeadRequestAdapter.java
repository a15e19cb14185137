/*
 * Binds each lead to a row and wires the row's buttons to listeners that carry the adapter and the
 * row position. Those listeners call back into showCancelDialog and confirmDelete and read the
 * adapter's context, analytics and fragment, so the package-visible fields are shared state.
 * Cancelling a lead goes either through a radio list of reasons from the cancel screen or, for
 * status 7, through a Yes/No confirmation whose dialog is kept in the dialog field for its button
 * listeners.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.LeadCancelOption;
import com.soldelor.app.bean.LeadCancelScreen;
import com.soldelor.app.bean.LeadSubmitRequest;

import java.util.List;

public class LeadRequestAdapter extends ArrayAdapter<LeadSubmitRequest> {
	LayoutInflater inflater = null;
	Context context;
	/**
	 * Holder of the row bound last; each getView call overwrites it, so it only means something
	 * inside that call.
	 */
	LeadRowHolder holder;
	SharedPreferences prefs;
	AnalyticsTracker analytics;
	LeadCancelScreen  cancelScreen;
	List<LeadSubmitRequest> leads;
	final OngoingLeadRequestFragment fragment;

	/**
	 * Set by confirmDelete; CancelDialogNoListener and DeleteConfirmListener dismiss the dialog
	 * through this field, so a later confirmDelete replaces it.
	 */
	AlertDialog dialog =null;
	public LeadRequestAdapter(OngoingLeadRequestFragment fragment,Context context, int resource,
			List objects, LeadCancelScreen cancelScreen) {
		super(context, resource, objects);
		this.fragment=fragment;
		inflater = LayoutInflater.from(context);
		this.context = context;
		prefs = this.context.getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);
		 analytics = new AnalyticsTracker(this.context);
		this.cancelScreen = cancelScreen;
		// leads is the same list the ArrayAdapter reads, so getItem returns the objects the
		// fragment edits in place.
		this.leads=objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row reuses the holder stored in its tag; only a newly inflated row gets a new
		// LeadRowHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.lead_request_list_item,
					null);
			holder = new LeadRowHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (LeadRowHolder) convertView.getTag();
		}

		holder.titleText.setText(getItem(position).getTitle());
		// A lead's response text may be null; the span is applied only when it is present.
		String responseText = getItem(position).getResponseText() != null
				? new String(getItem(position).getResponseText()) : null;
		if (responseText != null) {

			SpannableString content = new SpannableString(responseText);
			content.setSpan(new UnderlineSpan(), 0, responseText.length(), 0);
			// rtc must be a color string Color.parseColor accepts, such as "#RRGGBB"; without it
			// the underlined text keeps the view's own color.
			if(getItem(position).getRtc() != null){
				content.setSpan(new ForegroundColorSpan(Color.parseColor(getItem(position).getRtc())),
						0, responseText.length(), 0);
			}
			
			holder.responseText.setText(content);
		} else {
			holder.responseText.setText("");
		}

		holder.stateText.setText(getItem(position).getCurrentState());
		holder.scheduledTimeText.setText(getItem(position).getScheduledTime());
		holder.descText.setText(getItem(position).getDesc());

		if(getItem(position).getCsId()==7){
			holder.cancelButton.setText("Delete"); 
		}else{
			holder.cancelButton.setText("Cancel"); 
		}
		// Both button backgrounds must be GradientDrawable shapes in the row layout, or these
		// casts throw.
		GradientDrawable detailsBackground = (GradientDrawable)holder.detailsButton.getBackground();
        detailsBackground.setColor(Color.parseColor("#06c8eb"));
       
        GradientDrawable cancelBackground = (GradientDrawable)holder.cancelButton.getBackground();
        cancelBackground.setColor(Color.parseColor("#DD191D"));

		// The reschedule label keeps its layout text; it is only re-wrapped with an underline on
		// every bind.
		SpannableString scheduleComponent = new SpannableString(holder.rescheduleText
				.getText());

		scheduleComponent.setSpan(new UnderlineSpan(), 0, holder.rescheduleText.getText()
				.length(), 0);
		holder.rescheduleText.setText(scheduleComponent);

		// Listeners are made on each bind because a recycled row can now show a different
		// position.
		holder.rescheduleText.setOnClickListener(new ScheduleClickListener(this,position));
		

		holder.cancelButton.setOnClickListener(new LeadCancelClickListener(this, position));
		holder.detailsButton.setOnClickListener(new LeadRequestDetailsClickListener(this,position));
		holder.responsesView.setOnClickListener(new LeadResponseClickListener(this,position));
		
        return convertView;
	}

	/**
	 * Builds a fresh untitled dialog each call, adding one radio button per cancel option with the
	 * option's id as its tag; cancelScreen must be non-null.
	 */
	final void showCancelDialog(final String leadId, final int position) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lead_cancel_ui_dailog);
		 analytics.trackEvent("LeadRequestScreen","cancel_button_pressed","LeadCancelledOptions",null,null);
		TextView title=(TextView) dialog.findViewById(R.id.title);
		RadioGroup radioGrp=(RadioGroup) dialog.findViewById(R.id.radioGrp);
		List<LeadCancelOption> cancelOptions = cancelScreen.getCo();
		
		title.setText(cancelScreen.getT());
		
		
		for (int i=0;i<cancelOptions.size();i++) {
			RadioButton radioButton = new RadioButton(context);
			radioButton.setText("  "+cancelOptions.get(i).getDesc());
			radioButton.setTag(cancelOptions.get(i).getId());
			radioButton.setTextColor(Color.parseColor("#000000"));
			radioButton.setButtonDrawable(R.drawable.radio_btn_back);
			radioButton.setPadding(30, 10, 0, 10);
			radioButton.setTextSize(18f);
			radioGrp.addView(radioButton);
		}
		ImageView close_btn=(ImageView) dialog.findViewById(R.id.close_btn);
		Button okBtn=(Button) dialog.findViewById(R.id.okBtn);
		close_btn.setOnClickListener(new DialogCloseListener(this,dialog));
		okBtn.setOnClickListener(new CancelOptionOkListener(this, radioGrp, dialog,leadId, position));
		dialog.show();
	}
	
	/**
	 * Shows a Yes/No confirmation and stores it in dialog so the two button listeners can dismiss
	 * it.
	 */
	public void confirmDelete(String leadId,final int position){
		
		final String lid=leadId;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(AppUtils.getStringById(R.string.delte_txt_lead));
		builder.setTitle("Confirmation!!!");
		builder.setNegativeButton("No", new CancelDialogNoListener(this));
		builder.setPositiveButton("Yes", new DeleteConfirmListener(this, lid, position));
		dialog = builder.create();
		dialog.show();
	}

}
