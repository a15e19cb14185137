/*
 * Keeps one process-wide socket session to the messaging server, turns what arrives into chats,
 * stores them in the local SQLite database and raises system notifications. getInstance builds the
 * single instance lazily, and its constructor runs init, which starts the media upload consumer,
 * opens a SocketConnection with this object as its listener and registers a connectivity receiver.
 * The connection calls back into onConnected, onDataReceived and onSuspended. Received bytes are
 * decoded as UTF-8 and split on a per-user separator, and pieces that do not parse alone are
 * joined in receivedBuffer before handleMessage dispatches them on their dtc code. Outgoing
 * messages and media are written to the Messages and media tables first, and media is then queued
 * for the upload consumer. shutdown disconnects, stops the consumer, unregisters the receiver and
 * clears the singleton, so the next getInstance builds a fresh service.
 */
package com.soldelor.messenger.connection;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.telephony.TelephonyManager;
import android.util.Log;

import co.soldelor.android.AppUtils;
import co.soldelor.android.ApplicationLoader;
import co.soldelor.android.ChatListFragment1;
import co.soldelor.android.MainActivity;
import co.soldelor.android.NotificationsActivity;
import co.soldelor.android.R;
import co.soldelor.android.Rewards;
import co.soldelor.android.UpgradeScreen;
import co.soldelor.android.UserMobileinputActivity;

import com.google.gson.Gson;
import com.soldelor.analytics.AnalyticsTracker;
import com.soldelor.app.bean.LeadAcceptObject;
import com.soldelor.app.bean.LeadGenerated;
import com.soldelor.app.bean.NotificationType;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.database.ChatStore;
import com.soldelor.messenger.pojo.Chat;
import com.soldelor.messenger.pojo.Media;
import com.soldelor.messenger.pojo.MediaData;
import com.soldelor.messenger.pojo.MessageData;
import com.soldelor.messenger.pojo.Messages;
import com.soldelor.messenger.pojo.MyMessage;
import com.soldelor.messenger.pojo.Sender;
import com.soldelor.messenger.queue.MediaQueue;
import com.soldelor.messenger.queue.MediaUploadConsumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Contains the methods which connect, disconnect and keep the socket ready
 * for communication with the messaging server.
 */

public class MessagingService implements ConnectionListener {

	Queue<MyMessage> pendingMessages = new ConcurrentLinkedQueue<MyMessage>();
	/**
	 * Collects pieces of a server payload that did not parse as JSON on their own.
	 * dispatchReceived appends to it until the joined text parses, and handleMessage replaces it
	 * with a new builder after every message.
	 */
	StringBuilder receivedBuffer = new StringBuilder();

	Context context;

	SocketConnection connection;
	/**
	 * Starts at 2. onSuspended sets it to 2 when the network is available and to 1 otherwise, and
	 * onDataReceived moves 1 or 2 to 3. It is volatile so that getConnectionState sees the latest
	 * value written by whichever thread ran the callback.
	 */
	private volatile int connectionState = 2;

	/**
	 * Volatile so that the double-checked locking in getInstance never hands out a reference to a
	 * half-built service.
	 */
	private static volatile MessagingService instance = null;

	SharedPreferences preferences;
	MediaQueue mediaQueue;
	MediaUploadConsumer mediaUploadConsumer;
	String deviceId, deviceModel;
	ChatStore dbHelper;
	/**
	 * Created in init and reused to decode every buffer passed to onDataReceived.
	 */
	private CharsetDecoder charsetDecoder;

	AnalyticsTracker tracker;
	private NotificationManager notificationManager;
	BroadcastReceiver connectivityReceiver;
	/**
	 * Overwritten on each showNotification call. The builder made by the chosen branch decides
	 * whether a notification is posted.
	 */
	private TaskStackBuilder stackBuilder;

	/* Reconnect Task */
	class ReconnectTask implements Runnable {

