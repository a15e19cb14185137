/*
 * Shows the details of the lead named by the "leadId" Intent extra as a ListView. Its header holds
 * the category, description, status, date and response texts plus the reschedule and cancel
 * controls. onCreate wires the header listeners and starts LoadLeadViewTask, giving it this
 * activity. Cancelling goes through a Yes/No confirmation dialog and then a dialog of radio-button
 * cancel options built from cancelScreen. cancelScreen must be set before showCancelOptions runs.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.LeadCancelOption;
import com.soldelor.app.bean.LeadCancelScreen;
import com.soldelor.app.bean.LeadSubmitRequest;
import com.soldelor.app.bean.LeadView;

import java.text.SimpleDateFormat;
import java.util.List;

public class LeadRequestQAScreen extends BaseActivity {

    ListView listView;
    LeadSubmitRequest leadSubmitRequest;
    String leadId;
    SharedPreferences prefs;
    AnalyticsTracker tracker;
    LeadView leadView;
    TextView subCatName;
    TextView desc;
    TextView statusTxt;
    TextView dateTxt;
    TextView responseTxt;
    TextView cancelTxt;
    LayoutInflater inflater;
    TextView rescheduleBtn;
    /**
     * The pattern is date, then a 24-hour time with seconds, in the default locale.
     * SimpleDateFormat is not thread-safe, so this shared instance should be used from one thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Toolbar toolbar;
    /**
     * Holds the most recent dialog built by showCancelConfirmation; it is null until the first
     * call.
     */
    AlertDialog confirmDialog = null;
    String note;
    String scheduledDateTime;
    LeadCancelScreen cancelScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lead_request_qa);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Request details");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        prefs = this.getSharedPreferences(
                "heyBizpref", 0); // 0 - for private mode
        tracker = new AnalyticsTracker(this);
        leadId = getIntent().getStringExtra("leadId");
        listView = (ListView) findViewById(R.id.qaListView);
        inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.lead_view_header, null);
        subCatName = (TextView) header.findViewById(R.id.subCatName);
        desc = (TextView) header.findViewById(R.id.desc);
        statusTxt = (TextView) header.findViewById(R.id.statusTxt);
        dateTxt = (TextView) header.findViewById(R.id.dateTxt);
        responseTxt = (TextView) header.findViewById(R.id.responseTxt);
        rescheduleBtn = (TextView) header.findViewById(R.id.rescheduleBtn);
        cancelTxt = (TextView) header.findViewById(R.id.cancelTxt);
        cancelTxt.setOnClickListener(new LeadQACancelClickListener(this));
        // Before KitKat, ListView accepts header views only while no adapter is set, so the header
        // is added before the load task starts.
        listView.addHeaderView(header);
        rescheduleBtn.setOnClickListener(new DatePickerClickListener(this));
        LoadLeadViewTask loadLeadDetailsTask = new LoadLeadViewTask(this);
        // From Honeycomb on, execute() runs tasks one at a time on a shared serial executor. The
        // thread pool lets this load run alongside other tasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            loadLeadDetailsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadLeadDetailsTask.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("ViewLeadDetails", null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }

    /**
     * Each call builds a new dialog and replaces confirmDialog. The Yes button gets leadId through
     * CancelConfirmListener.
     */
    public void showCancelConfirmation(String leadId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(AppUtils.getStringById(R.string.delte_txt_lead));
        builder.setTitle("Confirmation!!!");
        builder.setNegativeButton("No", new DismissClickListener(this));
        builder.setPositiveButton("Yes", new CancelConfirmListener(this, leadId));
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * Adds one radio button per cancel option, with the option's description as its text and its
     * id as its tag. The OK listener is given the group, the dialog and leadId. cancelScreen must
     * already be loaded, or getCo throws.
     */
    @SuppressWarnings("unchecked")
    final void showCancelOptions(final String leadId) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lead_cancel_ui_dailog);
        TextView titleTxt = (TextView) dialog.findViewById(R.id.title);
        final RadioGroup radiogrp = (RadioGroup) dialog.findViewById(R.id.radioGrp);
        List<LeadCancelOption> cancelOptions = cancelScreen.getCo();
        titleTxt.setText(cancelScreen.getT());
        for (int i = 0; i < cancelOptions.size(); i++) {
            RadioButton radioBtn = new RadioButton(this);
            radioBtn.setText("  " + cancelOptions.get(i).getDesc());
            radioBtn.setTag(cancelOptions.get(i).getId());
            radioBtn.setTextColor(Color.parseColor("#000000"));
            radioBtn.setButtonDrawable(R.drawable.radio_btn_back);
            radioBtn.setPadding(30, 10, 0, 10);
            radioBtn.setTextSize(18);
            radiogrp.addView(radioBtn);
        }
        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.close_btn);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        closeBtn.setOnClickListener(new LeadQAOptionsCloseListener(this, dialog));
        okBtn.setOnClickListener(new RadioOptionClickListener(this, radiogrp, dialog, leadId));
        dialog.show();
    }
}
