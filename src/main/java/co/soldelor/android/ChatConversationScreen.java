package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldelor.adapters.ConversationRow;
import com.soldelor.adapters.RecentChatRecyclerAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import android.support.v7.widget.DividerItemDecoration;
import com.soldelor.app.UI.RecyclerItemClickListener;
import com.soldelor.messenger.database.ChatStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * biz customers chat activity
 */
public class ChatConversationScreen extends BaseActivity {

    RecyclerView chatList;
    RecentChatRecyclerAdapter adapter;
    SharedPreferences prefs;
    Toolbar toolbar;
    LinearLayout emptyView;


    Cursor cursor;
    ChatStore messageDb;
    ApplicationLoader appLoader;
    HelpCallback conversationStore;
    AlertDialog.Builder dialogBuilder = null;
    String pendingId = null;

    AnalyticsTracker analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Recent chats");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        appLoader = (ApplicationLoader) getApplication();

        chatList = (RecyclerView) findViewById(R.id.listView);

        chatList.addOnItemTouchListener(new RecyclerItemClickListener(this, chatList, new ChatItemListener(this)));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(chatList.getContext());
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        chatList.addItemDecoration(divider);
        chatList.setLayoutManager(mLayoutManager);

        chatList.setItemAnimator(new DefaultItemAnimator());
        AppUtils.initCrashReporting();
        if (analytics == null) {
            analytics = new AnalyticsTracker(ChatConversationScreen.this);
        }

        emptyView = (LinearLayout) findViewById(R.id.emptyView);

