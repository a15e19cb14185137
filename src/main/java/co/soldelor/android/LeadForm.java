/*
 * Runs a multi-screen questionnaire built from the Form in the launching Intent. onCreate reads
 * the form, the stored location and the SIM country, then adds one question page per form list to
 * the horizontal pager. The Next and Submit listeners, the pager's screen-switch listener and
 * goBack move between screens. updateButtons decides which button shows, and validatePage checks
 * the current screen's Page entry by its numeric type. The calendar and time pickers write back
 * into date and time field pairs through static holders that onCreate sets and onDestroy clears,
 * while helper methods resolve the country, reverse-geocode coordinates and fetch place
 * suggestions over HTTP.
 */
package co.soldelor.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.HorizontalPager;
import com.soldelor.app.UI.PageIndexListener;
import com.soldelor.app.UI.RobotoAutoCompleteTextView;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.Form;
import com.soldelor.app.bean.FormList;
import com.soldelor.app.bean.Page;
import com.soldelor.app.bean.TagData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-page lead form: one QuestionPageView per FormList entry is added to a HorizontalPager, and
 * each screen must pass validatePage before the user moves on. Picker results come back through
 * onDateSelected and setSlot.
 */
public class LeadForm extends BaseActivity implements AnswerSetter, OnClickHandler {

    LayoutInflater inflater;
    Button nextButton;
    Button submitButton;
    Button chatButton;
    LinearLayout bottomLayout;
    HorizontalPager pager;
    int count;
    Toolbar toolbar;
    SharedPreferences preferences;
    AnalyticsTracker tracker;
    List<Page> pages;
    int pageWidth, pageHeight;
    /**
     * Given to the pager in onCreate, so screen switches are reported to a listener that holds
     * this activity.
     */
    private final PageIndexListener pagerListener = new LeadFormPageListener(this);
    InputFilter inputFilter = new DigitsOnlyInputFilter(this);
    List<FormList> formLists;
    Form form;
    List<EditText> editTexts;
    List<CheckBox> checkBoxes;
    /**
     * Check box lists keyed by an Integer, created empty in onCreate. isAnyOptionChecked works on
     * one such list and reads the group's mandatory flag from its first box.
     */
    HashMap<Integer, List<CheckBox>> checkBoxGroups;
    List<Spinner> spinners;
    List<RadioGroup> radioGroups;
    List<RobotoAutoCompleteTextView> autoCompleteFields;
    List<SeekBar> seekBars;
    /**
     * Keyed by the question position stored in TagData. validatePage treats index 0 as the address
     * line field and index 1 as the postal code field.
     */
    HashMap<Integer, List<EditText>> addressFields;
    /**
     * Keyed by the question position. Index 0 is the date field that onDateSelected writes, and
     * index 1 is the time field that setSlot writes.
     */
    HashMap<Integer, List<EditText>> dateTimeFields;
    BizProfile bizProfile;
    String subCategoryId;
    Typeface typeface;
    double latitude;
    double longitude;
    String address;
    String countryCode;
    /**
     * Together with hour and minute, these are the default picker values, taken in onCreate from a
     * calendar moved 30 days ahead.
     */
    int year;
    int month;
    int dayOfMonth;
    Calendar calendar;
    String city;
    String street;
    String postalCode;
    EditText flatNumber;
    EditText state;
    EditText country;
    EditText cityEditText;
    EditText pincode;
    private int hour;
    private int minute;
    String imagePath,scb,imageHost;
    int pendingFlag;
    int locationCount, dateCount, addressCount, checkBoxGroupCount;

