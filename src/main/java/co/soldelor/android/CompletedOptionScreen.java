/*
 * Asks whether a lead's request is completed. Each LeadCompleteOption passed in the intent under
 * "lco" becomes a radio button, and the OK button goes to CompletedOptionClickListener. quoteId,
 * leadId and a serialized BizProfile also come from the intent and are kept in fields. When "lco"
 * is missing, the loop is skipped and the group stays empty.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.LeadCompleteOption;

import java.util.ArrayList;

public class CompletedOptionScreen extends BaseActivity {

    Toolbar toolbar;

    ArrayList<LeadCompleteOption> options;

    RadioGroup optionsGroup;

    Button okButton;

    SharedPreferences prefs;

    AnalyticsTracker analytics;

    String leadId;
    String quoteId;

    BizProfile bizProfile;

    AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hired_options);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Is your request completed ?");

        optionsGroup = (RadioGroup) findViewById(R.id.radioGrp);
        okButton = (Button) findViewById(R.id.okBtn);
        analytics = new AnalyticsTracker(CompletedOptionScreen.this);

        prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        // Unchecked cast. getSerializableExtra returns null when the extra is absent, and the null
        // check below covers that case.
        options = (ArrayList<LeadCompleteOption>) getIntent().getSerializableExtra("lco");
        quoteId = getIntent().getStringExtra("quoteId");
        leadId = getIntent().getStringExtra("leadId");
        bizProfile = (BizProfile) getIntent().getSerializableExtra("bizProfile");
        Log.d(getClass().getName(), "leadId============>>> " + leadId);
        RadioButton rb;
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                rb = new RadioButton(CompletedOptionScreen.this);
                // Each button is tagged with the whole option object rather than an id, so the
                // checked button yields its LeadCompleteOption directly.
                rb.setTag(options.get(i));
                rb.setText("  " + options.get(i).getTitle());
                rb.setTextColor(Color.parseColor("#000000"));
                rb.setButtonDrawable(R.drawable.radio_btn_back);
                rb.setPadding(30, 10, 0, 10);
                rb.setTextSize(18);
                optionsGroup.addView(rb);
            }
        }
        okButton.setOnClickListener(new CompletedOptionClickListener(CompletedOptionScreen.this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name "LeadResponseScreen", the same one the lead responses screen
        // uses.
        analytics.trackScreen("LeadResponseScreen", null, null);
    }

    /**
     * Only the up arrow is handled and it closes the screen; every other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean result = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                result = false;
                break;
        }

        return result;
    }
}
