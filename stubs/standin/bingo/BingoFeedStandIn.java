/*
 * Stand-in for the bingo lobby feed (a server of the operator's bingo platform, not part of this
 * project): the host that the env config's bingoDomain names and that the app's BingoLobbyApi posts
 * XML requests to. A plain HTTP server on 127.0.0.1, on the port of the setting
 * "standin.bingo.port" or the one given (0 takes any free port, see getBaseUrl()).
 * POST /pigames/api/login/ logs a player on: its JSON body {"token":"userName:token"} must carry a
 * temporary token that the game-server stand-in issued to that player and that no login took yet
 * (the login takes it); then a logged-on session opens (the BINGO_SESSION cookie) and the answer is
 * {"loggedOn":true}, else {"loggedOn":false}. POST /pigames/{unsec|sec}/mob/gamerequest is answered
 * by the element in the request's XML body; the sec form needs a logged-on session. SetPlatform in
 * the unsec form opens a logged-off session (the cookie), in the sec form it keeps the logged-on
 * one; in a session, UpdateLobby lists the tabs and rooms of its data (stubs/bingo/data.json), each
 * room with the seconds left until its next game (a game starts every intervalSeconds from the
 * server's start), and LobbyRoomInformation gives the information text of the room that gameName
 * names (its cleanUrl). A request outside a session gets 401, an unknown room 404 and an unknown
 * request 400. getRequests() tells what was served, in order.
 * GET /rooms/{name} serves the page of the room of that name (the game id that the app's bingo
 * launch URL carries): a plain HTML page that names the room; an unknown room gets 404.
 */
package standin.bingo;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;
import standin.gameserver.GameServerStandIn;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

public class BingoFeedStandIn implements Closeable {

	public static final String PORT_SETTING = "standin.bingo.port";
	private static final String SESSION_COOKIE = "BINGO_SESSION";

	/** A tab of the lobby, which lists the rooms that name its id. */
	public static class Tab {
		public int id;
		public String displayName;
	}

	/** A bingo room; amounts are in cents. */
	public static class Room {
		public String name;
		public String displayName;
		public String gameType;
		public String cleanUrl;
		public List<Integer> tabs = new ArrayList<>();
		public String ticketName;
		public String currency;
		public Long cardPrice;
		public Long prizesTotal;
		public Long jackpot;
		public Integer players;
		public long intervalSeconds;
		public String info;
	}

	public static class Data {
		public List<Tab> tabs = new ArrayList<>();
		public List<Room> rooms = new ArrayList<>();
	}

	private final Data data;
	private final GameServerStandIn gameServer;
	/** The player logged on in each session, "" in a logged-off one. */
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	/** "login userName" for a login taken, "sec|unsec element" for a lobby request answered. */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	private final long startedSeconds = System.currentTimeMillis() / 1000;
	private final HttpServer server;

	public BingoFeedStandIn(Path dataFile, GameServerStandIn gameServer) throws IOException {
		this(dataFile, gameServer, Integer.getInteger(PORT_SETTING, 0));
	}

