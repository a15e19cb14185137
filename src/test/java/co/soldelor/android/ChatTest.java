package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.messenger.database.ChatStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Chat socket, chat with a business (seed business 1, owner user 1 plays the business side), photos. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    Socket ownerSocket;

    @Before
    public void noServiceYet() {
        MessagingService.getInstance(RuntimeEnvironment.getApplication()).shutdown(); // one left by an earlier test
    }

    @After
    public void leave() throws Exception {
        MessagingService.getInstance(RuntimeEnvironment.getApplication()).shutdown();
        if (ownerSocket != null)
            ownerSocket.close();
    }

    /** Runs the main looper (its clock 100 ms a step) and polls the condition for up to ~20 s. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call())
                return true;
            Thread.sleep(100);
        }
        return false;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Integer status(final String where, final String arg) {
        Cursor c = new ChatStore(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select status from Messages where " + where, new String[] { arg });
        try {
            return c.moveToFirst() ? c.getInt(0) : null;
        } finally {
            c.close();
        }
    }

    /** The business owner (user 1) is online on the chat socket, so what is sent to business 1 is delivered. */
    void ownerOnline() throws Exception {
        com.soldelor.app.bean.Data owner = TestBackend.signIn("Ravi", "9000000001").getData();
        ownerSocket = new Socket("127.0.0.1", owner.getSocketData().getPort());
        ownerSocket.getOutputStream().write(("{\"messageType\":\"auth\",\"userId\":\"1\",\"authToken\":\""
                + owner.getUser().getToken() + "\"}\n").getBytes("UTF-8"));
    }

    /** The chat with business 1 as a business card's chat button opens it. */
    static Intent chatWithFlowFix() {
        return new Intent(RuntimeEnvironment.getApplication(), ChatListFragment1.class)
                .putExtra("bid", "1").putExtra("bName", "Flow Fix Plumbers");
    }

    @Test
    public void afterLoginAnIncomingChatIsStoredAndNotified() throws Exception {
        String me = TestBackend.signIn("Asha", "9111100001").getData().getUser().getUserId();
        Robolectric.buildActivity(MainActivity.class).setup(); // connects MessagingService
        TestBackend.server.sendChat("1", me, "1", "Your plumber is on the way");
        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> !shadowOf(nm).getAllNotifications().isEmpty()));
        assertEquals("Your plumber is on the way",
                shadowOf(nm).getAllNotifications().get(0).extras.getCharSequence("android.text").toString());
        assertEquals(Integer.valueOf(-1), status("msg = ?", "Your plumber is on the way"));
    }

    @Test
    public void chatFromADealSendsTheDealCardAndTextDelivered() throws Exception {
        ownerOnline();
        String me = TestBackend.signIn("Kiran", "9111100002").getData().getUser().getUserId();
        final DealProfile deal = Robolectric.buildActivity(DealProfile.class,
                new Intent().putExtra("recentId", "1")).setup().get();
        assertTrue(waitFor(() -> deal.deal != null));
        deal.sendHeyButton.performClick();
        org.robolectric.android.controller.ActivityController<ChatListFragment1> screen =
                Robolectric.buildActivity(ChatListFragment1.class, shadowOf(deal).getNextStartedActivity()).setup();
        final ChatListFragment1 chat = screen.get();
        assertTrue(waitFor(() -> "1".equals(chat.adminId)));
        // the deal card goes out a second after the representative is known, then is delivered (dtc 4 -> 2)
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msgType = ?", "2-10"))));
        screen.pause().resume(); // its media receivers are registered once however often it resumes
        assertEquals(2, TestBackend.receivers(r -> r instanceof FileStatusReceiver || r instanceof MessageStatusReceiver));
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Is a visit possible today?");
        chat.findViewById(R.id.sendButton).performClick();
        assertEquals("", ((EditText) chat.findViewById(R.id.messageInput)).getText().toString());
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msg = ?", "Is a visit possible today?"))));
        // the business sends its rate card: it lists its service, whose request form opens
        TestBackend.server.sendRateCard("1", me, "1");
        assertTrue(waitFor(() -> "2-12".equals(chat.adapter.getItem(chat.adapter.getCount() - 1).getMsgType())));
        chat.adapter.getView(chat.adapter.getCount() - 1, null, chat.conversationList).findViewById(R.id.bizLayout).performClick();
        LeadSubcategoryList services = LeadJobsTest.next(chat, LeadSubcategoryList.class);
        ListView rows = (ListView) services.findViewById(R.id.lead_sub_cat_list);
        shadowOf(rows).populateItems();
        assertTrue(shadowOf(rows).performItemClick(0));
        LeadJobsTest.next(services, FormHomeScreen.class);
        screen.recreate(); // turned: the deal card is not sent again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(new ChatStore(RuntimeEnvironment.getApplication())
                .getReadableDatabase(), "Messages", "msgType = ?", new String[] { "2-10" }));

        // a Google place's page: its chat goes to the company's Google Business desk (5556, user 1) with the place card
        final GoogleBusinessScreen place = Robolectric.buildActivity(GoogleBusinessScreen.class,
                new Intent().putExtra("place_id", "P2")).setup().get();
        assertTrue(waitFor(() -> place.details != null));
        place.sendHeyLayout.performClick();
        next(place, ChatListFragment1.class);
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msgType = ? and msg like '%Bright Spark%'", "2-8"))));
    }

    /** The device's gallery: one photo in the "Camera" album. */
    public static class Gallery extends ContentProvider {
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] { 7, "cam", "Camera", path });
            return c;
        }
        public String getType(Uri uri) { return "image/jpeg"; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void photoPickedCaptionedAndUploaded() throws Exception {
        ownerOnline();
        TestBackend.signIn("Neha", "9111100003");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tap.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Gallery.path = photo.getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");

        final ChatListFragment1 chat = Robolectric.buildActivity(ChatListFragment1.class, chatWithFlowFix()).setup().get();
        assertTrue(waitFor(() -> "1".equals(chat.adminId))); // 1_12 names the owner as the representative
        shadowOf(chat).clickMenuItem(R.id.attach_menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        final PhotoPickerActivity picker = next(chat, PhotoPickerActivity.class);
        assertTrue(waitFor(() -> picker.mediaItems != null && picker.mediaItems.size() == 1));
        picker.mediaGrid.performItemClick(null, 0, 0); // the album (one photo) opens in place
        picker.mediaGrid.performItemClick(picker.mediaGrid.getAdapter().getView(0, null, picker.mediaGrid), 0, 0);
        picker.findViewById(R.id.done_button).performClick();
        AddingCaption caption = next(picker, AddingCaption.class);
        assertEquals(1, caption.photos.size());
        caption.findViewById(R.id.send).performClick();
        // stored as a 2-2 message, uploaded through 1_20 and delivered; the chat shows the upload status
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msgType = ?", "2-2"))));
        assertTrue(waitFor(() -> {
            for (int i = 0; i < chat.adapter.getCount(); i++)
                if ("2-2".equals(chat.adapter.getItem(i).getMsgType()) && chat.adapter.getItem(i).getStatus() > 0)
                    return true;
            return false;
        }));

        // the camera: attach -> Camera opens the caption screen, which asks the camera for a shot
        shadowOf(chat).clickMenuItem(R.id.attach_menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_layout).performClick();
        AddingCameraCaption camera = next(chat, AddingCameraCaption.class);
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        out = new FileOutputStream(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        assertEquals(1, AddingCameraCaption.photos.size());
        camera.findViewById(R.id.send).performClick();
        // a second 2-2 message, uploaded and delivered
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msgType = ? and status = 2 limit 1 offset 1", "2-2"))));
    }

    /** A tap or (held 1 s) a long press on a row of the list. */
    static void touch(RecyclerView list, View row, boolean hold) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void conversationListOpensExportsAndDeletesAChat() throws Exception {
        String me = TestBackend.signIn("Meena", "9111100004").getData().getUser().getUserId();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.server.sendChat("1", me, "1", "Quote for the tap: 199");
        assertTrue(waitFor(() -> status("msg = ?", "Quote for the tap: 199") != null));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        assertTrue(waitFor(() -> main.chatsFragment.recyclerView != null && main.chatsFragment.recyclerView.getChildCount() == 1));
        final RecyclerView list = main.chatsFragment.recyclerView;
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.counter)).getText().toString()); // unread

        touch(list, list.getChildAt(0), false);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListFragment1.class.getName(), open.getComponent().getClassName());
        assertEquals("1_" + me, open.getStringExtra("cId"));

        touch(list, list.getChildAt(0), true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // Export chat
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        touch(list, list.getChildAt(0), true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Delete chat
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOK).performClick(); // also on the server
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0
                && main.chatsFragment.serverResponse != null && main.chatsFragment.serverResponse.contains("200")));
    }

    @Test
    public void chatInputIsLockedWhenNoOneCanAnswer() throws Exception {
        TestBackend.signIn("Ravi", "9000000001"); // the owner of business 1
        final ChatListFragment1 chat = Robolectric.buildActivity(ChatListFragment1.class, chatWithFlowFix()).setup().get();
        assertTrue(waitFor(() -> !chat.messageInput.isEnabled())); // 1_12 status 2
        assertEquals("This is your own business", chat.messageInput.getHint().toString());

        // a conversation the other side has left (mInfo 1): locked, and attaching does nothing
        ChatListFragment1 left = Robolectric.buildActivity(ChatListFragment1.class, chatWithFlowFix()
                .putExtra("bid", "2").putExtra("adminId", "2").putExtra("mInfo", "1")).setup().get();
        assertEquals("User has left the conversation", left.messageInput.getHint().toString());
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(left).clickMenuItem(R.id.attach_menu);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineTheChatSaysSoAndCloses() throws Exception {
        TestBackend.signIn("Kiran", "9111100002");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ChatListFragment1 chat = Robolectric.buildActivity(ChatListFragment1.class, chatWithFlowFix()).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Alert", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.isFinishing());
    }
}
