/*
 * Stand-in for the QR code service the operator's config names (URLs_Config "qr_code_service", an
 * outside HTTP service that is not part of this project; the virtual card shows its image). A plain
 * HTTP server on 127.0.0.1 (any free port, see getBaseUrl()) that answers GET /?data=<text> with a
 * PNG of the QR code of that text, drawn by ZXing.
 */
package standin.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class QrCodeServer implements Closeable {

	/** The side of the image in pixels. */
	public static final int SIZE = 200;

	private final HttpServer server;

	public QrCodeServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::serve);
	}

	public void start() {
		server.start();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String data = null;
		String query = exchange.getRequestURI().getRawQuery();
		for (String parameter : query == null ? new String[0] : query.split("&")) {
			if (parameter.startsWith("data=")) {
				data = URLDecoder.decode(parameter.substring(5), StandardCharsets.UTF_8.name());
			}
		}
		try {
			if (data == null || data.isEmpty()) {
				exchange.sendResponseHeaders(400, -1);
				return;
			}
			byte[] png = png(new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, SIZE, SIZE));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(png);
			}
		} catch (WriterException e) {
			exchange.sendResponseHeaders(400, -1);
		} finally {
			exchange.close();
		}
	}

	private static byte[] png(BitMatrix matrix) throws IOException {
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < matrix.getHeight(); y++) {
			for (int x = 0; x < matrix.getWidth(); x++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
