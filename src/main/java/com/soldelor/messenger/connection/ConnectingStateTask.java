package com.soldelor.messenger.connection;

/**
 * Posts the connection state once data arrives (3 = connected) as event 50017.
 */
public class ConnectingStateTask implements Runnable {

	final MessagingService service;
	final int state;

	public ConnectingStateTask(MessagingService service, int state) {
		this.service = service;
		this.state = state;
	}

	@Override
	public void run() {
		EventBus.getInstance().post(50017, state);
	}
}
