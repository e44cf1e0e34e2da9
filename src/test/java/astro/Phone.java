package astro;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Test helper: runs the MIDlet as a phone does, in MicroEmulator's headless runtime on a 240x320
 * screen, against the stand-in vendor server, and presses keys and reads the screen as a user.
 * Each test class runs in a JVM of its own (see the pom), so it starts the MIDlet once.
 */
public final class Phone {

	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	/** Every URL that the MIDlet handed to the phone with platformRequest. */
	public static final List<String> platformRequests = Collections.synchronizedList(new ArrayList<String>());

	private static final String REQUEST_PREFIX = "MIDlet requests that the device handle the following URL: ";

	private Phone() {
	}

	/** Starts the stand-in server on a free port and sends the JVM's HTTP through it, as the README does. */
	public static void startServer() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process server = new ProcessBuilder(java, "stubs/VendorServer.java", "" + port).inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException e) {
				if (System.currentTimeMillis() > end) throw e;
				Thread.sleep(100);
			}
		}
		useProxyPort(port);
	}

	/** Points the JVM's HTTP proxy at port; a port where nothing listens makes every request fail. */
	public static void useProxyPort(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
	}

	/**
	 * Starts the MIDlet with the jar's manifest as its JAD, each "Key: value" of extra replacing
	 * or adding a property.
	 */
	public static void start(String... extra) throws Exception {
		List<String> jad = new ArrayList<String>();
		for (String line : Files.readAllLines(new File("src/main/resources/META-INF/MANIFEST.MF").toPath(), StandardCharsets.UTF_8)) {
			boolean replaced = false;
			for (String e : extra) {
				replaced |= line.startsWith(e.substring(0, e.indexOf(':') + 1));
			}
			if (!replaced) jad.add(line);
		}
		Collections.addAll(jad, extra);
		File file = File.createTempFile("astro", ".jad");
		file.deleteOnExit();
		Files.write(file.toPath(), jad, StandardCharsets.UTF_8);
		Message.addListener((level, title, text, throwable) -> {
			if (text != null && text.startsWith(REQUEST_PREFIX)) platformRequests.add(text.substring(REQUEST_PREFIX.length()));
		});
		Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system",
				"--propertiesjad", file.getPath(), "engine.ui.EngineMidlet"});
		waitFor("the MIDlet's first screen", () -> current() instanceof engine.ui.EngineCanvas);
	}

	/** From the splash through "Continue..." and the downloaded splash to the content main menu. */
	public static void openContentMenu() throws Exception {
		press(FIRE);
		waitForText("Continue...");
		press(FIRE);
		waitForText("Press Any Key");
		press(FIRE);
		waitFor("the content menu", () -> current() instanceof ui.MainMenu);
	}

	public static DisplayAccess display() {
		MIDletAccess access = MIDletBridge.getMIDletAccess();
		return access == null ? null : access.getDisplayAccess();
	}

	public static Displayable current() {
		DisplayAccess display = display();
		return display == null ? null : display.getCurrent();
	}

	/** True while the MIDlet runs: after it ends, the emulator's own launcher takes over. */
	public static boolean midletRunning() {
		return MIDletBridge.getCurrentMIDlet() instanceof engine.ui.EngineMidlet;
	}

	public static void press(int... keys) throws InterruptedException {
		for (int key : keys) {
			display().keyPressed(key);
			DisplayAccess after = display();
			if (after != null) after.keyReleased(key);
			Thread.sleep(50);
		}
	}

	/** Chooses the command of that label on the current screen, as its soft key does. */
	public static void choose(String label) throws Exception {
		Displayable screen = current();
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for (Object command : (Vector<?>) getCommands.invoke(screen)) {
			if (((Command) command).getLabel().equals(label)) {
				display().commandAction((Command) command, screen);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + screen);
	}

	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(50);
		}
	}

	/** Paints the current screen once and returns what was drawn on it. */
	public static Screen paint() {
		J2SEMutableImage image = new J2SEMutableImage(240, 320);
		Graphics2D g2 = (Graphics2D) ((BufferedImage) image.getImage()).getGraphics();
		g2.setClip(0, 0, 240, 320);
		Screen screen = new Screen(g2, image);
		display().paint(screen);
		return screen;
	}

	/** Waits until a paint of the current screen shows text. */
	public static Screen waitForText(final String text) throws InterruptedException {
		final Screen[] last = new Screen[1];
		waitFor("\"" + text + "\" on the screen", () -> (last[0] = paint()).hasText(text));
		return last[0];
	}

	/** What one paint drew: its strings and images, in order. */
	public static class Screen extends J2SEDisplayGraphics {
		public final List<String> texts = new ArrayList<String>();
		public final List<Image> images = new ArrayList<Image>();
		/** The colour and font of each text, by its place in texts. */
		public final List<Integer> colors = new ArrayList<Integer>();
		public final List<Font> fonts = new ArrayList<Font>();
		/** The largest x where a left-anchored text ends. */
		public int right;

		Screen(Graphics2D g, J2SEMutableImage image) {
			super(g, image);
		}

		public void drawString(String text, int x, int y, int anchor) {
			texts.add(text);
			colors.add(getColor());
			fonts.add(getFont());
			if ((anchor & (Graphics.HCENTER | Graphics.RIGHT)) == 0) right = Math.max(right, x + getFont().stringWidth(text));
			super.drawString(text, x, y, anchor);
		}

		public void drawImage(Image image, int x, int y, int anchor) {
			images.add(image);
			super.drawImage(image, x, y, anchor);
		}

		public boolean hasText(String text) {
			return indexOf(text) != -1;
		}

		/** The place in texts of the first text that holds text, or -1. */
		public int indexOf(String text) {
			for (int i = 0; i < texts.size(); i++) {
				if (texts.get(i) != null && texts.get(i).indexOf(text) != -1) return i;
			}
			return -1;
		}
	}
}
