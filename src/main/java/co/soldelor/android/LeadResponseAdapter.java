/*
 * RecyclerView adapter that renders each quotation in leadAccepts as a row and holds the state its
 * row listeners read. onCreateViewHolder inflates the row layout into a LeadViewHolder.
 * onBindViewHolder fills the row from the entry at that position, sets which action views show
 * based on the entry's getQs value, and attaches fresh listeners that keep the adapter and
 * position. Those listeners reach back into the adapter's lists, context, analytics tracker and
 * showRejectConfirm, which is why these fields are package-private.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Address;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.LeadCompleteOption;
import com.soldelor.app.bean.LeadSoldeLorOption;

import java.util.ArrayList;
import java.util.List;

public class LeadResponseAdapter extends android.support.v7.widget.RecyclerView.Adapter {

    /**
     * Backing list for every row. getItemCount and every listener index into it by position, so
     * changing it without a notify call leaves bound listeners pointing at shifted entries.
     */
    List<LeadAcceptObject> leadAccepts;
    Context context;
    /**
     * Passed unchanged as intent extras to CompletedOptionScreen and HiredOptionScreen by the
     * click listeners.
     */
    ArrayList<LeadCompleteOption> completeOptions;
    ArrayList<LeadSoldeLorOption> hireOptions;

    AnalyticsTracker dataStore;
    SharedPreferences prefs;
    /**
     * Holds the most recent reject confirmation dialog; each showRejectConfirm call replaces it.
     */
    AlertDialog dialog;

    public LeadResponseAdapter(Context aContext,
            List<LeadAcceptObject> aLeadAccepts, ArrayList<LeadSoldeLorOption> aHireOptions, ArrayList<LeadCompleteOption> aCompleteOptions) {
        context = aContext;
        leadAccepts = aLeadAccepts;
        completeOptions = aCompleteOptions;
        prefs = context.getSharedPreferences("heyBizpref", 0);
        // In a new instance dataStore is always null at this point, so every adapter creates its
        // own tracker.
        if (dataStore == null) {
            dataStore = new AnalyticsTracker(aContext);
        }
        hireOptions = aHireOptions;
    }

    @Override
    public int getItemCount() {
        return leadAccepts.size();
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLeadViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindLeadView((LeadViewHolder) holder, position);
    }

    /**
     * The branches below reset view visibility for states "1" to "5", because a recycled holder
     * keeps the visibility set for a previous row. A getQs outside that set leaves those views as
     * the recycled holder had them.
     */
    public void bindLeadView(LeadViewHolder holder, int position) {
        holder.bizNameText.setText(leadAccepts.get(position).getBn());
        holder.messageText.setText(leadAccepts.get(position).getQm());

        // A new listener is created on each bind, so it captures this row's position rather than
        // the position the holder was first bound to.
        holder.chatCallLayout.setOnClickListener(new CallButtonClickListener(this , position));

        ImageOptions options = new ImageOptions();
        // Splitting the business name on spaces gives initials for the placeholder image. For
        // example, "Sun Plumbing Co" yields "Sun" and "Plumbing"; only the first two words are
        // used.
        String[] nameArry = leadAccepts.get(position).getBn() != null
                ? leadAccepts.get(position).getBn().split(" ") : null;
        // A blank or null name skips the initials, so options carries none into loadImage. When a
        // name is present, getbId must parse as an int.
        if (leadAccepts.get(position).getBn() != null
                && leadAccepts.get(position).getBn().trim().length() > 0) {
            if (nameArry.length >= 2) {
                options.setInitials(Integer
                        .parseInt(leadAccepts.get(position).getbId()), nameArry[0],
                        nameArry[1], true);
            } else {
                options.setInitials(Integer
                        .parseInt(leadAccepts.get(position).getbId()), nameArry[0],
                        null, true);
            }

        }
        holder.bizImage.loadImage(leadAccepts.get(position).getlUrl(), null,
                options);

        if (leadAccepts.get(position).getfCount() > 0) {
            holder.followCountText.setVisibility(View.VISIBLE);
            holder.followCountText
                    .setText(leadAccepts.get(position).getfCount() + " Followers");
        } else {
            holder.followCountText.setVisibility(View.GONE);
        }

        // A getQp of "-1" shows as Negotiable. Any other value is shown after the rsHint string
        // and a space, e.g. "500" shows as rsHint, a space, then 500.
        if ("-1".equals(leadAccepts.get(position).getQp())) {
            holder.quotedPriceText.setText("Negotiable");
        } else {
            holder.quotedPriceText.setText(context.getString(R.string.rsHint)
                    + " " + leadAccepts.get(position).getQp());
        }
        if (leadAccepts.get(position).getA() != null) {
            Address address = leadAccepts.get(position).getA();
            holder.addressText.setText(address.getAdd() + "," + address.getCity()
                    + "," + address.getState() + "," + address.getCountry());
        } else {
            holder.addressText.setText("");
        }

        // In state "1" only chat and the ignore icon show; the hire area and completed button stay
        // hidden.
        if ("1".equals(leadAccepts.get(position).getQs())) {
            holder.hireLayout.setVisibility(View.GONE);
            holder.completedButton.setVisibility(View.GONE);
            holder.chatLayout.setVisibility(View.VISIBLE);
            holder.ignoreIcon.setVisibility(View.VISIBLE);
        } else if ("2".equals(leadAccepts.get(position).getQs())) {
            holder.hireLayout.setVisibility(View.VISIBLE);
            holder.completedButton.setVisibility(View.GONE);
            holder.ignoreIcon.setVisibility(View.VISIBLE);

            // The background is cast to GradientDrawable, so the layout must give hiredText a
            // shape drawable for this cast to succeed.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.hiredText
                    .getBackground();
            gradientDrawable.setColor(Color.parseColor("#465A65"));
            holder.hiredText.setText(leadAccepts.get(position).getbTxt());
            holder.chatLayout.setVisibility(View.VISIBLE);
        } else if ("3".equals(leadAccepts.get(position).getQs())) {
            holder.hireLayout.setVisibility(View.GONE);
            holder.ignoreIcon.setVisibility(View.VISIBLE);
            holder.completedButton.setVisibility(View.VISIBLE);
            holder.chatLayout.setVisibility(View.VISIBLE);

            holder.completedButton.setText(leadAccepts.get(position).getbTxt());
            GradientDrawable gradientDrawable = (GradientDrawable) holder.completedButton
                    .getBackground();
            gradientDrawable.setColor(Color.parseColor("#465A65"));
        } else if ("4".equals(leadAccepts.get(position).getQs())) {
            // States "4" and "5" render the same way: chat and the ignore icon are hidden and the
            // completed button shows getbTxt, so the row offers no hire or reject action.
            holder.chatLayout.setVisibility(View.GONE);
            holder.ignoreIcon.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = (GradientDrawable) holder.completedButton
                    .getBackground();
            gradientDrawable.setColor(Color.parseColor("#465A65"));
            holder.hireLayout.setVisibility(View.GONE);
            holder.completedButton.setVisibility(View.VISIBLE);
            holder.completedButton.setText(leadAccepts.get(position).getbTxt());
        } else if ("5".equals(leadAccepts.get(position).getQs())) {
            holder.chatLayout.setVisibility(View.GONE);
            holder.ignoreIcon.setVisibility(View.GONE);
            GradientDrawable gradientDrawable = (GradientDrawable) holder.completedButton
                    .getBackground();
            gradientDrawable.setColor(Color.parseColor("#465A65"));
            holder.hireLayout.setVisibility(View.GONE);
            holder.completedButton.setVisibility(View.VISIBLE);
            holder.completedButton.setText(leadAccepts.get(position).getbTxt());
        }
        // Listeners are attached whatever the visibility; hidden views cannot be clicked, so the
        // state branches above decide which actions can fire.
        holder.hireLayout
                .setOnClickListener(new HiredButtonClickListener(this , position));
        holder.ignoreIcon.setOnClickListener(new AcceptClickListener(this , position));
        holder.completedButton
                .setOnClickListener(new CompleteClickListener(this , position));

        holder.chatLayout.setOnClickListener(new ChatOpenListener(this , position));

    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. viewType
     * is not consulted, since every row uses the same layout.
     */
    public LeadViewHolder createLeadViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater
                .inflate(R.layout.lead_respnse_item, parent, false);
        return new LeadViewHolder(this, layout);

    }

    /**
     * Builds a Yes/No dialog. No goes to RejectQuoteNoListener, and Yes goes to
     * CancelLeadDialogListener, which carries the lead id, quote id and list index.
     */
    final void showRejectConfirm(String bizid, String leadid, String quoteid, int index) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("Are you sure you want to reject this quotation");
        builder.setTitle("Confirmation!!!");

        builder.setNegativeButton("No", new RejectQuoteNoListener(this));
        builder.setPositiveButton("Yes", new CancelLeadDialogListener(this , leadid,
                quoteid, index));

        dialog = builder.create();

        dialog.show();
    }

}
