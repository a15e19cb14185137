/*
 * Share screen that shows either the partner card or the user card, depending on an int extra. It
 * also starts ShareContentTask and hands each share button to its own listener. The error dialog
 * in showLoadFailure is built at most once for each activity instance.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;

public class ShareAppScreen extends BaseActivity {

    AnalyticsTracker analytics;
    Button soldelorAppButton, partnerAppButton;
    TextView partnerShareCountView, userShareCountView;
    Toolbar toolbar;
    String partnerShareContent, shareContent;
    SharedPreferences preferences;
    int shareType;
    AlertDialog.Builder dialogBuilder = null;
    CardView partnerCard,userCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_app_options);
        // A value of 1 selects the partner card. 0, which is also the default when the extra is
        // missing, or any other value selects the user card.
        shareType=getIntent().getIntExtra("isSharePartner", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This toolbar title is overwritten twice: first by "Share App", then by the per-type
        // title in the branch below.
        toolbar.setTitle(getString(R.string.enterAddress));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        	this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        	this.getSupportActionBar().setTitle("Share App");
        preferences = this.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        AppUtils.initCrashReporting();
        if (analytics == null) {
            analytics = new AnalyticsTracker(this);
        }
        partnerShareCountView=(TextView)findViewById(R.id.partnerDesc);
        userShareCountView=(TextView)findViewById(R.id.customerDesc);
        partnerCard=(CardView)findViewById(R.id.partnerCard);
        userCard=(CardView)findViewById(R.id.userCard);
        if(shareType==1){
        	partnerCard.setVisibility(View.VISIBLE);
        	userCard.setVisibility(View.GONE);
        	this.getSupportActionBar().setTitle("Share Partner App");
        }else{
        	partnerCard.setVisibility(View.GONE);
        	userCard.setVisibility(View.VISIBLE);
        	this.getSupportActionBar().setTitle("Share User App");
        }
        new ShareContentTask(this).execute(new String[0]);
        soldelorAppButton=(Button)findViewById(R.id.soldelor_app_btn);
        partnerAppButton=(Button)findViewById(R.id.soldelor_part_app_btn);
        soldelorAppButton.setOnClickListener(new ShareAppClickListener(this));
        partnerAppButton.setOnClickListener(new SharePartnerClickListener(this));
        
	}

	@Override
    protected void onStart() {
        super.onStart();
    }

	@Override
    protected void onResume() {
        super.onResume();
        // Tracked in onResume, so the screen is reported again each time the activity returns to
        // the foreground.
        analytics.trackScreen("AppShare Screen", null, null);
    }
	
	

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; only Up/Home is handled here, and every other item
        // returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
           case android.R.id.home:
                finish();
                return true;
           
        }
        return false;

    }
	
	/**
	 * A non-null dialogBuilder means the failure dialog was already shown, so later failures in
	 * this activity show nothing more. The dialog cannot be cancelled and closes through its OK
	 * button, whose listener is ShareAppDialogClickListener.
	 */
	final void showLoadFailure() {
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Error");
            dialogBuilder.setMessage("Failed to get data from server!");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("OK", new ShareAppDialogClickListener(this));
            dialogBuilder.show();
        }
    }
}