        TextView titleText = (TextView) findViewById(R.id.header_text);
        if (titleText != null) {
            titleText.setText("Recent conversations");
        }
        populateList();
    }

    /**
     * Deletes at once when getMediaUrl is null or "0", or when ApplicationLoader.isStatusChecked()
     * is true. Otherwise it asks first in a custom dialog with a checkbox. On that path bizName
     * must be non-null, because it is upper-cased.
     */
    void confirmDeleteChat(ConversationRow conversation) {
        String bizChats = conversation.getMediaUrl();
        String bizName = conversation.getBizId();
        if (bizChats == null || bizChats.equalsIgnoreCase("0") || ApplicationLoader.isStatusChecked()) {
            deleteChat(conversation);
        } else {
            final Dialog dialog = new Dialog(ChatConversationScreen.this);
            // Taps outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customalert);

            TextView textView = (TextView) dialog.findViewById(R.id.message_text);
            String chatData = "On deleting chat,you will not receive any message from - " + bizName.toUpperCase();
            textView.setText(chatData);
            final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.check_box);
            Button btnOk = (Button) dialog.findViewById(R.id.dialogButtonOK);

            Button btnCancel = (Button) dialog.findViewById(R.id.dialogButtoncnacle);

            LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.check_box_layout);
            // The listener goes on the whole row layout, not only on the checkbox.
            layout.setOnClickListener(new CheckBoxClickListener(ChatConversationScreen.this, checkBox));

            btnOk.setOnClickListener(new ChatDeleteConfirmListener(ChatConversationScreen.this, checkBox, conversation, dialog));
            btnCancel.setOnClickListener(new DeleteCancelListener(ChatConversationScreen.this, dialog));
            dialog.show();

        }
    }

    /**
     * The ChatDeleteTask thread runs alongside the local deletes below; nothing here waits for it.
     * Once the rows are gone, the adapter gets a fresh cursor so the deleted conversation
     * disappears from the list.
     */
    void deleteChat(ConversationRow conversation) {
        String recipientNo = conversation.getData();
        appLoader.removeExtra(recipientNo);
        new Thread(new ChatDeleteTask(ChatConversationScreen.this, conversation)).start();
        messageDb.deleteMessagesByChat(recipientNo);
        messageDb.deleteRecentChat(recipientNo);
        messageDb.deleteMediaByChat(recipientNo);

        adapter.changeCursor(loadCursor());
        adapter.notifyDataSetChanged();
        dialogBuilder = null;
        if (conversationStore != null)
            conversationStore.clearHelp();
    }

    /**
     * Creates a new ChatStore on every call and replaces both messageDb and the cursor field.
     * emailChat reads from that same cursor field.
     */
    private Cursor loadCursor() {
        messageDb = new ChatStore(ApplicationLoader.appContext);
        cursor = messageDb.getRecentChatCursor();
        return cursor;
    }

    public void populateList() {
        Cursor cursor = loadCursor();
        try {
            // A count is never negative, so any non-null cursor gets an adapter, even an empty
            // one. A null cursor throws here, the catch absorbs it, and the list is left without
            // an adapter.
            if (cursor.getCount() >= 0) {
                adapter = new RecentChatRecyclerAdapter(ChatConversationScreen.this, cursor);
                chatList.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes every message of the conversation at the cursor's current row to a text file, then
     * offers that file through an email chooser.
     */
    public void emailChat() {
        analytics.trackEvent("ConversationScreen", "email_button_pressed", "ConversationEmail", null, null);
        // values of the currently selected conversation row
        String type = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(17)));
        String mobileNo = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16)));
        String bizName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12)));

        ChatStore msgDbHelper = new ChatStore(ChatConversationScreen.this);
        SQLiteDatabase db = msgDbHelper.getWritableDatabase();
        String id = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(7)));
        Cursor messageCursor = AppUtils.queryMessages(db, cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1))), 0);
        File sd = null;
        FileOutputStream fOut = null;
        OutputStreamWriter osw = null;
        try {
            // A type of "0" names the file after the mobile number; any other value names it after
            // the business.
            if (type.equals("0"))
                sd = chatFile(mobileNo);
            else
                sd = chatFile(bizName);
            sd.createNewFile();
            fOut = new FileOutputStream(sd);
            osw = new OutputStreamWriter(fOut);
            while (messageCursor.moveToNext()) {
                // Produces 12-hour time with AM/PM, two spaces, then abbreviated month, day and
                // four-digit year.
                DateFormat dateFormat = new SimpleDateFormat("hh:mm a  MMM dd yyyy");
                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(messageCursor.getLong(1));
                System.out.println(dateFormat.format(date.getTime()));

                osw.append(dateFormat.format(date.getTime()) + " - ");
                // Own messages are written as "(mobileNo) fname : text", all others as "bizName :
                // text". A null sender in column 2 throws, and the catch below handles it.
                if (messageCursor.getString(2).equalsIgnoreCase(ApplicationLoader.getCurrentUserId())) {
                    osw.append("(" + mobileNo + ") " + prefs.getString("fname", null) + " : ");
                }
                else
                    osw.append(bizName + " : ");
                osw.append(messageCursor.getString(4) + "\n");
            }
            // The streams are also closed in the finally block when a write fails. If writing fails
            // after the file was created, sd is still set, so the partial file is still offered for email.
            osw.close();
            fOut.close();
            Toast.makeText(this, "Done writing SD 'mysdfile.txt'", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            if (osw != null) {
                try { osw.close(); } catch (IOException ignored) { }
            }
            if (fOut != null) {
                try { fOut.close(); } catch (IOException ignored) { }
            }
            if (messageCursor != null) {
                messageCursor.close();
            }
            db.close();
        }
        if (sd != null) {
            sendEmail(sd, bizName);
        }
    }

    /**
     * Name "A" gives /sdcard/SoldeLorChatWithA.txt. A name like "/../../data" resolves to /data.txt;
     * its canonical path no longer starts with the base plus a separator, so it is rejected. Both
     * sides are canonicalised, so a symlinked /sdcard still compares equal.
     */
    private static File chatFile(String name) throws IOException {
        File base = new File("/sdcard");
        File file = new File(base, "SoldeLorChatWith" + name + ".txt");
        if (!file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    public void sendEmail(File sd, String bizName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_SUBJECT, "SoldeLorChat with " + bizName);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(sd));
        intent.putExtra(Intent.EXTRA_TEXT, "Chat history is attached as SoldeLorChat with " + bizName + ".txt file to this email");
        intent.putExtra(Intent.EXTRA_EMAIL, "");
        startActivity(Intent.createChooser(intent, "Send mail.."));
    }

}
