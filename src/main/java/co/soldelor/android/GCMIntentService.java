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
import android.support.v4.a.bt;
import android.support.v4.a.bu;
import android.support.v4.a.bv;
import android.support.v4.a.dk;
import android.util.Log;

import com.google.android.gcm.a_2;
import com.soldelor.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

/**
 * Turns incoming push messages into system notifications, but only while the user is logged in or
 * registered.
 */
public class GCMIntentService extends a_2 {
	/**
	 * This field initializer runs when the service is constructed, so ApplicationLoader.appContext
	 * must already be set by then.
	 */
	SharedPreferences prefs=ApplicationLoader.appContext.getSharedPreferences("heyBizpref",Context.MODE_PRIVATE);
	private dk stackBuilder;
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void a(Context context, String regId) {
		Log.i("GCMIntentService", "Device registered: regId = " + regId);

	}

	@Override
	protected void b(Context context, String registrationId) {
		Log.i("GCMIntentService", "Device unregistered");
	}

	@Override
	protected void a(Context context, Intent intent) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received message");
		}

		// Every field comes from the push payload. An absent key gives null, and an intent with no
		// extras throws here.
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
		// A message is dropped without a notification unless one of these two flags is set.
		if(prefs.getBoolean("isLoggedIn", false)||prefs.getBoolean("register", false)){
			// Arguments are matched by position, not by name: endUserId fills the endUserName
			// parameter, and senderId fills endUserId.
			showNotification(context, message,businessId,endUserId, chatId, fileId, businessName, senderId, sType, bizPic, endUserName,alert,imgUrl,leadId,senderName);
		}

	}

	@Override
	protected void a(Context context, int total) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received deleted messages notification");
		}
	}

	@Override
	public void c(Context context, String errorId) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received error: " + errorId);
		}

	}

	@Override
	protected boolean d(Context context, String errorId) {
		if(AppConfig.debug){
			Log.i("GCMIntentService", "Received recoverable error: " + errorId);
		}
		return super.d(context, errorId);
	}

	public void showNotification(Context context,String message,String businessId,String endUserName,String cId,String fileId,String bName,String endUserId,String sType,String bizPic, String window
			,String alert,String imgUrl,String leadId,String senderName) {
		prefs=ApplicationLoader.appContext.getSharedPreferences("heyBizpref",Context.MODE_PRIVATE);
		bv mBuilder = new bv(this);
		mBuilder.a(R.drawable.ic_launcher);
		mBuilder.a(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
		mBuilder.a("SoldeLor");
		mBuilder.c(0);
		// Sound and vibration are added only when "al" is exactly "1".
		if(alert!=null&&"1".equals(alert)){
			mBuilder.a(Uri.parse("android.resource://"+getPackageName()+"/2131099652"));
			mBuilder.b(Notification.DEFAULT_VIBRATE);}
		bu bigTextStyle=new bu();
		bt bigPictureStyle=new bt();
		Bitmap bmp=null;
		// With an image URL, the picture is downloaded in this call. On IOException bmp stays
		// null, and the big-picture style is still applied.
		if(imgUrl!=null&&imgUrl.length()>0){
			try {
				Log.d(getClass().getName(), "image url=======>>> "+prefs.getString("media_base_url", null)+AppUtils.urlDecode(imgUrl));
				InputStream iStream=new URL(prefs.getString("media_base_url", null)+AppUtils.urlDecode(imgUrl)).openConnection().getInputStream();
				bmp = BitmapFactory.decodeStream(iStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
			bigPictureStyle.a(bmp);
			bigPictureStyle.a(message);
			mBuilder.b(message);
			if(senderName!=null&&senderName.length()>0)
				mBuilder.a(senderName);
			else
				mBuilder.a("SoldeLor");
			mBuilder.a(bigPictureStyle);
		}else{
			bigTextStyle.a(message);
			if(senderName!=null&&senderName.length()>0)
				mBuilder.a(senderName);
			else
				mBuilder.a("SoldeLor");
			mBuilder.a(true);
			mBuilder.b("");
			mBuilder.a(bigTextStyle);	
		}
		Intent resultIntent;
		// Logged-in or registered users are sent to MainActivity with the chat details. Everyone
		// else gets the same extras on SignUpScreen.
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
		stackBuilder = dk.a(this);
		if (stackBuilder != null) {
			stackBuilder.a(MainActivity.class);
			stackBuilder.a(resultIntent);
		}
		if(stackBuilder!=null){
			// Request code 1 is fixed and FLAG_CANCEL_CURRENT is set, so each new notification
			// cancels the earlier pending intent for the same target. Only the newest tap intent
			// stays valid.
			PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			mBuilder.a(resultPendingIntent);
			// Ids fall in 1000..9998, so notifications usually stay separate. If two ids collide,
			// the later notification replaces the earlier one.
			int mNotificationId = new Random().nextInt(8999) + 1000;
			NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			mNotifyMgr.notify(mNotificationId, mBuilder.a());
		}
	}

}
