/*
 * Static helpers shared across the app for display metrics, network state, files, dates, chat
 * queries, images and sharing. Most of them read ApplicationLoader.appContext, so that context
 * must be set before they are called. initDisplaySize fills the shared density and screenSize
 * fields, and dpToPx then reads density. postRunnable needs mainHandler to be assigned elsewhere
 * first. The date helpers all parse through toMillis and compare days with sameDay, then format in
 * the client zone.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * App-wide helpers: display size, main-thread handler, dialogs, network, files, dates and sharing.
 */
public class AppUtils {

    /**
     * Display scale, 1 until initDisplaySize runs; dpToPx multiplies by it, so converting before
     * init treats every dp as one pixel.
     */
    public static float density = 1;
    /**
     * Filled in place by initDisplaySize; it stays 0 by 0 if the window manager or its display is
     * unavailable.
     */
    public static Point screenSize = new Point();
    /**
     * Used by postRunnable. Nothing in this class assigns it, so it must be set before that call.
     * Being volatile, a write from one thread is seen by the others.
     */
    public static volatile Handler mainHandler;
    /** Support line dialled when the server's Help names no contact. */
    public static String HELPNUMBER = "YOUR_HELP_NUMBER";

    /**
     * Written and read only through setBusy and isBusy. Volatile makes each write visible across
     * threads, but a check followed by a set is still not atomic.
     */
    private static volatile boolean busy = false;

    static {
        // The static block fills display values only if the application context already exists
        // when the class loads; otherwise initDisplaySize must be called later.
        if (ApplicationLoader.appContext != null) {
            initDisplaySize();
        }
    }

    /**
     * Protected rather than private so DialogUtils can extend the class.
     */
    protected AppUtils() {
    }

