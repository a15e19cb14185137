package co.soldelor.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.soldelor.adapters.OptionItem;
import com.soldelor.adapters.QuestionAnswerAdapter;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.UI.BackupImageView1;
import com.soldelor.app.UI.ImageOptions;
import com.soldelor.app.bean.Biz;
import com.soldelor.app.bean.ChatInitiate;
import com.soldelor.app.bean.GoogleBizDetails;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.LeadGenerated;
import com.soldelor.app.bean.LeadView;
import com.soldelor.app.bean.QuestionAnswerList;
import com.soldelor.app.bean.Rate;
import com.soldelor.app.bean.Recent;
import com.soldelor.app.bean.SearchedBusiness;
import com.soldelor.app.bean.ShopStats;
import com.soldelor.config.AppConfig;
import com.soldelor.media.GsonHolder;
import com.soldelor.media.ImageCompressor;
import com.soldelor.messenger.connection.DataEventListener;
import com.soldelor.messenger.connection.EventBus;
import com.soldelor.messenger.connection.MessagingService;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.Chat;
import com.soldelor.messenger.pojo.ConversationItem;
import com.soldelor.messenger.pojo.Media;
import com.soldelor.messenger.pojo.MediaData;
import com.soldelor.messenger.pojo.MyMessage;
import com.soldelor.messenger.pojo.Receiver;
import com.soldelor.messenger.pojo.Representative;
import com.soldelor.messenger.pojo.Sender;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Chat screen for one conversation, keyed by chatId. sType "1" addresses adminId and titles the
 * screen with bizName; any other sType addresses endUserId and uses endUserName.
 */