	public BingoFeedStandIn(Path dataFile, GameServerStandIn gameServer, int port) throws IOException {
		this.gameServer = gameServer;
		try (Reader reader = Files.newBufferedReader(dataFile)) {
			data = new Gson().fromJson(reader, Data.class);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pigames/", this::serve);
		server.createContext("/rooms/", this::servePage);
	}

	public void start() {
		server.start();
	}

	/** The base URL of the feed, without a closing slash. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The logins taken and lobby requests answered, in order. */
	public List<String> getRequests() {
		return requests;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("POST".equals(exchange.getRequestMethod()) && "/pigames/api/login/".equals(path)) {
				login(exchange);
				return;
			}
			if (!"POST".equals(exchange.getRequestMethod()) || !path.matches("/pigames/(sec|unsec)/mob/gamerequest")) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			Element request;
			try {
				request = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(exchange.getRequestBody()).getDocumentElement().getElementsByTagName("*").item(0);
			} catch (Exception e) {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			String form = path.split("/")[2];
			String session = session(exchange);
			String answer;
			if (request == null) {
				exchange.sendResponseHeaders(400, -1);
				return;
			} else if ("sec".equals(form) && (session == null || sessions.get(session).isEmpty())) {
				exchange.sendResponseHeaders(401, -1);
				return;
			} else if ("SetPlatform".equals(request.getTagName())) {
				if ("unsec".equals(form)) {
					openSession(exchange, "");
				}
				answer = "<SetPlatform success=\"true\"/>";
			} else if (session == null) {
				exchange.sendResponseHeaders(401, -1);
				return;
			} else if ("UpdateLobby".equals(request.getTagName())) {
				answer = updateLobby();
			} else if ("LobbyRoomInformation".equals(request.getTagName())) {
				Room room = data.rooms.stream()
						.filter(it -> request.getAttribute("gameName").equals(it.cleanUrl)).findFirst().orElse(null);
				if (room == null) {
					exchange.sendResponseHeaders(404, -1);
					return;
				}
				answer = "<LobbyRoomInformation><Text>" + escape(room.info) + "</Text></LobbyRoomInformation>";
			} else {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			requests.add(form + " " + request.getTagName());
			send(exchange, "text/xml", "<Response timestamp=\"" + System.currentTimeMillis() + "\">" + answer + "</Response>");
		} finally {
			exchange.close();
		}
	}

	/** The page of the room that the path names. */
	private void servePage(HttpExchange exchange) throws IOException {
		try {
			String name = exchange.getRequestURI().getPath().substring("/rooms/".length());
			Room room = data.rooms.stream().filter(it -> it.name.equals(name)).findFirst().orElse(null);
			if (!"GET".equals(exchange.getRequestMethod()) || room == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			String title = escape(room.displayName);
			send(exchange, "text/html", "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
					+ "</h1></body></html>");
		} finally {
			exchange.close();
		}
	}

	/** A login takes the player's temporary token and opens a session the player is logged on in. */
	private void login(HttpExchange exchange) throws IOException {
		String[] login;
		try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
			login = JsonParser.parseReader(body).getAsJsonObject().get("token").getAsString().split(":", 2);
		} catch (RuntimeException e) {
			exchange.sendResponseHeaders(400, -1);
			return;
		}
		boolean loggedOn = login.length == 2 && gameServer.takeTemporaryToken(login[0], login[1]);
		if (loggedOn) {
			openSession(exchange, login[0]);
			requests.add("login " + login[0]);
		}
		send(exchange, "application/json", "{\"loggedOn\":" + loggedOn + "}");
	}

	private void openSession(HttpExchange exchange, String player) {
		String session = UUID.randomUUID().toString();
		sessions.put(session, player);
		exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/pigames");
	}

	private static void send(HttpExchange exchange, String contentType, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The session the request's cookie names, or null. */
	private String session(HttpExchange exchange) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && SESSION_COOKIE.equals(pair[0]) && sessions.containsKey(pair[1])) {
					return pair[1];
				}
			}
		}
		return null;
	}

	private String updateLobby() {
		StringBuilder xml = new StringBuilder("<UpdateLobby success=\"true\"><Tabs>");
		for (Tab tab : data.tabs) {
			xml.append("<Tab id=\"").append(tab.id).append('"')
					.append(attribute("displayName", tab.displayName))
					.append(attribute("defaultSelectedTab", tab == data.tabs.get(0))).append("/>");
		}
		xml.append("</Tabs>");
		long elapsed = System.currentTimeMillis() / 1000 - startedSeconds;
		for (Room room : data.rooms) {
			xml.append("<Game").append(attribute("name", room.name)).append(attribute("displayName", room.displayName))
					.append(attribute("gameType", room.gameType)).append(attribute("cleanUrl", room.cleanUrl))
					.append(attribute("tabs", room.tabs.stream().map(String::valueOf).collect(Collectors.joining(","))))
					.append("><State><BingoGame")
					.append(attribute("timeleft", room.intervalSeconds - elapsed % room.intervalSeconds))
					.append(attribute("currency", room.currency)).append(attribute("cardprice", room.cardPrice))
					.append(attribute("numofusers", room.players)).append(attribute("prizestotal", room.prizesTotal))
					.append(attribute("ticketname", room.ticketName)).append("/></State>");
			if (room.jackpot != null) {
				xml.append("<JackpotUpdate><Jackpot").append(attribute("totalJackpotAmount", room.jackpot)).append("/></JackpotUpdate>");
			}
			xml.append("</Game>");
		}
		return xml.append("</UpdateLobby>").toString();
	}

	/** The attribute, or nothing when value is null. */
	private static String attribute(String name, Object value) {
		return value == null ? "" : " " + name + "=\"" + escape(value.toString()) + "\"";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
