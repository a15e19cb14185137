/*
 * Displays one deal as an image pager with a line indicator, plus text for its details and status.
 * Its buttons hand off to separate listener objects given this activity. onCreate configures the
 * shared image loader, finds which deal to show from the launching intent and binds the views,
 * then starts a DealLoadTask. Nothing in this class assigns deal, so onResume and the menu actions
 * read whatever value it holds by then. addImage adds each deal picture to the pager, and
 * showError raises a blocking alert whose only exit is its OK listener.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView;
import com.soldelor.app.UI.LinePageIndicator;
import com.soldelor.app.bean.Recent;

import java.util.ArrayList;

public class DealProfile extends BaseActivity {

    Recent deal;
    ImagePagerAdapter pagerAdapter;
    ViewPager viewPager;
    LinePageIndicator pageIndicator;
    TextView nameText, descriptionText, locationText, expiryText, priceText, subCategoryText, deliveryChargesLabel, deliveryLabel, buyText, statusLabel, statusText;
    LinearLayout buyLayout, businessLayout, deliveryLayout, sendHeyButton;
    TextView viewsText, likesText, sharesText, businessNameText, deliveryChargesText, deliveryDistanceText, distanceText;
    BackupImageView logoView;

    /**
     * Reassigned in every onCreate, so it holds the most recently created instance.
     */
    static Context context;
    CollapsingToolbarLayout collapsingToolbar;
    String dealKey, recentId;
    SharedPreferences preferences;
    AlertDialog errorDialog;
    AnalyticsTracker analytics;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    MenuInflater menuInflater;
    LayoutInflater layoutInflater;


    Menu menu;
    MenuItem followItem;

    public static byte keyPartOne = 107;
    public static byte keyPartTwo = 108;
    public static byte keyPartThree = 48;
    public static byte keyPartFour = 101;


    CardView statusLayout;
    CoordinatorLayout contentLayout;

    ArrayList<String> fullViewUrls;
    ArrayList<String> imageUrls;

    /**
     * Holds the attribute id for the primary colour, not a resolved colour value.
     */
    int scrimColor = R.attr.colorPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deal_profile);
        // Built once and reused: it becomes the loader configuration's default and is passed again
        // for every image in addImage.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.preload)
                .showImageForEmptyUri(R.drawable.preload)
                .showImageOnFail(R.drawable.preload)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // The loader is configured here, before any addImage call can ask it to load an image.
        ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(displayOptions).build();
        // getInstance returns a process-wide loader, so the init call below configures that shared
        // instance on each onCreate.
        imageLoader = ImageLoader.getInstance();
        layoutInflater = getLayoutInflater();
        imageLoader.init(imageLoaderConfig);
        preferences = getSharedPreferences("heyBizpref", 0);
        analytics = new AnalyticsTracker(this);

        context = this;

        AppUtils.initCrashReporting();
        locationText = (TextView) findViewById(R.id.dealLocation);
        // Read for every launch action, so a VIEW link may leave recentId null while dealKey is
        // set, and other launches leave dealKey null.
        recentId = getIntent().getStringExtra("recentId");

        Intent intent = getIntent();
        // For a VIEW link the last path segment loses its final five characters, e.g.
        // "…/deal/4711.html" gives dealKey "4711". The segment must be at least five characters
        // long. For any other action dealKey stays null and only recentId is set.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String[] parts = intent.getDataString().split("/");
            // split without a limit drops trailing empty strings, so "…/deal/4711.html/" still
            // yields "4711.html" as the last element.
            String id = parts[parts.length - 1];
            dealKey = id.substring(0, id.length() - 5);
        }


        viewPager = (ViewPager) findViewById(R.id.intro_pager);
        // The adapter starts empty; pages are added one at a time through addImage.
        pagerAdapter = new ImagePagerAdapter(DealProfile.this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = (LinePageIndicator) findViewById(R.id.indicator);

        deliveryChargesLabel = (TextView) findViewById(R.id.delivery_left_txt);
        deliveryLabel = (TextView) findViewById(R.id.home_del_txt);
        descriptionText = (TextView) findViewById(R.id.descTxt);
        nameText = (TextView) findViewById(R.id.nameTxt);
        sendHeyButton = (LinearLayout) findViewById(R.id.sendHey);
        logoView = (BackupImageView) findViewById(R.id.biz_pic);
        expiryText = (TextView) findViewById(R.id.expiryTxt);
        businessNameText = (TextView) findViewById(R.id.biz_name);
        distanceText = (TextView) findViewById(R.id.biz_address_txt);
        businessLayout = (LinearLayout) findViewById(R.id.businessLayout);
        likesText = (TextView) findViewById(R.id.likesCountTxt);
        sharesText = (TextView) findViewById(R.id.shareCountTxt);
        viewsText = (TextView) findViewById(R.id.viewsCountTxt);
        deliveryChargesText = (TextView) findViewById(R.id.delivery_price_txt);
        deliveryDistanceText = (TextView) findViewById(R.id.deliveryTxt);
        deliveryLayout = (LinearLayout) findViewById(R.id.deliverylayout);
        buyLayout = (LinearLayout) findViewById(R.id.buyBtn);
        buyText = (TextView) findViewById(R.id.buyText);
        subCategoryText = (TextView) findViewById(R.id.cateogryTxt);
        statusLabel = (TextView) findViewById(R.id.dealstatus);
        statusText = (TextView) findViewById(R.id.reasonTxt);
        statusLayout = (CardView) findViewById(R.id.dealstatuscard);
        contentLayout = (CoordinatorLayout) findViewById(R.id.baselayout);


        // Started before the toolbar, the click listeners and priceText are bound further down in
        // this method.
        new DealLoadTask(DealProfile.this).execute();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        businessLayout.setOnClickListener(new BusinessButtonListener(this));


        buyLayout.setOnClickListener(new BuyButtonListener(this));

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // A transparent expanded title keeps the title hidden while the toolbar is expanded.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        viewPager.addOnPageChangeListener(new ProfilePageListener(this));

        priceText = (TextView) findViewById(R.id.priceTxt);

        sendHeyButton.setOnClickListener(new ChatButtonListener(this));


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        this.menu = menu;

        menuInflater = getMenuInflater();



        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share_menu:
                // Sharing is allowed only when status is exactly the string "1"; any other value,
                // including null, shows the toast instead.
                if ("1".equals(deal.getStatus())) {
                    AppUtils.showShareDialog(DealProfile.this, deal.getShareContent());
                } else {
                    Toast.makeText(DealProfile.this, "Your deal is not activated yet.", Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.follow:
                // The like state toggles between the strings "1" and "2". "1" becomes "2" with the
                // like icon; any other value, including null, becomes "1" with the liked icon.
                // Icon and field change before the task runs, and the task gets the new value.
                if ("1".equals(deal.getLike())) {
                    analytics.trackEvent("DealProfile_" + deal.getName(), "unlike_button_pressed", "Deal_Liked", null, null);
                    followItem.setIcon(R.drawable.like);
                    deal.setLike("2");
                    new DealFollowTask(DealProfile.this).execute("2");
                } else {
                    analytics.trackEvent("DealProfile_" + deal.getName(), "like_button_pressed", "Deal_Unlike", null, null);
                    followItem.setIcon(R.drawable.liked);
                    deal.setLike("1");
                    new DealFollowTask(DealProfile.this).execute("1");
                }

                return true;
        }
        // Unhandled items return false, and the base class's result is ignored.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // deal is not assigned in onCreate, so on an early resume it can be null and tracking is
        // skipped for that resume.
        if (deal != null) {
            analytics.trackScreen("DealProfile_" + deal.getName(), null, null);
        }
    }


    /**
     * Each call builds a new dialog and overwrites errorDialog, so only the latest one stays
     * referenced.
     */
    void showError(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("Alert!");

        builder.setPositiveButton("OK", new DealErrorOkListener(DealProfile.this));


        // Create the AlertDialog
        errorDialog = builder.create();
        // Not cancelable, so the only way out is OK, which goes through DealErrorOkListener.
        errorDialog.setCancelable(false);
        errorDialog.show();
    }

    final void addImage(String url) {
        // Inflated with a null parent, so layout parameters from the page layout's root are not
        // applied against a container.
        View pagerView = layoutInflater.inflate(R.layout.deal_pic_layout, null);
        ImageView img = (ImageView) pagerView.findViewById(R.id.img);
        imageLoader.displayImage(url, img, displayOptions);
        // The page is passed with position 0, and the pager sees it only after
        // notifyDataSetChanged. The indicator is rebound to the pager after every addition.
        pagerAdapter.addView(pagerView, 0);
        pagerAdapter.notifyDataSetChanged();
        pageIndicator.setViewPager(viewPager);

        // Stroke width is in pixels, so 2 × density gives 2dp; at a density of 3.0 that is 6
        // pixels. Colour and width are reapplied on every call.
        final float density = getResources().getDisplayMetrics().density;
        pageIndicator.setBackgroundColor(0xFFCD1422);
        pageIndicator.setStrokeWidth(2 * density);
    }

}
