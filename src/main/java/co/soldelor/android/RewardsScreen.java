/*
 * Shows the user's reward points. onCreateView inflates the layout, wires the list, footer and
 * refresh handlers, builds the session request body from shared preferences and starts
 * RewardsLoadTask, which fills the fields of this fragment when it returns. RewardsRefreshListener
 * reuses the same request body. The package-visible fields are the state shared with those tasks
 * and listeners, and showMessage raises the dialog whose OK button finishes the activity.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.PointsAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.GuestVO;
import com.soldelor.app.bean.RedeemType;
import com.soldelor.app.bean.Wallet;
import com.soldelor.media.GsonHolder;

import java.util.List;

public class RewardsScreen extends Fragment {
    /**
     * Set by showMessage so RewardsDialogListener can dismiss it.
     */
    AlertDialog dialog = null;
    TextView helpText;
    String message, headerMsg;
    PointsAdapter pointsAdapter;
    String redeemable;
    TextView rewardsText;
    Activity activity;
    TextView totalLabel;
    TextView totalPointsText;
    /**
     * Wallet total shown in the footer and passed on by the redeem button; null until a load
     * succeeds.
     */
    String totalPoints;
    List<RedeemType> redeemTypes;
    ListView pointsList;
    Wallet wallet;
    SwipeRefreshLayout refreshLayout;
    SharedPreferences preferences;
    AnalyticsTracker tracker;
    public static byte seedByte1 = (byte) 107;
    public static byte seedByte2 = (byte) 98;
    public static byte seedByte3 = (byte) 57;
    public static byte seedByte4 = (byte) 108;
    static String headerMessage;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because onCreateView, which runs after onAttach, and the tasks need it as their
        // context.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rewardscreen, container, false);
        preferences = activity.getSharedPreferences("heyBizpref", 0);
        AppUtils.initCrashReporting();
        // Created once and kept when the view of this fragment is recreated.
        if(tracker == null)
            tracker = new AnalyticsTracker(activity);

        pointsList = (ListView) view.findViewById(R.id.rewrdsList);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        rewardsText = (TextView) view.findViewById(R.id.Rewardtext);
        helpText = (TextView) view.findViewById(R.id.helptxt);
        // The help line (the wallet's hMsg) opens the rewards help.
        helpText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new android.content.Intent(activity, HelpScreen.class));
            }
        });
        pointsList.setOnItemClickListener(new RewardsItemClickListener(this));
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        View footer = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.rewards_footer, null, false);
        // The footer is added here, before RewardsLoadTask sets the adapter, and that task fills
        // its total views.
        this.pointsList.addFooterView(footer);
        this.totalLabel = ((TextView) footer.findViewById(R.id.total));
        this.totalPointsText = ((TextView) footer.findViewById(R.id.totalPts));
        ((Button) footer.findViewById(R.id.btnSubmit)).setOnClickListener(new RedeemButtonClickListener(this));

        GuestVO rewardRequest = new GuestVO();
        rewardRequest.setVersion(ApplicationLoader.getVersionName());
        rewardRequest.setUserId(preferences.getString("userId", null));
        rewardRequest.setToken(preferences.getString("token", null));
        rewardRequest.setuId(preferences.getString("uId", null));
        rewardRequest.setDeviceId(preferences.getString("deviceId", null));

        // Preference values that are missing stay null in the request object.
        String requestData = GsonHolder.getGson().toJson(rewardRequest);
        if(AppUtils.isNetworkAvailable()) {
            new RewardsLoadTask(this, requestData).execute(new String[0]);
        } else {
            Toast.makeText(activity, AppUtils.getStringById(R.string.check_internet_string), Toast.LENGTH_LONG).show();
        }

        // Attached even when offline, so a later pull can retry the load.
        refreshLayout.setOnRefreshListener(new RewardsRefreshListener(this,requestData));

        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        tracker.trackScreen("CurrentReward", null, null);
        return view;
    }


    void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(message);
        builder.setTitle("Message");
        builder.setPositiveButton("OK", new RewardsDialogListener(this));
        dialog = builder.create();
        dialog.show();
    }

}
