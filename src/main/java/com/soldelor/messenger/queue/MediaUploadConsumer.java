/*
 * Runs a worker thread that waits on the shared media queue and uploads each item through
 * ApiClient.uploadFiles. The outcome goes out in a "mediaUpload" broadcast with the message's cmi
 * and status 1 for success or 2 for failure. The server reply is parsed as JSON, and its "code"
 * field picks the status. On success, chat records for each recipient are rebuilt from the reply
 * and logged.
 */
package com.soldelor.messenger.queue;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.soldelor.config.AppConfig;
import com.soldelor.media.ApiClient;
import com.soldelor.messenger.pojo.Chat;
import com.soldelor.messenger.pojo.MediaData;
import com.soldelor.messenger.pojo.MyMessage;
import com.soldelor.messenger.pojo.Receiver;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUploadConsumer extends Thread {
	private BlockingQueue<MediaData> queue;
	String tag = "MultiMediaMsgConsumer";
	Context context;

	public MediaUploadConsumer(BlockingQueue<MediaData> queue, Context context) {
		this.queue = queue;
		this.context = context;
	}

	@Override
	public void run() {
		Log.d(getClass().getName(), "thread calling!!!!!");
		try {
			while (true) {
				// take blocks until an item arrives. An interruption leaves the loop through the
				// catch and ends the thread.
				MediaData message = queue.take();
				if (message == null)
					break;
				Log.d(tag, "mediaData uri to upload=====  " + message.getUri());
				uploadMedia(message);
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public synchronized void uploadMedia(MediaData mediaData) {

		String url = mediaData.getUrl();
		String messageJson=null;
		Intent statusIntent = null;
		String response = null;
		MyMessage msg = null;
		String responseCode =null;
		try {
			msg = mediaData.getMessage();
			Gson gson = new Gson();
			messageJson = gson.toJson(msg, MyMessage.class);
			if(AppConfig.DEBUG)
			Log.d(tag, "messageJson--------- " + messageJson);

			 statusIntent = new Intent("mediaUpload");
			 statusIntent.addCategory(Intent.CATEGORY_DEFAULT);
			 try{
				 response = ApiClient.uploadFiles(mediaData.getUris(), messageJson,url);
				if(AppConfig.DEBUG)
				 Log.d(tag, "response--------- "+response);
			 }catch(Exception e){
				 statusIntent.putExtra("msgId",msg.getCmi());
				 statusIntent.putExtra("status", 2);
				 context.sendOrderedBroadcast(statusIntent, null);
				}
			 try{
				 try {
					JSONObject obj =new JSONObject(response);
					responseCode = obj.getString("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only the string "200" counts as success, and it goes out as a normal broadcast.
				// "202", any other code or a missing code send status 2 as an ordered broadcast.
				if (responseCode != null
						&& responseCode.equals("200")) {
					statusIntent.putExtra("msgId",msg.getCmi());
					statusIntent.putExtra("status", 1);
					
					context.sendBroadcast(statusIntent);
					// This runs after status 1 has already been broadcast, so any parsing error
					// here is swallowed without changing the reported outcome.
					try{	
					JSONObject json = new JSONObject(response);
					ArrayList<String> merchantIds = msg.getRecepient();
					 if(merchantIds!=null &&merchantIds.size()>0){
					
					JSONObject dataObj = json.getJSONObject("data");
						JSONObject ids = dataObj
								.getJSONObject("broadcastedRowKeys");
						JSONObject chatObj = dataObj.getJSONObject("chat");
						// For each recipient id, the row key is looked up under
						// data.broadcastedRowKeys. A Chat is then rebuilt from data.chat with that
						// id added to the end of its cmi, so cmi "abc" and recipient "m7" give
						// "abcm7". A missing key throws and stops the loop.
						for(int i=0;i<merchantIds.size();i++) {
							Log.d(tag,"msg id for db===== "+ids.getString(merchantIds.get(i)));
							String dbMsgId = ids.getString(merchantIds.get(i));
							
						Chat chat = gson.fromJson(
								chatObj.toString(),
								Chat.class);
							String cmiId=chat.getCmi();
							cmiId = chat.getCmi();
							chat.setCmi(cmiId+merchantIds.get(i));
							chat.setId(ids.getString(merchantIds.get(i)));
							Receiver r = new Receiver();
							r.setId(merchantIds.get(i));
							chat.setR(r);
							Log.d(tag,"chat message to be iserted in db===  "+gson.toJson(chat));
							}
						Log.d(tag,"updating for broadcast!!!!!!!1");
					}}catch(Exception e){
					}	
				}else if("202".equals(responseCode)){
					 statusIntent.putExtra("msgId",msg.getCmi());
					 statusIntent.putExtra("status", 2);
					 context.sendOrderedBroadcast(statusIntent, null);
				}
				else {
					Log.d(getClass().getName(), "unable to upload file!!!!!");
					statusIntent.putExtra("msgId",msg.getCmi());
					statusIntent.putExtra("status", 2);
					context.sendOrderedBroadcast(statusIntent, null);
				}
			 }catch(Exception e){
				 e.printStackTrace();
			 }
			Log.i(tag, " file sent!");
			
		} catch (Exception e) {
			e.printStackTrace();
			 statusIntent.putExtra("msgId",msg.getCmi());
			 statusIntent.putExtra("status", 2);
			 context.sendOrderedBroadcast(statusIntent, null);
		}
		
	}

}
