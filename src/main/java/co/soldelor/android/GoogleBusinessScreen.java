/*
 * Shows the details of one place: onCreate reads the reference, place id and chat flag from the
 * launching intent, wires the views to listener objects that each receive this screen, then starts
 * a background load behind a progress dialog. A tap on the phone number goes through dialPhone,
 * which first sends a call record built from the loaded details plus the stored user id and token,
 * then opens the dialer. The fields are package-private, so the listener, loader and task classes
 * built with this screen can reach them.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.PhoneStats;
import com.soldelor.media.GsonHolder;

public class GoogleBusinessScreen extends BaseActivity {
    /**
     * Read by submitDetails for the name, website, place id and coordinates, so it must be set
     * before a call record is sent.
     */
    GoogleBizDetails details;
    ProgressDialog progressDialog;
    Help help;
    boolean fromChat;
    SharedPreferences prefs;
    Toolbar toolbar;
    TextView nameText;
    TextView addressText;
    TextView phoneText;
    TextView webText;
    TextView typeText;
    RatingBar ratingBar;
    LinearLayout sendHeyLayout;
    BackupImageView mapImage;
    String reference;
    String placeId;
    LinearLayout phoneLayout;
    AlertDialog alertDialog;
    String photoReference;
    AnalyticsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_business_details);
        tracker=new AnalyticsTracker(GoogleBusinessScreen.this);
        AppUtils.initCrashReporting();
        // uId and token are read from these preferences in submitDetails.
        prefs = getSharedPreferences("heyBizpref", 0);
        reference = getIntent().getStringExtra("reference");
        photoReference = getIntent().getStringExtra("photorefernce");

        // A fixed Help entry built from constant values, not from the intent.
        help = new Help();
        help.setbId("5556");
        help.setbName("Google Business");
        help.setlUrl("17_1_1_A_I_I2_e3sgu3i4br.png");
        placeId = getIntent().getStringExtra("place_id");
        fromChat = getIntent().getBooleanExtra("isFromChat", false);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.biz_details));
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sendHeyLayout = (LinearLayout) findViewById(R.id.sendHey);
        nameText = (TextView) findViewById(R.id.cName);
        addressText = (TextView) findViewById(R.id.cAddress);
        phoneLayout = (LinearLayout) findViewById(R.id.phonLayout);
        phoneText = (TextView) findViewById(R.id.cPhone);
        phoneText.setOnClickListener(new GoogleBusinessCallListener(this));
        addressText.setOnLongClickListener(new GoogleBusinessCopyNameListener(this));
        phoneText.setOnLongClickListener(new GoogleBusinessCopyPhoneListener(this));
        webText = (TextView) findViewById(R.id.cWeb);
        ratingBar = (RatingBar) findViewById(R.id.detailsRating);
        mapImage = (BackupImageView) findViewById(R.id.mapImg);
        mapImage.setOnClickListener(new GoogleBusinessMapListener(this));
        typeText = (TextView) findViewById(R.id.typeTxt);
        // When opened from a chat the send layout is hidden; its click listener is still attached
        // below, but a gone view receives no taps.
        if (fromChat) {
            sendHeyLayout.setVisibility(View.GONE);
        } else {
            sendHeyLayout.setVisibility(View.VISIBLE);
        }
        sendHeyLayout.setOnClickListener(new GoogleBusinessChatListener(this));
        loadDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("G_Business_Details", null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, whether or not it was the home button.
        return true;
    }

    private void loadDetails() {
        // The dialog is shown before the thread starts, so it is already up while the loader runs
        // off the main thread.
        progressDialog = AppUtils.createProgressDialog(GoogleBusinessScreen.this, "Loading..");
        progressDialog.show();
        Thread thread = new Thread(new GoogleBusinessLoader(this));
        thread.start();
    }

    /**
     * Records the call (stats 1_39) and opens the dialer with the number.
     */
    void dialPhone(String phone) {
        // The record is sent first by an async task, so opening the dialer does not wait for the
        // network.
        submitDetails(phone);
        startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone)));
    }

    public void submitDetails(String phone) {
        PhoneStats stats = new PhoneStats();
        // Both values are null when the preference was never stored; they go into the record as
        // they are.
        stats.setuId(prefs.getString("uId", null));
        stats.setUserId(ApplicationLoader.getCurrentUserId());
        stats.setToken(prefs.getString("token", null));
        stats.setMob(phone);
        stats.setbName(details.getName());
        // The flag is a fixed string while the other fields come from details, so a record can
        // only be built once details are loaded.
        stats.setIsGoogle("2");
        stats.setWebUrl(details.getWebsite());
        stats.setPlace_id(details.getPlace_id());
        stats.setLat(details.getLat());
        stats.setLng(details.getLng());
        // Serialised with the shared Gson instance and passed to the task as a JSON string.
        String statsJson = GsonHolder.getGson().toJson(stats);
        new GoogleBusinessStatsTask(GoogleBusinessScreen.this, statsJson).execute(new String[0]);
    }
}
