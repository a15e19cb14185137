// Stand-in for the app's backend: every https://<host>.example/<prefix>/rest/<ID> endpoint (AES bodies via
// com.soldelor.media.ApiClient), the media host (data.user.baseUrl), the chat socket (data.socketData) and the
// Google Places / static-map services, all on 127.0.0.1 with ephemeral ports. Spec: shared/ref/api.md.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldelor.media.ApiClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.httpclient.params.HttpConnectionParams;
import org.apache.commons.httpclient.protocol.Protocol;
import org.apache.commons.httpclient.protocol.ProtocolSocketFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer implements HttpHandler {

	static volatile BackendServer current;
	private static boolean urlFactorySet;
	private static final Pattern REST = Pattern.compile("rest/+([A-Za-z0-9_]+)");

	final Api api;
	final ChatSocket chat;
	final Map<String, byte[]> media = new ConcurrentHashMap<String, byte[]>();
	private HttpServer http;
	private java.util.concurrent.ExecutorService pool;
	private int port;

	public BackendServer() throws IOException {
		api = new Api(this);
		chat = new ChatSocket(api);
	}

	public synchronized void start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		http.createContext("/", this);
		http.setExecutor(pool = java.util.concurrent.Executors.newCachedThreadPool());
		http.start();
		port = http.getAddress().getPort();
		chat.start();
		current = this;
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			pool.shutdownNow();
		}
		chat.stop();
		if (current == this)
			current = null;
	}

	public int getPort() { return port; }
	public int getSocketPort() { return chat.port(); }
	public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }
	public String mediaBaseUrl() { return baseUrl() + "media/"; }
	/** The SMS text last sent to this mobile number (its last word is the code, as SmsListener reads it). */
	public String lastSms(String mob) { return api.lastSms(mob); }
	/** The one-time code currently issued for this mobile number, or null. */
	public String lastCode(String mob) { return api.lastCode(mob); }
	/** The userId whose code (install referrer, 1_44) this user joined with, or null. */
	public String referredBy(String userId) { synchronized (api) { return Api.s(api.users.get(userId), "refBy"); } }
	/** Pushes an alert (dtc 21) from a business to a user and stores it for replay. */
	public String sendAlert(String bId, String userId, String text) { return api.alert(bId, userId, text, "0", null); }
	/** The same, pointing where NotificationsActivity routes mInfo (12 deal, 13 business, 15 posts, 10/11 rewards, else the deal's flow); recentId names the deal. */
	public String sendAlert(String bId, String userId, String text, String mInfo, String recentId) { return api.alert(bId, userId, text, mInfo, recentId); }
	/** Sends a text chat as if user fromId had posted it through 1_24; returns the server message id. */
	public String sendChat(String fromId, String toId, String bId, String text) { return api.postChat(fromId, toId, bId, "2-1", text); }
	/** Sends business bId's rate card (ty 2-12, its sub-category's listing) the same way; returns the server message id. */
	public String sendRateCard(String fromId, String toId, String bId) { return api.rateCard(fromId, toId, bId); }
	/** Asks the user's app for a mobile number (dtc 36); true if the user's chat socket took it. */
	public boolean askForMobile(String userId, String text) { return api.askForMobile(userId, text); }
	/** Business bId quotes on a request (ty 2-13 to its poster); returns the quote id, or null if the request is closed. */
	public String sendQuote(String leadId, String bId, String price, String note) { return api.sendQuote(leadId, bId, price, note); }

	/** Routes the app's https (HttpClient) and non-loopback URLConnection traffic of this JVM to the running server. */
	public static synchronized void routeAppTraffic() {
		Protocol.registerProtocol("https", new Protocol("https", new Loopback(), 443));
		if (urlFactorySet)
			return;
		try {
			final URL httpCtx = new URL("http://127.0.0.1/");
			URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
				public URLStreamHandler createURLStreamHandler(String protocol) {
					if (!"http".equals(protocol) && !"https".equals(protocol))
						return null;
					return new URLStreamHandler() {
						protected URLConnection openConnection(URL u) throws IOException {
							String h = u.getHost();
							boolean local = "127.0.0.1".equals(h) || "localhost".equals(h);
							if (local && "http".equals(u.getProtocol()))
								return new URL(httpCtx, u.toExternalForm()).openConnection();
							return new URL(httpCtx, "http://127.0.0.1:" + live().port + u.getFile()).openConnection();
						}
					};
				}
			});
			urlFactorySet = true;
		} catch (Throwable e) {
			System.err.println("BackendServer: URL handler factory already set: " + e);
		}
	}

	static BackendServer live() throws IOException {
		BackendServer s = current;
		if (s == null)
			throw new IOException("BackendServer not running");
		return s;
	}

	/** Opens a plain socket to the running server, whatever host and port HttpClient asks for. */
	static class Loopback implements ProtocolSocketFactory {
		public Socket createSocket(String host, int p, InetAddress la, int lp) throws IOException {
			return createSocket(host, p);
		}
		public Socket createSocket(String host, int p, InetAddress la, int lp, HttpConnectionParams params) throws IOException {
			Socket s = new Socket();
			s.connect(new InetSocketAddress("127.0.0.1", live().port), params == null ? 0 : params.getConnectionTimeout());
			return s;
		}
		public Socket createSocket(String host, int p) throws IOException {
			return new Socket("127.0.0.1", live().port);
		}
	}

	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			byte[] body = readAll(ex.getRequestBody());
			if (path.startsWith("/media/")) {
				String key = path.substring(7);
				byte[] b = media.get(key);
				if (b == null && key.startsWith("seed/"))
					b = png(key, 96);
				reply(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "image/png");
			} else if (path.contains("/maps/api/staticmap")) {
				reply(ex, 200, png(String.valueOf(q.get("center")), 256), "image/png");
			} else if (path.contains("/maps/api/place/")) {
				JsonObject r = path.contains("autocomplete") ? api.placesAutocomplete(q.get("input"))
						: api.placeDetails(q.containsKey("placeid") ? q.get("placeid") : q.get("place_id"));
				reply(ex, 200, r.toString().getBytes("UTF-8"), "application/json");
			} else {
				Matcher m = REST.matcher(path);
				String id = null;
				while (m.find())
					id = m.group(1);
				JsonObject req = null;
				List<byte[]> files = new ArrayList<byte[]>();
				String ct = ex.getRequestHeaders().getFirst("Content-Type");
				if (ct != null && ct.startsWith("multipart/")) {
					for (Object[] part : multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")))
						if ("multipartJson".equals(part[0]))
							req = json(ApiClient.decrypt((byte[]) part[1]));
						else if ("data".equals(part[0]))
							files.add((byte[]) part[1]);
				} else {
					req = json(ApiClient.decrypt(body));
				}
				int p = 1;
				try { p = Math.max(1, Integer.parseInt(q.get("p"))); } catch (Exception e) { }
				JsonObject res = id == null ? Api.err("404", "No such endpoint") : api.handle(id, req == null ? new JsonObject() : req, files, p);
				reply(ex, 200, ApiClient.encrypt(ascii(res.toString())), "application/octet-stream");
			}
		} catch (Throwable t) {
			t.printStackTrace();
			reply(ex, 500, String.valueOf(t).getBytes("UTF-8"), "text/plain");
		}
	}

	static JsonObject json(byte[] plain) {
		if (plain == null || plain.length == 0)
			return new JsonObject();
		// The client encrypts raw.getBytes() (platform charset).
		JsonElement e = JsonParser.parseString(new String(plain, Charset.defaultCharset()));
		return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
	}

	/** Escapes non-ASCII so ApiClient.encrypt's getBytes() and the client's UTF8 decoding agree. */
	static String ascii(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray())
			if (c < 128) b.append(c); else b.append(String.format("\\u%04x", (int) c));
		return b.toString();
	}

	/** Parts of a multipart body as {name, bytes} (ISO-8859-1 keeps the bytes as they are). */
	static List<Object[]> multipart(byte[] body, String boundary) throws IOException {
		List<Object[]> parts = new ArrayList<Object[]>();
		for (String part : new String(body, "ISO-8859-1").split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (h > 0 && part.endsWith("\r\n") && n.find() && n.start() < h)
				parts.add(new Object[] { n.group(1), part.substring(h + 4, part.length() - 2).getBytes("ISO-8859-1") });
		}
		return parts;
	}

	static Map<String, String> query(String raw) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int e = kv.indexOf('=');
				if (e > 0)
					m.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
			}
		return m;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			bos.write(buf, 0, n);
		return bos.toByteArray();
	}

	static void reply(HttpExchange ex, int status, byte[] b, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	/** A small PNG coloured from the name, for seeded images and static maps. */
	static byte[] png(String name, int size) throws IOException {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
		g.fillRect(0, 0, size, size);
		g.setColor(Color.WHITE);
		g.fillOval(size / 4, size / 4, size / 2, size / 2);
		g.dispose();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}

	String storeMedia(byte[] data, String ext) {
		String key = "u/" + api.nextId() + "." + ext;
		media.put(key, data);
		return key;
	}

	/** Starts the server beside the app and prints where it listens; runs until killed. */
	public static void main(String[] args) throws Exception {
		BackendServer s = new BackendServer();
		s.start();
		routeAppTraffic();
		System.out.println("BackendServer http " + s.baseUrl() + " media " + s.mediaBaseUrl() + " chat socket 127.0.0.1:" + s.getSocketPort());
		Thread.currentThread().join();
	}
}
