/*
 * Stand-in for the vendor's web servers, which cannot be had: the ticker, the splash and banner
 * images, the banner feed, the daily content, the subscription and the licence check.
 * JDK only:  java stubs/VendorServer.java PORT [DATA-FILE]
 * The MIDlet's URLs stay as written; run it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
 * so that every request reaches this server. Content comes from vendor-data.properties beside
 * this file. The licence check always refuses; subscribing only records the state.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

public class VendorServer {

	static final String[] ELEMENTS = {"fire", "earth", "air", "water"};
	static final Properties data = new Properties();
	static String subscription = "U";

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		Path file = Paths.get(args.length > 1 ? args[1] : "stubs/vendor-data.properties");
		try (InputStreamReader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
			data.load(in);
		}
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", VendorServer::handle);
		server.start();
		System.out.println("stand-in vendor server on 127.0.0.1:" + port);
	}

	static void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath().toLowerCase();
		Map<String, String> q = query(uri.getRawQuery());
		String host = exchange.getRequestHeaders().getFirst("Host");
		String base = "http://" + (host == null ? "www.vendor.example" : host);
		System.out.println("GET " + uri);
		try {
			if (path.endsWith("/ticker.aspx")) {
				text(exchange, 200, "$1#$" + data.getProperty("ticker") + "#$" + base + "/mcdp/splash.png#$"
						+ base + "/mcdp/click.aspx#");
			} else if (path.endsWith("/splash.png")) {
				png(exchange, 200, 150, new Color(255, 204, 204), data.getProperty("splash"));
			} else if (path.endsWith("/javaads.aspx")) {
				text(exchange, 200, "0#0#0#0#" + base + "/banner/top.png#" + data.getProperty("banner.top.link") + "#"
						+ base + "/banner/bottom.png#" + data.getProperty("banner.bottom.link"));
			} else if (path.startsWith("/banner/")) {
				String which = path.substring(8, path.length() - 4);
				png(exchange, 200, 30, new Color(255, 230, 150), data.getProperty("banner." + which + ".text"));
			} else if (path.endsWith("/dailyasrology.aspx")) {
				text(exchange, 200, content(q));
			} else if (path.endsWith("/subscription.aspx")) {
				subscription = "U".equals(q.get("active")) ? "U" : "S";
				text(exchange, 200, subscription);
			} else if (path.endsWith("/license.aspx")) {
				text(exchange, 200, "INVALID");
			} else {
				text(exchange, 404, "not found");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			text(exchange, 500, "error");
		}
	}

	/** The daily content of reqid: 1 a sign, 2 an idiom, 3 two jokes, 4 a couple's compatibility. */
	static String content(Map<String, String> q) {
		String reqid = q.getOrDefault("reqid", "");
		if (reqid.equals("1")) {
			String[] sign = data.getProperty("sign." + q.get("sunsign")).split("\\|");
			return xml(sign[0], sign[2], null, q.get("sunsign"));
		}
		if (reqid.equals("2") || reqid.equals("3")) {
			String kind = reqid.equals("2") ? "idiom" : "joke";
			int id = q.containsKey("id") ? Integer.parseInt(q.get("id")) + 1 : 1;
			if (data.getProperty(kind + "." + id) == null) {
				id = 1;
			}
			String[] parts = data.getProperty(kind + "." + id).split("\\|");
			return xml(reqid.equals("2") ? "Idiom" : "Jokes", parts[0], parts.length > 1 ? parts[1] : null, "" + id);
		}
		if (reqid.equals("4")) {
			String[] you = data.getProperty("sign." + q.get("sunsign")).split("\\|");
			String[] loved = data.getProperty("sign." + q.get("sunsign2")).split("\\|");
			int a = indexOf(you[1]);
			int b = indexOf(loved[1]);
			String match = data.getProperty("love." + ELEMENTS[Math.min(a, b)] + "." + ELEMENTS[Math.max(a, b)]);
			return xml(you[0] + " & " + loved[0], you[0] + " (" + you[1] + ") and " + loved[0] + " (" + loved[1]
					+ "): " + match, null, "1");
		}
		throw new IllegalArgumentException("unknown reqid " + reqid);
	}

	static int indexOf(String element) {
		for (int i = 0; i < ELEMENTS.length; i++) {
			if (ELEMENTS[i].equals(element)) {
				return i;
			}
		}
		throw new IllegalArgumentException(element);
	}

	static String xml(String title, String text, String text1, String id) {
		return "<?xml version=\"1.0\"?>\n<root>\n  <title>" + escape(title) + "</title>\n  <data>" + escape(text)
				+ "</data>\n" + (text1 == null ? "" : "  <data1>" + escape(text1) + "</data1>\n")
				+ "  <id>" + id + "</id>\n</root>\n";
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq).toLowerCase(), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	static void text(HttpExchange exchange, int code, String body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		send(exchange, code, body.getBytes(StandardCharsets.UTF_8));
	}

	/** A PNG as wide as a 240-pixel screen allows, with one line of text on it. */
	static void png(HttpExchange exchange, int code, int height, Color background, String text) throws IOException {
		BufferedImage image = new BufferedImage(200, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(background);
		g.fillRect(0, 0, 200, height);
		g.setColor(Color.BLACK);
		g.drawString(text, 8, height / 2 + 5);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		send(exchange, code, out.toByteArray());
	}

	static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
