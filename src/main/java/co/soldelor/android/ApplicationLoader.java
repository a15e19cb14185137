package co.soldelor.android;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.ViewConfiguration;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.soldelor.app.bean.SocketData;
import com.soldelor.app.bean.SubCategory;
import com.soldelor.app.bean.User;
import com.soldelor.app.bean.UserProfile;
import com.soldelor.app.services.NotificationsService;
import com.soldelor.app.services.ScreenStateReceiver;
import com.soldelor.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ApplicationLoader extends Application {

    public static int activeCount = 0;

    public static long startTime = 0;

    static HashMap<String, List<String>> messageLists;

    static HashMap<String, List<Integer>> notificationIdMap;

    public static Context appContext;
    private HashMap<String, String> extras;
    public static Bitmap cachedIcon = null;
    public static volatile boolean isScreenOn = false;
    public static ApplicationLoader instance = null;
    public static volatile Handler mainHandler = null;
    com.google.android.gms.iid.InstanceID instanceId;

    public static Map<String, List<SubCategory>> subCategoryMap = new HashMap<String, List<SubCategory>>();

    private AtomicInteger counter = new AtomicInteger();

    private static HashMap<String, Integer> unreadCountMap;
    private static HashMap<String, Integer> offlinePushMap;

    static HashMap<String, List<String>> offlineMessageMap;
    String registrationId;

    private Locale locale;

    public void onCreate() {

        super.onCreate();
        locale = Locale.getDefault();
        instance = this;
        notificationIdMap = new HashMap<String, List<Integer>>();
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");

        appContext = getApplicationContext();

        Utilities.mainHandler = new Handler(appContext.getMainLooper());
        unreadCountMap = new HashMap<String, Integer>();
        messageLists = new HashMap<String, List<String>>();
        extras = new HashMap<String, String>();

        offlineMessageMap = new HashMap<String, List<String>>();
        offlinePushMap = new HashMap<String, Integer>();
        mainHandler = new Handler(appContext.getMainLooper());

        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
            ex.printStackTrace();
        }

        // Check device for Play Services APK.
        if (checkPlayServices()) {
            instanceId = com.google.android.gms.iid.InstanceID.getInstance(this);
            registrationId = getRegistrationId(appContext);

            if (registrationId.length() == 0) {
                registerInBackground();
            }
        } else {
            Log.d("AcmeApp", "No valid Google Play Services APK found.");
        }

        startTime = System.currentTimeMillis();
        Log.e("AcmeApp", "start application with time " + startTime);
        registerScreenReceiver();
        updatePushService();

    }

    public static HashMap<String, List<Integer>> getNotificationIdMap() {
        return notificationIdMap;
    }

    public static void registerScreenReceiver() {
        // Register screen receiver
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            BroadcastReceiver mReceiver = new ScreenStateReceiver();
            appContext.registerReceiver(mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            PowerManager pm = (PowerManager) appContext
                    .getSystemService(Context.POWER_SERVICE);
            isScreenOn = pm.isScreenOn();
            Log.e("AcmeApp", "screen state = " + isScreenOn);
        } catch (Exception e) {
            Log.e("AcmeApp", e.getMessage());
        }

        Log.e("AcmeApp", "app initied");
    }

    public static void updatePushService() {
        SharedPreferences preferences = appContext.getSharedPreferences(
                "Notifications", MODE_PRIVATE);
        if (preferences.getBoolean("pushService", true)) {
            appContext.startService(new Intent(appContext,
                    NotificationsService.class));
            if (Build.VERSION.SDK_INT >= 19) {

                PendingIntent pintent = PendingIntent.getService(appContext,
                        0, new Intent(appContext, NotificationsService.class),
                        0);
                AlarmManager alarm = (AlarmManager) appContext
                        .getSystemService(Context.ALARM_SERVICE);
                alarm.cancel(pintent);
            }
        } else {
            stopNotificationService();
        }
    }

    public static void stopNotificationService() {
        appContext.stopService(new Intent(appContext, NotificationsService.class));

        PendingIntent pintent = PendingIntent.getService(appContext, 0,
                new Intent(appContext, NotificationsService.class), 0);
        AlarmManager alarm = (AlarmManager) appContext
                .getSystemService(Context.ALARM_SERVICE);
        alarm.cancel(pintent);
    }

    public static HashMap<String, List<String>> getMessageLists() {
        return messageLists;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale tempLocale = newConfig.locale;
        if (tempLocale != null) {
            String oldLocName = tempLocale.getDisplayName();
            String newLocName = locale.getDisplayName();
            if (oldLocName != null && newLocName != null) {
                if (oldLocName.equals(newLocName)) {

                }
            }
            locale = tempLocale;
        }
        Utilities.initDisplaySize();
    }

    /**
     * Checks whether the Google Play Services APK is available on the device.
     */
    private boolean checkPlayServices() {
        int resultCode = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // 0 means the services are available
        return resultCode == 0;
    }

    public String getRegistrationId(Context context) {
        SharedPreferences prefs = getSharedPreferences("PushToken",
                Context.MODE_PRIVATE);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.length() == 0) {

            return "";
        }
        // A registration ID stored by another app version is treated as
        // missing.
        int registeredVersion = prefs.getInt("appVersion",
                Integer.MIN_VALUE);
        int currentVersion = getVersionCode();
        if (registeredVersion != currentVersion) {
            Log.d("AcmeApp", "App version changed.");
            return "";
        }
        return registrationId;
    }

    public static String getVersionName() {
        try {
            PackageInfo pInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static int getVersionCode() {
        try {
            PackageInfo pInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static String getCurrentUserId() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        String userId = sharedPreferences.getString("userId", null);
        return userId;
    }

    private void registerInBackground() {
        new GcmRegisterTask(this).execute(null, null, null);
    }

    private boolean fileExists(String fileName) {
        File file = getFileStreamPath(fileName);
        return file.exists();
    }

    public boolean saveObject(Serializable object, String fileName) {

        FileOutputStream fos = null;
        ObjectOutputStream oos = null;

        try {
            boolean flag = false;
            fos = openFileOutput(fileName, 0);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
            oos.flush();
            flag = true;
            return flag;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {

            try {
                oos.close();
            } catch (Exception ignore) {
            }

            try {
                fos.close();
            } catch (Exception ignore) {
            }
        }
        return false;
    }

    public Serializable loadObject(String fileName) {

        ObjectInputStream ois = null;
        Serializable object = null;
        FileInputStream fis = null;
        if (!fileExists(fileName)) {
            return null;
        }
        try {
            fis = openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            object = (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof InvalidClassException) {
                File file = getFileStreamPath(fileName);
                file.delete();
            }

        } finally {

            try {
                ois.close();
            } catch (Exception ignore) {
            }

            try {
                fis.close();
            } catch (Exception ignore) {
            }
        }

        return object;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    void storeRegistrationId(Context context, String regId) {
        SharedPreferences prefs = getSharedPreferences("PushToken",
                Context.MODE_PRIVATE);
        int appVersion = getVersionCode();
        Log.e("AcmeApp", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.commit();
    }

    public static void clearOfflinePushMaps() {
        offlinePushMap.clear();
        offlineMessageMap.clear();
        Log.d("ApplicationLoader", "offlinePushMap size==========  "
                + offlinePushMap.size());
    }

    public static HashMap<String, Integer> getUnreadCountMap() {
        return unreadCountMap;
    }

    public static UserProfile getUserProfile() {
        UserProfile profile = new UserProfile();

        SharedPreferences preferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        String fname = preferences.getString("fname", null);
        String lname = preferences.getString("lname", null);
        String profilePic = preferences.getString("profilePic", null);

        profile.setfName(fname);
        profile.setlName(lname);
        profile.setPicUrl(profilePic);

        return profile;
    }

    public String getExtra(String context) {
        return extras.get(context);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);

    }

    public void removeExtra(String key) {
        extras.remove(key);

    }

    public static boolean isStatusChecked() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        boolean status = sharedPreferences.getBoolean("checkstatus", false);
        return status;
    }

    public static void setStatusChecked(boolean status) {
        if (appContext != null) {

            Editor editor = appContext.getSharedPreferences("heyBizpref", 0)
                    .edit();
            editor.putBoolean("checkstatus", status);
            editor.commit();
        }
    }

    public static boolean isAppRated() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        boolean status = sharedPreferences.getBoolean("rateapp", false);
        return status;
    }

    public static void setAppRated(boolean status) {
        if (appContext != null) {

            Editor editor = appContext.getSharedPreferences("heyBizpref", 0)
                    .edit();
            editor.putBoolean("rateapp", status);
            editor.commit();
        }
    }

    public static long getUseCount() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        long status = sharedPreferences.getLong("usecount", 0);
        return status;
    }

    public static void setUseCount(long status) {
        if (appContext != null) {

            Editor editor = appContext.getSharedPreferences("heyBizpref", 0)
                    .edit();
            editor.putLong("usecount", status);
            editor.commit();
        }
    }

    public static long getLastSavedTime() {
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                "heyBizpref", 0);
        long status = sharedPreferences.getLong("lastsavedtime", 0);
        return status;
    }

    public static void setLastSavedTime(long status) {
        if (appContext != null) {

            Editor editor = appContext.getSharedPreferences("heyBizpref", 0)
                    .edit();
            editor.putLong("lastsavedtime", status);
            editor.commit();
        }
    }

    public static void setRemindLater(boolean status) {
        if (appContext != null) {

            Editor editor = appContext.getSharedPreferences("heyBizpref", 0)
                    .edit();
            editor.putBoolean("later", status);
            editor.commit();
        }
    }

    public static void clearUserPreferences() {
        SharedPreferences sp = appContext.getSharedPreferences("heyBizpref", 0);
        Editor editor = sp.edit();
        editor.putBoolean("register", false);
        editor.putBoolean("isLoggedIn", false);
        editor.putString("userId", null);
        editor.putBoolean("isFirstRUn", true);
        editor.putString("password", null);
        editor.putString("token", null);
        editor.putString("email", null);
        editor.putString("profilePic", null);
        editor.putString("media_base_url", null);
        editor.putString("status", null);
        editor.putString("socketIp", null);
        editor.putInt("socketPort", 0);
        editor.putString("currentLat", null);
        editor.putString("currentLng", null);
        editor.commit();
    }

    public static void saveUserSession(User user, SocketData socketData) {
        SharedPreferences sp = appContext.getSharedPreferences("heyBizpref", 0);
        Editor editor = sp.edit();
        editor.putString("userId", user.getUserId());
        editor.putString("fname", user.getFirstName());
        editor.putString("lname", user.getLastName());
        editor.putString("mobileNo", user.getMob());
        editor.remove("password");
        editor.putString("token", user.getToken());

        editor.putString("email", user.getEmail());
        editor.putString("profilePic", user.getProfilePicture());
        editor.putString("media_base_url", user.getBaseUrl());
        editor.putString("status", user.getEmailVerificationStatus());

        editor.putString("socketIp", socketData.getIp());
        editor.putInt("socketPort", socketData.getPort());
        editor.putString("currentLat", user.getLatitude());
        editor.putString("currentLng", user.getLongitude());
        editor.putString("sharecontent", user.getShareContent());

        editor.commit();
    }

    /**
     * Returns the {@link Tracker} of the given type, creating it on first use
     * when analytics is enabled.
     *
     * @return tracker
     */
    synchronized public Tracker getTracker(TrackerType trackerId) {
        if (AppConfig.ANALYTICS_ENABLED && !trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker = null;
            if (trackerId == TrackerType.APP_TRACKER)
                tracker = analytics.newTracker("UA-00000000-0");
            else if (trackerId == TrackerType.GLOBAL_TRACKER)
                tracker = analytics.newTracker(R.xml.global_tracker);
            else
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            trackers.put(trackerId, tracker);
        }
        return trackers.get(trackerId);
    }

    public HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

}
