/*
 * Stand-in for the app's config CDN (the HTTP host that serves load.php, the base, brand and env
 * config JSON and the translation files; it is not part of this project). A plain HTTP file server
 * on 127.0.0.1, on the port of the setting "standin.cdn.port" or the one given (0 takes any free
 * port, see getPort()), serving the files under one folder (stubs/cdn holds the default set) for
 * GET and HEAD. In each text file it serves (JSON, load.php, HTML, JS, CSS, XML, plain text) it
 * replaces "${cdn}" with its own base URL (http://127.0.0.1:<port>) and "${name}" with each value
 * set with setValue, such as the game server stand-in's port, so no port is fixed in the files;
 * other files (images, zips, APKs) are served as they are. A missing file gets 404. Pages (.html)
 * are served as HTML.
 */
package standin.cdn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigFileServer implements Closeable {

	public static final String PORT_SETTING = "standin.cdn.port";
	private static final List<String> TEXT_TYPES = Arrays.asList("json", "php", "html", "js", "css", "xml", "txt");

	private final Path root;
	private final Map<String, String> values = new ConcurrentHashMap<>();
	private final HttpServer server;

	public ConfigFileServer(Path root) throws IOException {
		this(root, Integer.getInteger(PORT_SETTING, 0));
	}

	public ConfigFileServer(Path root, int port) throws IOException {
		this.root = root.toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The base URL of the served folder, without a closing slash. */
	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/** Every "${name}" in the served files is replaced by value. */
	public void setValue(String name, String value) {
		values.put(name, value);
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String method = exchange.getRequestMethod();
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!"GET".equals(method) && !"HEAD".equals(method)) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			if (!file.startsWith(root) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			String name = file.getFileName().toString();
			String extension = name.substring(name.lastIndexOf('.') + 1);
			byte[] body = Files.readAllBytes(file);
			String contentType;
			if (TEXT_TYPES.contains(extension)) {
				String text = new String(body, StandardCharsets.UTF_8).replace("${cdn}", getBaseUrl());
				for (Map.Entry<String, String> value : values.entrySet()) {
					text = text.replace("${" + value.getKey() + "}", value.getValue());
				}
				body = text.getBytes(StandardCharsets.UTF_8);
				contentType = (name.endsWith(".json") || name.endsWith(".php") ? "application/json"
						: name.endsWith(".html") ? "text/html" : "text/plain") + "; charset=utf-8";
			} else {
				contentType = URLConnection.guessContentTypeFromName(name);
			}
			exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
			if ("HEAD".equals(method)) {
				exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
				exchange.sendResponseHeaders(200, -1);
				return;
			}
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} finally {
			exchange.close();
		}
	}
}
