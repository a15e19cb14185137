package com.soldelor.messenger.connection;

import java.nio.ByteBuffer;

/**
 * Callbacks of a SocketConnection. They arrive on the connection's own thread.
 */
public interface ConnectionListener {

	void onConnected(SocketConnection connection);

	void onSuspended(SocketConnection connection);

	void onDataReceived(SocketConnection connection, ByteBuffer data);
}
