package com.soldelor.messenger.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.soldelor.android.AppUtils;

/**
 * Reconnects the chat socket when the network comes back (CONNECTIVITY_ACTION). connect() does
 * nothing while a connection is open or being opened.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	final MessagingService service;

	public ConnectivityReceiver(MessagingService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// After shutdown() the service has no connection any more.
		SocketConnection connection = service.connection;
		if (connection != null && AppUtils.isNetworkAvailable()) {
			connection.connect();
		}
	}
}
