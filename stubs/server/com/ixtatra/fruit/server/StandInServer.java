/*
 * Each request is handled under the server's lock. The query and then the body (multipart or
 * URL-encoded form) fill one Req, so a body field replaces a query field of the same name. The
 * PHPSESSID cookie picks the session, and the exact path picks a Handler whose result is sent as
 * JSON. Paths with no handler get one of three answers: a page naming the Host for "/", a stored
 * upload or a generated placeholder PNG for other GETs, or 404. Any exception becomes a 500
 * carrying its text, and a session created during the request is returned in Set-Cookie.
 */
package com.ixtatra.fruit.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend (shop-api.example and the image hosts), which does not exist.
 * One HttpServer on 127.0.0.1; the app reaches it through http.proxyHost/http.proxyPort, so every
 * host the code names lands here and is routed by path. State lives in memory ({@link State}).
 * Area handlers register their paths in the constructor; what they return is sent as JSON.
 */
public class StandInServer implements HttpHandler {

	/** One area's endpoints: returns the answer object, written out with Gson. */
	public interface Handler {
		Object handle(Req r) throws Exception;
	}

	public static class Upload {
		public final String filename;
		public final byte[] data;

		Upload(String filename, byte[] data) {
			this.filename = filename;
			this.data = data;
		}
	}

	/** One request: form/query/multipart fields, uploaded files, the cookie session. */
	public static class Req {
		public final StandInServer server;
		public final State state;
		public final String method, path;
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, Upload> files = new LinkedHashMap<String, Upload>();
		String sid;
		boolean newSession;

		Req(StandInServer server, String method, String path) {
			this.server = server;
			this.state = server.state;
			this.method = method;
			this.path = path;
		}

		/** The field, or "" when absent. */
		public String p(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		/** The session, created (and sent as a cookie) on first use. */
		public Map<String, Object> session() {
			if (sid == null || !server.sessions.containsKey(sid)) {
				sid = Long.toHexString(server.random.nextLong());
				server.sessions.put(sid, new HashMap<String, Object>());
				newSession = true;
			}
			return server.sessions.get(sid);
		}

		/** The uid sent, else that of the logged-in session. */
		public String uid() {
			if (!p("uid").isEmpty()) {
				return p("uid");
			}
			Map<String, Object> s = server.sessions.get(sid);
			return s == null || s.get("uid") == null ? "" : s.get("uid").toString();
		}

		public Map<String, Object> user() {
			return state.find("users", "uid", uid());
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls()
			.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	static final String COOKIE = "PHPSESSID";

	public final State state;
	final Map<String, Handler> routes = new HashMap<String, Handler>();
	final Map<String, Map<String, Object>> sessions = new HashMap<String, Map<String, Object>>();
	final Map<String, String> smsCodes = new HashMap<String, String>();
	final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	final SecureRandom random = new SecureRandom();
	private HttpServer http;

	StandInServer(State state) {
		this.state = state;
		route(new Accounts(), Accounts.PATHS);
		route(new IndexShare(), IndexShare.PATHS);
		route(new Clients(), Clients.PATHS);
		route(new Trade(), Trade.PATHS);
		route(new Shops(), Shops.PATHS);
		route(new Mall(), Mall.PATHS);
		route(new Goods(), Goods.PATHS);
	}

	public void route(Handler h, String... paths) {
		for (String path : paths) {
			routes.put(path, h);
		}
	}

	public static StandInServer start(int port) throws IOException {
		System.setProperty("java.awt.headless", "true");
		StandInServer s = new StandInServer(State.load());
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s);
		s.http.start();
		log("listening on 127.0.0.1:" + s.port());
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** The code last sent to this phone, or null. */
	public synchronized String lastSmsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	/** Makes a 6-digit code for the phone and writes it to the log instead of sending it. */
	public String sendSms(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile, code);
		log("SMS to " + mobile + ": " + code);
		return code;
	}

	/** Keeps an uploaded file; its path is then served back from every host. */
	public String saveUpload(Upload u) {
		String name = u.filename == null ? "" : u.filename;
		String path = "/upload/" + (uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
		uploads.put(path, u.data);
		return path;
	}

	static void log(String s) {
		System.out.println("[stand-in] " + s);
	}

	@Override
	public synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Req r = new Req(this, ex.getRequestMethod(), path);
		byte[] out;
		String type = "application/json;charset=utf-8";
		int code = 200;
		try {
			byte[] body = readAll(ex.getRequestBody());
			form(ex.getRequestURI().getRawQuery(), r.params);
			String ct = ex.getRequestHeaders().getFirst("Content-Type");
			if (ct != null && ct.startsWith("multipart/")) {
				multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"), r);
			} else {
				form(new String(body, StandardCharsets.UTF_8), r.params);
			}
			Matcher m = Pattern.compile(COOKIE + "=([0-9a-f]+)").matcher(String.valueOf(ex.getRequestHeaders().get("Cookie")));
			r.sid = m.find() ? m.group(1) : null;
			Handler h = routes.get(path);
			log(r.method + " " + ex.getRequestURI() + " " + r.params.keySet());
			if (h != null) {
				out = GSON.toJson(h.handle(r)).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/")) {
				type = "text/html;charset=utf-8";
				out = ("<html><body>" + ex.getRequestHeaders().getFirst("Host") + "</body></html>").getBytes(StandardCharsets.UTF_8);
			} else if (r.method.equals("GET")) {
				out = uploads.get(path);
				type = out == null ? "image/png" : URLConnection.guessContentTypeFromName(path);
				out = out == null ? placeholder(path) : out;
			} else {
				code = 404;
				out = ("no handler for " + path).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			log("error on " + path + ": " + e);
			code = 500;
			out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		if (r.newSession) {
			ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.sid + "; Path=/");
		}
		ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		ex.sendResponseHeaders(code, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			o.write(buf, 0, n);
		}
		return o.toByteArray();
	}

	static void form(String s, Map<String, String> into) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			into.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
	}

	static void multipart(byte[] b, String boundary, Req r) {
		byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = {'\r', '\n', '\r', '\n'};
		int i = indexOf(b, dash, 0);
		while (i >= 0 && i + dash.length + 1 < b.length && b[i + dash.length] != '-') {
			int h = indexOf(b, blank, i);
			int next = h < 0 ? -1 : indexOf(b, dash, h + 4);
			if (next < 0) {
				return;
			}
			String head = new String(b, i + dash.length, h - i - dash.length, StandardCharsets.UTF_8);
			byte[] data = Arrays.copyOfRange(b, h + 4, next - 2);
			String name = attr(head, "name"), file = attr(head, "filename");
			if (file == null) {
				r.params.put(name, new String(data, StandardCharsets.UTF_8));
			} else {
				r.files.put(r.files.containsKey(name) ? name + r.files.size() : name, new Upload(file, data)); // repeated names (Filedata[]) kept in order
			}
			i = next;
		}
	}

	static String attr(String head, String key) {
		Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	static int indexOf(byte[] b, byte[] s, int from) {
		outer:
		for (int i = from; i <= b.length - s.length; i++) {
			for (int j = 0; j < s.length; j++) {
				if (b[i + j] != s[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** A small solid PNG whose colour follows the path. */
	static byte[] placeholder(String path) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(img, "png", o);
		return o.toByteArray();
	}

	public static void main(String[] args) throws Exception {
		int port = 8080;
		for (int i = 0; i + 1 < args.length; i++) {
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			}
		}
		start(port);
		Thread.currentThread().join();
	}
}
