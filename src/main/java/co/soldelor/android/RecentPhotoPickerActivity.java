/*
 * Continues photo picking from PhotoPickerActivity: lists albums in a grid, opens any album in
 * place, and toggles photos into a selection capped by the "limit" extra before sending it to
 * AddingCaption. Albums arrive from AppConfig.loadAlbums through event 50008, which onEvent stores
 * before refreshing the adapter. currentAlbum switches the grid between the album list and one
 * album's photos, and relayoutGrid recomputes the columns on each switch. The selection map and
 * username come in as intent extras and leave the same way, so picks made on the earlier screen
 * are kept.
 */
package co.soldelor.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.messenger.connection.Album;
import com.soldelor.messenger.connection.AppConfig;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.messenger.connection.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;

public class RecentPhotoPickerActivity extends AppCompatActivity implements DataEventListener {

    /**
     * This is set in every onCreate, so it points to the most recently created instance, and is
     * cleared when that instance is destroyed.
     */
    static Context currentContext;

    Toolbar toolbar;

    AnalyticsTracker tracker;

    GridView mediaGrid;
    private View progressLayout;
    private TextView emptyView;
    private View doneButton;
    private TextView doneButtonBadge;
    private TextView doneButtonText;

    private RecentMediaAdapter adapter;



    /**
     * Selection keyed by MediaItem.imageId; it starts with whatever PhotoPickerActivity passed in,
     * and the same map is forwarded on done.
     */
    HashMap<Integer, MediaItem> selectedPhotos;
    String username;
    /**
     * Album list from the latest event 50008; null until it arrives.
     */
    ArrayList<Album> mediaItems = null;
    Integer totalCount = null;
    private boolean loading = false;
    /**
     * Null while albums are listed, otherwise the album whose photos fill the grid; tap handling,
     * title, column count and back behavior all read it.
     */
    Album currentAlbum = null;
    /**
     * Column width in pixels, replaced by each relayoutGrid call.
     */
    int columnWidth = 100;
    boolean pendingReload = false;
    /**
     * Upper bound on selectedPhotos.size() from the "limit" extra; at 0 or below, photo taps
     * change nothing at all.
     */
    int limit;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The spinner check at the end of onCreate depends on loading being true until onEvent
        // clears it.
        loading = true;
        AppConfig.loadAlbums(0);

