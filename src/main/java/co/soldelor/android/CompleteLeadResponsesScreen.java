/*
 * Shows the responses businesses sent for one lead and keeps them current from live events.
 * onCreate clears notification 1113, registers for event type 50018 on the EventBus, shows the
 * refresh spinner and starts LeadResponsesLoadTask on the thread-pool executor; onDestroy
 * unregisters the same event type. onEvent branches on the event's dt value: "1" appends a
 * response, "2" copies quote fields into submitRequest's quotation list, and any other value
 * updates the lead state and one response's status. In each case a Runnable is posted with
 * runOnUiThread to redraw. While the screen is resumed, the intent's lead id is saved under
 * "lead_current_screen" in shared preferences; it is cleared on pause and destroy.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.LeadCancelOption;
import com.soldelor.app.bean.LeadCancelScreen;
import com.soldelor.app.bean.LeadCompleteOption;
import com.soldelor.app.bean.LeadSoldeLorOption;
import com.soldelor.app.bean.LeadSubmitRequest;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompleteLeadResponsesScreen extends BaseActivity implements DataEventListener {

    RecyclerView responseList;

    /**
     * onEvent ignores every event type while this is null.
     */
    List<LeadAcceptObject> responses;

    LeadResponseAdapter leadAdapter;

    SwipeRefreshLayout swipeRefresh;
    SharedPreferences prefs;

    AnalyticsTracker analytics;

    Menu menu;

    MenuInflater menuInflater;

    ArrayList<LeadCompleteOption> completeOptions;

    ArrayList<LeadSoldeLorOption> platformOptions;

    /**
     * showCancelDialog reads its title and options, so it must be set before the cancel item is
     * chosen.
     */
    LeadCancelScreen cancelScreen;

    /**
     * Used by the details item and by onEvent. The final onEvent branch checks it for null; the
     * details item and the "2" branch use it directly.
     */
    LeadSubmitRequest submitRequest;

    TextView emptyView;

    /**
     * Incoming event lead ids are compared with this value, and the cancel and delete items act on
     * it. leadId below comes from the intent instead.
     */
    String currentLeadId;

    String leadId;

    int themeColor = R.attr.colorPrimary;

    AlertDialog confirmDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_lead_ui);

        analytics = new AnalyticsTracker(CompleteLeadResponsesScreen.this);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under id 1113 when this screen opens.
        manager.cancel(1113);

        // The event type must match the one unregistered in onDestroy, or this activity keeps
        // receiving events after it is gone.
        EventBus.getInstance().addListener(CompleteLeadResponsesScreen.this, 50018);

        prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        toolbar.setTitle("Responses");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        responseList = (RecyclerView) findViewById(R.id.list);


        AppUtils.initCrashReporting();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(responseList.getContext());
        responseList.setLayoutManager(mLayoutManager);
        responseList.setItemAnimator(new DefaultItemAnimator());

        emptyView = (TextView) findViewById(R.id.empty_view);
        leadId = getIntent().getStringExtra("leadId");

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new CompleteLeadRefreshListener(CompleteLeadResponsesScreen.this));

        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // post defers the runnable until the view's queue runs it, after the layout is attached.
        swipeRefresh.post(new ShowRefreshingRunnable(CompleteLeadResponsesScreen.this));

        LeadResponsesLoadTask loadTask = new LeadResponsesLoadTask(CompleteLeadResponsesScreen.this);

        // From API 11, execute runs AsyncTasks one at a time. executeOnExecutor with the thread
        // pool lets this load run alongside other tasks; older versions already used a pool.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getName(), "CompleteLeadResponsesScreen destroy");
        EventBus.getInstance().unregister(CompleteLeadResponsesScreen.this, 50018);
        // commit writes synchronously, so the cleared value is saved before the activity finishes.
        prefs.edit().putString("lead_current_screen", null).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        prefs.edit().putString("lead_current_screen", null).commit();
    }

    /**
     * Inflates nothing and stores the Menu and the inflater in fields. Returning true lets the
     * menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        menuInflater = getMenuInflater();
        return true;
    }


    /**
     * The cancel and delete items act on currentLeadId. The details item opens the
     * question-and-answer screen for submitRequest's lead id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            case R.id.cancel:
                showCancelDialog(currentLeadId);
                break;

            case R.id.delete:
                confirmDelete(currentLeadId);
                break;

            case R.id.details:
                analytics.trackEvent("LeadResponseScreen", "detail_button_pressed", "QuestionAnswerList", null, null);
                Intent intent = new Intent(CompleteLeadResponsesScreen.this, LeadRequestQAScreen.class);
                intent.putExtra("leadId", submitRequest.getLeadId());
                startActivity(intent);
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreen("LeadResponseScreen", null, null);
        // Written on every resume and cleared on pause, so the stored value names this lead only
        // while the screen is in the foreground.
        prefs.edit().putString("lead_current_screen", leadId).commit();
    }


    @Override
    public void onEvent(int eventType, Object... data) {
        if (eventType == 50018) {
            LeadAcceptObject leadAcceptObject = (LeadAcceptObject) data[0];
            // For dt "1", a response is appended only when its lead id equals currentLeadId, but
            // the list is redrawn either way. Nothing happens while responses is null.
            if ("1".equals(leadAcceptObject.getDt())) {
                String leadId = leadAcceptObject.getlId();
                if (responses != null) {
                    if (leadId.equals(currentLeadId)) {
                        responses.add(leadAcceptObject);
                    }
                    runOnUiThread(new ShowResponsesListRunnable(CompleteLeadResponsesScreen.this));

                }

            } else if ("2".equals(leadAcceptObject.getDt())) {
                // For dt "2" on the current lead, the first quotation in submitRequest's list with
                // the same business id gets the event's qp, qm, qs and bTxt. Nothing changes when
                // responses is null or empty.
                String leadId = leadAcceptObject.getlId();
                String bizId = leadAcceptObject.getbId();
                int i;
                if (responses != null) {
                    for (i = 0; i < responses.size(); i++) {
                        LeadAcceptObject responseItem = responses.get(i);
                        if (leadId.equals(currentLeadId)) {
                            List<LeadAcceptObject> list = submitRequest.getQuotationList();
                            int j;
                            for (j = 0; j < list.size(); j++) {

                                if (bizId.equals(list.get(j).getbId())) {
                                    LeadAcceptObject item = list.get(j);
                                    item.setQp(leadAcceptObject.getQp());
                                    item.setQm(leadAcceptObject.getQm());
                                    item.setQs(leadAcceptObject.getQs());
                                    item.setbTxt(leadAcceptObject.getbTxt());
                                    break;
                                }
                            }

                        }
                    }
                    runOnUiThread(new ResponsesAdapterRunnable(CompleteLeadResponsesScreen.this));
                }

            } else {
                String leadId = leadAcceptObject.getlId();
                String bizId = leadAcceptObject.getbId();
                int i;
                // This branch compares against submitRequest's lead id, not currentLeadId, so
                // nothing is matched until submitRequest has been set.
                if (submitRequest != null && leadId.equals(submitRequest.getLeadId())) {
                    // For any other dt, the lead's current state is first set from cs. Then the
                    // first response with the same business id gets its qs and bTxt; later
                    // duplicates are left alone.
                    submitRequest.setCurrentState(leadAcceptObject.getCs());

                    if (responses != null) {
                        for (i = 0; i < responses.size(); i++) {
                            if (bizId.equals(responses.get(i).getbId())) {
                                LeadAcceptObject item = responses.get(i);
                                item.setQs(leadAcceptObject.getQs());
                                item.setbTxt(leadAcceptObject.getbTxt());
                                break;
                            }
                        }
                        runOnUiThread(new ResponsesAdapterUpdateRunnable(CompleteLeadResponsesScreen.this));
                    }
                }
            }

        }
    }


    /**
     * Yes passes the lead id to CancelLeadClickListener and No only dismisses. The dialog is kept
     * in confirmDialog.
     */
    private void confirmDelete(final String leadId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CompleteLeadResponsesScreen.this);

        alertDialogBuilder.setMessage(AppUtils.getStringById(R.string.delte_txt_lead));

        alertDialogBuilder.setTitle("Confirmation!!!");

        alertDialogBuilder.setNegativeButton("No", new DismissDialogClickListener(CompleteLeadResponsesScreen.this));
        alertDialogBuilder.setPositiveButton("Yes", new CancelLeadClickListener(CompleteLeadResponsesScreen.this, leadId));

        confirmDialog = alertDialogBuilder.create();

        confirmDialog.show();
    }


    /**
     * Each call builds a new Dialog, so radio buttons from earlier opens never pile up. Each
     * button is tagged with its cancel option's id, and CancelReasonSubmitListener receives the
     * group, the dialog and the lead id. An empty option list gives a dialog with no choices.
     */
    private void showCancelDialog(String leadId) {
        Dialog dialog = new Dialog(CompleteLeadResponsesScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lead_cancel_ui_dailog);

        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        RadioGroup optionsGroup = (RadioGroup) dialog.findViewById(R.id.radioGrp);
        RadioButton rb;

        List<LeadCancelOption> cancelOptions = cancelScreen.getCo();

        titleView.setText(cancelScreen.getT());

        for (int i = 0; i < cancelOptions.size(); i++) {
            rb = new RadioButton(CompleteLeadResponsesScreen.this);
            rb.setText("  " + cancelOptions.get(i).getDesc());
            rb.setTag(cancelOptions.get(i).getId());
            rb.setTextColor(Color.parseColor("#000000"));
            rb.setButtonDrawable(R.drawable.radio_btn_back);
            // setPadding is in pixels, so the 30 px inset looks narrower on denser screens.
            // setTextSize(18) is in scaled pixels.
            rb.setPadding(30, 10, 0, 10);
            rb.setTextSize(18);
            optionsGroup.addView(rb);
        }

        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_btn);
        Button okButton = (Button) dialog.findViewById(R.id.okBtn);
        closeButton.setOnClickListener(new DismissDialogViewListener(CompleteLeadResponsesScreen.this, dialog));

        okButton.setOnClickListener(new CancelReasonSubmitListener(CompleteLeadResponsesScreen.this, optionsGroup, dialog, leadId));

        dialog.show();
    }
}