    /** Reads density and screen size from the current display. */
    public static void initDisplaySize() {
        Context context = ApplicationLoader.appContext;
        density = context.getResources().getDisplayMetrics().density;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null && manager.getDefaultDisplay() != null) {
            manager.getDefaultDisplay().getSize(screenSize);
        }
    }

    /** No crash-reporting library is part of the app, so crashes are reported to nothing. */
    public static void initCrashReporting() {
    }

    public static String urlDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Decodes percent escapes and plus signs as UTF-8, so "a%20b+c" becomes "a b c". A
            // malformed escape throws, and the catch returns the raw value.
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * An unknown resource id makes getString throw Resources.NotFoundException.
     */
    public static String getStringById(int resId) {
        return ApplicationLoader.appContext.getString(resId);
    }

    /** Shows a non-cancelable progress dialog with the message and returns it. */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        // Delegates to FavoriteBizList, so the dialog's behaviour is defined there.
        return FavoriteBizList.createProgressDialog(context, message);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationLoader.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network, or a network that is present but not connected all
        // give false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailablePlayService() {
        // Runs the same check as isNetworkAvailable; there is no separate Play services test.
        return isNetworkAvailable();
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.0, which becomes 5 rather than 4.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isTablet() {
        // Keeps only the size bits of screenLayout. The size constants rise from small to xlarge,
        // so both large and xlarge count as tablets.
        int size = ApplicationLoader.appContext.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A new empty JPEG file in the app's pictures folder. */
    public static File createImageFile() throws IOException {
        File dir = ApplicationLoader.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        if (dir == null) {
            dir = ApplicationLoader.appContext.getFilesDir();
        }
        dir.mkdirs();
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile inserts its own random digits between the stamped prefix and ".jpg", so
        // two calls within the same second still get distinct names. It throws IOException if the
        // folder cannot be written.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    public static void postRunnable(Runnable runnable) {
        // Runs the runnable on the looper that mainHandler was built with.
        mainHandler.post(runnable);
    }

    public static void setBusy(boolean value) {
        busy = value;
    }

    public static boolean isBusy() {
        return busy;
    }

    public static String getSimCountry() {
        TelephonyManager manager = (TelephonyManager) ApplicationLoader.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getSimCountryIso();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Only the lookup's outcome matters. Flags 0 request no extra data, and
            // NameNotFoundException is the not-installed signal.
            ApplicationLoader.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Offers the text through each network's share listener (WhatsApp, Facebook, Twitter, Google+, SMS). */
    public static void showShareDialog(Activity activity, String text) {
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setTitle("Share via");
        com.soldelor.analytics.AnalyticsTracker tracker = new com.soldelor.analytics.AnalyticsTracker(activity);
        // names and listeners are parallel arrays: names[i] labels the button wired to
        // listeners[i], so both must keep the same order and length.
        View.OnClickListener[] listeners = { new ShareWhatsAppListener(tracker, activity, text), new ShareFacebookListener(tracker, activity, text),
                new ShareTwitterListener(tracker, activity, text), new ShareGooglePlusListener(tracker, activity, text), new ShareSmsListener(tracker, activity, text, activity) };
        String[] names = { "WhatsApp", "Facebook", "Twitter", "Google+", "SMS" };
        android.widget.LinearLayout box = new android.widget.LinearLayout(activity);
        box.setOrientation(android.widget.LinearLayout.VERTICAL);
        for (int i = 0; i < names.length; i++) {
            android.widget.Button button = new android.widget.Button(activity);
            button.setText(names[i]);
            button.setOnClickListener(listeners[i]);
            box.addView(button);
        }
        dialog.setContentView(box);
        dialog.show();
    }

    public static void shareViaFacebook(Context context, String text) {
        // Targets the main Facebook package when it is installed and the other package name
        // otherwise.
        shareWith(context, isPackageInstalled("com.facebook.katana") ? "com.facebook.katana" : "com.facebook.android", text);
    }

    public static void shareViaTwitter(Context context, String text) {
        shareWith(context, "com.twitter.android", text);
    }

    public static void shareViaGoogle(Context context, String text) {
        shareWith(context, "com.google.android.apps.plus", text);
    }

    private static void shareWith(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Setting the package sends the intent straight to that app without a chooser. If the app
        // is absent, startActivity throws ActivityNotFoundException, and nothing here catches it.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    /** Debug aid: copies the app's databases to its external files folder. */
    public static void exportDatabase() {
        Context context = ApplicationLoader.appContext;
        // Copies go to a databases folder under the external files directory, and each copy keeps
        // its database's file name.
        File target = new File(context.getExternalFilesDir(null), "databases");
        target.mkdirs();
        String[] names = context.databaseList();
        for (String name : names) {
            File source = context.getDatabasePath(name);
            try {
                InputStream in = new FileInputStream(source);
                try {
                    OutputStream out = new FileOutputStream(new File(target, name));
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** A timestamp given as epoch milliseconds is shown as a date; anything else is shown as given. */
    public static String formatDate(String date) {
        // Only all-digit strings count as epoch milliseconds. Text with spaces, signs or letters,
        // and the empty string, comes back unchanged.
        if (date == null || !date.matches("\\d+")) {
            return date;
        }
        // Formats in the device's default zone and locale.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(Long.parseLong(date)));
    }

    /**
     * Messages of a chat, oldest first, from offset on. Columns: 0 _id, 1 tstamp, 2 srcId, 3 destId,
     * 4 msg, 5 msgType, 6 status, 7 msgId, 8 chattingTo, 9 lmi, 10 stype, 11 needToShow (lead id).
     */
    public static Cursor queryMessages(SQLiteDatabase db, String chatId, int offset) {
        String[] columns = {"_id", "tstamp", "srcId", "destId", "msg", "msgType", "status", "msgId",
                "chattingTo", "lmi", "stype", "needToShow"};
        // The limit text "offset,count" is SQLite's skip-then-take form. Long.MAX_VALUE as the
        // count returns every row after the skip, so offset 20 yields rows from the 21st oldest
        // onward.
        return db.query("Messages", columns, "chattingTo = ?", new String[]{chatId}, null, null,
                "tstamp ASC", offset + "," + Long.MAX_VALUE);
    }

    public static void scanMediaFile(String path) {
        // Passes no MIME type and no callback, so the scan runs without reporting back.
        MediaScannerConnection.scanFile(ApplicationLoader.appContext, new String[]{path}, null, null);
    }

    /** The file path behind a file or media-store URI. */
    public static String getRealPathFromUri(Uri uri) {
        // A file URI already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // For media-store rows, the DATA column holds the file path.
            cursor = ApplicationLoader.appContext.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Used when the query returns no row, returns null or throws. For content URIs this path
        // part may not name a real file.
        return uri.getPath();
    }

    /** Epoch milliseconds as text, read in the server's zone; -1 when not a number. */
    private static long toMillis(String timestamp, TimeZone serverZone) {
        try {
            Calendar calendar = Calendar.getInstance(serverZone);
            // trim allows surrounding spaces. Null or non-numeric text throws and yields -1, and
            // callers treat any negative value, including a real negative timestamp, as
            // unparseable.
            calendar.setTimeInMillis(Long.parseLong(timestamp.trim()));
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            return -1;
        }
    }

    /** "5 minutes ago" style text. */
    public static String getRelativeTime(String timestamp, TimeZone serverZone, TimeZone clientZone) {
        long millis = toMillis(timestamp, serverZone);
        if (millis < 0) {
            return "";
        }
        // With MINUTE_IN_MILLIS as the minimum resolution, the text never counts in seconds; times
        // in the future read as "in ...".
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Time of day for today, "Yesterday", else day and month, in the client's zone. */
    public static String getShortRelativeTime(String timestamp, TimeZone serverZone, TimeZone clientZone) {
        long millis = toMillis(timestamp, serverZone);
        if (millis < 0) {
            return "";
        }
        // Both calendars use the client zone, so "today" and "yesterday" follow the client's
        // calendar days.
        Calendar then = Calendar.getInstance(clientZone);
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance(clientZone);
        String pattern;
        if (sameDay(then, now)) {
            // hh is the 12-hour clock, so 14:05 prints as "02:05 PM" in an English locale.
            pattern = "hh:mm a";
        } else {
            // Stepping now back one day and comparing again detects yesterday. Calendar.add
            // crosses year ends, so on the first of January it compares with the last day of the
            // previous year.
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(then, now)) {
                return "Yesterday";
            }
            pattern = "dd MMM";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // The formatter zone must match the calendar zone, or the printed time would shift by the
        // difference between zones.
        format.setTimeZone(clientZone);
        return format.format(then.getTime());
    }

    /** Time of day for a message of today, else day, month and time, in the client's zone. */
    public static String formatChatTime(String timestamp, TimeZone serverZone, TimeZone clientZone) {
        long millis = toMillis(timestamp, serverZone);
        if (millis < 0) {
            return "";
        }
        Calendar then = Calendar.getInstance(clientZone);
        then.setTimeInMillis(millis);
        SimpleDateFormat format = new SimpleDateFormat(
                sameDay(then, Calendar.getInstance(clientZone)) ? "hh:mm a" : "dd MMM, hh:mm a", Locale.getDefault());
        format.setTimeZone(clientZone);
        return format.format(then.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both fields are needed, because DAY_OF_YEAR alone would match the same date in different
        // years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static Bitmap downloadBitmap(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            // decodeStream returns null when the body is not a decodable image, and a failed
            // response makes getInputStream throw IOException.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } finally {
            // The connection is released even when opening or decoding throws.
            connection.disconnect();
        }
    }

    /** Id for a message made on this device (its local message id). */
    public static String generateUniqueId() {
        // A random UUID, 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    /** The bundled drawable named after the category (a place type), or null. */
    public static Drawable getCategoryDrawable(String category) {
        Resources res = ApplicationLoader.appContext.getResources();
        // Looks the drawable up by name, where 0 means none exists, so an unknown category gives
        // null.
        int id = res.getIdentifier(category, "drawable", ApplicationLoader.appContext.getPackageName());
        return id == 0 ? null : res.getDrawable(id);
    }

    public static void loadUserFace(ImageView view, String url) {
        ImageLoader loader = ImageLoader.getInstance();
        // Initialises the shared image loader with default settings on first use; later calls
        // reuse it.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(ApplicationLoader.appContext));
        }
        loader.displayImage(url, view);
    }

    /** Sizes a list inside a scroll view to the height of all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter, the height is left unchanged.
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convertView builds a fresh row for every item, so the cost grows
            // with the row count.
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n-1 dividers, so 3 rows of 40px with 2px dividers give 120 + 4 = 124.
        // Math.max keeps an empty list at height 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
