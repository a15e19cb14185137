/*
 * Screen that opens the device camera as soon as it is created and collects each captured photo
 * into a pageable list, with a thumbnail gallery beneath it. onCreate empties the static photos
 * list, starts the capture with request code 1566 aimed at a new file, and wires the pager,
 * buttons and gallery to listener objects that receive this activity. onActivityResult compresses
 * the saved picture, appends it to photos and rebuilds both adapters. The delete menu item removes
 * the current page and rebuilds the adapters the same way. Backing out of the camera with no
 * photos closes the screen.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.soldelor.media.ImageCompressor;

import java.io.File;
import java.util.ArrayList;

public class AddingCameraCaption extends BaseActivity {

    /**
     * Built during field initialization, before onCreate, and attached to the pager once the pager
     * is looked up.
     */
    private ViewPager.OnPageChangeListener pageListener = new PhotoPageListener(this);
    /**
     * Static so code outside this instance can reach the same list; each onCreate replaces it with
     * a new empty list, dropping photos held from an earlier instance.
     */
    public static ArrayList<OptionItem> photos;
    ViewPager pager;
    CaptionPagerAdapter pagerAdapter;
    Button cancelButton,sendButton;
    Gallery relatedGallery;
    ImageLoader imageLoader;
    ViewSwitcher viewSwitcher;
    com.soldelor.adapters.MediaGridAdapter galleryAdapter;
    private String username;
    DisplayMetrics metrics;
    Handler handler;
    int selectedIndex=0;
    /**
     * Absolute path the camera was told to write to; it stays null when no file could be created,
     * and then a successful result closes the screen.
     */
    String imagePath;
    SearchResultsCallback imageTask;
    Toolbar toolbar;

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
        username = getIntent().getStringExtra("username");
        getSupportActionBar().setTitle(username);
        AppUtils.initCrashReporting();

        photos = new ArrayList<>();
        // The list was just replaced, so this always holds and the camera starts on every
        // creation.
        if(photos.size()<=0)
        {
            try{
                Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                File photoFile = AppUtils.createImageFile();
                if (photoFile != null) {
                    // EXTRA_OUTPUT makes the camera save the full picture at this file instead of
                    // returning it in the result intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    imagePath = photoFile.getAbsolutePath();
                }
                // 1566 must match the case in onActivityResult, because any other request code is
                // only logged there.
                startActivityForResult(cameraIntent, 1566);
            }

            catch(Exception e)
            {
                Log.e(getClass().getName(), "Could not start camera", e);
                // Without a camera launch there is nothing to caption, so the screen closes.
                finish();
            }
        }
        initImageLoader();
        handler = new Handler();
        pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setOnPageChangeListener(pageListener);

        cancelButton = (Button) findViewById(R.id.cancel);
        sendButton = (Button) findViewById(R.id.send);
        cancelButton.setOnClickListener(new CaptionFinishListener(this));
        sendButton.setOnClickListener(new CaptionDoneListener(this));

        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

        relatedGallery = (Gallery) findViewById(R.id.relatdGallery);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        relatedGallery.setSpacing(20);

        relatedGallery.setOnItemSelectedListener(new CaptionSpinnerListener(this));
        relatedGallery.setOnItemClickListener(new CaptureImageClickListener(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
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
                    // The index comes from the pager's current page. New adapters are built around
                    // the shortened list instead of notifying the old ones.
                    photos.remove(pager.getCurrentItem());
                    pagerAdapter = new CaptionPagerAdapter(getApplicationContext(),imageLoader,photos);
                    pager.setAdapter(pagerAdapter);
                    galleryAdapter = new com.soldelor.adapters.MediaGridAdapter(this, imageLoader, photos, pager);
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

    /**
     * Configures the shared ImageLoader singleton. Images are cached on disk, scaled to the exact
     * target size and decoded as RGB_565, which uses 2 bytes per pixel instead of 4. The memory
     * cache holds them by weak reference.
     */
    private void initImageLoader() {
        DisplayImageOptions imgOpts = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED, and cancelling the first capture leaves nothing
        // to show. The switch below still runs but does nothing for a non-OK result.
        if(resultCode==0 && photos.size()==0){
            finish();
        }
        switch (requestCode) {
            case 1566: {
                if (resultCode == Activity.RESULT_OK) {
                    if(imagePath!=null){
                        Uri selectedImage = Uri.fromFile(new File(imagePath));
                        ImageCompressor encoder = new ImageCompressor(this);
                        // compressImage takes the file URI string and returns the compressed
                        // file's name, which becomes the item's label.
                        String fileName = encoder.compressImage(selectedImage.toString());
                        //Scan file media
                        AppUtils.scanMediaFile(fileName);
                        OptionItem item = new OptionItem();
                        item.label = fileName;
                        photos.add(item);
                        // Both adapters are recreated so they see the list with the new item, and
                        // the gallery adapter is also given the pager.
                        pagerAdapter = new CaptionPagerAdapter(getApplicationContext(),imageLoader,photos);
                        pager.setAdapter(pagerAdapter);
                        galleryAdapter = new com.soldelor.adapters.MediaGridAdapter(this, imageLoader, photos, pager);
                        relatedGallery.setAdapter(galleryAdapter);
                        // photos.size() is one past the last index, and ViewPager clamps it to the
                        // last page, which holds the new photo.
                        pager.setCurrentItem(photos.size());
                    }
                    else finish();
                }
                break;
            }
            default: {
                Log.e("activityResult", "bail due to unknown requestCode="
                        + requestCode);
                break;
            }
        }
    }

}
