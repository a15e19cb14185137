/*
 * Lets the user pick a recent conversation to share a business with. The business arrives as a
 * JSON extra and is parsed once in onCreate. The list is backed by a ChatStore cursor of recent
 * chats, and row taps go to ForwardScreenItemClickListener. showNamePrompt builds a Yes/No dialog
 * for one chat row and hands that cursor to ForwardScreenConfirmListener. The activity owns the
 * list cursor and closes it in onDestroy.
 */
package co.soldelor.android;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;

import com.soldelor.adapters.RecentChatAdapter;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.database.ChatStore;

public class ForwardScreen extends BaseActivity {
	Toolbar toolbar;
	ListView conversationList;
	ChatStore database;
	Cursor cursor;
	AlertDialog shareDialog;
	String bizProfileJson;
	SearchedBusiness business;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forward);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setTitle("Select to share");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		bizProfileJson=getIntent().getStringExtra("bizProfile");
		// bizProfileJson holds the whole business as a JSON string, not an id. It is parsed here
		// into a SearchedBusiness.
		business=GsonHolder.getGson().fromJson(bizProfileJson,SearchedBusiness.class);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		conversationList=(ListView)findViewById(R.id.conversationList);
		database = new ChatStore(this); 
		// The cursor stays open for as long as the adapter reads from it; onDestroy closes it.
		cursor = database.getRecentChatCursor();
		RecentChatAdapter conversationAdapter=new RecentChatAdapter(this,cursor);
		conversationList.setPadding(0, 0, 0, 0);
		conversationList.setAdapter(conversationAdapter);
		conversationList.setOnItemClickListener(new ForwardScreenItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		if (cursor != null && !cursor.isClosed())
			cursor.close();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return false;
		}
	}
	/**
	 * The passed cursor must already be positioned on the chosen row. Columns are read by
	 * position: when column 17 reads "1", the name comes from column 16, otherwise from column 12.
	 * Reordering the recent-chat query's columns would change what is shown.
	 */
	void showNamePrompt(Cursor cursor){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		// The dialog is not cancelable, so it closes only through Yes or No.
		builder.setCancelable(false);
		if("1".equals(cursor.getString(cursor.getColumnIndex(cursor.getColumnName(17)))))
			builder.setMessage("Share business "+business.getbName()+" with "+cursor.getString(cursor.getColumnIndex(cursor.getColumnName(16))));
		else
			builder.setMessage("Share business "+business.getbName()+" with "+cursor.getString(cursor.getColumnIndex(cursor.getColumnName(12))));
		builder.setTitle("Share business");
		builder.setPositiveButton("Yes", new ForwardScreenConfirmListener(this, cursor));
		builder.setNegativeButton("No", new ForwardScreenDismissListener(this));
		shareDialog=builder.create();
		shareDialog.show();
	}
}
