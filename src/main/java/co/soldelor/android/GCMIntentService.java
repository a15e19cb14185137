/*
 * Receives push messages and turns them into notifications. onMessage reads the payload fields
 * from the intent extras. Only when preferences show the user logged in or registered does it call
 * showNotification. That method builds a big-picture notification when an image URL is present and
 * a big-text one otherwise. A tap opens MainActivity for a signed-in user, or SignUpScreen
 * otherwise, with the chat details as extras. The other callbacks only log.
 */
package co.soldelor.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.soldelor.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

public class GCMIntentService extends GCMBaseIntentService {
	/**
	 * This runs when the service object is created, so ApplicationLoader.appContext must already
	 * be set. showNotification reloads the preferences anyway.
	 */
	SharedPreferences prefs=ApplicationLoader.appContext.getSharedPreferences("heyBizpref",Context.MODE_PRIVATE);
	private TaskStackBuilder stackBuilder;
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String regId) {
		Log.i("GCMIntentService", "Device registered: regId = " + regId);

	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received message");
		}

		// Any key missing from the payload yields null; getExtras itself must not return null.
		String message = intent.getExtras().getString("data");
		String endUserName=intent.getExtras().getString("w");
		String senderName=intent.getExtras().getString("sn");
		String endUserId=intent.getExtras().getString("n");
		String storeId=intent.getExtras().getString("oi");
		String businessId=intent.getExtras().getString("bi");
		String businessName=intent.getExtras().getString("bn");
		String chatId=intent.getExtras().getString("cid");
		String senderId=intent.getExtras().getString("sid");
		String sType=intent.getExtras().getString("st");
		String fileId=intent.getExtras().getString("um");
		String bizPic=intent.getExtras().getString("bm");
		String alert=intent.getExtras().getString("al");
		String imgUrl=intent.getExtras().getString("url");
		String leadId=intent.getExtras().getString("lId");
		if(AppConfig.debug){
			Log.d(getClass().getName(),"imgUrl=========  "+imgUrl+"senderId==== "+senderId+" cid=======  "+chatId+"  business id===="+businessId
				+" message====  "+message+"image url========"+imgUrl+" stype====="+sType+"leadId== "+leadId+"window==="+endUserName);
		}
		// Notifications appear only for a logged-in or registered user; other messages end here.
		if(prefs.getBoolean("isLoggedIn", false)||prefs.getBoolean("register", false)){
			// Arguments bind by position. The "n" value fills the endUserName parameter, chatId
			// fills cId, "sid" fills endUserId, and "w" fills window.
			showNotification(context, message,businessId,endUserId, chatId, fileId, businessName, senderId, sType, bizPic, endUserName,alert,imgUrl,leadId,senderName);
		}

	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received deleted messages notification");
		}
	}

	@Override
	public void onError(Context context, String errorId) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received error: " + errorId);
		}

	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		}
		return super.onRecoverableError(context, errorId);
	}

	public void showNotification(Context context,String message,String businessId,String endUserName,String cId,String fileId,String bName,String endUserId,String sType,String bizPic, String window
			,String alert,String imgUrl,String leadId,String senderName) {
		prefs=ApplicationLoader.appContext.getSharedPreferences("heyBizpref",Context.MODE_PRIVATE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		mBuilder.setContentTitle("SoldeLor");
		mBuilder.setPriority(0);
		// When the "al" value is "1", a sound from this package's resources plays together with
		// default vibration. Otherwise no sound or vibration is set.
		if(alert!=null&&"1".equals(alert)){
			mBuilder.setSound(Uri.parse("android.resource://"+getPackageName()+"/2131099652"));
			mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);}
		NotificationCompat.BigTextStyle bigTextStyle=new NotificationCompat.BigTextStyle();
		NotificationCompat.BigPictureStyle bigPictureStyle=new NotificationCompat.BigPictureStyle();
		Bitmap bmp=null;
		// An image path selects the big-picture style. The full URL is the "media_base_url"
		// preference followed by the URL-decoded path.
		if(imgUrl!=null&&imgUrl.length()>0){
			try {
				Log.d(getClass().getName(), "image url=======>>> "+prefs.getString("media_base_url", null)+AppUtils.urlDecode(imgUrl));
				// GCMBaseIntentService is an IntentService, so this download runs on its worker
				// thread. The finally block closes the stream even if decoding throws. An
				// IOException leaves bmp null and the notification still posts.
				InputStream iStream=new URL(prefs.getString("media_base_url", null)+AppUtils.urlDecode(imgUrl)).openConnection().getInputStream();
				try {
					bmp = BitmapFactory.decodeStream(iStream);
				} finally {
					iStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// bmp is null here after an IOException or when the data cannot be decoded.
			bigPictureStyle.bigPicture(bmp);
			bigPictureStyle.setSummaryText(message);
			// In the picture branch the message is both the content text and the summary. The text
			// branch below leaves content text empty and shows the message only as big text.
			mBuilder.setContentText(message);
			if(senderName!=null&&senderName.length()>0)
				mBuilder.setContentTitle(senderName);
			else
				mBuilder.setContentTitle("SoldeLor");
			mBuilder.setStyle(bigPictureStyle);
		}else{
			bigTextStyle.bigText(message);
			if(senderName!=null&&senderName.length()>0)
				mBuilder.setContentTitle(senderName);
			else
				mBuilder.setContentTitle("SoldeLor");
			// Auto-cancel is set only in this text branch, so only these notifications clear
			// themselves when tapped.
			mBuilder.setAutoCancel(true);
			mBuilder.setContentText("");
			mBuilder.setStyle(bigTextStyle);	
		}
		Intent resultIntent;
		// This repeats the login check from onMessage. A signed-in user goes to MainActivity,
		// brought to the front; anyone else goes to SignUpScreen.
		if(prefs.getBoolean("register", false)||prefs.getBoolean("isLoggedIn", false)){
			resultIntent = new Intent(this,MainActivity.class);
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		}else{
			resultIntent=new Intent(this,SignUpScreen.class);
		}
		resultIntent.putExtra("bid", businessId);
		resultIntent.putExtra("endUserName", endUserName);     	    
		resultIntent.putExtra("cId", cId);        	    
		resultIntent.putExtra("leadId", leadId);     	 
		resultIntent.putExtra("fileId", fileId);        	 
		resultIntent.putExtra("bName", bName);
		resultIntent.putExtra("endUserId", endUserId);
		resultIntent.putExtra("sType", sType);
		resultIntent.putExtra("bizPic", bizPic);
		resultIntent.putExtra("w", window);
		resultIntent.setAction("1");
		// The back stack places MainActivity's declared parent chain beneath the result intent.
		stackBuilder = TaskStackBuilder.create(this);
		if (stackBuilder != null) {
			stackBuilder.addParentStack(MainActivity.class);
			stackBuilder.addNextIntent(resultIntent);
		}
		if(stackBuilder!=null){
			// The id falls in 1000..9999: nextInt(8999) gives 0..8998, plus 1000. Two
			// notifications can draw the same id, and then the later one replaces the earlier.
			int mNotificationId = new Random().nextInt(8999) + 1000;
			// The notification id is also the request code, so each notification keeps its own
			// tap intent.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(this, mNotificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setContentIntent(resultPendingIntent);
			NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNotifyMgr.notify(mNotificationId, mBuilder.build());
		}
	}

}
