// Replacement for the servers the app talks to, which can't be had here: the PrinoTro SDK server
// (https://api.gamesdk.example/Api/...), its pay gate (https://api.paygate.example/Home/Thirdpay/
// hwcallback) and the game's own login server (CommonActivityWithJPush.httpUrl). One small
// in-process server on 127.0.0.1, reached only through the JVM's proxy settings: each request
// arrives as CONNECT and is answered with TLS from the keystore beside this file. Every answer is
// computed from the request and the state kept here.
package replacement;

import com.huawei.hms.iap.IapClient;
import com.prinotro.sdk.base.utils.MyHttpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class ServerReplacement implements HttpHandler {
	private static final String KEYSTORE = "stubs/server/replacement.p12";
	private static final String PASSWORD = "replacement";
	private static final String PAGES = "https://api.gamesdk.example/Home/Page/";
	/** The most a minor may pay at once. */
	public static final int MINOR_PAY_LIMIT = 100;

	private static ServerReplacement running;

	/** The app keys of the registered apps, by appid. */
	private final Map<String, String> appKeys = new HashMap<String, String>();
	/** Sessions issued by FusionInit: sessid to token, and to the uid that logged in on it. */
	private final Map<String, String> sessionTokens = new ConcurrentHashMap<String, String>();
	private final Map<String, String> sessionUids = new ConcurrentHashMap<String, String>();
	/** Channel player id to SDK uid. */
	private final Map<String, String> uids = new ConcurrentHashMap<String, String>();
	/** The game token FusionLogin issued, by uid. */
	private final Map<String, String> gameTokens = new ConcurrentHashMap<String, String>();
	/** The ages the real-name records hold, by uid; an account without one is asked for it. */
	public final Map<String, Integer> ages = new ConcurrentHashMap<String, Integer>();
	/** Roles reported to Roleinfo, in order. */
	public final List<Map<String, String>> roles = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** Orders FusionPay created, by order id. */
	public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();
	/** Purchase tokens the pay gate confirmed. */
	public final List<String> confirmed = Collections.synchronizedList(new ArrayList<String>());
	/** Seconds a minor may play a day. */
	public volatile int allowance = 5400;

	private final int connectPort;

	/**
	 * Starts the replacement once and points the JVM's proxy and trust settings at it; later calls
	 * hand back the same one, and point the settings at it again.
	 */
	public static synchronized ServerReplacement start() throws Exception {
		if (running == null) {
			running = new ServerReplacement();
		}
		String loopback = InetAddress.getLoopbackAddress().getHostAddress();
		System.setProperty("https.proxyHost", loopback);
		System.setProperty("https.proxyPort", String.valueOf(running.connectPort));
		System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		return running;
	}

	private ServerReplacement() throws Exception {
		Properties game = new Properties();
		try (InputStream in = new FileInputStream("src/main/assets/prinotro_game.properties")) {
			game.load(in);
		}
		appKeys.put(game.getProperty("PrinoTro_AppId"), game.getProperty("PrinoTro_AppKey"));

		InetAddress loopback = InetAddress.getLoopbackAddress();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", this);
		https.start();

		ServerSocket connect = new ServerSocket(0, 50, loopback);
		Thread tunnel = new Thread(() -> acceptConnects(connect, https.getAddress().getPort()), "connect-proxy");
		tunnel.setDaemon(true);
		tunnel.start();
		connectPort = connect.getLocalPort();
	}

	/** Answers each CONNECT with 200 and joins the socket to the TLS server. */
	private static void acceptConnects(ServerSocket connect, int tlsPort) {
		while (true) {
			try {
				Socket client = connect.accept();
				InputStream in = client.getInputStream();
				int matched = 0;
				while (matched < 4) {
					int b = in.read();
					if (b < 0) {
						break;
					}
					matched = (b == "\r\n\r\n".charAt(matched)) ? matched + 1 : (b == '\r' ? 1 : 0);
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket server = new Socket(InetAddress.getLoopbackAddress(), tlsPort);
				pipe(in, server.getOutputStream(), server);
				pipe(server.getInputStream(), client.getOutputStream(), client);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void pipe(InputStream from, OutputStream to, Socket closeAfter) {
		Thread t = new Thread(() -> {
			try {
				from.transferTo(to);
			} catch (Exception ignored) {
				// the other side closed
			}
			try {
				closeAfter.close();
			} catch (Exception ignored) {
				// already closed
			}
		}, "connect-pipe");
		t.setDaemon(true);
		t.start();
	}

	@Override
	public void handle(HttpExchange exchange) {
		String answer;
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			Map<String, String> p = form(body.toString("UTF-8"));
			answer = answer(exchange.getRequestURI().getPath(), p);
		} catch (Exception e) {
			answer = json(false, "server error: " + e, null);
		}
		try {
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		exchange.close();
	}

	private static Map<String, String> form(String body) throws Exception {
		Map<String, String> p = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	private static String json(boolean result, String msg, JSONObject data) {
		try {
			JSONObject o = new JSONObject().put("result", result).put("msg", msg);
			if (data != null) {
				o.put("data", data);
			}
			return o.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private String answer(String path, Map<String, String> p) throws Exception {
		if (path.equals("/login.php")) {
			return gameLogin(p);
		}
		String key = appKeys.get(p.get("appid"));
		if (key == null || !MyHttpUtils.sign(p, key).equals(p.get("sign"))) {
			return json(false, "bad sign", null);
		}
		if (path.equals("/Api/Common/FusionInit")) {
			String sessid = UUID.randomUUID().toString();
			String token = UUID.randomUUID().toString();
			sessionTokens.put(sessid, token);
			return json(true, "ok", new JSONObject().put("sessid", sessid).put("token", token)
					.put("shiming", true).put("onlinefloat", true).put("payfloat", true));
		}
		if (path.equals("/Home/Thirdpay/hwcallback")) {
			return payGate(p);
		}
		String sessid = p.get("sessid");
		if (sessid == null || !p.get("token").equals(sessionTokens.get(sessid))) {
			return json(false, "bad session", null);
		}
		String uid = sessionUids.get(sessid);
		switch (path) {
		case "/Api/Common/FusionLogin":
			return fusionLogin(sessid, new JSONObject(p.get("verinfo")));
		case "/Api/Rolemember/Roleinfo":
			roles.add(p);
			return json(true, "ok", null);
		case "/Api/Member/FusionPay":
			return fusionPay(uid, p);
		case "/Api/Member/IsshimingNew":
			Integer age = uid == null ? null : ages.get(uid);
			if (p.containsKey("amount")) {
				boolean canPay = (age != null && age >= 18) || Integer.parseInt(p.get("amount")) <= MINOR_PAY_LIMIT;
				return json(true, "ok", new JSONObject().put("code", canPay).put("limiturl", PAGES + "paylimit"));
			}
			if (age != null) {
				return json(false, "real-named", new JSONObject().put("userAge", age));
			}
			return json(true, "real name needed", new JSONObject().put("valid", PAGES + "shiming?uid=" + uid).put("userAge", 0));
		case "/Api/Member/validtime":
			int left = allowance - Integer.parseInt(p.get("onlinetime"));
			return json(true, "ok", new JSONObject().put("time", Math.max(left, 0)).put("limiturl", PAGES + "timelimit"));
		default:
			return json(false, "no such api: " + path, null);
		}
	}

	private String fusionLogin(String sessid, JSONObject verinfo) throws Exception {
		String playerId = verinfo.optString("playerId");
		if (playerId.isEmpty()) {
			return json(false, "no player", null);
		}
		String uid = uids.computeIfAbsent(playerId, k -> String.valueOf(100001 + uids.size()));
		String gametoken = UUID.randomUUID().toString();
		gameTokens.put(uid, gametoken);
		sessionUids.put(sessid, uid);
		return json(true, "ok", new JSONObject().put("uid", uid).put("gametoken", gametoken)
				.put("time", String.valueOf(System.currentTimeMillis() / 1000)).put("uname", playerId));
	}

	private String fusionPay(String uid, Map<String, String> p) throws Exception {
		if (uid == null) {
			return json(false, "not logged in", null);
		}
		String orderId = "PT" + (1000001 + orders.size());
		orders.put(orderId, p);
		return json(true, "ok", new JSONObject().put("orderid", orderId).put("uid", uid).put("payself", 0));
	}

	/** Confirms a purchase only when the billing service took payment for it. */
	private String payGate(Map<String, String> p) throws Exception {
		String token = new JSONObject(p.get("inAppPurchaseData")).optString("purchaseToken");
		if (!IapClient.isPaid(token)) {
			return json(false, "not paid", null);
		}
		confirmed.add(token);
		return json(true, "ok", null);
	}

	/** The game's login server: checks uid and token against what FusionLogin issued. */
	private String gameLogin(Map<String, String> p) throws Exception {
		JSONObject req = new JSONObject(new String(Base64.getDecoder().decode(p.get("data")), StandardCharsets.UTF_8));
		String uid = req.optString("uid");
		boolean ok = !uid.isEmpty() && req.optString("token").equals(gameTokens.get(uid));
		JSONObject reply = new JSONObject().put("code", ok ? 0 : 1).put("uid", uid).put("msg", ok ? "login ok" : "bad token");
		return Base64.getEncoder().encodeToString(reply.toString().getBytes(StandardCharsets.UTF_8));
	}
}
