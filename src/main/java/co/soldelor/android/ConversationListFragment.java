/*
 * Shows the recent conversations from ChatStore in a RecyclerView and carries out the per-chat
 * actions that the click and dialog listeners call back into. onResume reloads the list through
 * loadConversations, which attaches a new adapter over a fresh cursor; ConversationClickHandler
 * moves that same cursor to the touched row before exportChat reads it. Deleting goes through
 * confirmDeleteChat, which may first show a warning dialog, then deleteChat, which clears the
 * local tables, starts ConversationDeleteTask and calls clearHelp on the host. The host is taken
 * in onAttach, so the activity must implement HelpCallback.
 */
package co.soldelor.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ConversationListFragment extends android.support.v4.app.Fragment {

    ChatStore dbHelper;
    SharedPreferences prefs;
    View rootView;
    /**
     * Current recent-chat cursor; queryConversations replaces it, and ConversationClickHandler
     * positions it on a row before the options run.
     */
    Cursor cursor;
    RecentChatRecyclerAdapter adapter;
    AlertDialog.Builder dialogBuilder = null;
    /**
     * Holds the last reply of ConversationDeleteTask, written from that task's worker thread.
     */
    String serverResponse = null;
    ApplicationLoader app;
    AnalyticsTracker analytics;
    String className;
    /**
     * Set in onAttach; deleteChat calls clearHelp on it.
     */
    HelpCallback host;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the activity does not implement HelpCallback.
        host = (HelpCallback) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_list, container, false);
        app = (ApplicationLoader) getActivity().getApplication();
        className = getClass().getSimpleName();
        // These prefs supply the userId, uId, token and deviceId that ConversationDeleteTask sends
        // and the fname used in exported chats.
        prefs = getActivity().getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.listView);

        // Taps and long presses on rows go to ConversationClickHandler, which reads rows through
        // this fragment's cursor.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new ConversationClickHandler(this)));

        android.support.v7.widget.LinearLayoutManager layoutManager = new android.support.v7.widget.LinearLayoutManager(recyclerView.getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());

        AppUtils.initCrashReporting();
        // The null check means one tracker per fragment instance; later onCreateView calls reuse
        // it.
        if (analytics == null) {
            analytics = new AnalyticsTracker(getActivity());
        }
        emptyView = (LinearLayout) rootView.findViewById(R.id.emptyView);
        TextView headerText = (TextView) rootView.findViewById(R.id.header_text);
        if (headerText != null) {
            headerText.setText("Recent conversations");
        }

        return rootView;
    }

    /**
     * Bound in onCreateView; loadConversations uses recyclerView, so it needs the view to have
     * been created.
     */
    RecyclerView recyclerView;
    LinearLayout emptyView;

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    public void loadConversations() {
        // The old cursor is kept so it is closed only after the new adapter is attached, not while
        // the list still reads it.
        Cursor previous = this.cursor;
        Cursor cursor = queryConversations();
        try {
            if (cursor.getCount() >= 0) {
                // With no attached activity no adapter is built and the previous cursor stays
                // open.
                if (getActivity() != null) {
                    adapter = new RecentChatRecyclerAdapter(getActivity(), cursor);
                    recyclerView.setAdapter(adapter);
                    // queryConversations also stores the new cursor in this.cursor, so previous is
                    // compared by reference to avoid closing the cursor now in use.
                    if (previous != null && previous != cursor) {
                        previous.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new ChatStore on each call and sets both dbHelper and cursor, which deleteChat and
     * exportChat rely on.
     */
    private Cursor queryConversations() {
        dbHelper = new ChatStore(ApplicationLoader.appContext);
        cursor = dbHelper.getRecentChatCursor();
        return cursor;
    }

    /**
     * Writes the chat at the cursor's current row to a text file in /sdcard and hands it to an
     * email chooser; the cursor must already be on that row, as a long press leaves it.
     */
    public void exportChat() {
        analytics.trackEvent("ConversationScreen", "email_button_pressed", "ConversationEmail", null, null);
        // Columns are read by index through their names, so the column order of
        // getRecentChatCursor must stay fixed.
        String bizOwnId = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(17)));
        String bName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16)));
        String endUserName = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12)));
        ChatStore dbHelper = new ChatStore(getActivity());
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String t = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(7)));
        String chatId = cursor.getString(cursor.getColumnIndex(cursor.getColumnName(1)));
        // All messages of this chat are read through a separately opened writable database, which
        // is closed after the file is written.
        Cursor messageCursor = AppUtils.queryMessages(database, chatId, 0);

        File myFile = null;
        FileOutputStream fOut = null;
        try {
            File baseDir = new File("/sdcard/");
            File target;
            // An owner id of "0" names the file after the business, otherwise after the end user;
            // bizOwnId must be non-null.
            if (bizOwnId.equals("0")) {
                target = new File(baseDir, "ChatterChatWith" + bName + ".txt");
            } else {
                target = new File(baseDir, "ChatterChatWith" + endUserName + ".txt");
            }
            // The canonical parent must equal the canonical /sdcard folder, so a name holding path
            // parts such as "../" or "/" is rejected before anything is written.
            File targetParent = target.getCanonicalFile().getParentFile();
            if (targetParent == null || !targetParent.equals(baseDir.getCanonicalFile())) {
                throw new IOException("Invalid export file name");
            }
            // myFile is set only after the check, so a rejected name leaves it null and no email
            // is sent.
            myFile = target;

            myFile.createNewFile();
            fOut = new FileOutputStream(myFile);
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            while (messageCursor.moveToNext()) {
                DateFormat dateFormat = new SimpleDateFormat("hh:mm a  MMM dd yyyy");

                Calendar cal = Calendar.getInstance();
                // Column 1 is taken as epoch milliseconds and formatted in the default time zone
                // as 12-hour time, then month, day and year.
                cal.setTimeInMillis(messageCursor.getLong(1));
                System.out.println(dateFormat.format(cal.getTime()));
                myOutWriter.append(dateFormat.format(cal.getTime()) + " - "); // date and time

                // Messages whose column 2 matches the current user id are labelled with the
                // business name and the stored fname; all others get the end user name.
                if (messageCursor.getString(2).equalsIgnoreCase(ApplicationLoader.getCurrentUserId())) {
                    myOutWriter.append("(" + bName + ")" + " " + prefs.getString("fname", null) + " : ");
                } else {
                    myOutWriter.append(endUserName + " : ");
                }

                // Column 5 selects the body: "2-1" writes the text from column 4, the other listed
                // codes write a fixed phrase, and an unlisted or null code writes nothing after
                // the name, so the next entry follows on the same line.
                if (messageCursor.getString(5) != null) {
                    if ("2-1".equals(messageCursor.getString(5))) {
                        myOutWriter.append(messageCursor.getString(4) + "\n");
                    } else if ("2-2".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared a picture" + "\n");
                    } else if ("2-11".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared rate card" + "\n");
                    } else if ("2-13".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared Qoutation card" + "\n");
                    } else if ("2-7".equals(messageCursor.getString(5)) || "2-8".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared Business card" + "\n");
                    } else if ("2-12".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared a request card" + "\n");
                    } else if ("2-10".equals(messageCursor.getString(5))) {
                        myOutWriter.append("Shared a Deal" + "\n");
                    }
                }
            }
            // Closing the writer flushes it; the finally block closes fOut again, which covers the
            // path where an exception skipped these lines.
            myOutWriter.close();
            fOut.close();
            Toast.makeText(getActivity(), "Done writing SD 'mysdfile.txt'", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // These run after the try, which catches every Exception, so they still run when writing
        // failed.
        messageCursor.close();
        database.close();
        if (myFile != null) {
            sendChatEmail(myFile, endUserName);
        }
    }

    /**
     * Attaches the file as a file Uri to an ACTION_SEND intent and lets the user pick the mail app
     * through a chooser.
     */
    public void sendChatEmail(File myFile, String endUserName) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "ChatterChat with " + endUserName);
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myFile));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Chat history is attached as ChatterChat with " + endUserName + ".txt file to this email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        startActivity(Intent.createChooser(emailIntent, "Send mail.."));
    }

    /**
     * Shows a warning dialog before deleting when sType is non-null, not "0" and the shared status
     * flag is false; otherwise it deletes at once. For example sType "1" with the flag false shows
     * the dialog, while sType "0" deletes directly.
     */
    void confirmDeleteChat(ConversationRow chat) {
        String sType = chat.getMediaUrl();
        String bizName = chat.getBizId();
        if (sType != null && !sType.equalsIgnoreCase("0") && !ApplicationLoader.isStatusChecked()) {
            final ConversationRow chatToDelete = chat;
            final Dialog dialog = new Dialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customalert);
            TextView msgText = (TextView) dialog.findViewById(R.id.message_text);
            // bizName must be non-null here because it is upper-cased.
            msgText.setText("On deleting chat,you will not receive any message from - " + bizName.toUpperCase());

            final CheckBox check = (CheckBox) dialog.findViewById(R.id.check_box);
            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            Button dialogButtonCnacle = (Button) dialog.findViewById(R.id.dialogButtoncnacle);

            LinearLayout checkBoxLayout = (LinearLayout) dialog.findViewById(R.id.check_box_layout);
            checkBoxLayout.setOnClickListener(new CheckBoxLayoutClickListener(this, check));
            dialogButton.setOnClickListener(new ConversationDeleteConfirmListener(this, check, chatToDelete, dialog));
            dialogButtonCnacle.setOnClickListener(new ConversationDeleteCancelListener(this, dialog));
            dialog.show();
        } else {
            deleteChat(chat);
        }
    }

    /**
     * Removes a chat locally and on the server: getData gives the chat id used for the app's
     * extras and the three ChatStore tables, while the server call runs on its own thread and is
     * not awaited.
     */
    void deleteChat(ConversationRow chat) {
        final String id = chat.getData();
        app.removeExtra(id);

        final Runnable bgTask = new ConversationDeleteTask(this, chat);

        new Thread(bgTask).start();
        // dbHelper comes from the last queryConversations, so loadConversations must have run
        // first.
        dbHelper.deleteRecentChat(id);
        dbHelper.deleteMessagesByChat(id);
        dbHelper.deleteMediaByChat(id);
        // Re-querying gives a cursor without the removed chat, and changeCursor swaps it into the
        // existing adapter.
        adapter.changeCursor(queryConversations());
        adapter.notifyDataSetChanged();
        dialogBuilder = null;

        // host was set in onAttach, so this needs the fragment attached.
        host.clearHelp();
    }
}
