/*
 * Stand-in for the bingo lobby feed (a server of the operator's bingo platform, not part of this
 * project): the host that the env config's bingoDomain names and that the app's BingoLobbyApi posts
 * XML requests to. A plain HTTP server on 127.0.0.1, on the port of the setting
 * "standin.bingo.port" or the one given (0 takes any free port, see getBaseUrl()). It answers
 * POST /pigames/{unsec|sec}/mob/gamerequest by the element in the request's XML body: SetPlatform
 * opens a session (the BINGO_SESSION cookie); in a session, UpdateLobby lists the tabs and rooms of
 * its data (stubs/bingo/data.json), each room with the seconds left until its next game (a game
 * starts every intervalSeconds from the server's start), and LobbyRoomInformation gives the
 * information text of the room that gameName names (its cleanUrl). A request outside a session
 * gets 401, an unknown room 404 and an unknown request 400. The bingo login (/pigames/api/login/)
 * is not served (404): the app then keeps to the logged-out (unsec) lobby.
 */
package standin.bingo;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Element;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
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
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private final long startedSeconds = System.currentTimeMillis() / 1000;
	private final HttpServer server;

	public BingoFeedStandIn(Path dataFile) throws IOException {
		this(dataFile, Integer.getInteger(PORT_SETTING, 0));
	}

	public BingoFeedStandIn(Path dataFile, int port) throws IOException {
		try (Reader reader = Files.newBufferedReader(dataFile)) {
			data = new Gson().fromJson(reader, Data.class);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pigames/", this::serve);
	}

	public void start() {
		server.start();
	}

	/** The base URL of the feed, without a closing slash. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())
					|| !exchange.getRequestURI().getPath().matches("/pigames/(sec|unsec)/mob/gamerequest")) {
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
			String answer;
			if (request == null) {
				exchange.sendResponseHeaders(400, -1);
				return;
			} else if ("SetPlatform".equals(request.getTagName())) {
				String session = UUID.randomUUID().toString();
				sessions.add(session);
				exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/pigames");
				answer = "<SetPlatform success=\"true\"/>";
			} else if (!inSession(exchange)) {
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
			byte[] body = ("<Response timestamp=\"" + System.currentTimeMillis() + "\">" + answer + "</Response>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} finally {
			exchange.close();
		}
	}

	private boolean inSession(HttpExchange exchange) {
		for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
			for (String cookie : header.split(";")) {
				String[] pair = cookie.trim().split("=", 2);
				if (pair.length == 2 && SESSION_COOKIE.equals(pair[0]) && sessions.contains(pair[1])) {
					return true;
				}
			}
		}
		return false;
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