        // the album list arrives through event 50008
        EventBus.getInstance().addObserver(this, 50008);
        setContentView(R.layout.photo_picker_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Gallery");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        AppUtils.initCrashReporting();
        if (tracker == null) {
            tracker = new AnalyticsTracker(this);
        }
        currentContext = this;
        Intent i = getIntent();
        if (i != null) {
            if(i.getExtras() != null) {
                // getIntExtra yields 0 when the key is absent, and limit also stays 0 when there
                // are no extras, which turns photo selection off.
                limit = i.getIntExtra("limit", 0);
            }
            username = i.getStringExtra("username");
            // A missing map becomes empty, so the size check against limit starts from 0.
            selectedPhotos = i.getExtras() != null ? (HashMap<Integer, MediaItem>)i.getExtras().get ("selectedPhoto") : null;
            if(selectedPhotos == null)
                selectedPhotos = new HashMap<Integer, MediaItem>() ;
        } else {
            selectedPhotos = new HashMap<Integer, MediaItem>() ;
        }
        emptyView = (TextView) findViewById(R.id.searchEmptyView);
        // Consumes move events on the empty view by returning true; all other actions return false
        // and go to the view's usual handling.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
        emptyView.setText("No Photos");
        mediaGrid = (GridView) findViewById(R.id.media_grid);
        progressLayout = findViewById(R.id.progressLayout);
        Button cancel = (Button)findViewById(R.id.cancel_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneButton = findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhotoPickerActivity closed itself when it opened this picker, so the selection
                // goes on to the caption screen from here.
                Intent data = new Intent(RecentPhotoPickerActivity.this, AddingCaption.class);
                data.putExtra("selectedPhoto", selectedPhotos);
                data.putExtra("username", username);
                RecentPhotoPickerActivity.this.startActivity(data);
                finish();
            }
        });
        cancel.setText("Cancel");
        doneButtonText = (TextView) doneButton.findViewById(R.id.done_button_text);
        doneButtonText.setText("OK");
        doneButtonBadge = (TextView) doneButton.findViewById(R.id.done_button_badge);

        adapter = new RecentMediaAdapter(this,this);
        mediaGrid.setAdapter(adapter);
        mediaGrid.setOnItemClickListener(new GridView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops taps beyond the open album's photo count.
                if (position < 0 || currentAlbum != null && position >= currentAlbum.mediaItems.size()) {
                    return;
                }
                if (currentAlbum == null && mediaItems != null) {
                    // No screen hand-off happens here; a tap on an album with no photos simply
                    // does nothing.
                    Album selectedAlbum = mediaItems.get( position);
                    // PhotoPickerActivity sends albums of more than one photo here, so any
                    // non-empty album opens.
                    if (selectedAlbum.mediaItems.size() >= 1) {
                        currentAlbum = selectedAlbum;
                        getSupportActionBar().setTitle(selectedAlbum.name);
                        getSupportActionBar().setSubtitle(selectedAlbum.name);
                        relayoutGrid();
                    }
                } else {
                    // Removal is always allowed while limit is positive; a new photo is added only
                    // while the whole map, including photos carried in, is below limit, so limit
                    // 22 with 3 carried in stops adding at 22 entries, after 19 new picks.
                    MediaItem mediaItem = currentAlbum.mediaItems.get( position);
                    if(limit>0){
                        if (selectedPhotos.containsKey(mediaItem.imageId)) {
                            selectedPhotos.remove(mediaItem.imageId);
                        } else {
                            if((selectedPhotos.size()) < limit) {
                                selectedPhotos.put(mediaItem.imageId, mediaItem);
                            } else {
                                // At the cap the toast shows and the handler returns before the
                                // badge or border change, so the cell stays unmarked.
                                Toast.makeText(RecentPhotoPickerActivity.this,"Maximum limit reached",Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        updateSelectionBar();
                        updateItemBorder(view, mediaItem);
                    }

                }

            }
        });
        // While loading with no albums, the spinner shows and the empty view is detached so "No
        // Photos" stays hidden until onEvent reattaches it.
        if(loading && (mediaItems == null || (mediaItems != null && mediaItems.isEmpty()))) {
            progressLayout.setVisibility(View.VISIBLE);
            mediaGrid.setEmptyView(null);
        } else {
            progressLayout.setVisibility(View.GONE);
            mediaGrid.setEmptyView(emptyView);
        }
    }

    /**
     * Reads the map after the toggle: selected images get the border drawable on photo_frame,
     * others lose their background.
     */
    private void updateItemBorder(View view, MediaItem mediaItem) {
        View photoFrame = view.findViewById(R.id.photo_frame);
        if (selectedPhotos.containsKey(mediaItem.imageId)) {
            photoFrame.setBackgroundResource(R.drawable.photoborder);
        } else {
            photoFrame.setBackgroundDrawable(null);
        }
    }

    /**
     * Keeps the done button in step with the selection: disabled with grey text and badge "0" when
     * empty, enabled with white text and the live count otherwise.
     */
    final void updateSelectionBar() {
        if (selectedPhotos.isEmpty()) {
            doneButtonText.setTextColor(0xff999999);
            doneButtonBadge.setText("0");
            doneButton.setEnabled(false);
        } else {
            doneButtonText.setTextColor(0xffffffff);
            doneButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            doneButtonBadge.setVisibility(View.VISIBLE);
            doneButtonBadge.setText(""+selectedPhotos.size());

            doneButton.setEnabled(true);
        }
    }

    @Override
    public void onEvent(int eventCode, Object... args) {
        // Args are read by position: an Integer at 0, the album ArrayList at 1, and an Integer or
        // null at 2, where null keeps the old totalCount.
        if (eventCode == 50008) {
            int code = (Integer)args[0];
            mediaItems = (ArrayList<Album>)args[1];
            if(args[2] != null)
                totalCount = (Integer)args[2];
            if(progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            // Only reattaches the empty view that onCreate detached during loading.
            if (mediaGrid != null && mediaGrid.getEmptyView() == null) {
                mediaGrid.setEmptyView(emptyView);
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loading = false;
        }
    }

    /**
     * This listener fires once. It removes itself, lays out the grid and returns false, which
     * cancels the first draw pass after it is attached.
     */
    private void attachPreDrawListener() {
        if(mediaGrid != null) {
            mediaGrid.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mediaGrid.getViewTreeObserver().removeOnPreDrawListener(this);
                    relayoutGrid();
                    return false;
                }
            });
        }
    }

    /**
     * Keeps the first visible position across the column change by reading it first and restoring
     * it with setSelection at the end.
     */
    final void relayoutGrid() {
        int position = mediaGrid.getFirstVisiblePosition();
        final int orientation = ((WindowManager) ApplicationLoader.appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Rotation 1 or 3 means the display is turned 90 or 270 degrees: 4 album columns turned,
        // else 2; inside an album 3 on tablets, else 5 turned and 3 upright.
        int count = 2;
        if (currentAlbum != null) {
            if (AppUtils.isTablet()) {
                count = 3;
            } else {
                if (orientation == 3 || orientation == 1) {
                    count = 5;
                } else {
                    count = 3;
                }
            }
        } else {
            if (orientation == 3 || orientation == 1) {
                count = 4;
            } else {
                count = 2;
            }
        }

        mediaGrid.setNumColumns(count);

        // Tablets size against 490 dp, phones against the screen width, minus count+1 gaps of 4
        // dp; if dpToPx(490) is 980 and dpToPx(4) is 8, 3 columns give (980 - 32) / 3 = 316 px.
        if (AppUtils.isTablet()) {
            columnWidth = (AppUtils.dpToPx(490) - AppUtils.dpToPx(4) * (count + 1)) / count;
        } else {
            columnWidth = (AppUtils.screenSize.x - AppUtils.dpToPx(4) * (count + 1)) / count;
        }
        mediaGrid.setColumnWidth(columnWidth);

        adapter.notifyDataSetChanged();

        mediaGrid.setSelection(position);
    }

    @Override
    public void onBackPressed() {
        // Back inside an album returns to the album list and resets the Gallery title; only at the
        // list does the default back action run.
        if (currentAlbum != null) {
            currentAlbum = null;
            getSupportActionBar().setTitle("Gallery");
            getSupportActionBar().setSubtitle(null);
            relayoutGrid();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow behaves like back inside an album and finishes at the list; any other item
        // returns false.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                if (currentAlbum != null) {
                    currentAlbum = null;
                    getSupportActionBar().setTitle("Gallery");
                    getSupportActionBar().setSubtitle(null);
                    relayoutGrid();
                } else {
                    finish();
                }
                return true;
        }
        return false;
    }

    @Override
    protected void onResume(){
        super.onResume();

        // Refreshes cells on return, then defers a relayout to the next draw so the columns fit
        // the current rotation.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        tracker.track("PhotoGallery", null, null);

        attachPreDrawListener();
    }

    @Override
    protected void onDestroy() {
        // After this, onEvent is no longer called for this instance.
        EventBus.getInstance().unregister(this, 50008);
        // Clears the static only if no newer instance has replaced it.
        if (currentContext == this) {
            currentContext = null;
        }
        super.onDestroy();
    }
}
