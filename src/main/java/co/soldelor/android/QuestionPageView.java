/*
 * Builds one vertical page of the lead form from a list of questions. For each question, the type
 * code picks a layout to inflate. That block fills in the shared logo and label, creates the input
 * widget, and tags it with TagData. It then registers the widget in one of the form's collections
 * and adds a Page for it to form.pages at the given id. Counters kept on the form, such as
 * dateCount, addressCount and checkBoxGroupCount, are advanced here so that each map key is used
 * once across all pages.
 */
package co.soldelor.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldelor.adapters.QuestionOptionsAdapter;
import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.FormLayout;
import com.soldelor.app.UI.RobotoAutoCompleteTextView;
import com.soldelor.app.bean.Page;
import com.soldelor.app.bean.Question;
import com.soldelor.app.bean.QuestionOptions;
import com.soldelor.app.bean.TagData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuestionPageView extends FormLayout {
    /**
     * The owning form. Its inflater, image host and path, input filter, typeface and widget
     * collections are all used while building, and the click and radio listeners reach the pager
     * and form through this field.
     */
    final LeadForm form;

    /**
     * Questions are added during construction, so the form's collections and counters must already
     * exist before this view is created.
     */
    public QuestionPageView(LeadForm form,final Context context, final List question, int id) {
        super(context);
        this.form=form;
        setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.parseColor("#FFFFFF"));
        addQuestions(context, question, id);
     }

    /**
     * A null list adds nothing. Each question is checked against type codes 2, 1, 3, 5, 6, 7, 12,
     * 8 and 11 by separate if statements, and a code outside these adds neither a view nor a page.
     */
    public void addQuestions(Context context, List<Question> question, int id){

        if(question!=null){
            for (int j=0;j<question.size();j++){
                int type=question.get(j).getType();
                //For Edit Text Box
                if(type==2){
                    View child = form.inflater.inflate(R.layout.request_edit_txt_ui, null);
                    // mainLayout, not the inflated root, is what goes on the page. addView would
                    // throw if it already had a parent, so it has to be the layout's root element.
                    LinearLayout mainLayout=(LinearLayout)child.findViewById(R.id.mainLayout);
                    BackupImageView1 img=(BackupImageView1)child.findViewById(R.id.admin_logo);
                    //Setting the img
                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    // Every question block shows the same logo: form.imageHost plus
                    // form.imagePath, URL-decoded, together with the nophotos drawable.
                    img.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);
                    TextView editTxtLabel=(TextView)child.findViewById(R.id.title);
                    //Setting up the label
                    editTxtLabel.setText(""+question.get(j).getDesc());


                    EditText editTxt=(EditText)child.findViewById(R.id.editTxt);
                    // Multi-line inputs get a fixed 300 px height, 15 px left, top and right
                    // margins, and a 200 px minimum height. Single-line inputs are only centred
                    // vertically.
                    if(question.get(j).isMultiple()){
                        LinearLayout.LayoutParams p =
                                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
                        p.setMargins(15, 15, 15, 0);
                        editTxt.setLayoutParams(p);
                        editTxt.setSingleLine(false);
                        editTxt.setMinHeight(200);
                    } else {
                        editTxt.setGravity(Gravity.CENTER_VERTICAL);
                        editTxt.setSingleLine(true);
                    }
                    // Data type 1 is plain text, 2 is a phone field limited by form.inputFilter
                    // and a 10 character cap, and 3 is a number; any other value keeps the
                    // layout's input type.
                    if(1==question.get(j).getDataType()){
                        editTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    else if(2==question.get(j).getDataType()){
                        editTxt.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        editTxt.setFilters(new InputFilter[]{form.inputFilter, new InputFilter.LengthFilter(10)});
                    }
                    else if(3==question.get(j).getDataType()){
                        editTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }

                    editTxt.setHint(question.get(j).getHint());
                    // The tag records the question id, type 2, the mandatory flag and j, the
                    // question's index within this page's list.
                    TagData tagData=new TagData();
                    tagData.setPosition(j);
                    tagData.setTag("tag");
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(2);
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    editTxt.setTag(tagData);
                    form.editTexts.add(editTxt);
                    addView(mainLayout);
                    // Each question also becomes a Page holding j, its type and the widget to
                    // read, added to form.pages with this page's id.
                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(2);
                    p.setView(editTxt);
                    form.pages.add(id,p);
                }
                //Custom Spinner
                if(type==1){
                    View spinnerOuterView=form.inflater.inflate(R.layout.request_spinner_ui, null);
                    BackupImageView1 img1=(BackupImageView1)spinnerOuterView.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img1.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    LinearLayout mainLayout=(LinearLayout)spinnerOuterView.findViewById(R.id.mainLayout);
                    TextView spinnerLabel=(TextView)spinnerOuterView.findViewById(R.id.title);
                    spinnerLabel.setText(""+question.get(j).getDesc());

                    //This is the spinner which has the values
                    Spinner spinner=(Spinner)spinnerOuterView.findViewById(R.id.spinner);
                    // The spinner tag holds the same fields as the edit text tag, with question
                    // type 1.
                    TagData tagData=new TagData();
                    tagData.setPosition(j);
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setTag("Tag");
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    tagData.setQuestionType(1);
                    spinner.setTag(tagData);
                    // form.spinners grows by one for each type 1 question, across all pages.
                    form.spinners.add(spinner);
                    List<String> qList=new ArrayList<String>();
                    List<QuestionOptions> options=question.get(j).getOptions();
                    for(int k=0;k<options.size();k++){
                        qList.add(options.get(k).getDesc());
                    }
                     QuestionOptionsAdapter optionsAdapter = new QuestionOptionsAdapter(form,android.R.layout.simple_spinner_dropdown_item, options);
                    optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(optionsAdapter);
                    addView(mainLayout);
                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(1);
                    p.setView(spinner);
                    form.pages.add(id,p);
                }
                //FOR SeekBar
                if(type==3){
                    View child = form.inflater.inflate(R.layout.request_seekbar_ui, null);
                    BackupImageView1 img2=(BackupImageView1)child.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img2.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    LinearLayout inflatedLayout=(LinearLayout)child.findViewById(R.id.mainLayout);
                    SeekBar seekBar=(SeekBar)child.findViewById(R.id.seekbar);
                    final TextView progressText =(TextView)child.findViewById(R.id.progressTxt);
                    final TextView sliderTitle=(TextView)child.findViewById(R.id.title);

                    // The maximum is read once and used for the bar, the starting label and the
                    // listener. For example, default 3 with max 10 gives progress 3 and the text
                    // "3/10".
                    final int maxVal = question.get(j).getMaxValue();

                    // Unlike the other blocks, the seek bar tag has no position set.
                    TagData tagData=new TagData();
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(3);
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    seekBar.setTag(tagData);
                    progressText.setText(question.get(j).getDefaultValue() + "/" + maxVal);
                    seekBar.setMax(question.get(j).getMaxValue());
                    seekBar.setProgress(question.get(j).getDefaultValue());

                    // The listener is attached after setProgress, so the starting text comes from
                    // the setText above and not from the listener.
                    seekBar.setOnSeekBarChangeListener(new ProgressTextListener(this, progressText, maxVal));
                    // The title is tagged with j, the question's index in the list.
                    sliderTitle.setTag(j);
                    sliderTitle.setText("" + question.get(j).getDesc());
                    addView(inflatedLayout);
                    form.seekBars.add(seekBar);
                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(3);
                    p.setView(seekBar);
                    form.pages.add(id,p);
                }
                //FOR CheckBox dynamic checkbox size view group.
                if(type==5){
                    // This layout's ScrollView is what gets added to the page, so it must have no
                    // parent; the title, logo and option column are looked up inside it.
                    View checkbox = this.form.inflater.inflate(R.layout.request_check_box_ui_test, null);
                    final ScrollView bodyScrollView =(ScrollView)checkbox.findViewById(R.id.scrollView);
                    final LinearLayout inflatedLayout2=(LinearLayout)bodyScrollView.findViewById(R.id.mainLayout);
                    BackupImageView1 img3=(BackupImageView1)bodyScrollView.findViewById(R.id.admin_logo);

                    TextView checkBoxlbl=(TextView)bodyScrollView.findViewById(R.id.title);
                    checkBoxlbl.setText(""+question.get(j).getDesc());
                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img3.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // One layout params object, with 40 px left and top margins, is shared by
                    // every checkbox in the group.
                    llp.setMargins(40, 40, 0, 0);
                    List<QuestionOptions> options=question.get(j).getOptions();
                    // A fresh list is made for each checkbox question, so the list stored in
                    // checkBoxGroups and in the Page holds only this group. form.checkBoxes keeps
                    // pointing at the latest group afterwards.
                    form.checkBoxes=new ArrayList<CheckBox>();
                    for (int l = 0; l < options.size(); l++) {
                        CheckBox cb = new CheckBox(this.form);
                        cb.setPadding(5, 5, 5, 5);
                        cb.setLayoutParams(llp);
                        cb.setTypeface(this.form.typeface);

                        // Each checkbox carries its own tag with the question id, the option id
                        // and the mandatory flag; no question type or position is set.
                        TagData tagData=new TagData();

                        tagData.setQuestionId(question.get(j).getQuestionId());
                        tagData.setOptionId(options.get(l).getOptionId());
                        tagData.setIsMandatory(question.get(j).getIsMandatory());
                        cb.setTag(tagData);
                        // 10 dp is converted to pixels and rounded by truncation. Density 2.0
                        // gives 20.5, which becomes 20, added to the 5 px left padding for 25 px.
                        int extraPadding = (int) (this.getResources().getDisplayMetrics().density * 10 + 0.5f);
                        cb.setPadding(extraPadding+cb.getPaddingLeft(),cb.getPaddingTop(),cb.getPaddingRight(),cb.getPaddingBottom());
                        form.checkBoxes.add(cb);
                        cb.setText(""+options.get(l).getDesc());
                        cb.setTextColor(Color.parseColor("#000000"));
                        cb.setTextSize(17);
                        cb.setButtonDrawable(R.drawable.check_box_state);
                        inflatedLayout2.addView(cb);
                    }
                    addView(bodyScrollView);
                    // The group is stored under checkBoxGroupCount and the counter then moves on,
                    // so the next checkbox question on any page gets the next key.
                    form.checkBoxGroups.put(form.checkBoxGroupCount, form.checkBoxes);
                    form.checkBoxGroupCount++;

                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(5);
                    // This Page holds the whole checkbox list instead of a single view.
                    p.setListCheck(form.checkBoxes);
                    form.pages.add(id,p);
                }

                //FOR AutoComplete TextView
                if(type==6){

                    View view = form.inflater.inflate(R.layout.request_location_ui, null);
                    LinearLayout llAutoCompleteContainer = (LinearLayout) view.findViewById(R.id.mainLayout);
                    BackupImageView1 logo =(BackupImageView1)view.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    logo.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    TextView title =(TextView)view.findViewById(R.id.title);
                    title.setText(""+question.get(j).getDesc());
                    final RobotoAutoCompleteTextView autoCompleteTextView = (RobotoAutoCompleteTextView) view.findViewById(R.id.locationInput);
                    autoCompleteTextView.setTag(form.locationCount);
                    form.locationCount++;
                    TagData tagData=new TagData();

                    tagData.setQuestionId(question.get(j).getQuestionId());
                    // The type is copied from the question, so it is 6 here.
                    tagData.setQuestionType(question.get(j).getType());
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    // The suggestion adapter gets the form both as its owner and as its context,
                    // with location_ac_item_list as the row layout.
                    autoCompleteTextView.setAdapter(new LocationSuggestionAdapter(form,form, R.layout.location_ac_item_list));
                    autoCompleteTextView.setTag(tagData);
                    addView(llAutoCompleteContainer);
                    form.autoCompleteFields.add(autoCompleteTextView);


                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(6);
                    p.setView(autoCompleteTextView);
                    form.pages.add(id,p);
                }
                //FOR DateTime
                if(type==7){

                    View dateTimeView= form.inflater.inflate(R.layout.request_date_time_ui, null);
                    final  LinearLayout inflatedLayout=(LinearLayout)dateTimeView.findViewById(R.id.mainLayout);
                    BackupImageView1 img4=(BackupImageView1)dateTimeView.findViewById(R.id.admin_logo);
                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img4.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    TextView dateTimeLbl=(TextView)dateTimeView.findViewById(R.id.title);
                    dateTimeLbl.setText(""+question.get(j).getDesc());
                    EditText dateEt=(EditText)dateTimeView.findViewById(R.id.date_et);
                    EditText timeEt=(EditText)dateTimeView.findViewById(R.id.time_et);
                    LinearLayout datLay=(LinearLayout)dateTimeView.findViewById(R.id.date_laout);
                    LinearLayout timLay=(LinearLayout)dateTimeView.findViewById(R.id.time_laout);
                    final List<EditText> txt=new ArrayList<EditText>();
                    TagData tagData=new TagData();
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(question.get(j).getType());
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    // The position is the form-wide dateCount, not j, so it matches the key used
                    // for dateTimeFields below.
                    tagData.setPosition(form.dateCount);
                    // The date field starts at tomorrow: the calendar moves one day forward before
                    // formatting, so on a month's last day it yields the first of the next month.
                    // The "dd MMM yyyy" pattern gives the day, the short month name in the default
                    // locale, and the four-digit year.
                    Calendar c = Calendar.getInstance();
                    Date date = c.getTime();
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    Date dt = c.getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    String currentDate = sdf.format(dt);
                    System.out.println(currentDate);
                    dateEt.setText(currentDate);
                    // The date and time fields share one TagData object.
                    dateEt.setTag(tagData);
                    timeEt.setTag(tagData);
                    // The click listeners read these Integer tags and pass them as the "position"
                    // extra to the picker activities.
                    datLay.setTag(form.dateCount);
                    timLay.setTag(form.dateCount);

                    // The pair is stored with the date at index 0 and the time at index 1.
                    txt.add(0,dateEt);
                    txt.add(1,timeEt);
                    dateEt.setOnClickListener(new DateClickListener(this, datLay));
                    timeEt.setOnClickListener(new TimeClickListener(this, timLay));
                    addView(inflatedLayout);
                    form.dateTimeFields.put(form.dateCount, txt);
                    form.dateCount++;

                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(7);
                    // Only the date field is recorded as the page's view.
                    p.setView(dateEt);
                    form.pages.add(id,p);
                }
                //Radio buttons with option label
                if(type==12){
                    View radioSingle = this.form.inflater.inflate(R.layout.request_radiobtn_ui, null);
                    final  LinearLayout inflatedLayout=(LinearLayout)radioSingle.findViewById(R.id.mainLayout);
                    BackupImageView1 img5=(BackupImageView1)radioSingle.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img5.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    TextView heading =(TextView)radioSingle.findViewById(R.id.title);
                    heading.setText(""+question.get(j).getDesc());
                    final RadioGroup radioGrp =(RadioGroup)radioSingle.findViewById(R.id.radioGrp);
                    List<QuestionOptions> options=question.get(j).getOptions();

                    TagData tagData=new TagData();
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(question.get(j).getType());
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    // The group tag also carries the question description as its text tag.
                    tagData.setTag(question.get(j).getDesc());
                    radioGrp.setTag(tagData);
                    // Each button is built in code with 10 px margins. Its text joins the trimmed
                    // question keyword, the rsHint string, the trimmed option description and the
                    // unit label, and its tag is the option id.
                    for (int i = 0; i < options.size(); i++) {
                        RadioButton r = new RadioButton(this.form);
                        android.widget.RadioGroup.LayoutParams llp = new android.widget.RadioGroup.LayoutParams(context, null);
                        llp.setMargins(10, 10, 10, 10);
                        r.setLayoutParams(llp);
                        r.setTag(options.get(i).getOptionId());
                        r.setText(" " + question.get(j).getKeyword().trim() + " " + AppUtils.getStringById(R.string.rsHint) + options.get(i).getDesc().trim() + " " + options.get(i).getUnitLabel());
                        r.setTag(options.get(i).getOptionId());
                        r.setTextColor(Color.parseColor("#000000"));
                        r.setButtonDrawable(R.drawable.radio_btn_back);
                        r.setPadding(15, 10, 0, 10);
                        r.setTextSize(18);
                        radioGrp.addView(r);
                    }
                    // Any change of the checked button moves the pager to the next screen at once.
                    radioGrp.setOnCheckedChangeListener(new RadioAdvanceListener(this));
                    addView(inflatedLayout);
                    form.radioGroups.add(radioGrp);

                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(question.get(j).getType());
                    p.setView(radioGrp);
                    form.pages.add(id,p);
                }

                //Radio buttons without option label
                if(type==8){
                    View radioSingle2 = this.form.inflater.inflate(R.layout.request_radiobtn_ui, null);
                    final  LinearLayout inflatedLayout=(LinearLayout)radioSingle2.findViewById(R.id.mainLayout);
                    BackupImageView1 img6=(BackupImageView1)radioSingle2.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    img6.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    TextView heading =(TextView)radioSingle2.findViewById(R.id.title);
                    heading.setText(""+question.get(j).getDesc());
                    final RadioGroup radioGrp =(RadioGroup)radioSingle2.findViewById(R.id.radioGrp);
                    List<QuestionOptions> options=question.get(j).getOptions();


                    TagData tagData=new TagData();
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(question.get(j).getType());
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    tagData.setTag(question.get(j).getDesc());
                    radioGrp.setTag(tagData);
                    // These buttons show only the trimmed option description and keep the default
                    // layout params.
                    for (int i = 0; i < options.size(); i++) {
                        RadioButton r = new RadioButton(this.form);
                        r.setTag(options.get(i).getOptionId());
                        r.setText(" " +options.get(i).getDesc().trim());
                        r.setTag(options.get(i).getOptionId());
                        r.setTextColor(Color.parseColor("#000000"));
                        r.setButtonDrawable(R.drawable.radio_btn_back);
                        r.setPadding(15, 10, 0, 10);
                        r.setTextSize(18);
                        radioGrp.addView(r);
                    }
                    // Here the pager moves on 500 ms after a change instead of at once.
                    radioGrp.setOnCheckedChangeListener(new RadioDelayListener(this));
                    this.addView(inflatedLayout);
                    form.radioGroups.add(radioGrp);

                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(question.get(j).getType());
                    p.setView(radioGrp);
                    form.pages.add(id,p);
                }
                //FOR Address
                if(type==11){
                    View addressView = this.form.inflater.inflate(R.layout.request_address_ui, null);
                    LinearLayout addressLayout=(LinearLayout)addressView.findViewById(R.id.mainLayout);
                    BackupImageView1 imgV =(BackupImageView1)addressView.findViewById(R.id.admin_logo);

                    Drawable d = this.getResources().getDrawable(R.drawable.nophotos);
                    imgV.setImage(AppUtils.urlDecode(form.imageHost + form.imagePath), null, d);

                    TextView heading =(TextView)addressView.findViewById(R.id.title);
                    heading.setText(""+question.get(j).getDesc());
                    // These form fields are reassigned for every address question, so they point
                    // at the latest one; earlier address blocks stay reachable through
                    // addressFields.
                    form.flatNumber=(EditText)addressView.findViewById(R.id.flat_num_et);
                    form.pincode=(EditText)addressView.findViewById(R.id.pincode_et);
                    form.cityEditText =(EditText)addressView.findViewById(R.id.city_et);
                    form.state =(EditText)addressView.findViewById(R.id.state_et);
                    form.country=(EditText)addressView.findViewById(R.id.country_txt);
                    // AddressLookupTask is started with the form's latitude and longitude as soon
                    // as the fields are found, before any tag is set.
                    AddressLookupTask task=new AddressLookupTask(form,form.latitude,form.longitude);
                    task.execute(new String[0]);
                    TagData tagData=new TagData();
                    tagData.setQuestionId(question.get(j).getQuestionId());
                    tagData.setQuestionType(question.get(j).getType());
                    tagData.setIsMandatory(question.get(j).getIsMandatory());
                    tagData.setPosition(form.addressCount);
                    // Only the flat number field is tagged, and it alone stands for the address
                    // block in its Page.
                    form.flatNumber.setTag(tagData);
                    // The order is fixed: 0 flat number, 1 pincode, 2 city, 3 state, 4 country,
                    // and the list is stored under addressCount.
                    List<EditText> list=new ArrayList<EditText>();
                    list.add(0,form.flatNumber);
                    list.add(1,form.pincode);
                    list.add(2,form.cityEditText);
                    list.add(3,form.state);
                    list.add(4,form.country);
                    form.addressFields.put(form.addressCount,list);
                    form.addressCount++;
                    addView(addressLayout);
                    Page p=new Page();
                    p.setPosition(j);
                    p.setType(question.get(j).getType());
                    p.setView(form.flatNumber);
                    form.pages.add(id,p);
                }
            }

            }
    }
}
