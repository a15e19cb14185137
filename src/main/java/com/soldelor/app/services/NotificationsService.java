package com.soldelor.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.soldelor.messenger.connection.MessagingService;

/**
 * Keeps the chat connection up: each start creates the MessagingService (which connects and then
 * reconnects by itself) once a user is logged in.
 */
public class NotificationsService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Before login there is no socket address yet; after login MainActivity creates the service.
		if (getSharedPreferences("heyBizpref", MODE_PRIVATE).getString("userId", null) != null) {
			MessagingService.getInstance(getApplicationContext());
		}
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
