/*
 * Single-date picker. It limits a CalendarPickerView to the span from the current moment to the
 * same moment next year, preselects today, and wires the Done button to a
 * CalendarDateClickListener built with this activity. The launching intent's position and title
 * extras are stored in fields.
 */
package co.soldelor.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.soldelor.calender.CalendarPickerView;
import com.soldelor.calender.SelectionMode;

import java.util.Calendar;
import java.util.Date;

/**
 * custom calender activity
 */
public class CalenderActivity extends BaseActivity {
    Toolbar toolbar;
    CalendarPickerView calendarView;
    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * screen.
     */
    public static AnswerSetter sharedHolder;
    int position;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_calender);
        // position falls back to 0 when the extra is missing; title is then null.
        position = getIntent().getIntExtra("position", 0);
        title = getIntent().getStringExtra("title");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Select date");
        AppUtils.initCrashReporting();
        // The lower bound is the current time, because adding 0 years changes nothing, so dates
        // before today cannot be chosen. The upper bound is exactly one year ahead.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, 0);

        calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

        // new Date() is created after lastYear, so the preselected date is never earlier than the
        // lower bound. SINGLE mode keeps at most one date selected.
        calendarView.init(lastYear.getTime(), nextYear.getTime()).inMode(SelectionMode.SINGLE).withSelectedDate(new Date());

        findViewById(R.id.done_button).setOnClickListener(new CalendarDateClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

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
