package com.soldelor.messenger.connection;

/**
 * Posts the connection state after the socket was suspended (1 = waiting for network, 2 =
 * connecting) as event 50017.
 */
public class SuspendedStateTask implements Runnable {

	final MessagingService service;
	final int state;

	public SuspendedStateTask(MessagingService service, int state) {
		this.service = service;
		this.state = state;
	}

	@Override
	public void run() {
		EventBus.getInstance().post(50017, state);
	}
}