		/**
		 * Reads the connection field when the thread runs, not when the task is created. Any
		 * exception from connect, including one caused by a field already cleared by shutdown, is
		 * printed and swallowed.
		 */
		public void run() {
			try {
				connection.connect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Only getInstance calls this. The stored context is used for the analytics tracker and the
	 * push token lookup, while the database, preferences and system services use
	 * ApplicationLoader.appContext.
	 */
	private MessagingService(Context context) {
		this.context = context;
		dbHelper = new ChatStore(ApplicationLoader.appContext);
		if (AppConfig.DEBUG)
			Log.d(this.getClass().getName(), "instance called for acme messaging service");
		init();
	}

	/**
	 * The context argument matters only on the first call. Later calls ignore it and return the
	 * existing instance until shutdown sets it back to null.
	 */
	public static MessagingService getInstance(Context context) {

		if (instance == null) {
			synchronized (MessagingService.class) {
				if (instance == null) {
					instance = new MessagingService(context);
				}
			}
		}

		return instance;
	}

	/**
	 * Runs once from the constructor. A SocketConnection is created and wired to this listener
	 * only when none exists, but connect is requested either way.
	 */
	@SuppressWarnings("deprecation")
	public void init() {

		TelephonyManager manager = (TelephonyManager) ApplicationLoader.appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		deviceId = manager.getDeviceId();
		deviceModel = android.os.Build.MODEL;
		// read by saveOutgoingMessage before the socket has connected
		preferences = ApplicationLoader.appContext.getSharedPreferences("heyBizpref", Context.MODE_PRIVATE);

		mediaQueue = MediaQueue.getInstance();
		// The consumer reads the same static collection that enqueueMedia adds to, so anything
		// saveMediaRecords queues is picked up by this thread.
		mediaUploadConsumer = new MediaUploadConsumer(MediaQueue.getMediaData(), ApplicationLoader.appContext);
		mediaUploadConsumer.start();

		if (connection == null) {
			connection = new SocketConnection(0);
			connection.listener = MessagingService.this;
		}

		connection.connect();

		notificationManager = (NotificationManager) ApplicationLoader.appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		charsetDecoder = Charset.forName("UTF-8").newDecoder();

		// Registered on the application context, so it stays registered until shutdown unregisters
		// it.
		connectivityReceiver = new ConnectivityReceiver(this);
		ApplicationLoader.appContext.registerReceiver(connectivityReceiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * The state is chosen from network availability before reconnecting. The connection is marked
	 * suspended and connect is requested immediately on the callback thread.
	 */
	@Override
	public void onSuspended(final SocketConnection connection) {

		if (AppUtils.isNetworkAvailable())
			connectionState = 2;
		else
			connectionState = 1;

		connection.stage = ConnectionStage.TcpConnectionStageSuspended;
		connection.connect();

		// Copied into a final local so the posted task carries the value from this moment, even if
		// onDataReceived changes the field before the task runs.
		final int state = connectionState;
		AppUtils.postRunnable(new SuspendedStateTask(MessagingService.this, state));
	}

	/**
	 * Rebuilds the tracker and preferences, logs the reconnect to analytics, and sends an auth
	 * message only when a userId is stored. It then calls pauseThenReconnect whether or not auth
	 * was sent, which blocks this callback thread for up to two seconds.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onConnected(final SocketConnection connection) {

		tracker = new AnalyticsTracker(context);
		preferences = ApplicationLoader.appContext.getSharedPreferences("heyBizpref",
				ApplicationLoader.appContext.MODE_PRIVATE);
		tracker.trackScreen("ReconnectScreen", null, null);
		tracker.trackEvent("ReconnectScreen", "socketconnected", "socketconnected", null, null);
		dbHelper = new ChatStore(ApplicationLoader.appContext);

		if (connection != null) {
			// The last notified message id comes from the database and is sent as lastMsgId in the
			// auth payload.
			String lmi = dbHelper.getLastNotifiedMsgId();
			// With no stored userId, for example before the user has registered, no auth message
			// is sent.
			if (preferences.getString("userId", null) != null) {
				Messages messages = new Messages();
				messages.setMessageType("auth");
				messages.setAuthToken(preferences.getString("token", null));
				messages.setUserId(preferences.getString("userId", null));
				messages.setDeviceUniqueId(preferences.getString("deviceId", null));
				messages.setDeviceType("2");
				messages.setLastMsgId(lmi);
				messages.setVersion(ApplicationLoader.getVersionName());
				// getPushToken returns an empty string when no token is stored or the app version
				// has changed, so auth then carries an empty token.
				String pushToken = getPushToken(context);
				messages.setPushToken(pushToken);

				String message = GsonHolder.getGson().toJson(messages);
				connection.send(message);
			}
		}
		// After the wait, a ReconnectTask thread calls connect again if the network is up.
		pauseThenReconnect();

	}

	/**
	 * Only the first packet after the state is reset to 1 or 2 posts ConnectingStateTask. Later
	 * packets see state 3 and skip it until onSuspended resets the state.
	 */
	@Override
	public void onDataReceived(final SocketConnection connection, final ByteBuffer data) {

		// as we have start receiving data so we can make socket status as
		// verifying
		if (connectionState == 1 || connectionState == 2) {
			connectionState = 3;
			final int state = connectionState;
			AppUtils.postRunnable(new ConnectingStateTask(MessagingService.this, state));
		}

		data.order(ByteOrder.LITTLE_ENDIAN);

		// Moves the position back to 0 so the decoder reads the buffer from its start to its
		// limit, wherever the connection left the position.
		data.rewind();
		String dataCurrentRead = null;
		try {
			// decode consumes the buffer. On malformed UTF-8 the exception is printed,
			// dataCurrentRead stays null, and the packet is only logged and then dropped.
			CharBuffer charBuffer = charsetDecoder.decode(data);
			dataCurrentRead = charBuffer.toString();
		} catch (CharacterCodingException e) {
			e.printStackTrace();
		}
		if (dataCurrentRead != null && dataCurrentRead.length() > 0)
			dispatchReceived(dataCurrentRead);
		else
			Log.d(this.getClass().getName(), "null is coming from server");
	}

	/**
	 * Must be synchronized because wait needs this object's monitor. wait releases the monitor, so
	 * sendMessageAsync and enqueueMedia can run during the pause. It returns after 2000 ms unless
	 * notify or an interrupt wakes it first, and an interrupt is printed before the network check
	 * still runs.
	 */
	public synchronized void pauseThenReconnect() {
		try {
			wait(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (AppUtils.isNetworkAvailable()) {
			new Thread(new ReconnectTask()).start();
		}
	}

	/**
	 * Any exception thrown while handling a piece, such as a missing field in a chat, is printed
	 * here, and the remaining pieces of this packet are skipped.
	 */
	private void dispatchReceived(final String receivedEncoded) {
		if (AppConfig.DEBUG)
			Log.d("MessaginService", "broadcastReceivedMessage()" + receivedEncoded);
		try {
			String data = receivedEncoded;
			// The separator is the escaped marker, then the stored userId, then "="; with userId
			// 42 the text is split on !@&$ABCD42=. When no userId is stored, the pattern contains
			// the text null. split drops trailing empty pieces, and a leading empty piece only
			// appends nothing to the buffer.
			String[] separated = data.split("\\!\\@\\&\\$ABCD" + preferences.getString("userId", null) + "\\=");
			for (String s : separated) {
				// Suppose the server's JSON is cut across two packets. The first part fails to
				// parse, goes to the buffer and stays there. The next packet's piece is appended,
				// and once the joined text parses it is handled.
				if (isValidJson(s)) {
					handleMessage(s);
					if (receivedBuffer.length() > 0)
						receivedBuffer.delete(0, receivedBuffer.length());

				} else {
					receivedBuffer.append(s);
					if (isValidJson(receivedBuffer.toString())) {
						// handleMessage ends by replacing receivedBuffer with an empty builder,
						// which is what clears the joined text on this path.
						handleMessage(receivedBuffer.toString());
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Blank input or a null dtc does nothing except reset the buffer. Code 0 answers with an ack0
	 * message and then pauses and reconnects. Code 2 stores a chat for this user, 4 marks a sent
	 * message with status 2, 21 stores an incoming broadcast once, 32 posts a media event and a
	 * type "2" notification, 33 stores a new auth token, and 36 and 37 open screens.
	 */
	public void handleMessage(final String receivedMessage) {


		if (!"".equals(receivedMessage.trim())) {
			Gson gson = new Gson();
			MessageData messageData = gson.fromJson(receivedMessage, MessageData.class);

			if (messageData.getDtc() != null) {
				switch (messageData.getDtc()) {
				case 0:
					try {
						Messages messages = new Messages();
						messages.setMessageType("ack0");
						messages.setUserId(preferences.getString("userId", null));
						messages.setAuthToken(preferences.getString("token", null));
						messages.setDeviceUniqueId(preferences.getString("deviceId", null));
						messages.setDeviceType("2");
						messages.setDeviceName(deviceModel);
						messages.setVersion(ApplicationLoader.getVersionName());

						String message = new Gson().toJson(messages);
						connection.send(message);
						pauseThenReconnect();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 1:
					String code = messageData.getS().getC();
					String msg = messageData.getS().getMsg();
					if (code.equalsIgnoreCase("201")) {

					}
					break;
				case 2:
					// handle self chat
					Chat chat = messageData.getC();
					if (chat != null) {
						new Chat();
						// handleSelfChat runs first, so media rows and the recent-chat row exist
						// before saveMessage inserts or updates the message and may notify.
						handleSelfChat(chat);
						saveMessage(chat);
					}
					break;
				case 4:
					// The server message id and conversation id are written first, then status 2,
					// and event 50015 carries the id, the status 2 and the conversation id.
					String serverMsgId = messageData.getC().getId();
					String chattingTo = messageData.getC().getcId();
					dbHelper.updateMessageChattingTo(serverMsgId, chattingTo);
					dbHelper.updateMessageStatusByMsgId(serverMsgId, 2);
					EventBus.getInstance().post(50015, new Object[] { serverMsgId, 2, chattingTo });
					break;
				case 21:
					Chat chatObject = messageData.getC();
					if (chatObject != null) {
						// A chat whose id already has a stored notification is ignored.
						// saveIncomingChat repeats the duplicate check with its own query.
						int broadCastExists = dbHelper.getNotificationCount(chatObject.getId());
						if (broadCastExists <= 0)
							saveIncomingChat(chatObject);
					}
					break;
				case 32:
					Chat mediaChat = messageData.getC();
					EventBus.getInstance().post(50009, new Object[] { mediaChat });
					NotificationType notificationType = new NotificationType();
					notificationType.setType("2");
					notificationType.setMessage(mediaChat.getT());
					notificationType.setMimfo(mediaChat.getmInfo());
					// When sType is "1" the business name is shown as the sender; otherwise the
					// sender's own name is used.
					if ("1".equals(mediaChat.getsType()))
						notificationType.setSender(mediaChat.getBiz().getN());
					else
						notificationType.setSender(mediaChat.getS().getN());
					showNotification(mediaChat, notificationType);
					break;
				case 33:
					// Only a non-null token replaces the stored one, and commit writes it
					// synchronously.
					if (messageData.getAt() != null)
						preferences.edit().putString("token", messageData.getAt()).commit();
					break;

				case 36:
					Intent startMobileInputIntent = new Intent(ApplicationLoader.appContext,
							UserMobileinputActivity.class);
					// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
					// application context rather than from an activity.
					startMobileInputIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startMobileInputIntent.putExtra("upgradeType", messageData.getC().getUpgr());
					startMobileInputIntent.putExtra("heading", messageData.getC().getT());
					ApplicationLoader.appContext.startActivity(startMobileInputIntent);
					break;
				case 37:
					Intent startUpgradeScreenIntent = new Intent(ApplicationLoader.appContext, UpgradeScreen.class);
					startUpgradeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startUpgradeScreenIntent.putExtra("upgradeType", messageData.getC().getUpgr());
					startUpgradeScreenIntent.putExtra("heading", messageData.getC().getT());
					ApplicationLoader.appContext.startActivity(startUpgradeScreenIntent);
					break;
				default:
					break;
				}
			}
		}
		// Runs on every call, including blank input and unknown codes, so any buffered partial
		// text is dropped after each message.
		receivedBuffer = new StringBuilder();

	}

	/**
	 * Returns an empty string when no registration id is stored, or when the stored appVersion
	 * differs from the current version code. For example, stored 12 with current 13 gives "". The
	 * Integer.MIN_VALUE default makes a missing appVersion count as changed.
	 */
	public String getPushToken(Context context) {
		SharedPreferences prefs = ApplicationLoader.appContext.getSharedPreferences("PushToken",
				ApplicationLoader.appContext.MODE_PRIVATE);
		String registrationId = prefs.getString("registration_id", "");
		if (registrationId.length() == 0) {
			return "";
		}
		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
		int currentVersion = ApplicationLoader.getVersionCode();
		if (registeredVersion != currentVersion) {
			Log.d("Acme", "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Serializes the message with the shared Gson and returns whatever ApiClient.postEncrypted
	 * returns for the url and that JSON.
	 */
	public String encryptMessage(String url, MyMessage messages) {
		Gson gson = GsonHolder.getGson();
		String userJson = gson.toJson(messages);
		if (AppConfig.DEBUG)
			Log.d(this.getClass().getName(), "user json for message=======  " + userJson);
		return ApiClient.postEncrypted(url, userJson);
	}

	/**
	 * Disconnects before clearing the fields. Clearing instance lets the next getInstance build a
	 * new service, and that service creates its own connection and receiver.
	 */
	public void shutdown() {

		if (connection != null) {
			connection.disconnect();
		}
		// the next instance starts its own upload consumer on the same queue
		mediaUploadConsumer.interrupt();
		if (connectivityReceiver != null) {
			// The field is set to null after unregistering, so a second shutdown does not try to
			// unregister the same receiver again.
			ApplicationLoader.appContext.unregisterReceiver(connectivityReceiver);
			connectivityReceiver = null;
		}

		MessagingService.instance = null;
		connection = null;
	}

	/**
	 * Valid means non-empty and accepted by Gson as a MessageData. An empty string still reaches
	 * fromJson but stays false.
	 */
	private boolean isValidJson(String json) {
		Gson gson = GsonHolder.getGson();
		boolean valid = true;
		if (json == null || "".equals(json) || json.length() == 0)
			valid = false;

		try {
			gson.fromJson(json, MessageData.class);
		} catch (Exception ex) {
			valid = false;
		}
		return valid;
	}

	/**
	 * The local ChatStore is used only for the duplicate check, and the insert goes through the
	 * field. For types "2-2" and "2-2-b", getMel must hold at least one item and the type must be
	 * non-null; otherwise the exception reaches dispatchReceived's catch. Event 50014 is posted
	 * for every new chat, whether or not a notification is shown.
	 */
	private void saveIncomingChat(Chat chat) {

		ChatStore dbHelper = new ChatStore(ApplicationLoader.appContext);
		long startTime = System.currentTimeMillis();
		if (AppConfig.DEBUG)
			Log.d(this.getClass().getName(), "time to execute Start===" + startTime);
		int broadCastExists = dbHelper.countNotificationsByMsgId(chat.getId());

		if (broadCastExists > 0) {
			if (AppConfig.DEBUG)
				Log.d(this.getClass().getName(), "broadcast already exists" + chat.getId());
		} else {
			long endTime = System.currentTimeMillis();
			if (AppConfig.DEBUG)
				Log.d(this.getClass().getName(), "time to execute end===" + endTime);
			String type = chat.getTy();


			if (type.equals("2-2") || type.equals("2-2-b")) {
				dbHelper.saveMedia(chat);
				if ("V".equalsIgnoreCase(chat.getMel().get(0).getTy())
						|| "A".equalsIgnoreCase(chat.getMel().get(0).getTy())) {

				}
				if ("image".equalsIgnoreCase(chat.getMel().get(0).getTy())) {

				}
			}
			// media location message
			else if ("2-3".equals(type)) {
				// Location media is also saved as media rows before the notification row is
				// inserted.
				dbHelper.saveMedia(chat);
				String message = chat.getT();
			}

			else {
				String messagBody = chat.getT();
			}

			this.dbHelper.insertNotification(chat);

			// show Notificaion
			if (!preferences.getBoolean("isOnNotificationScreen", false)) {

				NotificationType notificationType = new NotificationType();
				notificationType.setType("1");
				notificationType.setMessage(chat.getT());
				notificationType.setMimfo(chat.getmInfo());
				if ("1".equals(chat.getsType()))
					notificationType.setSender(chat.getBiz().getN());
				else
					notificationType.setSender(chat.getS().getN());
				showNotification(chat, notificationType);
			}

			// update the chat meta list adapter as well as chat history
			EventBus.getInstance().post(50014, new Object[] { chat });
		}
	}

	/**
	 * Saves media rows for media types, then picks status "1" when this user sent the chat and
	 * "-1" otherwise. A broadcast type ending in "b" sent by this user gets no recent-chat row.
	 * Any other combination is saved; for example "2-1" from someone else is saved with "-1". A
	 * stored userId is required.
	 */
	private void handleSelfChat(final Chat mychat) {
		String type = mychat.getTy();
		String status = null;

		if (type.equals("2-2") || type.equals("2-2-b")) {
			dbHelper.saveMedia(mychat);
			if ("V".equalsIgnoreCase(mychat.getMel().get(0).getTy())
					|| "A".equalsIgnoreCase(mychat.getMel().get(0).getTy())) {

			}
			if ("image".equalsIgnoreCase(mychat.getMel().get(0).getTy())) {

			}
		}
		// media location message
		else if ("2-3".equals(type)) {
			dbHelper.saveMedia(mychat);
			String message = mychat.getT();
		}

		else {
			String messagBody = mychat.getT();
		}

		if (!preferences.getString("userId", null).equals(mychat.getS().getId()))
			status = "-1";
		else
			status = "1";

		if (type.endsWith("b") && preferences.getString("userId", null).equals(mychat.getS().getId())) {
		} else if (!preferences.getString("userId", null).equals(mychat.getS().getId()))
			dbHelper.saveRecentChat(mychat, status);
		else
			dbHelper.saveRecentChat(mychat, status);
		EventBus.getInstance().post(50013, new Object[] { mychat });
	}

	/**
	 * When the chat carries media, the first item's image is downloaded on the calling thread and
	 * shown as a big picture; otherwise big text is used. Type "0" opens the chat screen, type "1"
	 * opens NotificationsActivity, and any other type opens Rewards. Each posted notification id
	 * is recorded under uniqueId in ApplicationLoader's map.
	 */
	public void showNotification(Chat chat, NotificationType mtype) {

		String bizName = "";
		String uimg="";
		String msg = "";
		bizName = chat.getBiz().getN();
		uimg=chat.getS().getUimg();
		Sender sender = chat.getS();

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ApplicationLoader.appContext);
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setLargeIcon((BitmapFactory.decodeResource(ApplicationLoader.appContext.getResources(),
				R.drawable.ic_launcher)));

		NotificationCompat.BigTextStyle msgStyle;
		NotificationCompat.BigPictureStyle imgStyle;

		msgStyle = new NotificationCompat.BigTextStyle();
		imgStyle = new NotificationCompat.BigPictureStyle();
		String url = null;
		String type = mtype.getType();
		if (ApplicationLoader.isScreenOn) {

			mBuilder.setDefaults(2);
		} else {

			// When the screen is off, a sound from a package resource is added on top of the same
			// defaults.
			mBuilder.setDefaults(2);
			mBuilder.setSound(Uri
					.parse("android.resource://" + ApplicationLoader.appContext.getPackageName() + "/2131099652"));
		}

		if (chat.getMel() != null && chat.getMel().size() > 0) {
			Media media = chat.getMel().get(0);
			String baseUrl = preferences.getString("media_base_url", null);
			// The stored base is prefixed as it is, with no separator, and becomes the text null
			// when the preference is missing.
			url = baseUrl + AppUtils.urlDecode(media.getmUrl());
			if (chat.getCpn() != null && chat.getCpn().size() > 0)
				msg = chat.getCpn().get(0);
			else
				msg = "Shared a Image";
		}

		String uniqueId = null;
		if (url != null && url.length() > 0) {
			Bitmap image = null;
			InputStream pictureStream = null;
			try {
				Log.d(this.getClass().getName(), "image url=======>>> " + url);
				URL pictureUrl = new URL(url);
				// If the download fails, the IOException is printed, image stays null, and the
				// notification is still built and posted.
				pictureStream = pictureUrl.openConnection().getInputStream();
				image = BitmapFactory.decodeStream(pictureStream);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (pictureStream != null) {
					try {
						pictureStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			imgStyle.bigPicture(image);
			imgStyle.setSummaryText(msg);
			mBuilder.setContentText(msg);
			if (mtype.getType().equals("0"))
				mBuilder.setContentTitle(mtype.getSender());
			else
				mBuilder.setContentTitle(bizName);
			mBuilder.setStyle(imgStyle);

		} else {

			msg = mtype.getMessage();
			String title = mtype.getSender();
			// uniqueId is set only in the text branch, so image notifications are recorded under
			// the null key of the map.
			uniqueId = mtype.getChattingTo();
			if (mtype.getType().equals("0"))
				mBuilder.setContentTitle(title);
			else
				mBuilder.setContentTitle(bizName);
			msgStyle.bigText(msg);
			mBuilder.setContentText(msg);
			mBuilder.setStyle(msgStyle);
		}

		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = null;

		// saveMessage passes type "0", saveIncomingChat passes "1", and dtc 32 passes "2", which
		// lands in the Rewards branch.
		if (mtype.getType().equals("0")) {
			 resultIntent = new Intent(ApplicationLoader.appContext, ChatListFragment1.class);
			 resultIntent.putExtra("bizOwnerId", chat.getoId());
			 resultIntent.putExtra("bid", chat.getBiz().getbId());
			 resultIntent.putExtra("endUserName", sender.getN());
			 resultIntent.putExtra("cId", chat.getcId());
			 resultIntent.putExtra("fileId",uimg);
			 resultIntent.putExtra("bName", chat.getBiz().getN());
			 resultIntent.putExtra("endUserId", sender.getId());
			 resultIntent.putExtra("sType", chat.getsType());
			 resultIntent.putExtra("mInfo", chat.getmInfo());
			 resultIntent.putExtra("bizPic",chat.getBiz().getBimg());
			 resultIntent.putExtra("uniqueId", uniqueId);
			 
			 stackBuilder = TaskStackBuilder.create(ApplicationLoader.appContext);
			if (stackBuilder != null) {
				// Adds the back stack for the Intent (but not the Intent
				// itself)
				stackBuilder.addParentStack(MainActivity.class);
				// Adds the Intent that starts the Activity to the top of the
				// stack
				stackBuilder.addNextIntent(resultIntent);
			}
		} else if (mtype.getType().equals("1")) {
			resultIntent = new Intent(ApplicationLoader.appContext, NotificationsActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			stackBuilder = TaskStackBuilder.create(ApplicationLoader.appContext);
			if (stackBuilder != null) {
				// Adds the back stack for the Intent (but not the Intent
				// itself)
				stackBuilder.addParentStack(NotificationsActivity.class);
				// Adds the Intent that starts the Activity to the top of the
				// stack
				stackBuilder.addNextIntent(resultIntent);
			}

		} else {
			resultIntent = new Intent(ApplicationLoader.appContext, Rewards.class);
			// An mInfo of "10" or "11" becomes the intent action; any other value leaves the
			// action unset.
			if ("10".equals(chat.getmInfo())) {
				resultIntent.setAction("10");
			} else if ("11".equals(chat.getmInfo())) {
				resultIntent.setAction("11");
			}
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			stackBuilder = TaskStackBuilder.create(ApplicationLoader.appContext);
			if (stackBuilder != null) {
				// Adds the back stack for the Intent (but not the Intent
				// itself)
				stackBuilder.addParentStack(Rewards.class);
				// Adds the Intent that starts the Activity to the top of the
				// stack
				stackBuilder.addNextIntent(resultIntent);
			}

		}

		if (stackBuilder != null) {

			// The sender id is parsed as the request code, so a non-numeric id throws here.
			// FLAG_CANCEL_CURRENT means a newer notification from the same sender cancels the
			// earlier PendingIntent and replaces its extras.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(ApplicationLoader.appContext,
					Integer.valueOf(sender.getId()), resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			mBuilder.setAutoCancel(true);
			NotificationManager notificationManager = (NotificationManager) ApplicationLoader.appContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// mId allows you to update the notification later on.
			Random random = new Random();
			// nextInt(8999) yields 0 to 8998, so ids fall between 1000 and 9998.
			int notificationId = random.nextInt(8999) + 1000;
			HashMap<String, List<Integer>> notifyMentMap = ApplicationLoader.getNotificationIdMap();
			List<Integer> notificationIdList = notifyMentMap.get(uniqueId);
			// An existing list is appended to in place; otherwise a new one-element list is
			// created. Either way the list is stored back under uniqueId.
			if (notificationIdList != null && notificationIdList.size() > 0) {
				notificationIdList.add(notificationId);
				Log.d(this.getClass().getName(), "list of notification size========== " + notificationIdList.size());
			} else {
				notificationIdList = new ArrayList<Integer>();
				notificationIdList.add(notificationId);
			}
			notifyMentMap.put(uniqueId, notificationIdList);
			notificationManager.notify(notificationId, mBuilder.build());
		}

	}

	/**
	 * Returns the insert row id, or the number of rows updated when a row with the same lmi
	 * exists, or -1 when an exception is caught. Sent messages get status 2 when rs is "1" and 1
	 * otherwise; received ones get -1. Types outside the listed groups store no msg text.
	 */
	public long saveMessage(Chat chat) {
		ContentValues cv;
		SQLiteDatabase db = null;
		long rowId = -1;
		String messageText = "";

		String idToUpdate = chat.getCmi();
		try {
			db = new ChatStore(ApplicationLoader.appContext).getWritableDatabase();
			cv = new ContentValues();
			cv.clear();

			cv.put("srcId", chat.getS().getId());
			cv.put("destId", chat.getR().getId());
			cv.put("lmi", chat.getCmi());

			// && binds tighter than ||, so the null check covers only the first three types. chat
			// has already been dereferenced above, so null never gets this far.
			if (chat != null
					&& ("2-1".equalsIgnoreCase(chat.getTy()) || "2-1-b".equals(chat.getTy()) || "2-7".equals(chat
							.getTy())) || "2-8".equals(chat.getTy()) || "2-10".equals(chat.getTy())
					|| "2-11".equals(chat.getTy()) || "2-12".equals(chat.getTy()) || "2-13".equals(chat.getTy())) {

				messageText = chat.getT();
				if ("2-13".equals(chat.getTy())) {
					// For "2-13" the text is JSON for a LeadGenerated. Its q part is posted
					// through event 50018, and the text is parsed again below to store the lead id
					// in needToShow.
					LeadGenerated leadAccept = GsonHolder.getGson().fromJson(messageText, LeadGenerated.class);
					LeadAcceptObject leadAcceptObject = leadAccept.getQ();
					EventBus.getInstance().post(50018, new Object[] { leadAcceptObject });
				}
				cv.put("msg", chat.getT());
			} else if (chat.getTy().equals("2-5") || chat.getTy().equals("2-5-b")) {
				messageText = "Location";
				cv.put("msg", "Location");
			} else if (chat.getTy().equals("2-2") || chat.getTy().equals("2-2-b")) {

				messageText = "Media";
				cv.put("msg", "Media");
			} else if (chat.getTy().equals("2-4") || chat.getTy().equals("2-4-b")) {

				messageText = "Contact";
				cv.put("msg", "Contact");
			} else if ("2-3".equals(chat.getTy())) {

				messageText = chat.getT();
				cv.put("msg", messageText);
			}

			cv.put("msgType", chat.getTy());
			cv.put("msgId", chat.getId());

			String chattingBroadCastId = chat.getcId();

			// A stored userId is required. Without one the exception is caught and no row is
			// written.
			if (preferences.getString("userId", null).equalsIgnoreCase(chat.getS().getId())) {

				if (chat.getRs() != null) {
					if (chat.getRs().equals("1"))
						cv.put("status", 2);

					else
						cv.put("status", 1);

				} else {
					cv.put("status", 1);
				}

			} else {

				cv.put("status", -1);
			}
			cv.put("stype", chat.getsType());
			cv.put("minfo", chat.getmInfo());
			cv.put("chattingTo", chattingBroadCastId);
			if ("2-13".equals(chat.getTy())) {
				messageText = chat.getT();
				LeadGenerated leadAccept = GsonHolder.getGson().fromJson(messageText, LeadGenerated.class);
				Log.d(this.getClass().getName(), "lead id=============>> " + leadAccept.getQ().getlId());
				cv.put("needToShow", leadAccept.getQ().getlId());
			}
			// update the stored message if it already exists, insert it otherwise
			int countList = countMessagesByLmi(idToUpdate);
			// countMessagesByLmi returns 0 for a null or blank cmi, so such chats are always
			// inserted.
			if (countList >= 1) {

				cv.put("tstamp", chat.getSon());
				// update returns the number of rows changed, so rowId holds a count on this path.
				rowId = db.update("Messages", cv, "lmi = ?", new String[] { idToUpdate });
				EventBus.getInstance().post(50012, new Object[] { chat.getcId() });

			} else {
				cv.put("tstamp", chat.getSon());
				rowId = db.insert("Messages", null, cv);

				// as we have saved tha chat meta data into chat torrent table
				// so
				// we have to inform to
				// the chat torrent adapter
				EventBus.getInstance().post(50016, new Object[] { chat });

			}

			// Post System Notification
			if ((chat.getRs() == null || "0".equals(chat.getRs())) && !preferences.getString("userId", null)
					.equals(chat.getS().getId())) {
				// No notification is posted while current_screen equals this chat's cId, compared
				// ignoring case.
				if (preferences.getString("current_screen", null) == null
						|| !chat.getcId().equalsIgnoreCase(preferences.getString("current_screen", null))) {
					// post a notification the user
					NotificationType notificationType = new NotificationType();
					if ("2-7".equals(chat.getTy()) || "2-8".equals(chat.getTy())) {
						notificationType.setMessage("Shared a business");
					} else if ("2-10".equals(chat.getTy())) {
						notificationType.setMessage("Shared a deal");
					} else if ("2-11".equals(chat.getTy())) {
						notificationType.setMessage("Shared a Rate card");
					} else if ("2-12".equals(chat.getTy())) {
						notificationType.setMessage("Asked for fill a form for query");
					} else if ("2-13".equals(chat.getTy())) {
						notificationType.setMessage("Shared a qoutation card");
					} else {
						notificationType.setMessage(messageText);
					}

					notificationType.setType("0");
					notificationType.setChattingTo(chattingBroadCastId);
					if ("1".equals(chat.getsType()))
						notificationType.setSender(chat.getBiz().getN());
					else
						notificationType.setSender(chat.getS().getN());
					showNotification(chat, notificationType);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rowId;
	}

	// Counts the stored messages with the given local message id
	public int countMessagesByLmi(String lmi) {
		int retVal = 0;
		SQLiteDatabase db = null;

		String countQuery;

		// A null or blank id returns 0 without querying. If the query throws, 0 is returned as
		// well.
		if (lmi != null && lmi.trim().length() > 0) {
			countQuery = "select lmi from " + "Messages" + " where " + "lmi" + " = ?";
			try {
				db = new ChatStore(ApplicationLoader.appContext).getWritableDatabase();
				Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(lmi) });
				retVal = cursor.getCount();
				cursor.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return retVal;
	}
	
	/**
	 * The lock covers only starting the thread. Each call runs SendMessageTask on its own new
	 * thread, so concurrent sends have no set order.
	 */
	public synchronized void sendMessageAsync(String url,MyMessage message){
		new Thread(new SendMessageTask(this, url, message)).start();
		
	}
	
	/**
	 * Returns the number of rows changed. For example, a stored status of 2 with a requested
	 * status of 1 changes nothing and returns 0.
	 */
	public long updateMessageStatus(String lmi,int status){
		long rowId=0;
		try {
			SQLiteDatabase db = new ChatStore(ApplicationLoader.appContext).getWritableDatabase();
			ContentValues cv=new ContentValues();
			cv.put("status",status);
			
			// never lowers a status the socket already raised (echo 1, delivered 2)
			rowId = db.update("Messages", cv,"lmi = ? and (status is null or status < ?)",
					new String[] { lmi, String.valueOf(status) });
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return rowId;
	}
	
	

	/**
	 * Writes the message row with status 0 first, then one media row with status 3 per uri, using
	 * the caption at the same index. cpn must be at least as long as uris; otherwise the exception
	 * stops the remaining rows. The data is queued for upload in any case.
	 */
	public void saveMediaRecords(MediaData mediaData) {
		MyMessage message = mediaData.getMessage();
		SQLiteDatabase db = null;
		saveOutgoingMessage(message, mediaData.getTimeStamp(), mediaData.getMsgType(),
				mediaData.getConversationType());
		try {
			db = new ChatStore(ApplicationLoader.appContext).getWritableDatabase();
			for (int i = 0; i < mediaData.getUris().size(); i++) {
				String path = mediaData.getUris().get(i);
				String caption = mediaData.getCpn().get(i);
				File mediaFile = new File(path);
				String size = null;
				if (mediaFile.exists()) {
					// size stays null when the file does not exist.
					size = String.valueOf(mediaFile.length());
				}

				MediaPlayer mp = MediaPlayer.create(ApplicationLoader.appContext, Uri.fromFile(new File(path)));

				int duration = 0;
				// MediaPlayer.create returns null for files it cannot play, such as images,
				// leaving duration at 0. Otherwise milliseconds become whole seconds, so 65432 ms
				// gives 65.
				if (mp != null) {

					duration = mp.getDuration();
					mp.release();
					duration = duration / 1000;
				}

				ContentValues cv = new ContentValues();
				cv.put("localMsgId", message.getCmi());
				cv.put("localPath", path);
				cv.put("mBUrl", "");
				cv.put("fileExtension", "");
				cv.put("mimeType", message.getMediaType());
				cv.put("size", size);
				cv.put("status", 3);
				cv.put("duration", duration);
				cv.put("cid", message.getcId());
				cv.put("caption", caption);

				long rowInserted = db.insert("media", null, cv);
				Log.d(this.getClass().getName(), "rowInserted=============  " + rowInserted);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		enqueueMedia(mediaData);

	}

	/**
	 * Stores the row with status 0 and srcId from preferences. msg is stored only for the listed
	 * text-like types when the text is non-null. Returns the new row id, or -1 when the insert
	 * throws.
	 */
	public long saveOutgoingMessage(MyMessage message, long timeStamp, String mtype, String conversationType) {

		long id = -1;
		SQLiteDatabase db = null;
		String chattingBroadCastId = null;
		ContentValues cv = null;
		// save the message in local db
		try {

			db = new ChatStore(ApplicationLoader.appContext).getWritableDatabase();
			cv = new ContentValues();
			cv.put("tstamp", timeStamp);
			cv.put("srcId", preferences.getString("userId", null));
			if (("2-1".equalsIgnoreCase(mtype) || "2-7".equals(mtype) || "2-8".equals(mtype) || "2-10".equals(mtype)
					|| "2-12".equals(mtype) || "2-13".equals(mtype)) && message != null && message.getMessage() != null)
				cv.put("msg", message.getMessage()); 
			cv.put("msgType", mtype);
			cv.put("lmi", message.getCmi());
			chattingBroadCastId = message.getcId();
			cv.put("chattingTo", chattingBroadCastId);
			cv.put("status", 0);
			cv.put("destId", message.getrId());
			id = db.insert("Messages", null, cv);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return id;
	}

	// This will keep the new Media records into media queue
	public synchronized void enqueueMedia(MediaData mediaData) {
		// This is the same static collection passed to MediaUploadConsumer in init.
		MediaQueue.getMediaData().add(mediaData);
	}

	/**
	 * The value is 1, 2 or 3 as set by the connection callbacks, starting at 2.
	 */
	public int getConnectionState() {
		return connectionState;
	}
}
