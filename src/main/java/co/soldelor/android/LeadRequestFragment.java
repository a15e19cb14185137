/*
 * Fragment that lists the user's submitted lead requests and keeps them current from EventBus
 * events. onCreateView builds the view, registers for event code 50018, cancels one notification,
 * starts the refresh spinner and launches LeadRequestLoader; onDestroyView unregisters. onEvent
 * edits matching entries of leadRequests in place on the calling thread, then has one of three
 * runnables rebuild the adapter on the UI thread. Its fields are package-visible so that the
 * listeners, loaders and runnables can read and replace them.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.LeadCancelScreen;
import com.soldelor.app.bean.LeadSubmitRequest;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;

import java.util.List;

public class LeadRequestFragment extends Fragment implements DataEventListener {
    ListView listView;
    SharedPreferences prefs;
    BizProfile bizProfile;
    AnalyticsTracker analytics;
    LinearLayout emptyLayout;
    TextView requestText;
    CompletedLeadAdapter adapter;
    /**
     * Set in onAttach, which runs before onCreateView, and used by the helper classes as their
     * Context and for runOnUiThread.
     */
    Activity activity;
    /**
     * onEvent skips every update while this list is null.
     */
    List<LeadSubmitRequest> leadRequests;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Handed to each CompletedLeadAdapter that the refresh runnables build.
     */
    LeadCancelScreen cancelScreen;


    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.lead_request_screen, container, false);
        analytics = new AnalyticsTracker(activity);
        listView = (ListView) rootView.findViewById(R.id.list);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyTxt);
        requestText = (TextView)rootView.findViewById(R.id.requestTxt);
        prefs = getActivity().getSharedPreferences(
                "heyBizpref", 0);
        // Pairs with the unregister in onDestroyView, so events only arrive while the view exists,
        // and each new view registers again.
        EventBus.getInstance().register(this, 50018);
        NotificationManager notificationManager = (NotificationManager)getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears any notification posted under id 1113 once the request list is opened.
        notificationManager.cancel(1113);

        final String str = "Click here to create request";
        SpannableString content = new SpannableString(str);
        // Both spans cover the whole text, from index 0 to its length of 28, so the full line is
        // underlined and coloured like a link.
        content.setSpan(new UnderlineSpan(), 0, str.length(),
                0);
        content.setSpan(
                new ForegroundColorSpan(Color.parseColor("#3D3DEF")), 0,
                str.length(), 0);
        requestText.setText(content);
        requestText.setOnClickListener(new LeadRequestItemClickListener(this));
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new LeadRequestRefreshListener(this));
        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The empty view is attached, then hidden, so the create-request prompt does not show
        // before the first load; ListView toggles it again whenever an adapter is set.
        listView.setEmptyView(emptyLayout);
        listView.getEmptyView().setVisibility(View.GONE);
        // Posting defers setRefreshing until after the current UI message, once the layout has
        // been attached.
        swipeRefresh.post(new LeadRequestRefreshingRunnable(this));
        LeadRequestLoader loader = new LeadRequestLoader(this);
        if (Build.VERSION.SDK_INT >= 11){
            loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else{
            loader.execute();
        }
        return rootView;
    }

    @Override
    public void onDestroyView(){
        EventBus.getInstance().unregister(this, 50018);
        super.onDestroyView();
    }

    @Override
    public void onEvent(int eventCode,Object...data){
        if(eventCode == 50018){
            // data[0] must be a LeadAcceptObject, or the cast throws.
            LeadAcceptObject leadAccept = (LeadAcceptObject)data[0];
            // "1": full state update, "2": response count only, otherwise state and schedule
            if("1".equals(leadAccept.getDt())){
                String leadId = leadAccept.getlId();
                if(leadRequests != null){
                    // Every entry with the matching lead id is updated, because this loop does not
                    // stop at the first match.
                    for(int index = 0;index < leadRequests.size();index++){
                        LeadSubmitRequest request = leadRequests.get(index);
                        if(leadId.equals(request.getLeadId())){
                            request.setResponseText(leadAccept.getRt());
                            request.setCurrentState(leadAccept.getCs());
                            request.setCsId(leadAccept.getCsId());
                            request.setRtc(leadAccept.getRtc());
                            // A null or empty scheduled time keeps the value already stored.
                            if(leadAccept.getSt() != null && leadAccept.getSt().length() > 0){
                                request.setScheduledTime(leadAccept.getSt());
                            }
                        }
                    }
                    // The list is changed on the event's thread, but the adapter is rebuilt
                    // through runOnUiThread because only the UI thread may touch views.
                    activity.runOnUiThread(new RefreshAdapterOnChangeRunnable(this));
                }
            }
            else if("2".equals(leadAccept.getDt())){
                String leadId = leadAccept.getlId();
                leadAccept.getbId();

                if(leadRequests != null){
                    for(int index = 0;index < leadRequests.size();index++){
                        LeadSubmitRequest request = leadRequests.get(index);
                        if(leadId.equals(request.getLeadId())){
                            request.setRtc(leadAccept.getRtc());
                        }
                    }
                    activity.runOnUiThread(new RefreshAdapterOnDeliveryRunnable(this));
                }
            } else{

                String leadId = leadAccept.getlId();
                leadAccept.getbId();
                if(leadRequests != null){
                    for(int index = 0;index < leadRequests.size();index++){
                        LeadSubmitRequest request = leadRequests.get(index);
                        // Only the first matching entry is updated here, because of the break,
                        // unlike in the two branches above.
                        if(leadId.equals(request.getLeadId())){
                            request.setCurrentState(leadAccept.getCs());
                            // In this branch the response count changes only together with a
                            // non-empty scheduled time; for example, an event with dt "3" and an
                            // empty st updates just the current state.
                            if(leadAccept.getSt() != null && leadAccept.getSt().length() > 0){
                                request.setScheduledTime(leadAccept.getSt());
                                request.setRtc(leadAccept.getRtc());
                            }
                            break;
                        }
                    }
                    activity.runOnUiThread(new RefreshAdapterOnStateRunnable(this));
                }
            }
        }
    }
}
