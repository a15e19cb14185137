// Stand-in for the backend's chat socket (data.socketData), the peer of MessagingService/SocketConnection.
// Client -> server: JSON messages ("auth", "ack0"), one per line (any whitespace between JSON values is accepted).
// Server -> client: "!@&$ABCD" + userId + "=" + MessageData JSON + "\n" (the separator MessagingService splits on).
// Not encrypted (api.md 6.2).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatSocket implements Runnable {

	private final Api api;
	private ServerSocket server;
	private final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
	private final Map<String, List<Conn>> byUser = new ConcurrentHashMap<String, List<Conn>>();

	ChatSocket(Api api) {
		this.api = api;
	}

	class Conn implements Runnable {
		final Socket socket;
		final OutputStream out;
		volatile String userId;

		Conn(Socket s) throws IOException {
			socket = s;
			out = s.getOutputStream();
		}

		synchronized boolean send(JsonObject messageData) {
			try {
				out.write(("!@&$ABCD" + userId + "=" + BackendServer.ascii(messageData.toString()) + "\n").getBytes("UTF-8"));
				out.flush();
				return true;
			} catch (IOException e) {
				close();
				return false;
			}
		}

		public void run() {
			try {
				JsonReader r = new JsonReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				r.setLenient(true);
				while (r.peek() != JsonToken.END_DOCUMENT) {
					JsonElement e = JsonParser.parseReader(r);
					if (e.isJsonObject())
						received(this, e.getAsJsonObject());
				}
			} catch (Exception e) {
				// connection closed or garbage: drop it
			}
			close();
		}

		void close() {
			conns.remove(this);
			if (userId != null && byUser.containsKey(userId))
				byUser.get(userId).remove(this);
			try { socket.close(); } catch (IOException e) { }
		}
	}

	void start() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(this, "chat-socket");
		t.setDaemon(true);
		t.start();
	}

	int port() {
		return server == null ? -1 : server.getLocalPort();
	}

	void stop() {
		try { if (server != null) server.close(); } catch (IOException e) { }
		for (Conn c : conns)
			c.close();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				Conn c = new Conn(server.accept());
				conns.add(c);
				Thread t = new Thread(c, "chat-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	void received(Conn c, JsonObject m) {
		String type = Api.s(m, "messageType");
		String uid = Api.s(m, "userId");
		if ("auth".equals(type) || "ack0".equals(type)) {
			if (!api.validSession(uid, Api.s(m, "authToken"))) {
				c.userId = uid;
				c.send(Api.o("dtc", 1, "s", Api.o("c", "201", "msg", "Authentication failed")));
				return;
			}
			if (c.userId != null && byUser.containsKey(c.userId))
				byUser.get(c.userId).remove(c);
			c.userId = uid;
			List<Conn> l = byUser.get(uid);
			if (l == null)
				byUser.put(uid, l = new CopyOnWriteArrayList<Conn>());
			l.add(c);
			if ("auth".equals(type)) {
				c.send(Api.o("dtc", 1, "s", Api.o("c", "200", "msg", "Authenticated")));
				JsonObject upgrade = api.upgrade(Api.s(m, "version"));
				if (upgrade != null)
					c.send(upgrade);
				api.replay(uid, Api.s(m, "lastMsgId"));
			}
		}
	}

	/** Sends a MessageData to every connection of the user; true if at least one took it. */
	boolean push(String userId, JsonObject messageData) {
		boolean sent = false;
		List<Conn> l = userId == null ? null : byUser.get(userId);
		if (l != null)
			for (Conn c : l)
				sent |= c.send(messageData);
		return sent;
	}

	boolean online(String userId) {
		List<Conn> l = byUser.get(userId);
		return l != null && !l.isEmpty();
	}

	void disconnect(String userId) {
		List<Conn> l = byUser.remove(userId);
		if (l != null)
			for (Conn c : l)
				c.close();
	}
}
