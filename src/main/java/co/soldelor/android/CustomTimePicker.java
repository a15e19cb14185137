/*
 * Time-slot picker. It shows eight one-hour slots from 10 AM to 6 PM in a grid through
 * TimeSlotAdapter. Grid taps go to TimeSlotSelectListener and the OK button to
 * TimeSlotConfirmListener, both built with this activity. The intent's position extra is kept in
 * selectedPosition and is -1 when absent.
 */
package co.soldelor.android;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * custom time picker activity
 */
public class CustomTimePicker extends BaseActivity {

  Toolbar toolbar;

  /**
   * Grid position i shows timeSlots.get(i), so the order of the adds below fixes the layout:
   * position 2 is "12 PM-1 PM" and position 7 is "5 PM-6 PM".
   */
  List<String> timeSlots;

  GridView grid;

  String selectedSlot;

  int selectedPosition;

  Button okButton;

  TimeSlotAdapter slotAdapter;

  /**
   * Static, so one value is shared by every instance of this activity and survives after the
   * screen closes.
   */
  public static OnClickHandler sharedHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.custom_time_picker);
    toolbar = (Toolbar) findViewById(R.id.toolbar);

    toolbar.setTitleTextColor(Color.WHITE);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("Select time slot");

    AppUtils.initCrashReporting();

    okButton = (Button) findViewById(R.id.okBtn);
    // -1 is the fallback when the caller sends no position.
    selectedPosition = getIntent().getIntExtra("position", -1);

    grid = (GridView) findViewById(R.id.grid);

    timeSlots = new ArrayList<String>();

    timeSlots.add("10 AM-11 AM");
    timeSlots.add("11 AM-12 PM");
    timeSlots.add("12 PM-1 PM");
    timeSlots.add("1 PM-2 PM");
    timeSlots.add("2 PM-3 PM");
    timeSlots.add("3 PM-4 PM");
    timeSlots.add("4 PM-5 PM");
    timeSlots.add("5 PM-6 PM");
    // The list is built fresh in each onCreate, so recreating the activity never duplicates slots.
    slotAdapter = new TimeSlotAdapter(CustomTimePicker.this, CustomTimePicker.this, R.layout.time_grid_item, timeSlots);
    grid.setAdapter(slotAdapter);

    grid.setOnItemClickListener(new TimeSlotSelectListener(CustomTimePicker.this));

    okButton.setOnClickListener(new TimeSlotConfirmListener(CustomTimePicker.this));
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
