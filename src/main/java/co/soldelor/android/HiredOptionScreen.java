/*
 * Asks whether the user has hired someone for a lead by listing the options passed in the intent
 * as radio buttons. onCreate reads the option list, lead id, quote id and business profile from
 * the intent. It adds one styled button per option to the group, in list order, and hands the OK
 * press to HiredOptionClickListener with this screen.
 */
package co.soldelor.android;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.LeadSoldeLorOption;

import java.util.ArrayList;

public class HiredOptionScreen extends BaseActivity {
    Toolbar toolbar;
    ArrayList<LeadSoldeLorOption> options;
    RadioGroup optionGroup;
    Button okButton;
    SharedPreferences prefs;
    String leadId;
    String quoteId;
    BizProfile bizProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hired_options);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Have you hired ?");
        optionGroup = (RadioGroup) findViewById(R.id.radioGrp);
        okButton = (Button) findViewById(R.id.okBtn);
        prefs = getSharedPreferences("heyBizpref", 0);
        // Unchecked cast, so the extra must be an ArrayList of LeadSoldeLorOption. A null extra
        // leaves the radio group empty.
        options = (ArrayList<LeadSoldeLorOption>) getIntent().getSerializableExtra("listHiredOptions");
        leadId = getIntent().getStringExtra("leadId");
        quoteId = getIntent().getStringExtra("quoteId");
        // Also a cast of a serializable extra; it is null when the extra is absent.
        bizProfile = (BizProfile) getIntent().getSerializableExtra("bizProfile");

        Log.d(getClass().getName(), "leadId============>>> " + leadId);
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                RadioButton views = new RadioButton(HiredOptionScreen.this);
                // The option object is kept as the button's tag, so code that finds the checked
                // button gets the option back without matching titles.
                views.setTag(options.get(i));
                views.setText("  " + options.get(i).getTitle());
                views.setTextColor(Color.parseColor("#000000"));
                views.setButtonDrawable(R.drawable.radio_btn_back);
                // Padding values are in pixels, so the spacing varies with screen density.
                views.setPadding(30, 10, 0, 10);
                views.setTextSize(18.0f);
                optionGroup.addView(views);
            }
        }
        okButton.setOnClickListener(new HiredOptionClickListener(HiredOptionScreen.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        boolean needTomatch = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                needTomatch = true;
                break;
        }
        // True only for the home button; any other item is reported as not handled.
        return needTomatch;
    }
}
