/*
 * Screen that shows photos picked elsewhere so they can be reviewed, deleted and sent. onCreate
 * reads a map of MediaItems keyed by Integer from the launching intent. It compresses each item
 * that has an image URI into an OptionItem that remembers its key, then hands the list to both the
 * pager adapter and the thumbnail gallery. Deleting the current page removes it from the list and,
 * by that key, from the map, so both stay in step. A static field exposes the live instance, and
 * showNetworkError puts up a blocking alert.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.soldelor.adapters.CaptionPagerAdapter;
import com.soldelor.adapters.OptionItem;
import com.soldelor.messenger.connection.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddingCaption extends BaseActivity {

    ArrayList<OptionItem> photos;
    ViewPager pager;
    CaptionPagerAdapter pagerAdapter;
    Button cancelButton,sendButton;
    Gallery relatedGallery;
    ImageLoader imageLoader;
    ViewSwitcher viewSwitcher;
    com.soldelor.adapters.MediaGalleryAdapter galleryAdapter;
    String username;
    DisplayMetrics metrics;
    Handler handler;
    int selectedIndex=0;
    SearchResultsCallback imageTask;
    Toolbar toolbar;
    HashMap<Integer, MediaItem> selectedPhotos;
    /**
     * Points at the most recently created instance; onDestroy clears it only while it still points
     * at the instance being destroyed.
     */
    static Context activityContext;
    /**
     * Holds the last alert built by showNetworkError and stays null until that method runs.
     */
    AlertDialog errorDialog=null;
    com.soldelor.media.ImageCompressor encoder;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.add_caption_screen);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        AppUtils.initCrashReporting();
        initImageLoader();
        activityContext=this;
        encoder = new com.soldelor.media.ImageCompressor(this);
        photos = new ArrayList<>();
        // The launching intent must carry a HashMap under "selectedPhoto", because the loop below
        // dereferences it without a null check.
        selectedPhotos = (HashMap<Integer, MediaItem>) getIntent().getExtras().get("selectedPhoto");

        username = getIntent().getStringExtra("username");
        getSupportActionBar().setTitle(username);
        //Initialize all selected photos into photos
        for(Map.Entry<Integer, MediaItem> entry : selectedPhotos.entrySet()) {
            MediaItem value = entry.getValue();
            Integer key= entry.getKey();
            if(value.imageUri!=null){
                OptionItem item = new OptionItem();
                // Compression returns the new file's name, and that name is stored as the item's
                // label.
                item.label = encoder.compressImage(value.imageUri);
                //Scan file media
                AppUtils.scanMediaFile(item.label);
                // Keeps the map key so a later delete can remove the matching map entry.
                item.index=key;
                photos.add(item);
            }
        }
        //end Selected photos
        handler = new Handler();
        pager = (ViewPager) findViewById(R.id.viewPager);
        cancelButton = (Button) findViewById(R.id.cancel);
        sendButton = (Button) findViewById(R.id.send);
        cancelButton.setOnClickListener(new CancelCaptionListener(this));
        sendButton.setOnClickListener(new PickerCaptionDoneListener(this));

        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        viewSwitcher.setDisplayedChild(0);

        relatedGallery = (Gallery) findViewById(R.id.relatdGallery);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        relatedGallery.setSpacing(20);
        galleryAdapter = new com.soldelor.adapters.MediaGalleryAdapter(this, imageLoader, photos, pager);
        relatedGallery.setAdapter(galleryAdapter);
        relatedGallery.setOnItemSelectedListener(new AddingCaptionSelectListener(this));
        relatedGallery.setOnItemClickListener(new CaptionItemClickListener(this));

        pagerAdapter = new CaptionPagerAdapter(getApplicationContext(),imageLoader,photos);
        pager.setAdapter(pagerAdapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.delete_item, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.delete_menu:
                if (photos.size() > 0) {
                    // The item is read before it is removed so its stored key is still available
                    // for removing the map entry, which keeps the map consistent with the pages.
                    OptionItem cItem =photos.get(pager.getCurrentItem());
                    selectedPhotos.remove(cItem.index);
                    photos.remove(pager.getCurrentItem());
                    // Fresh adapters are built around the shortened list instead of notifying the
                    // old ones.
                    pagerAdapter = new CaptionPagerAdapter(getApplicationContext(),imageLoader,photos);
                    pager.setAdapter(pagerAdapter);
                    galleryAdapter = new com.soldelor.adapters.MediaGalleryAdapter(this, imageLoader, photos, pager);
                    relatedGallery.setAdapter(galleryAdapter);
                } else {
                    finish();
                }
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it, so destroying an
        // old instance does not wipe a live one's reference.
        if (activityContext == this) {
            activityContext = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a non-cancelable alert, so Back and taps outside it do not dismiss it; it can only be
     * left through its Ok button, which is handled by CaptionDialogListener.
     */
    final void showNetworkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Oops !! There might be network error, please try one more time !!");
        builder.setTitle("Network Alert");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",new CaptionDialogListener(this));
        errorDialog = builder.create();
        errorDialog.show();
    }

    /**
     * Same singleton setup as the camera screen, except that disk caching is turned on through
     * cacheOnDisc(). Images are still decoded as RGB_565 with a weak memory cache.
     */
    private void initImageLoader() {
        DisplayImageOptions imgOpts = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(imgOpts)
                .memoryCache(new WeakMemoryCache())
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

}
