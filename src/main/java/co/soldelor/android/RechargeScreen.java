/*
 * Shows one recharge reward described by a RedeemType intent extra and collects a mobile number,
 * operator and circle for it. onCreate copies the reward fields, fills the labels and logo, and
 * attaches the operator and circle pickers only when a RedeemType was passed. Each picker is a
 * ListView dialog that writes the chosen name into its label, and the recharge button reads that
 * label and the number field back while comparing the reward's points with minPoint.
 * showHelpDialog offers a contact route taken from a Help object, falling back to
 * AppUtils.HELPNUMBER.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soldelor.adapters.CircleSpinnerAdapter;
import com.soldelor.adapters.OperatorAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Circle;
import com.soldelor.app.bean.Help;
import com.soldelor.app.bean.Operator;
import com.soldelor.app.bean.RedeemOptions;
import com.soldelor.app.bean.RedeemType;

import java.util.List;

public class RechargeScreen extends BaseActivity {

	/**
	 * minPoint comes from the intent extra of that name, default 0; points comes from the
	 * RedeemType and stays 0 without one.
	 */
	int minPoint,points;
	List<Operator> operators;
	List<Circle> circles;
	List<RedeemOptions> redeemOptions;
	CircleSpinnerAdapter circleAdapter;
	OperatorAdapter operatorAdapter;
	TextView rewardDescText,rewardTypeText,rewardPointsText;
	Button rechargeButton;
	BackupImageView rewardLogo;
	EditText mobileEditText;
	/**
	 * Copies of intent extras and RedeemType fields; of these, only name, description, priceText,
	 * imageBaseUrl and logoFileId reach a view.
	 */
	String type,imageBaseUrl,rewardDescription,logoFileId,description,name,operatorType,itemCaption,itemFooter,priceText,itemNote,itemSubtitle,optionId;
	AlertDialog.Builder dialogBuilder = null;
	/**
	 * Holds the dialog most recently built by showMessageDialog so that its OK handler can dismiss
	 * it.
	 */
	AlertDialog alertDialog = null;
	TextView operatorLabel,circleLabel,priceMessage;
	RedeemType redeemType;
	LinearLayout circleLayout,operatorLayout;
	int id = 0;
	SharedPreferences preferences;
	AnalyticsTracker tracker;
	ScrollView scrollView;
	Toolbar toolbar;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_screen);
        AppUtils.initCrashReporting();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Recharge");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Prefills the number saved under "mobileNo" in the heyBizpref preferences; a missing key
        // gives null, which TextView shows as empty.
        preferences = this.getSharedPreferences("heyBizpref", 0);
        operatorLayout = (LinearLayout)findViewById(R.id.operator_layout);
        circleLayout = (LinearLayout)findViewById(R.id.circle_layout);
        operatorLabel = (TextView)findViewById(R.id.opertxt);
        circleLabel = (TextView)findViewById(R.id.cirleTxt);
        mobileEditText = (EditText)findViewById(R.id.mobileEditTxt);
        mobileEditText.setText(preferences.getString("mobileNo", null));
        rewardDescText = (TextView)findViewById(R.id.rewarddesc);
        rewardLogo = (BackupImageView)findViewById(R.id.rewardlogo);
        rewardTypeText = (TextView)findViewById(R.id.rewardtype);
        rewardPointsText = (TextView)findViewById(R.id.rewardpoint);
        priceMessage = (TextView)findViewById(R.id.price_message);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        // Every extra is optional: absent strings stay null and are skipped below, and a missing
        // minPoint reads as 0.
        redeemType = (RedeemType)getIntent().getSerializableExtra("redeemType");
        minPoint = getIntent().getIntExtra("minPoint",0);
        itemCaption = getIntent().getStringExtra("ot");
        optionId = getIntent().getStringExtra("optionId");
        priceText = getIntent().getStringExtra("priceTxt");
        description = getIntent().getStringExtra("desc");
        // These placeholder texts also mark "nothing chosen yet"; the recharge button compares
        // circleLabel with this exact circle text, so both strings must change together.
        operatorLabel.setText("Choose operator");
        circleLabel.setText("Choose circle");
        // Without a RedeemType the operator and circle rows get no click listener and points stays
        // 0.
        if(redeemType!=null){
        	redeemOptions = redeemType.getRedeemOptions();
        	type = redeemType.getType();
        	imageBaseUrl = redeemType.getMediaBaseUrl();
        	points = redeemType.getPoint();
        	rewardDescription = redeemType.getDescription();
            logoFileId = redeemType.getLogoFileId();
            id = redeemType.getId();
            name  = redeemType.getName();
            operators = redeemType.getOperators();
            operatorLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap builds a fresh dialog and adapter over the operator list captured
					// here.
					Dialog dialog = createOperatorDialog(operators);
					dialog.show();
				}
			});

        	circles = redeemType.getCircles();
        	circleLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Dialog dialog = createCircleDialog(circles);
					dialog.show();
				}
			});
        }
        if(name!=null)
        	rewardTypeText.setText(name);
        if(description!=null)
        	rewardDescText.setText(description);
        if(priceText!=null)
        	priceMessage.setText(priceText);
        // A minPoint of 0 or less leaves the points text unset.
        if(minPoint>0)
        	rewardPointsText.setText(""+minPoint+" points");
        if (tracker == null) {
            tracker = new AnalyticsTracker(this);
        }
        ImageOptions options = new ImageOptions();
        // The placeholder takes points and up to the first two space-separated words of name, so
        // "Prepaid Mobile Recharge" gives "Prepaid" and "Mobile" while a one-word name passes null
        // for the second; a name of only spaces gets no placeholder, but the image is still
        // requested.
        if(name != null) {
            String[] nameWords = name.split(" ");
            if (name != null && name.trim().length() > 0) {
                if (nameWords.length >= 2)
                    options.setPlaceholder(points, nameWords[0], nameWords[1], true);
                else
                    options.setPlaceholder(points, nameWords[0], null, true);
            }
            // The logo address is imageBaseUrl followed directly by logoFileId, run through
            // AppUtils.urlDecode.
            rewardLogo.setImage(AppUtils.urlDecode(imageBaseUrl + logoFileId), null, options);
        }
        rechargeButton = (Button)findViewById(R.id.rehargeBtn);
        rechargeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Checks run in order: points against minPoint, then an empty number, then a
				// circle label still showing its placeholder; points equal to minPoint pass, while
				// minPoint 500 with points 300 shows the warning whatever the fields hold.
				String mobileNumber = mobileEditText.getText().toString();
				String circleStr = circleLabel.getText().toString();
                if(points>=minPoint){
                	if(mobileNumber==null || mobileNumber.length() <= 0)
                		showMessageDialog("Plese enter mobile number to recharge");
                	else if(circleStr==null || circleStr.equalsIgnoreCase("Choose circle"))
                		showMessageDialog("Plese choose circle");
                }else{
                    showWarningDialog("Sorry you don't have enough points to redeem this recharge.");
                }
			}
		});
	}
	
	
	@Override
	protected void onResume(){
		super.onResume();
		// Reports a screen view under "Redeemrecharge" each time the screen resumes.
		tracker.track("Redeemrecharge", null, null);
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow finishes the screen; every other item returns false as unhandled.
		super.onOptionsItemSelected(item);
	    switch (item.getItemId()) {
	    case android.R.id.home:
	    	finish();
	        return true;
	    }
	    return false;
	}

	@Override
    protected void onStart(){
        super.onStart();
    }
    
    
    /**
     * Not cancelable, so only OK closes it; the listener dismisses through the alertDialog field,
     * which create() has filled by the time OK can be tapped.
     */
    private void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("Message");
        builder.setCancelable(false);
        builder.setPositiveButton("OK" , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                alertDialog.dismiss();
            }
        });
        
        alertDialog = builder.create();
        alertDialog.show();
        
    }
	
	/**
	 * The OK listener is empty because AlertDialog dismisses itself after a button click, and
	 * setCancelable(false) keeps back presses from closing it first.
	 */
	final void showWarningDialog(String message) {

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(message);
        adb.setTitle("Warning !!");
        adb.setCancelable(false);
        adb.setPositiveButton("OK", new AlertDialog.OnClickListener() {
        
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}});
        AlertDialog ad = adb.create();
        ad.show();
    }
	
	
	/**
	 * help picks the contact route and message fills the body under a fixed "Warning !!!" title;
	 * closing with the close icon also finishes this activity.
	 */
	public void showHelpDialog(final Help help, String message){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_demo);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        TextView title = (TextView)dialog.findViewById(R.id.title);
        TextView desc = (TextView)dialog.findViewById(R.id.desc);
        title.setText("Warning !!!");
        desc.setText(message);
        ImageView close = (ImageView)dialog.findViewById(R.id.closeBtn);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        Button helpBtn = (Button)dialog.findViewById(R.id.helpButton);
        helpBtn.setText("Connect To SoldeLor Rewards.");
        helpBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route order: email when set and non-empty, else phone, else a web link, else the
                // app help number; a null help or one without contact also dials the help number.
                if(help!=null){
                    if(help.hasContact()){
                        if(help.getEmail()!=null && !help.getEmail().equalsIgnoreCase(""))
                            PhoneUtils.startEmail(RechargeScreen.this,help.getEmailSubject(),help.getEmailText(),help.getEmail());
                        else if(help.getPhone()!=null && !help.getPhone().equalsIgnoreCase(""))
                            PhoneUtils.startDialing(RechargeScreen.this, help.getPhone());
                        else if(help.getUrl()!=null && !help.getUrl().equalsIgnoreCase("")){
                            	  String url = help.getUrl();
                            	  if (!url.startsWith("http://") && !url.startsWith("https://"))
                            		  url = "http://" + url;
		                          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		                          startActivity(intent);
                        }else{
                            PhoneUtils.startDialing(RechargeScreen.this, AppUtils.HELPNUMBER);
                        }
                    }else{
                        PhoneUtils.startDialing(RechargeScreen.this, AppUtils.HELPNUMBER);
                    }
                }else{
                    PhoneUtils.startDialing(RechargeScreen.this, AppUtils.HELPNUMBER);
                }

                // The dialog closes after the contact action starts, but unlike the close icon
                // this leaves the screen open.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    
	/**
	 * The tapped position indexes the same list handed to the adapter, and the chosen name
	 * replaces the circle placeholder that the recharge button checks.
	 */
	public Dialog createCircleDialog(final List<Circle> circles) {
		 final Dialog dialog = new Dialog(this);
		    final ListView listView = new ListView(this);
		    dialog.setContentView(listView);
		    listView.setBackgroundColor(Color.WHITE);
		    dialog.setTitle("Choose Circle");
		    // Rebuilt on each call and stored in circleAdapter, replacing the previous adapter.
		    circleAdapter = new CircleSpinnerAdapter(this,R.layout.spinner_txt, circles);
		    	
		    listView.setAdapter(circleAdapter);
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		            Circle circle = circles.get(position);
		            circleLabel.setText(circle.getName());
		            dialog.dismiss();
		        }
		    });
		    
		    return dialog;
	}
	/**
	 * Same pattern as createCircleDialog: a new adapter over operators each call, and the picked
	 * operator's name goes into operatorLabel.
	 */
	public Dialog createOperatorDialog(final List<Operator> operators) {
		 final Dialog dialog = new Dialog(this);
		    final ListView listView = new ListView(this);
		    dialog.setContentView(listView);
		    listView.setBackgroundColor(Color.WHITE);
		    dialog.setTitle("Choose Operator");
		    operatorAdapter = new OperatorAdapter(this,R.layout.spinner_txt, operators);
		    listView.setAdapter(operatorAdapter);
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		            Operator operator = operators.get(position);
		            operatorLabel.setText(operator.getName());
		            dialog.dismiss();
		        }
		    });
		    
		    return dialog;
	}
	
	
}
