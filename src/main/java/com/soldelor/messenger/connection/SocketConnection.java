package com.soldelor.messenger.connection;

// Framing, app -> server: each message is one line, UTF-8 JSON + "\n"; server -> app: each JSON is preceded by "!@&$ABCD" + userId + "=" (MessagingService.dispatchReceived).

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import co.soldelor.android.ApplicationLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Plain TCP connection to the chat server named by the prefs heyBizpref socketIp/socketPort.
 * connect() opens it on its own thread, which then reads and hands every chunk to
 * listener.onDataReceived. When the connection fails or closes, listener.onSuspended is called
 * (which calls connect() again).
 */
public class SocketConnection {

	private static final int CONNECT_TIMEOUT = 15000;
	// Wait before a reconnect after a suspend, so a refused connection is not retried in a loop.
	private static final long RECONNECT_DELAY = 2000L;

	public ConnectionListener listener;
	public volatile ConnectionStage stage = ConnectionStage.TcpConnectionStageIdle;

	private final int connectionId;
	private volatile Socket socket;
	private OutputStream outputStream;

	public SocketConnection(int connectionId) {
		this.connectionId = connectionId;
	}

	/**
	 * Does nothing while connected or connecting. Without a stored socketIp (not logged in) it
	 * stays idle.
	 */
	public synchronized void connect() {
		if (stage == ConnectionStage.TcpConnectionStageConnected
				|| stage == ConnectionStage.TcpConnectionStageConnecting)
			return;
		final boolean delay = stage == ConnectionStage.TcpConnectionStageSuspended;
		stage = ConnectionStage.TcpConnectionStageConnecting;
		new Thread(new Runnable() {
			public void run() {
				if (delay) {
					try {
						Thread.sleep(RECONNECT_DELAY);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				openAndRead();
			}
		}, "SocketConnection-" + connectionId).start();
	}

	private void openAndRead() {
		SharedPreferences prefs = ApplicationLoader.appContext.getSharedPreferences("heyBizpref",
				Context.MODE_PRIVATE);
		String host = prefs.getString("socketIp", null);
		int port = prefs.getInt("socketPort", 0);
		if (host == null || port <= 0) {
			stage = ConnectionStage.TcpConnectionStageIdle;
			return;
		}
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
			synchronized (this) {
				if (stage != ConnectionStage.TcpConnectionStageConnecting) {
					// disconnect() was called meanwhile
					s.close();
					return;
				}
				socket = s;
				outputStream = s.getOutputStream();
				stage = ConnectionStage.TcpConnectionStageConnected;
			}
			if (listener != null)
				listener.onConnected(this);

			InputStream in = s.getInputStream();
			byte[] buffer = new byte[8192];
			byte[] pending = new byte[0];
			int read;
			while ((read = in.read(buffer)) != -1) {
				byte[] bytes = Arrays.copyOf(pending, pending.length + read);
				System.arraycopy(buffer, 0, bytes, pending.length, read);
				// A UTF-8 character cut at the end of a read is kept for the next chunk.
				int end = completeUtf8Length(bytes);
				pending = Arrays.copyOfRange(bytes, end, bytes.length);
				if (end > 0 && listener != null)
					listener.onDataReceived(this, ByteBuffer.wrap(Arrays.copyOf(bytes, end)));
			}
		} catch (IOException e) {
			Log.d(getClass().getName(), "socket closed: " + e);
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeSocket(s);
		boolean suspended = false;
		synchronized (this) {
			// Only a connection that was not closed on purpose (disconnect) is resumed.
			if (socket == s || stage == ConnectionStage.TcpConnectionStageConnecting) {
				socket = null;
				outputStream = null;
				stage = ConnectionStage.TcpConnectionStageIdle;
				suspended = true;
			}
		}
		if (suspended && listener != null)
			listener.onSuspended(this);
	}

	/** Number of leading bytes that end on a whole UTF-8 character. */
	private static int completeUtf8Length(byte[] bytes) {
		int n = bytes.length;
		int i = n - 1;
		// walk back over at most 3 continuation bytes to the lead byte of the last character
		while (i >= 0 && i > n - 4 && (bytes[i] & 0xC0) == 0x80)
			i--;
		if (i < 0)
			return n;
		int lead = bytes[i] & 0xFF;
		int size = lead >= 0xF0 ? 4 : lead >= 0xE0 ? 3 : lead >= 0xC0 ? 2 : 1;
		return n - i >= size ? n : i;
	}

	/**
	 * Sends one message followed by "\n". Nothing is sent while not connected; a write error
	 * closes the socket, and the read loop then suspends the connection.
	 */
	public void send(String message) {
		OutputStream out;
		Socket s;
		synchronized (this) {
			out = outputStream;
			s = socket;
		}
		if (out == null || message == null)
			return;
		try {
			synchronized (out) {
				out.write((message + "\n").getBytes("UTF-8"));
				out.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
			closeSocket(s);
		}
	}

	/** Closes the connection without a reconnect. */
	public void disconnect() {
		Socket s;
		synchronized (this) {
			s = socket;
			socket = null;
			outputStream = null;
			stage = ConnectionStage.TcpConnectionStageIdle;
		}
		closeSocket(s);
	}

	private static void closeSocket(Socket s) {
		if (s == null)
			return;
		try {
			s.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
