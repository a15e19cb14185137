package co.soldelor.android;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.soldelor.adapters.NotificationAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.BizProfile;
import com.soldelor.app.bean.DeleteMsg;
import com.soldelor.app.bean.EditProfile;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.Deal;
import com.soldelor.messenger.pojo.NotificationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored notifications, opens the screen that matches each item's mInfo, and supports
 * deleting several items through an action mode.
 */
public class NotificationsActivity extends BaseActivity
implements RecyclerView.OnItemTouchListener,ActionMode.Callback,View.OnClickListener,DataEventListener
{

	ActionMode actionMode;
	RecyclerView recyclerView;
	ChatStore messageDatabase;
	Cursor cursor;
	CharSequence[] options;
	GestureDetectorCompat gestureDetector;

	NotificationAdapter adapter;
	SharedPreferences prefs;
	LinearLayout emptyView;
	AnalyticsTracker analytics;
	Toolbar toolbar;
	private int connectionState;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_screen);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle("Notifications");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		emptyView=(LinearLayout)findViewById(R.id.emptyView);
		recyclerView=(RecyclerView)findViewById(R.id.notificationList);
		LinearLayoutManager layoutManager=new LinearLayoutManager(this);
		AppUtils.initCrashReporting();
		NotificationManager notificationManager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
		// Clears all of this app's posted notifications once the list is opened.
		notificationManager.cancelAll();
		if(AppConfig.debugMode)
		{
			AppUtils.exportDatabase();
		}
		connectionState= MessagingService.getInstance(this).getConnectionState();
		// 50017: connection state changed, 50014: notification added
		EventBus.getInstance().register(this,50017);
		EventBus.getInstance().register(this,50014);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		messageDatabase=new ChatStore(this);
		prefs=getSharedPreferences("heyBizpref", 0);
		// This flag is set here and in onResume and cleared in onPause and onDestroy, so it is
		// true only while this screen is in the foreground.
		prefs.edit().putBoolean("isOnNotificationScreen",true).commit();
		cursor=messageDatabase.getNotificationCursor();
		analytics=new AnalyticsTracker(this);
		adapter=new NotificationAdapter(this, cursor);
		recyclerView.setAdapter(adapter);

		// The touch listener and gesture detector are set up here when rows exist at creation,
		// else by NotificationLoader when the first row arrives. onInterceptTouchEvent is reached
		// only through that listener.
		if(cursor==null || cursor.getCount()<=0){
			recyclerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}else{
			showRows();
		}
	}

	/**
	 * Shows the list in place of the empty view and sets up the row touches.
	 */
	void showRows(){
		recyclerView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		options=new CharSequence[2];
		options[0]=AppUtils.getStringById(R.string.open);
		options[1]=AppUtils.getStringById(R.string.delete);
		recyclerView.addOnItemTouchListener(this);
		gestureDetector=new GestureDetectorCompat(this,new NotificationGestureListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId())
		{
		case android.R.id.home:
			finish();
			return true;

		}
		return false;
	}



	@Override
	protected void onPause() {
		super.onPause();
		prefs.edit().putBoolean("isOnNotificationScreen", false).commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this, 50017);
		EventBus.getInstance().unregister(this, 50014);
		prefs.edit().putBoolean("isOnNotificationScreen", false).commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateTitle();
		analytics.trackScreen("AlertScreen", null, null);
		prefs.edit().putBoolean("isOnNotificationScreen",true).commit();

	}
	@Override
	public void onClick(View v) {

		if(v!=null &&  v.getId()==R.id.container_list_item){

			int position=recyclerView.getChildPosition(v);
			// While the action mode is active, a tap toggles the row's selection instead of
			// opening it.
			if(actionMode!=null)
			{

				updateSelection(position);
			}else if(cursor!=null)
			{

				cursor.moveToPosition(position);
				NotificationData data=NotificationData.fromCursor(cursor);
				// Routing by mInfo: "12" opens the deal, "13" the business details, "10" and "11"
				// the rewards screen with mInfo as the intent action, and "15" the latest posts.
				// Anything else goes to the deal-based flow below.
				if("12".equals(data.getmInfo()))
				{
					analytics.trackEvent("AlertScreen","item_selected","DealProfile",null,null);
					Deal deal=data.getDeal();
					// A "12" item without a deal opens nothing.
					if(deal!=null)
					{
						Intent intent=new Intent(this, DealProfile.class);
						intent.putExtra("recentId", ""+deal.getdId());
						startActivity(intent);
					}
				}else if("13".equals(data.getmInfo()))
				{
					analytics.trackEvent("AlertScreen","item_selected","BusinessDetailsScreen",null,null);
					Intent intent=new Intent(this, BizDetail.class);
					intent.putExtra("bId", data.getBid());
					startActivity(intent);
				}
				else if("10".equals(data.getmInfo()))
				{
					analytics.trackEvent("AlertScreen","item_selected","RewardScreen",null,null);
					Intent intent=new Intent(this, Rewards.class);
					intent.setAction(data.getmInfo());
					startActivity(intent);
				}else if("11".equals(data.getmInfo()))
				{
					analytics.trackEvent("AlertScreen","item_selected","RewardScreen",null,null);
					Intent intent=new Intent(this, Rewards.class);
					intent.setAction(data.getmInfo());
					startActivity(intent);
				}
				else if("15".equals(data.getmInfo()))
				{
					analytics.trackEvent("AlertScreen","item_selected","RecentUpdateScreen",null,null);
					Intent intent = new Intent(this,BizLatestPost.class);
					intent.putExtra("bId", data.getBid());
				    intent.putExtra("bName", data.getbName());
				    intent.putExtra("blogo", data.getBizPic());				    
					startActivity(intent);
				}
				else{

					analytics.trackEvent("AlertScreen","item_selected","AlertDetailScreen",null,null);
					Deal deal = data.getDeal();
					if(deal!=null)
					{
						String catId = deal.getCatId();
						String subCatId = deal.getSubCatId();
						String directChat = deal.getDirectChat();
						String subCatListingUrl = deal.getSubCatListingUrl();
						String formUrl = deal.getFormUrl();	
						BizProfile bizProfile = new BizProfile();
						bizProfile.setbId(data.getBid());
						bizProfile.setlUrl(data.getBizPic());
						bizProfile.setbName(data.getbName());
						// directChat "1" opens the chat. Any other non-null value opens a lead
						// form when the deal has a sub-category, and a sub-category listing
						// otherwise. A null directChat falls back to the detail screen.
						if(directChat!=null)
						{
							if("1".equals(directChat))
							{
								Intent intent = new Intent(this,ChatListFragment1.class);
								intent.putExtra("bid", data.getBid());
							    intent.putExtra("bName", data.getbName());
							    intent.putExtra("bizPic", data.getBizPic());
								startActivity(intent);
							}
							else
							{
								if(subCatId!=null)
								{
									analytics.trackEvent("AlertScreen", "item_selected","LeadForm",null,null);
									EditProfile profileForm = new EditProfile();
									profileForm.setSubCatId(subCatId);
									profileForm.setUserId(prefs.getString("userId", null));
									profileForm.setDeviceId(prefs.getString("deviceId", null));
									profileForm.setToken(prefs.getString("token",null));
									profileForm.setbId(data.getBid());
									// The form request body is the EditProfile as JSON, carrying
									// the stored user id, device id and token.
									String profileJson= GsonHolder.getGson().toJson(profileForm);
									LeadFormFetchTask formFetchTask=new LeadFormFetchTask(this, deal.getFormUrl(), profileJson,subCatId,bizProfile);
									formFetchTask.execute(new String[0]);
								}else
								{

									analytics.trackEvent("AlertScreen", "item_selected","SubcategoryListing",null,null);
									NotificationSubcategoryTask subcategoryTask2=new NotificationSubcategoryTask(this,bizProfile);
									subcategoryTask2.execute(new String[]{catId,subCatListingUrl});

								}
							}
						}
						else
						{
							Intent intent=new Intent(this, NotificationDetail.class);
							intent.putExtra("msgId", data.getMsgId());
							intent.putExtra("msgType", data.getMsgType());
							startActivityForResult(intent, 1111);
						}
					}else
					{
						Intent intent=new Intent(this, NotificationDetail.class);
						intent.putExtra("msgId", data.getMsgId());
						intent.putExtra("msgType", data.getMsgType());
						startActivityForResult(intent, 1111);
					}
				}

			}
		}
	}


	/**
	 * Toggles one row and shows the new selection count as the action mode title.
	 */
	void updateSelection(int position)
	{
		adapter.toggleSelection(position);
		String title = getString(R.string.selected_count,adapter.getSelectedCount());
		actionMode.setTitle(title);

	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
		// Gestures are only observed; returning false lets the touch continue to the rows, so item
		// clicks still work.
		gestureDetector.onTouchEvent(event);
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent event) 
	{
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}


	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) 
	{
		// The delete menu is inflated only when there are rows, but returning true starts the mode
		// either way.
		if(adapter!=null && adapter.getItemCount()>0)
		{
			toolbar.setVisibility(View.GONE);
			actionMode.getMenuInflater().inflate(R.menu.menu_notifications, menu);
		}
		return true;
	}


	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

		// Returning false means the action menu never needs refreshing.
		return false;
	}

	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menu_delete:
			List<Integer> selectedPos=adapter.getSelectedItems();
			List<DeleteMsg> delMessages=new ArrayList<DeleteMsg>();
			String ids[]=new String[selectedPos.size()];
			// Walks the selections from last to first. ids[i] keeps each id at its selection
			// index. Positions refer to the current cursor, so this must finish before the cursor
			// is replaced.
			for (int i = selectedPos.size()-1; i >= 0; i--) {
				int pos=selectedPos.get(i);
				cursor.moveToPosition(pos);
				NotificationData data=NotificationData.fromCursor(cursor);
				DeleteMsg delMessage=new DeleteMsg();
				delMessage.setbId(data.getBid());
				delMessage.setMessageId(data.getMsgId());
				ids[i] = data.getMsgId();
				delMessages.add(delMessage);	
				// For type "2" a message row is also deleted, one at a time, before the batch
				// delete of notification ids.
				if("2".equals(data.getMsgType())){
					messageDatabase.deleteMediaByMsgId(data.getMsgId());
				}
			}
			messageDatabase.deleteNotifications(ids);
			// The cursor is queried again after deletion so the adapter shows only the remaining
			// rows.
			cursor=messageDatabase.getNotificationCursor();
			adapter.changeCursor(cursor);
			// DeleteNotificationsTask runs on a plain background thread with the collected bId and
			// message id pairs.
			deleteMessages(delMessages); 
			mode.finish();

			return true;

		}


		return false;
	}


	/**
	 * Clears the selection and restores the toolbar that onCreateActionMode hid.
	 */
	public void onDestroyActionMode(ActionMode actionMode) {
		this.actionMode = null;
		adapter.clearSelection();
		toolbar.setVisibility(View.VISIBLE);


	}
	public void deleteMessages(List<DeleteMsg> messages)
	{
		new Thread(new DeleteNotificationsTask(NotificationsActivity.this, messages)).start();
	}

	@Override
	public void onEvent(int eventId, Object... data) {

		// notification added
		if (eventId == 50014)
		{
			// The reload is posted to the UI thread because list views may only be changed there.
			runOnUiThread(new NotificationLoader(this));
		}
		// connection state changed
		if(eventId==50017)
		{
			// The first payload value is the new state as an Integer; a repeat of the current
			// state is ignored.
			int newState=(Integer)data[0];
			if(connectionState!=newState)
			{
				Log.e(getClass().getName(),"switch to state "+newState);
				connectionState=newState;
				updateTitle();
			}

		}

	}

	/**
	 * State 3 shows the normal "Notifications" title. Any value other than 1, 2 or 3 sets a null
	 * title.
	 */
	private void updateTitle() 
	{
		String title=null;
		if(connectionState== 1){
			title="WaitingForNetwork";
		}else if(connectionState==2){
			title="Connecting...";
		}else if(connectionState==3){
			title="Notifications";
		}

		toolbar.setTitle(title);
	}


}
