package com.soldelor.messenger.connection;

import com.soldelor.app.bean.ServerResponse;
import com.soldelor.media.GsonHolder;
import com.soldelor.messenger.pojo.MyMessage;

/**
 * Posts one chat message to the server. On code 200 the stored message (by its cmi) gets status 1
 * (sent); otherwise it stays 0 (pending).
 */
public class SendMessageTask implements Runnable {

	final MessagingService service;
	final String url;
	final MyMessage message;

	public SendMessageTask(MessagingService service, String url, MyMessage message) {
		this.service = service;
		this.url = url;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			String response = service.encryptMessage(url, message);
			ServerResponse serverResponse = GsonHolder.getGson().fromJson(response, ServerResponse.class);
			if (serverResponse != null && "200".equals(serverResponse.getCode())) {
				service.updateMessageStatus(message.getCmi(), 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
