package co.soldelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.messenger.database.ChatStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Issue 13: chat socket, chat with a business (seed business 1, owner user 1 plays the business side). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Polls the main looper and the condition for up to 15 s. */
    static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.flushBackgroundThreadScheduler();
            if (condition.call())
                return true;
            Thread.sleep(100);
        }
        return false;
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

    @Test
    public void incomingChatIsStoredFromTheSocket() throws Exception {
        String me = TestBackend.signIn("Asha", "9111100001").getData().getUser().getUserId();
        MessagingService service = MessagingService.getInstance(RuntimeEnvironment.getApplication());
        try {
            TestBackend.server.sendChat("1", me, "1", "Your plumber is on the way");
            assertTrue(waitFor(() -> Integer.valueOf(-1).equals(status("msg = ?", "Your plumber is on the way"))));
        } finally {
            service.shutdown();
        }
    }

    @Test
    public void textSentToABusinessIsDelivered() throws Exception {
        // the business owner is online, so the message is delivered
        com.soldelor.app.bean.Data owner = TestBackend.signIn("Ravi", "9000000001").getData();
        java.net.Socket ownerSocket = new java.net.Socket("127.0.0.1", owner.getSocketData().getPort());
        ownerSocket.getOutputStream().write(("{\"messageType\":\"auth\",\"userId\":\"1\",\"authToken\":\""
                + owner.getUser().getToken() + "\"}\n").getBytes("UTF-8"));
        TestBackend.signIn("Kiran", "9111100002");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatListFragment1.class)
                .putExtra("bid", "1").putExtra("bName", "Flow Fix Plumbers").putExtra("bizOwnerId", "1");
        ActivityController<ChatListFragment1> controller = Robolectric.buildActivity(ChatListFragment1.class, open).setup();
        final ChatListFragment1 chat = controller.get();
        try {
            // 1_12 names the business owner as the representative
            assertTrue(waitFor(() -> "1".equals(chat.adminId)));
            ((EditText) chat.findViewById(R.id.messageInput)).setText("Is a visit possible today?");
            chat.findViewById(R.id.sendButton).performClick();
            // stored (0), sent (1_24), echoed and delivered to the online owner (dtc 4 -> 2)
            assertTrue(waitFor(() -> Integer.valueOf(2).equals(status("msg = ?", "Is a visit possible today?"))));
            assertEquals("", ((EditText) chat.findViewById(R.id.messageInput)).getText().toString());
        } finally {
            controller.pause().stop().destroy();
            MessagingService.getInstance(chat).shutdown();
            ownerSocket.close();
        }
    }
}