public class ChatListFragment1 extends BaseActivity implements
		SearchResultsCallback, DataEventListener {

	/**
	 * Holds the last created screen. It is set in onCreate and never cleared in this class.
	 */
	public static ChatListFragment1 instance = null;

	public static SearchResultsCallback searchCallback;

	public static String searchText = "";

	/** Name of the chat partner, for the photo picker's title. */
	public static String selectedUsername;

	List<String> leadIds;

	Toolbar toolbar;

	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;

	private BackupImageView1 avatarView;

	AlertDialog.Builder alertBuilder = null;

	ApplicationLoader appLoader;

	String bizOwnerId, bizId, endUserName, fileId, endUserId, chatId, bizName,
			bizPic, mInfo, displayName, adminId, bizProfile, wlc, fromChat,
			leadId, sType, qId;

	Recent deal;

	SharedPreferences prefs;

	com.soldelor.messenger.database.ChatStore chatStore;

	AnalyticsTracker tracker;

	GoogleBizDetails googleBiz;

	/**
	 * Receiver for media update broadcasts.
	 */
	BroadcastReceiver mediaUpdateReceiver;

	/**
	 * Receiver for media upload broadcasts.
	 */
	BroadcastReceiver mediaUploadReceiver;

	/**
	 * Conversation items shown in the list.
	 */
	List<ConversationItem> conversation;

	/**
	 * Adapter bound to the conversation list view.
	 */
	ChatMessageAdapter adapter;

	/**
	 * Availabe options for attachment selector.
	 */
	CharSequence[] shareOptions;

	/**
	 * ListView that shows the conversation messages.
	 */
	ListView conversationList;

	/**
	 * Footer bar of the conversation screen.
	 */
	LinearLayout composePanel;

	/**
	 * Button that sends the current message.
	 */
	ImageButton sendButton;

	/**
	 * Message edit field that contains currently edited message.
	 */
	EditText messageInput;

	/**
	 * Path of the image captured by the camera.
	 */
	private String cameraPath;

	AlertDialog alertDialog = null;

	SQLiteDatabase database = null;

	AlertDialog itemDialog = null;

	int index = 0;

	/**
	 * Set to the activity in onCreate. Any reader gets this screen's context, not the
	 * application's.
	 */
	public static Context context;

	Dialog chooserDialog;

	int count;

	android.support.v7.view.ActionMode actionMode = null;

	PackageManager packageManager;

	/**
	 * Cleared by initiateChat, so onResume starts at most one initiate request per activity
	 * instance.
	 */
	boolean needsInitiate = true;

	public static Context getContext() {
		return context;
	}

	private View.OnFocusChangeListener focusListener = new FocusSoftInputListener(
			this);

	private View.OnClickListener galleryClickListener = new PhotoPickerClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_conversation);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tracker = new AnalyticsTracker(this);
		tracker.trackScreen("ChatScreen", null, null);
		setSupportActionBar(toolbar);
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setSubtitleTextColor(Color.WHITE);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Set before any search results can arrive, so onResultsReady reaches this screen.
		searchCallback = this;

		if (AppConfig.DEBUG) {
			AppUtils.exportDatabase();
		}
		AppUtils.initCrashReporting();

		// These are exactly the three events handled in onDataEvent.
		EventBus.getInstance().subscribe(this, 50016);
		EventBus.getInstance().subscribe(this, 50012);
		EventBus.getInstance().subscribe(this, 50015);

		sendButton = (ImageButton) findViewById(R.id.sendButton);
		// Stays disabled until a saved draft is restored below or input enables it.
		sendButton.setEnabled(false);
		composePanel = (LinearLayout) findViewById(R.id.chat_compose_panel);
		messageInput = (EditText) findViewById(R.id.messageInput);
		instance = this;

		conversationList = (ListView) findViewById(R.id.conversationList);

		appLoader = (ApplicationLoader) getApplication();

		ChatListFragment1.context = this;

		shareOptions = new CharSequence[] {
				getStringRes(R.string.sharePicture),
				getStringRes(R.string.sharelocation) };

		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.nophotos)
				.showImageForEmptyUri(R.drawable.nophotos).showImageOnFail(R.drawable.nophotos).cacheInMemory(true).cacheOnDisc(true)
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(displayOptions).build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

		chatStore = new ChatStore(this);

		prefs = getSharedPreferences("heyBizpref", MODE_PRIVATE);
		packageManager = getApplicationContext().getPackageManager();

		Intent intent = getIntent();

		bizOwnerId = intent.getStringExtra("bizOwnerId");
		bizId = intent.getStringExtra("bid");

		endUserName = intent.getStringExtra("endUserName");
		fileId = intent.getStringExtra("fileId");
		endUserId = intent.getStringExtra("endUserId");
		chatId = intent.getStringExtra("cId");
		bizName = intent.getStringExtra("bName");
		bizPic = intent.getStringExtra("bizPic");
		mInfo = intent.getStringExtra("mInfo");
		displayName = intent.getStringExtra("endUserName");
		bizProfile = intent.getStringExtra("bizProfile");

		fromChat = intent.getStringExtra("fromChat");
		leadId = intent.getStringExtra("leadId");
		adminId = intent.getStringExtra("adminId");
		qId = intent.getStringExtra("qId");
		sType = intent.getStringExtra("sType");
		googleBiz = (GoogleBizDetails) intent
				.getSerializableExtra("google_business");
		Thread thread = new Thread(new CancelNotificationsTask(this));
		thread.start();

		deal = (Recent) intent.getSerializableExtra("deal");
		// A missing sType counts as "1", the business-facing side.
		if (sType == null) {
			sType = "1";
		}
		// Derived as bizId + "_" + the other user. Example: bizId "12", end user "34" gives
		// "12_34" when the current user owns the business. Otherwise the current user's id is
		// used.
		if (chatId == null) {
			if (ApplicationLoader.getCurrentUserId().equals(bizOwnerId)) {
				chatId = bizId + "_" + endUserId;
			} else {

				chatId = bizId + "_" + ApplicationLoader.getCurrentUserId();
			}

		}

		// Opening the chat drops its cached unread count and queued messages for this chatId.
		if (ApplicationLoader.getUnreadCountMap() != null) {

			if (ApplicationLoader.getUnreadCountMap().containsKey(chatId)) {

				ApplicationLoader.getUnreadCountMap().remove(chatId);
			}
		}
		if (ApplicationLoader.getMessageLists() != null) {

			if (ApplicationLoader.getMessageLists().containsKey(chatId)) {

				ApplicationLoader.getMessageLists().remove(chatId);
			}
		}
		// Without an adminId from the intent, the stored representative supplies both the
		// recipient and the subtitle name, replacing the intent's endUserName.
		if (adminId == null) {
			Representative representative = chatStore
					.getRepresentative(chatId);
			adminId = representative.getUserId();
			displayName = representative.getfName();
		}

		// mInfo "1" locks the compose panel. The attach menu checks the same flag.
		if ("1".equals(mInfo)) {
			disableInput("User has left the conversation");
		} else {
			sendButton.setEnabled(false);
			messageInput.setEnabled(true);
			composePanel.setEnabled(true);
			// Restores the draft that onBackPressed or the home button stored under this chatId.
			String data = appLoader.getExtra(chatId);
			if (data != null && data.length() > 0) {
				sendButton.setEnabled(true);
				messageInput.setText(data);
				messageInput.setCursorVisible(true);
			}
		}

		if (AppConfig.DEBUG) {
			Log.d(getClass().getName(), "google business=======  " + googleBiz);
			Log.d(getClass().getName(), "deal data========= " + deal);
		}
		chatStore = new ChatStore(this);

		messageInput.setOnFocusChangeListener(focusListener);
		messageInput.setOnClickListener(new ShowKeyboardListener(this));

		conversationList
				.setOnItemLongClickListener(new MessageLongClickListener(this));
		messageInput.addTextChangedListener(new MessageTextWatcher(this));

		conversation = new ArrayList<ConversationItem>();

		sendButton.setOnClickListener(new SendMessageListener(this));

		// The adapter and list must exist before the sendMessage calls below, because
		// dispatchMessage reloads the conversation into them.
		adapter = new ChatMessageAdapter(this, this,
				R.layout.test, conversation);
		conversationList.setAdapter(adapter);
		registerForContextMenu(conversationList);

		conversationList.setOnScrollListener(new ChatScrollListener(this));

		toolbar.setOnClickListener(new OpenBizDetailListener(this));

		// Shared business and deal cards are sent once and then cleared, from the intent too, so a
		// recreated screen does not send them again. googleBiz therefore reaches initiateChat only
		// when adminId stayed null.
		if (adminId != null) {
			if (googleBiz != null) {

				sendMessage(com.soldelor.media.GsonHolder.getGson().toJson(
						googleBiz), "2-8", "P2P", "chatp2pgbi");

				googleBiz = null;
				getIntent().removeExtra("google_business");

			}

			if (deal != null) {

				String dealData = com.soldelor.media.GsonHolder.getGson()
						.toJson(deal);
				if (AppConfig.DEBUG) {
					Log.d(getClass().getName(), "deal data=========>> "
							+ dealData);
				}
				sendMessage(dealData, "2-10", "P2P", "chatp2pdi");

				deal = null;
				getIntent().removeExtra("deal");

			}
		}
		if (bizProfile != null && bizProfile.toString().length() > 0) {
			sendMessage(bizProfile, "2-7", "P2P", "chatp2pbi");
			getIntent().removeExtra("bizProfile");
		}
	}

	/**
	 * The draft is still readable after super.onBackPressed because finishing does not clear the
	 * views.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		if (messageInput.getText().toString().length() > 0) {
			appLoader.putExtra(chatId, messageInput.getText().toString());
		} else {
			appLoader.removeExtra(chatId);
		}
		finish();
	}



	/**
	 * Rebuilds the whole list from the store on every call: on resume, after each send, and
	 * wherever else it is invoked.
	 */
	public void loadConversation(String chatId) {
		Cursor messageCursor = null;
		ChatStore db = null;
		try {

			db = new ChatStore(this);
			database = db.getWritableDatabase();
			messageCursor = AppUtils.queryMessages(database, chatId, 0);
			int qSize = messageCursor.getCount();

			// wlc is "0" when any stored message exists and "1" for an empty chat. initiateChat
			// sends it, so this must run before the initiate check in onResume.
			if (qSize > 0) {

				wlc = "0";
			} else {
				wlc = "1";
			}
			List<ConversationItem> list = new ArrayList<ConversationItem>();
			// Refilled from every row's leadId. onResume uses it to decide whether the intent's
			// lead already has messages.
			leadIds = new ArrayList<String>();
			// parsed values are kept from earlier rows until replaced
			SearchedBusiness searchedBusiness = null;
			// Shadows the googleBiz field, which this loop leaves untouched.
			GoogleBizDetails googleBiz = null;
			Rate rate = null;
			LeadGenerated leadGenerated = null;
			List<Media> mediaList = null;
			Recent deals = null;
			while (messageCursor.moveToNext()) {

				String message, msgType, msgId = null, sTyp;
				int status;
				long timeStamp;
				String localMsgId;
				String src;
				timeStamp = messageCursor.getLong(1);
				src = messageCursor.getString(2);
				// Columns 3 and 8 are read but not used.
				messageCursor.getString(3);
				message = messageCursor.getString(4);
				msgType = messageCursor.getString(5);
				status = messageCursor.getInt(6);
				msgId = messageCursor.getString(7);
				messageCursor.getString(8);
				localMsgId = messageCursor.getString(9);
				sTyp = messageCursor.getString(10);
				String leadId = messageCursor.getString(11);
				if (leadId != null) {

					leadIds.add(leadId);
				}
				// Media rows look media up by server msgId, or by localMsgId while no server id
				// exists yet. The list then carries over to later rows like the parsed values.
				if ("2-2".equals(msgType)) {

					if (msgId != null && !"".equals(msgId)) {
						mediaList = db.getMediaByMsgId(msgId);
					} else {
						mediaList = db.getMediaByLocalMsgId(localMsgId);
					}
				}

				if ("2-3".equals(msgType)) {

					if (msgId != null && !"".equals(msgId)) {
						mediaList = db.getMediaByMsgId(msgId);
					} else {
						mediaList = db.getMediaByLocalMsgId(localMsgId);
					}

				} else if ("2-7".equals(msgType)) {
					searchedBusiness = com.soldelor.media.GsonHolder.getGson()
							.fromJson(message, SearchedBusiness.class);

				} else if ("2-8".equals(msgType)) {
					googleBiz = com.soldelor.media.GsonHolder.getGson().fromJson(
							message, GoogleBizDetails.class);
					Log.d(getClass().getName(), "googleBiz in google business case" + googleBiz);
				} else if ("2-10".equals(msgType)) {
					deals = com.soldelor.media.GsonHolder.getGson().fromJson(
							message, Recent.class);

				} else if ("2-11".equals(msgType) || "2-12".equals(msgType)) {
					rate = com.soldelor.media.GsonHolder.getGson().fromJson(
							message, Rate.class);

				} else if ("2-13".equals(msgType)) {
					leadGenerated = com.soldelor.media.GsonHolder.getGson()
							.fromJson(message, LeadGenerated.class);

				}

				ConversationItem convo = new ConversationItem();
				convo.setMsgId(msgId);
				convo.setMel(mediaList);
				convo.setLocalMsgId(localMsgId);
				convo.settStamp(timeStamp);
				convo.setMessage(message);
				convo.setStatus(status);
				convo.setMsgType(msgType);
				convo.setsType(sTyp);
				convo.setSrcId(src);
				convo.setMedia(null);
				convo.setLocation(null);
				convo.setContact(null);
				convo.setBizProfile(searchedBusiness);
				convo.setGoogleBiz(googleBiz);
				convo.setDeal(deals);
				convo.setRate(rate);
				convo.setLg(leadGenerated);
				list.add(convo);
			}

			Collections.sort(list);

			// An empty query keeps the previous conversation list and does not clear the screen.
			if (list.size() > 0) {
				conversation = list;

			}
			Collections.sort(conversation);

			// A fresh adapter is bound rather than updating the old one, because conversation may
			// now be a different list object.
			if (adapter != null) {
				adapter = new ChatMessageAdapter(this, this,
						R.layout.test, conversation);
				conversationList.setAdapter(adapter);
				adapter.notifyDataSetChanged();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (messageCursor != null) {
				try {
					messageCursor.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Marks the screen's own chatId as read, not the argument, after the cursor is closed.
		db.clearUnreadCount(this.chatId);
		db.close();

	}

	@Override
	protected void onPause() {
		// current_screen holds chatId only while this screen is resumed.
		prefs.edit().putString("current_screen", null).commit();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(messageInput.getWindowToken(), 0);
		// onResume registers them again.
		unregisterReceiver(mediaUpdateReceiver);
		unregisterReceiver(mediaUploadReceiver);
		super.onPause();
		SharedPreferences sharedPreferences = getSharedPreferences("USER_PREFS",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("UNIQUE_USER_ID", "");
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this, 50016);
		EventBus.getInstance().unregister(this, 50012);
		EventBus.getInstance().unregister(this, 50015);
		prefs.edit().putString("current_screen", null).commit();
	}

	/**
	 * Close current screen.
	 */
	public void closeScreen() {

		finish();
	}

	/**
	 * Get a string resource with given identifier.
	 * 
	 * @param resId
	 *            resource id
	 * @return string that matches given identifier
	 */
	public String getStringRes(int resId) {
		return ApplicationLoader.appContext.getString(resId);
	}

	/**
	 * The client message id is "A" + userId + "_" + millis. Example: user "42" at 1000 ms gives
	 * "A42_1000". The same millis is reused as the local timestamp.
	 */
	public void sendMessage(String message, String msgType,
			String conversationType, String cmType) {
		long timeInMillis = Calendar.getInstance().getTimeInMillis();
		String cmi = "A"
				+ prefs.getString("userId", null)
				+ "_" + timeInMillis;

		MyMessage textMsg = new MyMessage();
		textMsg.setToken(prefs.getString("token", null));
		textMsg.setCmi(cmi);
		textMsg.setcType("chatp2p");
		textMsg.setsId(prefs.getString("userId", null));
		textMsg.setMessage(message);
		textMsg.setDeviceId(prefs.getString("deviceId", null));
		textMsg.setsType(sType);
		// Recipient choice must match dispatchMessage and onResultsReady, which branch on sType
		// the same way.
		if (sType.equals("1")) {

			textMsg.setrId(adminId);
		} else {

			textMsg.setrId(endUserId);
		}
		textMsg.setbId(bizId);
		textMsg.setCmType(cmType);
		textMsg.setcId(chatId);

		String url = "https://msg.chatserver.example/talk/rest/1_24";

		dispatchMessage(url, textMsg, msgType, timeInMillis, conversationType);
	}

	/**
	 * The message is saved locally and shown even when the async send throws, because saving is
	 * outside the try.
	 */
	public void dispatchMessage(String url, MyMessage textMsg, String msgType,
			long timeInMillis, String conversationType) {
		if (textMsg != null) {
			String message = GsonHolder.getGson().toJson(textMsg);

			if (AppConfig.DEBUG) {
				Log.d(getClass().getName(), "Json Messages" + message);
			}
			// saved before the send, so the server's echo and receipt find the row
			MessagingService.getInstance(this).saveOutgoingMessage(textMsg,
					timeInMillis, msgType, conversationType);
			try {
				MessagingService.getInstance(this).sendMessageAsync(url, textMsg);
				// Clears the input only when handing off to the service did not throw.
				messageInput.setText("");
			} catch (Exception e) {
				e.printStackTrace();
			}

			Sender sender = new Sender();
			sender.setN(endUserName);
			sender.setId(prefs.getString("userId", null));

			sender.setUimg(fileId);
			sender.setmBUrl(prefs.getString("media_base_url", null));
			Receiver receiver = new Receiver();

			receiver.setN(displayName);
			if ("1".equals(sType)) {

				receiver.setUimg(bizPic);
				receiver.setId(adminId);
			} else {
				receiver.setId(endUserId);

			}

			Chat chat = new Chat();
			chat.setCmi(textMsg.getCmi());
			chat.setSon(String.valueOf(timeInMillis));
			chat.setT(textMsg.getMessage());
			Biz biz = new Biz();
			biz.setN(bizName);
			biz.setbId(bizId);
			biz.setBimg(bizPic);
			chat.setBiz(biz);
			chat.setS(sender);
			chat.setTy(msgType);
			chat.setR(receiver);
			chat.setcId(chatId);
			chat.setoId(bizOwnerId);
			chat.setsType(textMsg.getsType());

			// Saving before loadConversation makes the new message appear in the reloaded list.
			chatStore.saveRecentChat(chat, "0");

			loadConversation(chatId);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		prefs.edit().putString("current_screen", chatId).commit();
		final NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(111);

		updateTitle();

		loadConversation(chatId);

		// Offline, an alert is shown instead, and its listener is built to finish the screen.
		if (AppUtils.isNetworkAvailable()) {

			if (sType.equals("1")) {
				if (displayName != null) {
					toolbar.setSubtitle(new StringBuilder(displayName)
							.toString());
				}
				// Initiate runs when there is no admin yet, or when the intent's lead is not among
				// the stored rows' lead ids. With no leadId and a known admin nothing is sent.
				if (needsInitiate) {

					if (adminId == null) {
						initiateChat();
					} else if (leadId == null) {

					} else if (!leadIds.contains(leadId)) {
						initiateChat();

					}
				}
			}
		} else {
			showNetworkError();
		}

		// Receivers are registered on every resume and unregistered in onPause.
		registerMediaReceivers();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.chat_options, menu);

		avatarView = (BackupImageView1) ((android.support.v4.internal.view.SupportMenuItem) menu
				.findItem(R.id.chat_menu_avatar)).getActionView().findViewById(
				R.id.chat_avatar_image);
		if (sType.equals("1")) {
			ImageOptions options = new ImageOptions();
			String fullName = bizName;
			if (fullName != null && fullName.trim().length() > 0) {
				// Splits on single spaces and uses at most the first two parts. Example: "Green
				// Leaf Cafe" gives "Green" and "Leaf".
				String[] nameSeperator = fullName.split(" ");
				if (nameSeperator.length >= 2) {
					// bizId must be a decimal integer string or parseInt throws
					// NumberFormatException.
					options.setUser(Integer.parseInt(bizId), nameSeperator[0],
							nameSeperator[1], true);
				} else {
					options.setUser(Integer.parseInt(bizId), nameSeperator[0],
							null, true);
				}
			}
			avatarView
					.loadImage(
							AppUtils.urlDecode(new StringBuilder(String.valueOf(prefs
									.getString(
											"media_base_url",
											null))).append(bizPic).toString()),
							null, options);

		} else {

			ImageOptions options = new ImageOptions();
			String fullName = endUserName;
			if (fullName != null && fullName.trim().length() > 0) {
				String[] nameSeperator = fullName.split(" ");
				if (nameSeperator.length >= 2) {
					options.setUser(Integer.parseInt(bizId), nameSeperator[0],
							nameSeperator[1], true);
				} else {
					options.setUser(Integer.parseInt(bizId), nameSeperator[0],
							null, true);
				}
			}
			avatarView
					.loadImage(
							AppUtils.urlDecode(new StringBuilder(String.valueOf(prefs
									.getString(
											"media_base_url",
											null))).append(fileId).toString()),
							null, options);

		}

		avatarView.setOnClickListener(new BizDetailClickListener(this));

		return true;
	}

	/**
	 * Handle options selection events.
	 * 
	 * @param item
	 *            menu item that was selected
	 * @return event propagation indicator
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean eventConsumed = true;
		super.onOptionsItemSelected(item);

		// Return false only for items this screen does not handle.
		switch (item.getItemId()) {
		case R.id.attach_menu:
			AppUtils.hideKeyboard(getCurrentFocus());
			if (!"1".equals(mInfo)) {
				showAttachDialog();
			}
			break;
		case android.R.id.home:
			// Same draft rule as onBackPressed: store non-empty text, otherwise drop the stored
			// draft.
			if (messageInput.getText().toString().length() > 0) {
				appLoader.putExtra(chatId, messageInput.getText().toString());
			} else {
				appLoader.removeExtra(chatId);
			}

			finish();
			break;
		default:
			eventConsumed = false;
			break;
		}

		return eventConsumed;
	}

	public void showAttachDialog() {
		chooserDialog = new Dialog(this);
		chooserDialog.setCanceledOnTouchOutside(true);
		chooserDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		chooserDialog.setContentView(R.layout.chooseoption);

		LinearLayout cameraLayout = (LinearLayout) chooserDialog
				.findViewById(R.id.camera_layout);

		LinearLayout galleryLayout = (LinearLayout) chooserDialog
				.findViewById(R.id.gallery_layout);

		CaptionOpenClickListener cameraListener = new CaptionOpenClickListener(
				this);
		cameraLayout.setOnClickListener(cameraListener);

		galleryLayout.setOnClickListener(galleryClickListener);
		chooserDialog.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored for every request code.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {

		// The caption screen gets the original camera path. The compressed copy's path is not
		// passed on.
		case 102:
			if (cameraPath != null) {

				Uri imageUri = Uri.fromFile(new File(cameraPath));

				ImageCompressor compressor = new ImageCompressor(this);
				String filePaths = compressor.compressImage(imageUri.toString());
				Uri fileSrc = Uri.fromFile(new File(filePaths));
				Intent singleChat = new Intent(this, AddingCameraCaption.class);
				if (sType.equals("1")) {
					singleChat.putExtra("data", bizName);
				} else {
					singleChat.putExtra("data", bizName);
				}

				singleChat.putExtra("camera_path", cameraPath);
				startActivityForResult(singleChat, 1012);
			}

			break;

		case 1012:
			// caption screen returned: start the next camera capture
			if (resultCode == RESULT_OK) {
				try {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File file = AppUtils.createImageFile();
					if (file != null) {
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(file));
						cameraPath = file.getAbsolutePath();
					}
					startActivityForResult(intent, 102);
				} catch (Exception e) {
					Log.e(this.getClass().getName(), e.getMessage());

				}

			}
			break;

		default:
			Log.e("activityResult", "bail due to unknown requestCode="
					+ requestCode);
		}
	}

	public void registerMediaReceivers() {
		mediaUpdateReceiver = new FileStatusReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Both receivers use the same priority and the default category. Broadcasts need the
		// matching action and that category to arrive.
		filter.setPriority(7);
		filter.addAction("mediaUpdate");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(mediaUpdateReceiver, filter);
		mediaUploadReceiver = new MessageStatusReceiver(this);
		IntentFilter uploadFilter = new IntentFilter();
		uploadFilter.setPriority(7);
		uploadFilter.addAction("mediaUpload");
		uploadFilter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(mediaUploadReceiver, uploadFilter);
	}

	public void updateTitle() {
		if (sType.equals("1")) {
			toolbar.setTitle(bizName);
		} else {
			toolbar.setTitle(endUserName);
		}

	}

	void showMessage(String message) {

		// Only the first call builds and shows a dialog. While alertBuilder is non-null, later
		// calls show nothing.
		if (alertBuilder == null) {
			alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle("Alert");
			alertBuilder.setMessage(message);
			alertBuilder.setCancelable(false);
			alertBuilder.setPositiveButton("OK", new FinishActivityListener(
					this));
			alertBuilder.show();
		}

	}

	public void initiateChat() {
		// Cleared before the request is built, so a later onResume does not start a second one.
		needsInitiate = false;
		ChatInitiate initiates = new ChatInitiate();
		initiates.setDeviceId(prefs.getString("deviceId", null));
		initiates.setToken(prefs.getString("token", null));
		initiates
				.setuId(prefs.getString("uId", null));
		initiates.setbId("" + bizId);
		initiates.setUserId(prefs.getString("userId", null));
		initiates.setWlc(wlc);
		initiates.setrId(adminId);
		initiates.setStat(fromChat);
		initiates.setLeadId(leadId);
		initiates.setqId(qId);
		if (googleBiz != null) {
			initiates.setbName(googleBiz.getName());
			// Requires a non-empty types list on the Google business.
			initiates.setCategory(googleBiz.getTypes().get(0));
			initiates.setAddress(googleBiz.getFormatted_address());
			initiates.setPhoneNo(googleBiz.getFormatted_phone_number());
			initiates.setWebUrl(googleBiz.getWebsite());
			initiates.setIsGoogle("2");
			initiates.setLat(googleBiz.getLat());
			initiates.setLng(googleBiz.getLng());
			initiates.setPlace_id(googleBiz.getPlace_id());
		}
		String user = com.soldelor.media.GsonHolder.getGson().toJson(initiates);
		if (AppConfig.DEBUG) {
			Log.d(getClass().getName(), "user json==========" + user);
		}
		final RepresentativeTask task = new RepresentativeTask(this, user);
		// From API 11 the task runs on the thread pool instead of the default serial executor.
		if (Build.VERSION.SDK_INT >= 11) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[] {});
		} else {
			task.execute(new String[] {});
		}

	}

	public void disableInput(String message) {
		sendButton.setEnabled(false);
		messageInput.setEnabled(false);
		messageInput.setHint(message);
		composePanel.setEnabled(false);
		messageInput.setHintTextColor(getResources()
				.getColor(R.color.orange));
		messageInput.setTextSize(18);
	}

	private void showNetworkError() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("Oops !! There might be network error, please try one more time !!");
		dialog.setTitle("Network Alert");
		dialog.setCancelable(false);
		dialog.setPositiveButton("Ok",
				new DismissAndFinishListener(this));
		alertDialog = dialog.create();

		alertDialog.show();
	}

	public void showMessageMenu(View view, boolean status, int position) {

		// Only offered while no action mode is active. position must index conversation.
		if (actionMode == null) {

			ConversationItem item = conversation.get(position);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			String option = "Copy";
			String[] open = new String[] { option };
			CharSequence[] charArray = open;
			builder.setItems(charArray, new CopyMessageListener(this, item));
			builder.setTitle("Edit Text");

			itemDialog = builder.show();
			itemDialog.setCanceledOnTouchOutside(true);
			itemDialog.setOnDismissListener(new DialogDismissListener(this));

		}
	}

	@Override
	public void onResultsReady(ArrayList<OptionItem> results) {

		List<String> paths = new ArrayList<String>();
		// The two lists share order: index i holds the detail and label of the same result.
		for (int i = 0; i < results.size(); i++) {

			paths.add(results.get(i).detail);
		}
		List<String> uris = new ArrayList<String>();
		for (int i = 0; i < results.size(); i++) {

			uris.add(results.get(i).label);
		}
		long timeInMillis = Calendar.getInstance().getTimeInMillis();

		MyMessage message = new MyMessage();
		message.setMessage("");
		message.setsId(ApplicationLoader.getCurrentUserId());
		message.setCmi(AppUtils.generateUniqueId());

		// Reloads prefs from the application context before reading token and deviceId.
		prefs = ApplicationLoader.appContext.getSharedPreferences(
				"heyBizpref", MODE_PRIVATE);
		message.setToken(prefs.getString("token", null));
		message.setDeviceId(prefs.getString("deviceId", null));

		if ("1".equals(sType)) {

			message.setrId(adminId);
		} else {

			message.setrId(endUserId);
		}
		message.setCmType("chatp2pm");
		message.setMediaType("image");
		message.setCount("1");
		message.setbId(bizId);
		message.setcId(chatId);
		message.setcType("chatp2p");
		message.setCpn(paths);

		MediaData mediaData = new MediaData();
		mediaData.setCpn(paths);
		mediaData.setMessage(message);
		mediaData.setUris(uris);
		mediaData.setConversationType("P2P");
		mediaData.setUrl("https://msg.chatserver.example/talk/rest/1_20");
		mediaData.setTimeStamp(timeInMillis);
		mediaData.setMsgType("2-2");

		// Media is handed to the service for saving. This method does not reload the list.
		com.soldelor.messenger.connection.MessagingService.getInstance(this)
				.saveMediaRecords(mediaData);
	}

	@Override
	public void onEvent(int event, Object... data) {

		switch (event) {
		// Handlers post work with runOnUiThread, so views are touched only on the main thread.
		case 50012:

			String cId = (String) data[0];

			runOnUiThread(new SelectConversationTask(this, cId));

			break;

		case 50015:

			String conversationId = (String) data[0];
			int status = (Integer) data[1];
			String msgId = (String) data[2];

			// Only the third value is compared with this screen's chatId. The first value is
			// passed on to the task.
			if (msgId.equals(chatId)) {

				runOnUiThread(new ScrollRestoreTask(this, conversationId,
						status));
			}
			break;

		case 50016:
			Chat chat = (Chat) data[0];
			runOnUiThread(new ChatMessageUpdater(this, chat));

			break;

		default:
			break;

		}
	}
	void openExternalRecent(ConversationItem item) {

		final Recent deals = item.getDeal();
		tracker.trackEvent("ChatScreen", "item_selected_"
				+ deals.getDealSource(), "WebView", null, null);
		ShopStats stats = new ShopStats();
		stats.setDealId(deals.getRecentId());
		stats.setDealName(deals.getName());
		stats.setsId(item.getSrcId());
		stats.setSource(deals.getDealSource());
		stats.setrId(ApplicationLoader.getCurrentUserId());
		String ugStats = GsonHolder.getGson().toJson(stats);
		// Stats are posted in the background while the deal page opens at once.
		new StatusCheckTask(this, ugStats).execute(new String[0]);
		Intent intent = new Intent(this, WebViewProfile.class);
		intent.putExtra("webUrl", deals.getShareUrl());
		intent.putExtra("title", "Deal");
		startActivity(intent);

	}

	void showLeadView(String title, LeadView leadView) {
		AppUtils.hideKeyboard(getCurrentFocus());
		List<QuestionAnswerList> questionAnswerList = leadView
				.getQuestionAnswerList();
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.lead_info_chat_dailog);
		TextView textView = (TextView) dialog.findViewById(R.id.title_txt);
		textView.setText(title);
		LayoutInflater inflater = LayoutInflater.from(this);
		ListView questionList = (ListView) dialog.findViewById(R.id.list);
		View header = inflater.inflate(R.layout.qa_header, null);
		TextView textDetail = (TextView) header.findViewById(R.id.titleTxt);
		// The header must be added before setAdapter for older ListView versions.
		questionList.addHeaderView(header);
		textDetail.setText(leadView.getLdm());

		ImageView close = (ImageView) dialog.findViewById(R.id.close_btn);
		questionList.setBackgroundColor(Color.WHITE);
		questionList.setAdapter(new QuestionAnswerAdapter(this,
				R.layout.qa_list_item, questionAnswerList));
		dialog.show();
		close.setOnClickListener(new DismissDialogListener(this, dialog));
	}

	void handleLeadAction(LeadAcceptObject leadItem) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("Do you want to " + leadItem.getbTxt() + " ?");
		dialog.setTitle("Confirmation!");
		dialog.setNegativeButton("No", new CancelDialogListener(this));
		// The confirmation text is built from the lead's button text, for example "Do you want to
		// Accept ?".
		dialog.setPositiveButton("Yes", new LeadAcceptClickListener(this,
				leadItem));
		alertDialog = dialog.create();

		alertDialog.show();
	}

}
