/*
 * Stand-in for the app's backend (the server behind https://api-server.example), for tests and the
 * start only. A small HTTP server on 127.0.0.1: the app's API calls reach it through the JVM's
 * https.proxyHost/https.proxyPort (TlsTunnel ends their TLS), its image and download URLs through
 * http.proxyHost/http.proxyPort, so each request arrives with its URL and the server reads its
 * path. POST bodies (form or multipart) become a parameter map; every reply is the app's
 * BaseResponse envelope computed from the state in Store. GET serves images (a placeholder picture
 * for any image path, uploaded pictures as uploaded) and the update download.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.net.ssl.HttpsURLConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ApiServer {

	/** One endpoint: the request in, the reply envelope out. */
	public interface Endpoint {
		JSONObject handle(Request request);
	}

	/** A parsed POST: its form fields, its uploaded files and the user its token names (or null). */
	public static class Request {
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new LinkedHashMap<>();
		public JSONObject user;

		public String get(String name) {
			String v = params.get(name);
			return v == null || v.isEmpty() || v.equals("null") ? null : v;
		}

		public int getInt(String name, int fallback) {
			String v = get(name);
			return v == null ? fallback : Integer.parseInt(v.trim());
		}
	}

	/** Calls made before login: no token is asked for. */
	private static final Set<String> OPEN = Set.of("/dologin", "/sendCode", "/updateForgetPassword",
			"/api/msversion/android");

	public final Store store;
	/** The paths of the API calls served, in order (tests read what the app sent). */
	public final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final Map<String, Endpoint> routes = new HashMap<>();
	private HttpServer server;
	private TlsTunnel tunnel;
	private int tunnelPort;

	public ApiServer(Store store) {
		this.store = store;
		Endpoints.register(this);
	}

	public void route(String path, Endpoint endpoint) {
		routes.put(path, endpoint);
	}

	/** Starts on 127.0.0.1 (port 0 picks a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
		tunnel = new TlsTunnel(tunnelPort, server.getAddress().getPort());
		tunnelPort = tunnel.port();
		return server.getAddress().getPort();
	}

	/** The port of the HTTPS proxy (TlsTunnel) in front of this server. */
	public int tunnelPort() {
		return tunnelPort;
	}

	public void stop() {
		server.stop(0);
		tunnel.close();
	}

	/** Starts a server on the default seed and points this JVM's HTTP at it; returns the server. */
	public static ApiServer startForApp() throws IOException {
		ApiServer api = new ApiServer(Store.load());
		int port = api.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(api.tunnelPort()));
		try {
			HttpsURLConnection.setDefaultSSLSocketFactory(TlsTunnel.tls().getSocketFactory());
		} catch (Exception e) {
			throw new IOException(e);
		}
		return api;
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("GET".equals(exchange.getRequestMethod())) {
				byte[] file = store.files.get(path);
				if (path.endsWith(".apk")) {
					send(exchange, 200, "application/vnd.android.package-archive", store.apk());
				} else if (file != null) {
					send(exchange, 200, "image/jpeg", file);
				} else if (path.matches(".*\\.(jpg|jpeg|png|gif)$")) {
					send(exchange, 200, "image/png", placeholder(path));
				} else {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			Request request = parse(exchange);
			calls.add(path);
			Endpoint endpoint = routes.get(path);
			JSONObject reply;
			if (endpoint == null) {
				send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
				return;
			}
			request.user = store.userByToken(request.get("token"));
			if (request.user == null && !OPEN.contains(path)) {
				reply = error(-2001, "登录已失效，请重新登录");
			} else {
				synchronized (store) {
					reply = endpoint.handle(request);
				}
			}
			send(exchange, 200, "application/json;charset=utf-8",
					JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	public static JSONObject ok(String msg, Object data) {
		JSONObject reply = new JSONObject(true);
		reply.put("code", 0);
		reply.put("msg", msg);
		reply.put("data", data);
		return reply;
	}

	public static JSONObject error(int code, String msg) {
		JSONObject reply = new JSONObject(true);
		reply.put("code", code);
		reply.put("msg", msg);
		return reply;
	}

	/** One page of a list, with the page block the app's hasMorePage reads. */
	public static JSONObject page(java.util.List<?> all, int pageNo, int pageSize, java.util.function.Function<java.util.List<?>, Object> wrap) {
		int from = Math.min((pageNo - 1) * pageSize, all.size());
		JSONObject reply = ok("", wrap.apply(all.subList(from, Math.min(from + pageSize, all.size()))));
		JSONObject page = new JSONObject(true);
		page.put("pageNo", pageNo);
		page.put("pageSize", pageSize);
		page.put("totalCount", all.size());
		page.put("pageCount", Math.max(1, (all.size() + pageSize - 1) / pageSize));
		reply.put("page", page);
		return reply;
	}

	private static Request parse(HttpExchange exchange) throws IOException {
		Request request = new Request();
		byte[] body = readAll(exchange.getRequestBody());
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			parseMultipart(request, body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
		} else {
			String query = exchange.getRequestURI().getRawQuery();
			String form = new String(body, StandardCharsets.UTF_8) + (query == null ? "" : "&" + query);
			for (String pair : form.split("&")) {
				if (pair.isEmpty()) continue;
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				request.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String token = exchange.getRequestHeaders().getFirst("token");
		if (token != null && !request.params.containsKey("token")) request.params.put("token", token);
		return request;
	}

	private static void parseMultipart(Request request, byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
			int headEnd = part.indexOf("\r\n\r\n");
			if (headEnd < 0) continue;
			String head = part.substring(0, headEnd);
			String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
			java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) continue;
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) {
				request.files.put(name.group(1), bytes);
			} else {
				request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A solid PNG whose size follows the _WxH variant in the path (240x180 without one). */
	static byte[] placeholder(String path) {
		java.util.regex.Matcher size = java.util.regex.Pattern.compile("_(\\d+)x(\\d+)").matcher(path);
		int w = 240, h = 180;
		if (size.find()) {
			w = Math.min(Integer.parseInt(size.group(1)), 1200);
			h = Math.min(Integer.parseInt(size.group(2)), 900);
		}
		int hash = path.replaceAll("_\\d+x\\d+.*", "").hashCode();
		byte[] rgb = {(byte) (80 + (hash & 0x7f)), (byte) (80 + ((hash >> 8) & 0x7f)), (byte) (80 + ((hash >> 16) & 0x7f))};
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int x = 0; x < w; x++) raw.write(rgb, 0, 3);
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) zipped.write(buffer, 0, deflater.deflate(buffer));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2);
		chunk(png, "IHDR", header.array());
		chunk(png, "IDAT", zipped.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] name = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(name);
		out.writeBytes(data);
		out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/** Runs the stand-in alone: java ... backend.ApiServer [port]. */
	public static void main(String[] args) throws IOException {
		ApiServer api = new ApiServer(Store.load());
		int port = api.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("stand-in backend on 127.0.0.1:" + port + " (the HTTP proxy for api-server.example), its HTTPS proxy on 127.0.0.1:" + api.tunnelPort());
	}
}
