/*
 * Entry screen that either forwards the user to the next screen or shows a three-page intro pager.
 * onCreate picks a tablet or portrait layout, saves device and version info to preferences, then
 * checks isFirstRUn; when it is false the user goes straight to MainActivity. Otherwise registered
 * or logged-in users go to LocationSetting if location is not set yet, and to SignUpScreen or
 * MainActivity if it is. The pager is then set up with IntroPagerAdapter and a page change
 * listener, both given this screen. The four int arrays hold one resource id per page, in page
 * order.
 */
package co.soldelor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.soldelor.analytics.AnalyticsTracker;

/**
 * Classname : IntroScreen
 * Detail : Class for Intro screen.
 */
public class IntroScreen extends Activity {
    AnalyticsTracker tracker;
    SharedPreferences prefs;
    int currentPage = 0;
    private boolean pagerReady = false;
    boolean launched = false;
    String androidId;
    String deviceId;
    String versionName;
    ViewPager pager;
    ViewGroup pageIndicator;
    int[] pageIcons;
    int[] pageTitles;
    int[] pageMessages;
    int[] pageSubMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Phones are locked to portrait; tablets keep the system orientation.
        if (AppUtils.isTablet()) {
            setContentView(R.layout.intro_layout_tablet);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.intro_layout);
        }
        pageIcons = new int[]{R.drawable.soldelor_logo, R.drawable.expert, R.drawable.mybiz_large};
        pageTitles = new int[]{R.string.Page1Title, R.string.Page2Title, R.string.Page3Title};
        pageMessages = new int[]{R.string.Page1Message, R.string.Page2Message, R.string.Page3Message};
        pageSubMessages = new int[]{R.string.Page1Message2, R.string.Page2Message2, R.string.Page3Message2};
        prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        if (tracker == null) {
            tracker = new AnalyticsTracker(IntroScreen.this);
        }
        storeDeviceInfo();
        // isFirstRUn defaults to true, so a fresh install with no stored preferences sees the
        // intro.
        if (prefs.getBoolean("isFirstRUn", true)) {
            // Branches are tested in order, register before isLoggedIn, so when both are set the
            // register rules apply; if neither is set no branch matches and the intro is shown.
            if (prefs.getBoolean("register", false) && (!prefs.getBoolean("location", false))) {
                Intent intent = new Intent(IntroScreen.this, LocationSetting.class);
                startActivity(intent);
                finish();
            } else if (prefs.getBoolean("register", false) && (prefs.getBoolean("location", false))) {
                openSignUp();
            } else if (prefs.getBoolean("isLoggedIn", false) && (!prefs.getBoolean("location", false))) {
                Intent intentLoc = new Intent(IntroScreen.this, LocationSetting.class);
                startActivity(intentLoc);
                finish();
            } else if (prefs.getBoolean("isLoggedIn", false) && (prefs.getBoolean("location", false))) {
                Intent intent = new Intent(IntroScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            pager = (ViewPager) findViewById(R.id.intro_view_pager);
            TextView button = (TextView) findViewById(R.id.start_messaging_button);
            button.setText("SoldeLor Now");
            // This holds our bottom page indicators
            pageIndicator = (ViewGroup) findViewById(R.id.bottom_pages);
            IntroPagerAdapter adapter = new IntroPagerAdapter(IntroScreen.this);
            pager.setAdapter(adapter);
            pager.setPageMargin(0);
            // Keeps one page on each side of the current page built.
            pager.setOffscreenPageLimit(1);
            pager.setOnPageChangeListener(new IntroPageChangeListener(IntroScreen.this));
            button.setOnClickListener(new IntroSignUpClickListener(IntroScreen.this));
            // The pager is reset to the first page in onResume()
            pagerReady = true;
        } else {
            Intent intent = new Intent(IntroScreen.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pagerReady is set only at the end of onCreate's intro path, so the pager is reset to
        // page 0 on the first resume after creation and not on later resumes.
        if (pagerReady) {
            pager.setCurrentItem(0);
            currentPage = 0;
            pagerReady = false;
        }
    }

    public void storeDeviceInfo() {
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // The telephony device id, stored below under uId, while the Android ID is stored under
        // deviceId.
        deviceId = telephonyManager.getDeviceId();

        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // All three values are written only after the version lookup succeeds; a
            // NameNotFoundException skips the whole write.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("version", versionName);
            editor.putString("deviceId", androidId);
            editor.putString("uId", deviceId);
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openSignUp() {
        Intent intent = new Intent(IntroScreen.this, SignUpScreen.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from signup does not return
        // to the intro.
        finish();
    }
}