    @SuppressLint("NewApi")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lead_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.initCrashReporting();
        inflater = LayoutInflater.from(this);
        // This is the same preference file name that LeadRequestQAScreen and LeadRequestScreen
        // open.
        preferences = this.getSharedPreferences(
                "heyBizpref", 0); // 0 - for private mode
        getSupportActionBar().setTitle("Fill the form");
        tracker = new AnalyticsTracker(this);
        nextButton = (Button) findViewById(R.id.next_button);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        submitButton = (Button) findViewById(R.id.submit_button);
        pager = (HorizontalPager) findViewById(R.id.horizontal_pager);
        pager.setOnScreenSwitchListener(pagerListener);
        pages = new ArrayList<Page>();
        // Makes this activity the receiver of the calendar and time picker results. It must happen
        // before any picker is shown, or their callbacks have no target.
        CalenderActivity.sharedHolder = this;
        CustomTimePicker.sharedHolder = this;
        form = (Form) getIntent().getSerializableExtra("form");
        // Coordinates are stored as strings. When none were saved, the fixed default strings are
        // parsed instead, and a stored value that is not a number throws NumberFormatException
        // here.
        latitude = Double.parseDouble(preferences.getString("currentLat",
                "28.613889"));
        longitude = Double.parseDouble(preferences.getString("currentLng",
                "77.208889"));
        address = preferences.getString("address", null);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // With a ready SIM, the two-letter code from getCountryCode is turned into a display name,
        // e.g. "in" becomes "India" in an English locale. From then on countryCode holds a country
        // name, not a code.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            // SIM card present
            countryCode = getCountryCode(LeadForm.this);
            Locale loc = new Locale("", countryCode);
            countryCode = loc.getDisplayCountry();
        }
        subCategoryId = getIntent().getStringExtra("subCatId");
        bizProfile = (BizProfile) getIntent().getSerializableExtra("bizProfile");
        typeface = Typeface.createFromAsset(getAssets(), "custom_regular.ttf");
        checkBoxGroups = new HashMap<Integer, List<CheckBox>>();
        editTexts = new ArrayList<EditText>();
        // default date and time: 30 days from now
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 30);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        spinners = new ArrayList<Spinner>();
        radioGroups = new ArrayList<RadioGroup>();
        autoCompleteFields = new ArrayList<RobotoAutoCompleteTextView>();
        seekBars = new ArrayList<SeekBar>();
        addressFields = new HashMap<Integer, List<EditText>>();
        dateTimeFields = new HashMap<Integer, List<EditText>>();
        // The title, the image URLs and the page definitions all come from the form. formLists
        // sets the page count used by the pager loop, the chat badge and updateButtons.
        if (form != null) {
            formLists = form.getFormList();
            scb=form.getScb();
            imagePath=form.getlUrl();
            imageHost=form.getMbUrl();
            toolbar.setTitle(form.getTitle());
        }
        // The loop index i is passed to each page, so pager screen i lines up with formLists entry
        // i.
        for (int i = 0; i < formLists.size(); i++) {
            QuestionPageView questionPage = new QuestionPageView(this, this, formLists.get(i).getQuestionsList(), i);
            pager.addView(questionPage);
        }
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        submitButton.setOnClickListener(new SubmitButtonClickListener(this));
        AppUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous screen, and the activity only finishes on the first screen.
        goBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackScreen("LeadFormScreen", null, null);
    }

    @Override
    protected void onDestroy() {
        // The identity checks leave alone a registration made by another LeadForm created later.
        // Clearing a holder only while it still points here avoids wiping that newer instance.
        if (CalenderActivity.sharedHolder == this) {
            CalenderActivity.sharedHolder = null;
        }
        if (CustomTimePicker.sharedHolder == this) {
            CustomTimePicker.sharedHolder = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.lead_chat_emnu, menu);
        // The chat item's action view holds a button whose background must be a GradientDrawable;
        // otherwise the cast below fails.
        android.support.v4.internal.view.SupportMenuItem itemItem = (android.support.v4.internal.view.SupportMenuItem) menu.findItem(R.id.chat_menu);
        View itemView = itemItem.getActionView();
        chatButton = (Button) itemView.findViewById(R.id.chat_avatar_image);
        GradientDrawable drawable = (GradientDrawable) chatButton.getBackground();
        drawable.setColor(Color.parseColor("#d00b0f"));
        // The badge starts as "1/" plus the page count, e.g. "1/4" for four form lists.
        chatButton.setText("1/" + formLists.size());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                return true;
            // Opens the chat list for the business from the bizProfile extra. The profile's image
            // URL is sent as both fileId and bizPic, and its name as both endUserName and bName.
            case R.id.chat_menu: {
                tracker.trackEvent("LeadFormScreen", "chat_button_clicked", "ChatScreen", null, null);
                Intent intent = new Intent(this, ChatListFragment1.class);
                intent.putExtra("bid", bizProfile.getbId());
                intent.putExtra("endUserName", bizProfile.getbName());
                intent.putExtra("endUserId", bizProfile.getuId());
                intent.putExtra("fileId", bizProfile.getlUrl());
                intent.putExtra("bName", bizProfile.getbName());
                intent.putExtra("bizPic", bizProfile.getlUrl());
                startActivity(intent);
            }
            return true;
            default:
        }
        return false;
    }

    /**
     * The first box's TagData decides whether the whole group is mandatory. A mandatory group
     * passes once any one box is checked, and an optional group always passes. An empty list makes
     * get(0) throw, so callers must pass at least one box.
     */
    boolean isAnyOptionChecked(List<CheckBox> boxes) {
        TagData tagData = (TagData) boxes.get(0).getTag();
        boolean isValid = false;
        if (tagData.getIsMandatory() == 1) {
            for (int i = 0; i < boxes.size(); i++) {
                CheckBox checkBox = boxes.get(i);
                if (checkBox.isChecked()) {
                    isValid = true;
                    break;
                }
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /** Queries the places autocomplete service and returns the suggested descriptions. */
    final ArrayList<String> fetchPlaces(String text) {
        ArrayList<String> resultList = new ArrayList<String>();
        try {
            StringBuilder sb = new StringBuilder(
                    "https://maps.googleapis.com/maps/api/place/autocomplete/json?");
            // The typed text is URL-encoded as UTF-8, so spaces and commas survive in the query
            // string.
            sb.append("input=" + URLEncoder.encode(text.toString(), "UTF-8"));
            sb.append("&types=geocode&language=en&sensor=true");
            sb.append("&key=YOUR_API_KEY");
            URL googlePlaces = new URL(sb.toString());
            URLConnection urlConnection = googlePlaces.openConnection();
            // The network read is synchronous, so this method must run off the main thread, where
            // Android throws NetworkOnMainThreadException. The response lines are joined before
            // parsing.
            BufferedReader in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            StringBuffer responseText = new StringBuffer();
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    responseText.append(line);
                }
            } finally {
                in.close();
            }
            // Only each prediction's description is kept. If a later prediction lacks one, the
            // JSONException is caught below and the earlier descriptions stay in the list.
            JSONObject predsJsonObject = new JSONObject(responseText.toString());
            JSONArray predsJsonArray = new JSONArray(predsJsonObject
                    .getString("predictions"));
            for (int i = 0; i < predsJsonArray.length(); i++) {
                resultList.add(((JSONObject) predsJsonArray.get(i))
                        .getString("description"));
            }
        } catch (IOException e) {
            Log.e("YourApp", "GetPlaces : doInBackground", e);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YourApp", "GetPlaces : doInBackground", e);
        }
        return (resultList);
    }

    @Override
    public void onDateSelected(int position, String slot) {
        // position must be a key already in dateTimeFields. An unknown position returns null from
        // the map and this call throws.
        EditText editText = dateTimeFields.get(position).get(0);
        editText.setText(slot);
    }

    @Override
    public void setSlot(int position, String time) {
        EditText timeEditText = dateTimeFields.get(position).get(1);
        timeEditText.setText(time);
    }

    public void updateButtons() {
        // Submit shows on the last screen only, so each earlier screen is validated by Next. With 5
        // pages, screens 0–3 show Next and screen 4 shows Submit.
        if (pager.getCurrentScreen() < formLists.size() - 1) {
            submitButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
        }
    }

    public void goBack() {
        // Going back from screen k lands on k-1, which is never the last screen. Next is therefore
        // shown and Submit hidden directly, without calling updateButtons.
        if (pager.getCurrentScreen() >= 1) {
            pager.snapToScreen(pager.getCurrentScreen() - 1, -1);
            submitButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * Returns a lower-case two-letter ISO code. The SIM country is tried first, then the network
     * country except on CDMA phones. Any other length, an exception or no match gives null. E.g. a
     * SIM country of "IN" returns "in".
     */
    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Try to get country code from TelephonyManager service
            countryCode = tm.getSimCountryIso();
            if (countryCode != null && countryCode.length() == 2)
                return countryCode.toLowerCase(Locale.US);

            // The network country is unreliable on CDMA networks
            if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // Try to get country code from getNetworkCountryIso
                countryCode = tm.getNetworkCountryIso();
                if (countryCode != null && countryCode.length() == 2)
                    return countryCode.toLowerCase(Locale.US);
            }

        } catch (Exception e) {
        }
        return null;
    }

    public void updateAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        StringBuilder builder;
        try {
            // Asks for at most one result. An empty or null list leaves street, city and
            // postalCode unchanged.
            List<Address> listAddresses = geocoder.getFromLocation(latitude,
                    longitude, 1);
            if (null != listAddresses && listAddresses.size() > 0) {
                Address address = listAddresses.get(0);
                builder = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i == 2) {
                        // third line ends with a six-digit postal code
                        String addressLine = address.getAddressLine(i);
                        // Example: "12 Main Rd, Springfield 400001" sets postalCode to "400001".
                        // The rest is split on commas into street "12 Main Rd" and city "
                        // Springfield ", with its spaces kept. With fewer than two comma parts,
                        // only postalCode changes.
                        if (addressLine != null && addressLine.length() >= 6) {
                            String[] addressLines = addressLine.substring(0, addressLine.length() - 6).split(",");
                            if (addressLines.length > 1) {
                                street = addressLines[0];
                                city = addressLines[1];
                            }
                            postalCode = addressLine.substring(addressLine.length() - 6, addressLine.length());
                        }
                    }
                    builder.append(address.getAddressLine(i)).append("\n");
                }
                builder.append(address.getLocality()).append("\n");
                builder.append(address.getPostalCode()).append("\n");
                builder.append(address.getCountryName());
            }
        } catch (IOException e) {
            // A geocoder I/O failure is only logged, so the address fields keep their previous
            // values.
            Log.e(getClass().getName(), "Unable connect to Geocoder", e);
        }
    }

    /**
     * The field is valid only when it holds exactly six characters. A null field or empty text
     * fails.
     */
    boolean isAddressValid(EditText postalCodeEditText) {
        if (postalCodeEditText != null && postalCodeEditText.getText() != null && postalCodeEditText.getText().toString().length() > 0 && postalCodeEditText.getText().toString().length() == 6) {
            return true;
        } else {
            return false;
        }
    }

    public void showConfirmDialog(final String message) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so it closes only through the OK or Share listeners,
        // which both receive the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.lead_respnse_code_screen);
        TextView responseTxt = (TextView) dialog.findViewById(R.id.responseTxt);
        String text = "Your request has been received. We will get back to you shortly.";
        responseTxt.setText(text);
        Button okBtn = (Button) dialog.findViewById(R.id.okBtn);
        Button shareBtn = (Button) dialog.findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(new ShareButtonClickListener(this, dialog));
        okBtn.setOnClickListener(new OkButtonClickListener(this, dialog));
        dialog.show();
    }


    /**
     * Checks the Page at the current pager index by its type code, reading the mandatory flag from
     * its view's TagData. Optional questions and unlisted types pass. A failed mandatory check
     * returns false, and all but one case also show a toast.
     */
    public boolean validatePage() {
        AppUtils.hideKeyboard(getCurrentFocus());
        boolean isValid = false;
        // pages must hold one entry per pager screen in the same order; otherwise get throws
        // IndexOutOfBoundsException.
        Page p = pages.get(pager.getCurrentScreen());
        if (2 == p.getType()) {
            EditText editText = (EditText) p.getView();
            TagData textData = (TagData) editText.getTag();
            if (textData.getIsMandatory() == 1) {
                if (editText.getText().toString().length() > 0) {
                    isValid = true;
                } else {
                    Toast.makeText(this, "Please provide the asked information", Toast.LENGTH_SHORT).show();
                }
            } else {
                isValid = true;
            }
        } else if (8 == p.getType() || 12 == p.getType()) {
            RadioGroup rg = (RadioGroup) p.getView();
            TagData tagData = (TagData) rg.getTag();
            int isMandatory = tagData.getIsMandatory();
            int selectedId = rg.getCheckedRadioButtonId();
            if (isMandatory == 1) {
                if (selectedId == -1) {
                    isValid = false;
                    Toast.makeText(this, "Please choose one of the option", Toast.LENGTH_LONG).show();
                } else {
                    isValid = true;
                }
            } else {
                isValid = true;
            }
        } else if (5 == p.getType()) {
            isValid = isAnyOptionChecked(p.getListCheck());
            if (!isValid)
                Toast.makeText(this, "Please choose one of the option", Toast.LENGTH_SHORT).show();
        } else if (1 == p.getType()) {
            Spinner spinner = (Spinner) p.getView();
            TagData tagData = (TagData) spinner.getTag();
            if (tagData.getIsMandatory() == 1) {
                Object object = spinner.getSelectedItem();
                if (object == null) {
                    isValid = false;
                    Toast.makeText(this, "Please choose one of the option", Toast.LENGTH_SHORT).show();
                } else {
                    isValid = true;
                }
            } else {
                isValid = true;
            }
        } else if (3 == p.getType()) {
            SeekBar seekBar = (SeekBar) p.getView();
            TagData tagData = (TagData) seekBar.getTag();
            if (tagData.getIsMandatory() == 1) {
                if (seekBar.getProgress() != 0) {
                    isValid = true;
                } else {
                    isValid = false;
                    Toast.makeText(this, "Please provide the asked information", Toast.LENGTH_SHORT).show();
                }
            } else {
                isValid = true;
            }
        } else if (6 == p.getType()) {
            RobotoAutoCompleteTextView autoCompleteTextView = (RobotoAutoCompleteTextView) p.getView();
            TagData tagData = (TagData) autoCompleteTextView.getTag();
            if (tagData.getIsMandatory() == 1) {
                if(  autoCompleteTextView.getText() != null  && autoCompleteTextView.getText().toString().length() > 0) {
                    isValid = true;
                } else {
                    isValid = false;
                    Toast.makeText(this, "Please specify the location", Toast.LENGTH_SHORT).show();
                }
            } else {
                isValid = true;
            }
        } else if (7 == p.getType()) {
            EditText editText = (EditText) p.getView();
            TagData tagData = (TagData) editText.getTag();
            int isMandatory = tagData.getIsMandatory();
            List<EditText> dateTimeEditTexts = dateTimeFields.get(tagData.getPosition());
            EditText dateEditText = dateTimeEditTexts.get(0);
            if (isMandatory == 1) {
                if (dateEditText.getText() != null && dateEditText.getText().toString().length() > 0) {
                    isValid = true;
                } else {
                    isValid = false;
                    Toast.makeText(this, "Please set date and time", Toast.LENGTH_SHORT).show();
                }
            } else {
                isValid = true;
            }
        }
        else if (11 == p.getType()) {
            EditText editText = (EditText) p.getView();
            TagData tagData = (TagData) editText.getTag();
            int isMandatory = tagData.getIsMandatory();
            if (isMandatory == 1) {
                List<EditText> addressEditTexts = addressFields.get(tagData.getPosition());
                if (addressEditTexts != null && addressEditTexts.size() > 0) {
                    EditText addressLineEditText = addressEditTexts.get(0);
                    EditText postalCodeEditText = addressEditTexts.get(1);
                    if (isAddressValid(postalCodeEditText) && addressLineEditText.getText() != null && addressLineEditText.getText().toString().length() > 0) {
                        isValid = true;
                    } else {
                        isValid = false;
                        Toast.makeText(this, "Please fill your complete address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isValid = false;
                }
            } else {
                isValid = true;
            }
        } else {
            isValid = true;
        }

        return isValid;
    }
}
