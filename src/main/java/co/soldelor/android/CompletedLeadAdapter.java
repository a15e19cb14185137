/*
 * Binds each lead in the list to a completed_lead_item row and wires three tap targets on it. The
 * card opens the lead's responses, the details button opens its Q&A, and the cancel label starts a
 * confirm-then-cancel flow. Rows reuse their inflated views through a ViewHolder stored in the
 * view's tag. The adapter is also the shared state for its listeners and for
 * CompletedLeadCancelTask: they read its context, preferences, analytics tracker, leads list and
 * the cancel dialog currently on screen.
 */
package co.soldelor.android;

import android.app.AlertDialog;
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
import android.widget.ArrayAdapter;

import com.soldelor.app.bean.LeadCancelScreen;
import com.soldelor.app.bean.LeadSubmitRequest;

import java.util.List;

public class CompletedLeadAdapter extends ArrayAdapter<LeadSubmitRequest> {

    LayoutInflater inflater;
    Context context;
    /**
     * getView reassigns this on every call, so it only refers to the row being bound during that
     * call.
     */
    ViewHolder holder;
    com.soldelor.analytics.AnalyticsTracker leadStore;
    /**
     * Set by showCancelConfirmation; both the No and the Yes listener dismiss the dialog through
     * this field, so it holds the most recently built dialog.
     */
    AlertDialog cancelDialog = null;
    LeadCancelScreen cancelScreen;
	List<LeadSubmitRequest> leads;
	final LeadRequestFragment owner;
	SharedPreferences preferences;
    /**
     * leads keeps the same list handed to ArrayAdapter, so CompletedLeadCancelTask can look up a row by
     * index in it.
     */
    public CompletedLeadAdapter(LeadRequestFragment owner, Context context,
                                int textViewResourceId, List objects, LeadCancelScreen cancelScreen) {
        super(context, textViewResourceId, objects);
		this.owner = owner;
        inflater = LayoutInflater.from(context);
        this.context = context;
		// Opened in private mode (0); CompletedLeadCancelTask reads userId, token and deviceId
		// from here for the cancel request.
		preferences = this.context.getSharedPreferences("heyBizpref", 0);
        leadStore = new com.soldelor.analytics.AnalyticsTracker(this.context);
        this.cancelScreen = cancelScreen;
		leads = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled view, a new row is inflated and its ViewHolder is kept in the tag.
        // Otherwise the holder comes back from the tag, so findViewById runs only once per row
        // view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.completed_lead_item,
                    null);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.subCatNameText.setText(getItem(position).getTitle());
        // alertMsg stays null when the response text is missing, so the response is left empty.
        String alertMsg = getItem(position).getResponseText() == null ? null
                : new String("" + getItem(position).getResponseText());

        // The whole response text is underlined. If the lead supplies a colour string through
        // getRtc, the text is coloured too; Color.parseColor expects forms such as #RRGGBB.
        if (alertMsg != null) {
            SpannableString respMsg = new SpannableString(
                    alertMsg);
            respMsg.setSpan(new UnderlineSpan(), 0, alertMsg.length(), 0);
            if (getItem(position).getRtc() != null) {
                respMsg.setSpan(new ForegroundColorSpan(Color.parseColor(getItem(position)
								.getRtc())), 0, alertMsg.length(), 0);
            }
            holder.responseText.setText(respMsg);
        } else {
            // Empty text clears any response left over from a recycled row.
            holder.responseText.setText("");
        }

        holder.statusText.setText(getItem(position).getCurrentState());
        holder.dateText.setText(getItem(position).getScheduledTime());
		holder.descText.setText(getItem(position).getDesc());
		// Both backgrounds are cast to GradientDrawable and recoloured on every bind, so the
		// layout must give these views shape drawables as backgrounds.
		GradientDrawable gdDefault = (GradientDrawable)holder.detailsButton.getBackground();
		gdDefault.setColor(Color.parseColor("#06c8eb"));

		GradientDrawable gdDefault1 = (GradientDrawable) holder.cancelText.getBackground();
		gdDefault1.setColor(Color.parseColor("#DD191D"));

        // New listeners are made on each bind with the current position, so a recycled view never
        // keeps the position of the row it showed before.
        holder.cancelText.setOnClickListener(new CompletedLeadCancelClickListener(this, position));
        holder.detailsButton.setOnClickListener(new LeadQAClickListener(this, position));
        holder.cardView.setOnClickListener(new LeadDetailsClickListener(this, position));
        return convertView;
    }

    /**
     * Yes hands leadId and position to ConfirmCancelListener, which starts the server cancel; No
     * only closes the dialog. Keeping the dialog in cancelDialog lets either listener dismiss it.
     */
    public void showCancelConfirmation(String leadId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);
        builder.setMessage(AppUtils.getStringById(R.string.delte_txt_lead));
        builder.setTitle("Confirmation!!!");
        builder.setNegativeButton("No", new CompletedLeadCancelNoListener(this));
        builder.setPositiveButton("Yes", new ConfirmCancelListener(this, leadId, position));
        cancelDialog = builder.create();
        cancelDialog.show();
    }

}
