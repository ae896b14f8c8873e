/*
 * Stand-in for the EzPush push service's HTTP API (an outside service, not part of this project),
 * the one the app's EzPushAPI posts JSON to. A plain HTTP server on 127.0.0.1, on the port of the
 * setting "standin.ezpush.port" or the one given (0 takes any free port, see getBaseUrl()). It
 * keeps the devices registered with it, by device id (hwid) and application id, and records what it
 * is sent: registerDevice adds or updates a device (push token, language, time zone, user),
 * updateTags and updateLocation change a registered device (for a device it does not know it
 * answers code 1), and notificationOpened counts a notification as opened on a device. Each answer
 * is {"data": {"code": ..., "message": ...}}.
 */
package standin.ezpush;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EzPushStandIn implements Closeable {

	public static final String PORT_SETTING = "standin.ezpush.port";

	/** One registered device of one application. */
	public static class Device {
		public String hwid;
		public String applicationId;
		public String pushToken;
		public String language;
		public int timeZone;
		public String userIdentity;
		public Map<String, String> tags = new LinkedHashMap<>();
		public Double longitude;
		public Double latitude;
	}

	/** A notification opened on a device. */
	public static class Opened {
		public String hwid;
		public String applicationId;
		public String notificationId;
	}

	private final List<Device> devices = new ArrayList<>();
	private final List<Opened> opened = new ArrayList<>();
	private final HttpServer server;

	public EzPushStandIn() throws IOException {
		this(Integer.getInteger(PORT_SETTING, 0));
	}

	public EzPushStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pt.openapi.push.devreg/registerDevice/1.0", exchange -> answer(exchange, this::registerDevice));
		server.createContext("/pt.openapi.push.devreg/updateTags", exchange -> answer(exchange, this::updateTags));
		server.createContext("/pt.openapi.push.devreg/updateLocation", exchange -> answer(exchange, this::updateLocation));
		server.createContext("/pt.openapi.push/notificationOpened/1.0", exchange -> answer(exchange, this::notificationOpened));
	}

	public void start() {
		server.start();
	}

	/** The base URL of the API, without a closing slash. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The registered devices, in the order they registered. */
	public synchronized List<Device> getDevices() {
		return new ArrayList<>(devices);
	}

	/** The notifications opened, in order. */
	public synchronized List<Opened> getOpenedNotifications() {
		return new ArrayList<>(opened);
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private interface Handler {
		/** Whether the request named what this server knows (a registered device). */
		boolean handle(JsonObject request);
	}

	private void answer(HttpExchange exchange, Handler handler) throws IOException {
		try {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			JsonObject request = JsonParser.parseReader(
					new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
			boolean known;
			synchronized (this) {
				known = handler.handle(request);
			}
			JsonObject data = new JsonObject();
			data.addProperty("code", known ? 0 : 1);
			data.addProperty("message", known ? "OK" : "Device not registered");
			JsonObject response = new JsonObject();
			response.add("data", data);
			byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} finally {
			exchange.close();
		}
	}

	private boolean registerDevice(JsonObject request) {
		JsonObject id = request.getAsJsonObject("_id");
		Device device = find(string(id, "hwid"), string(id, "applicationId"));
		if (device == null) {
			device = new Device();
			device.hwid = string(id, "hwid");
			device.applicationId = string(id, "applicationId");
			devices.add(device);
		}
		device.pushToken = string(request, "pushToken");
		device.language = string(request, "language");
		device.timeZone = request.has("timeZone") ? request.get("timeZone").getAsInt() : 0;
		device.userIdentity = string(request, "userIdentity");
		return true;
	}

	private boolean updateTags(JsonObject request) {
		JsonObject id = request.getAsJsonObject("deviceRegistrationId");
		Device device = find(string(id, "hwid"), string(id, "applicationId"));
		if (device != null && request.has("tags")) {
			for (JsonElement tag : request.getAsJsonArray("tags")) {
				device.tags.put(string(tag.getAsJsonObject(), "key"), string(tag.getAsJsonObject(), "value"));
			}
		}
		return device != null;
	}

	/** The location names the device alone; every application's registration of it moves. */
	private boolean updateLocation(JsonObject request) {
		boolean moved = false;
		for (Device device : devices) {
			if (device.hwid != null && device.hwid.equals(string(request, "hwid"))) {
				device.longitude = request.get("longitude").getAsDouble();
				device.latitude = request.get("latitude").getAsDouble();
				moved = true;
			}
		}
		return moved;
	}

	private boolean notificationOpened(JsonObject request) {
		Opened notification = new Opened();
		notification.hwid = string(request, "hwid");
		notification.applicationId = string(request, "applicationId");
		notification.notificationId = string(request, "notificationId");
		opened.add(notification);
		return true;
	}

	/** Application ids are matched ignoring case, as the app matches them. */
	private Device find(String hwid, String applicationId) {
		for (Device device : devices) {
			if (device.hwid != null && device.hwid.equals(hwid) && device.applicationId != null
					&& device.applicationId.equalsIgnoreCase(applicationId)) {
				return device;
			}
		}
		return null;
	}

	private static String string(JsonObject object, String name) {
		JsonElement value = object == null ? null : object.get(name);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}
}
