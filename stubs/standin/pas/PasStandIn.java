/*
 * Stand-in for PAS, the operator's player-authentication web service (a sign-in service outside
 * this project) that middle/userservice/pas/Pas.kt posts its forms to. A plain HTTP server
 * (com.sun.net.httpserver) on port 80, the http scheme's default port, of 127.0.0.1: Pas keeps only
 * the scheme and host of the configured address. When another process holds that port (test
 * classes run side by side), the next loopback address (127.0.0.2, ...) is taken; getBaseUrl()
 * gives the one in use. Each request is checked against the accounts of GameServerData and
 * answered with JSON: "errorCode" 0 when done, else non-zero with "playerMessage" and "errorText".
 * - ForgotPassword.php (username, birthDate yyyy-MM-dd, email): the details must be those of one
 *   account, which must then change its password at its next PAS login (no e-mail is sent).
 * - Login.php (username, password): starts a session (a cookie); an account that must change its
 *   password gets "sessionValidationData" asking for it, and its session waits for the change.
 * - ValidateLoginSession.php (validationType PasswordChange: oldPassword, newPassword): the
 *   session's account gets the new password and the session is complete.
 * - GetTemporaryAuthenticationToken.php (serviceType, systemId): a one-time token of the session's
 *   player, issued by the game-server stand-in, whose token logins take it.
 * A page of another origin on 127.0.0.1 (the web login page) may call it with its cookies.
 */
package standin.pas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import standin.gameserver.GameServerData;
import standin.gameserver.GameServerStandIn;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PasStandIn implements Closeable {

	private static final int HTTP_PORT = 80;
	private static final String SESSION_COOKIE = "PAS_SESSION";
	private static final int ERROR_NOT_FOUND = 2;
	private static final int ERROR_NO_SESSION = 3;
	private static final int ERROR_BAD_REQUEST = 4;

	/** A login session; it waits while its account must change the password. */
	private static class Session {
		final GameServerData.Account account;
		boolean passwordChangePending;

		Session(GameServerData.Account account, boolean passwordChangePending) {
			this.account = account;
			this.passwordChangePending = passwordChangePending;
		}
	}

	private final GameServerData data;
	private final GameServerStandIn gameServer;
	private final Map<String, Session> sessions = new ConcurrentHashMap<>();
	private HttpServer server;

	public PasStandIn(GameServerData data, GameServerStandIn gameServer) {
		this.data = data;
		this.gameServer = gameServer;
	}

	public void start() throws IOException {
		byte[] address = InetAddress.getLoopbackAddress().getAddress();
		while (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(address), HTTP_PORT), 0);
			} catch (BindException e) {
				if (++address[3] == (byte) 255) throw e;
			}
		}
		server.createContext("/", this::serve);
		server.start();
	}

	/** The address to configure as the PAS address, e.g. http://127.0.0.1 (no port). */
	public String getBaseUrl() {
		return "http://" + server.getAddress().getAddress().getHostAddress();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			Map<String, String> form;
			try (InputStream body = exchange.getRequestBody()) {
				form = form(new String(body.readAllBytes(), StandardCharsets.UTF_8));
			}
			String sessionId = cookie(exchange, SESSION_COOKIE);
			Session session = sessionId == null ? null : sessions.get(sessionId);
			JsonObject answer;
			switch (exchange.getRequestURI().getPath()) {
				case "/ForgotPassword.php":
					answer = forgotPassword(form);
					break;
				case "/Login.php":
					answer = login(exchange, form);
					break;
				case "/ValidateLoginSession.php":
					answer = "PasswordChange".equals(query.get("validationType"))
							? changePassword(session, form) : error(ERROR_BAD_REQUEST, "Validation type not supported");
					break;
				case "/GetTemporaryAuthenticationToken.php":
					answer = temporaryToken(session, query);
					break;
				default:
					exchange.sendResponseHeaders(404, -1);
					return;
			}
			String origin = exchange.getRequestHeaders().getFirst("Origin");
			if (origin != null) {
				exchange.getResponseHeaders().set("Access-Control-Allow-Origin", origin);
				exchange.getResponseHeaders().set("Access-Control-Allow-Credentials", "true");
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} finally {
			exchange.close();
		}
	}

	private JsonObject forgotPassword(Map<String, String> form) {
		GameServerData.Account account = data.findAccount(form.getOrDefault("username", ""));
		synchronized (data) {
			if (account == null || !account.birthDate.equals(form.get("birthDate"))
					|| !account.email.equalsIgnoreCase(form.get("email"))) {
				return error(ERROR_NOT_FOUND, "The details you entered do not match an account");
			}
			account.mustChangePassword = true;
		}
		return ok();
	}

	private JsonObject login(HttpExchange exchange, Map<String, String> form) {
		GameServerData.Account account = data.findAccount(form.getOrDefault("username", ""));
		Session session;
		synchronized (data) {
			if (account == null || !account.password.equals(form.get("password"))) {
				return error(ERROR_NOT_FOUND, "Invalid user name or password");
			}
			session = new Session(account, account.mustChangePassword);
		}
		String id = UUID.randomUUID().toString();
		sessions.put(id, session);
		exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/");
		JsonObject answer = ok();
		JsonObject userName = new JsonObject();
		userName.addProperty("username", account.userName);
		answer.add("username", userName);
		if (session.passwordChangePending) {
			JsonArray passwordChange = new JsonArray();
			passwordChange.add(new JsonObject());
			JsonObject validation = new JsonObject();
			validation.add("SessionValidationByPasswordChangeData", passwordChange);
			answer.add("sessionValidationData", validation);
		}
		return answer;
	}

	private JsonObject changePassword(Session session, Map<String, String> form) {
		if (session == null) {
			return error(ERROR_NO_SESSION, "Not logged in");
		}
		synchronized (data) {
			if (!session.account.password.equals(form.get("oldPassword"))) {
				return error(ERROR_NOT_FOUND, "The old password is wrong");
			}
			session.account.password = form.getOrDefault("newPassword", "");
			session.account.mustChangePassword = false;
			session.passwordChangePending = false;
		}
		return ok();
	}

	private JsonObject temporaryToken(Session session, Map<String, String> query) {
		if (session == null || session.passwordChangePending) {
			return error(ERROR_NO_SESSION, "Not logged in");
		}
		if (query.getOrDefault("serviceType", "").isEmpty()) {
			return error(ERROR_BAD_REQUEST, "No service type");
		}
		JsonObject token = new JsonObject();
		token.addProperty("sessionToken", gameServer.issueTemporaryToken(session.account));
		token.addProperty("issuerSystemId", query.get("systemId"));
		JsonObject answer = ok();
		answer.addProperty("username", session.account.userName);
		answer.add("sessionToken", token);
		return answer;
	}

	private static JsonObject ok() {
		JsonObject answer = new JsonObject();
		answer.addProperty("errorCode", 0);
		return answer;
	}

	private static JsonObject error(int code, String message) {
		JsonObject answer = new JsonObject();
		answer.addProperty("errorCode", code);
		answer.addProperty("playerMessage", message);
		answer.addProperty("errorText", message);
		return answer;
	}

	/** The pairs of a form-encoded body or query; a missing one is empty. */
	private static Map<String, String> form(String encoded) {
		Map<String, String> values = new HashMap<>();
		if (encoded == null || encoded.isEmpty()) return values;
		for (String pair : encoded.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static String cookie(HttpExchange exchange, String name) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", Collections.emptyList())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && pair[0].equals(name)) return pair[1];
			}
		}
		return null;
	}
}
