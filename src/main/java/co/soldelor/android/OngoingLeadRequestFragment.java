/*
 * Shows the user's lead requests in a pull-to-refresh list and keeps them current from EventBus
 * events. onCreateView wires the views, registers for events 50018 and 50019, shows the refresh
 * spinner and starts a LeadListLoadTask; onDestroyView drops both registrations. Event 50018 edits
 * matching LeadSubmitRequest objects in leads in place and then swaps in a new adapter on the UI
 * thread, while 50019 starts another list load. The fields are package-visible because the
 * adapter, listeners, tasks and runnables read and set them.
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

import java.text.SimpleDateFormat;
import java.util.List;

public class OngoingLeadRequestFragment extends Fragment implements DataEventListener {
	LeadRequestAdapter adapter;

	ListView listView;
	LinearLayout emptyLayout;
	/**
	 * Also used by ScheduleClickListener to parse a lead's scheduled date-time and by
	 * SchedulePickerCallback to format the picked date for LeadRescheduleTask.
	 */
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	TextView requestText;
	SharedPreferences prefs;
	BizProfile bizProfile;
	List<LeadSubmitRequest> leads;
	LeadCancelScreen cancelScreen;
	AnalyticsTracker analytics;
	/**
	 * Kept from onAttach so onEvent can call runOnUiThread.
	 */
	Activity activity;
	SwipeRefreshLayout swipeContainer;
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View convertView = inflater.inflate(R.layout.lead_request_screen,
				container, false);
		analytics = new AnalyticsTracker(getActivity());
		listView = (ListView) convertView.findViewById(R.id.list);
		emptyLayout = (LinearLayout) convertView.findViewById(R.id.emptyTxt);
		requestText = (TextView) convertView.findViewById(R.id.requestTxt);
		prefs = getActivity().getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);
		
		// Each addObserver here is matched by unregister in onDestroyView; adding one without the
		// other leaves the fragment registered after its view is gone.
		EventBus.getInstance().addObserver(this, 50018);
		EventBus.getInstance().addObserver(this, 50019);
		((NotificationManager) getActivity()
				.getSystemService(Context.NOTIFICATION_SERVICE))
				.cancel(1113);
		String sourceString = "Click here to create request";
		SpannableString content = new SpannableString(sourceString);
		content.setSpan(new UnderlineSpan(), 0, sourceString.length(), 0);
		content.setSpan(
				new ForegroundColorSpan(Color.parseColor("#3D3DEF")), 0,
				sourceString.length(), 0);
		requestText.setText(content);
		requestText.setOnClickListener(new LeadRequestButtonListener(this));
		
		swipeContainer = (SwipeRefreshLayout) convertView.findViewById(R.id.swipe_container);
		// Setup refresh listener which triggers new data loading
		swipeContainer.setOnRefreshListener(new LeadRefreshListener(this));
		
		// Configure the refreshing colors
		swipeContainer.setColorScheme(android.R.color.holo_blue_bright,
		        android.R.color.holo_green_light,
		        android.R.color.holo_orange_light,
		        android.R.color.holo_red_light);
		
		// Hidden right after being attached so the empty message does not show while the list has
		// no adapter yet.
		listView.setEmptyView(emptyLayout);
		listView.getEmptyView().setVisibility(View.GONE);
		
		// Posted rather than called directly, so setRefreshing runs from the view's message queue
		// after onCreateView returns.
		swipeContainer.post(new SetRefreshingRunnable(this));

		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			new LeadListLoadTask(this).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new LeadListLoadTask(this).execute();
		}

		return convertView;
	}

	@Override
	public void onDestroyView() {
		EventBus.getInstance().unregister(this, 50018);
		EventBus.getInstance().unregister(this, 50019);
		super.onDestroyView();
	}

	
	
	@Override
	public void onEvent(int event, Object... params) {
		// Field dt chooses the update: "1" copies response text, state, status id and color to
		// every lead with the id; "2" copies only the color; any other value updates the first
		// match's state, plus time and color when a time is sent.
		if (event == 50018) {
			LeadAcceptObject leadObj = (LeadAcceptObject) params[0];
			if ("1".equals(leadObj.getDt())) {
				
				String lid = leadObj.getlId();
				if (leads != null) {
					int i = 0;
					for (i = 0; i < leads.size(); i++) {
						LeadSubmitRequest leadRequest = leads.get(i);
						if (lid.equals(leadRequest.getLeadId())) {
							leadRequest.setResponseText(leadObj.getRt());
							leadRequest.setCurrentState(leadObj.getCs());
							leadRequest.setCsId(leadObj.getCsId());
							leadRequest.setRtc(leadObj.getRtc());
							// A null or empty scheduled time leaves the lead's current one in
							// place.
							if(leadObj.getSt() != null && leadObj.getSt().length() > 0){
								leadRequest.setScheduledTime(leadObj.getSt());
							}
						}
					}
					// runOnUiThread makes the adapter swap happen on the UI thread whichever
					// thread delivered the event; a null leads list skips it.
					activity.runOnUiThread(new LeadListRefreshRunnable(this));
					
				}

				
			} else if("2".equals(leadObj.getDt())){
				String lid = leadObj.getlId();
				String bId = leadObj.getbId();
				if (leads != null) {
					int i = 0;
					for (i = 0; i < leads.size(); i++) {
						LeadSubmitRequest leadRequest = leads.get(i);
						if (lid.equals(leadRequest.getLeadId())) {
							leadRequest.setRtc(leadObj.getRtc());	
						}
					}

					activity.runOnUiThread(new LeadListRebindRunnable(this));
				}
			} else {

				String lid = leadObj.getlId();
				String bId = leadObj.getbId();
				if (leads != null) {
					int i = 0;
					for (i = 0; i < leads.size(); i++) {
						LeadSubmitRequest leadRequest = leads.get(i);
						if (lid.equals(leadRequest.getLeadId())) {
							leadRequest.setCurrentState(leadObj.getCs());
							if(leadObj.getSt() != null && leadObj.getSt().length() > 0){
								leadRequest.setScheduledTime(leadObj.getSt());
								leadRequest.setRtc(leadObj.getRtc());
							}
							// Only this branch stops at the first lead with the id.
							break;
						}
					}

					activity.runOnUiThread(new LeadListResetRunnable(this));
				}

			}
		}
		// Starts another list load with the same executor choice as onCreateView.
		if (event == 50019) {
			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				new LeadListLoadTask(this).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				new LeadListLoadTask(this).execute();
			}
		}
	}
}
