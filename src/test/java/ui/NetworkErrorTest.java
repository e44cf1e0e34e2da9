/*
 * Opens the content menu while requests still succeed, then makes every request fail. Both a
 * content request and the engine menu's FIRE must then answer with Network Error, and the second
 * ends the MIDlet.
 */
package ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.ui.EngineCanvas;

/** Failed requests: inside the content menu, then the ticker request of "Continue...". */
public class NetworkErrorTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		start();
		openContentMenu();
		waitForText("Welcome to Daily Stars");
	}

	@Test
	public void failedRequestsShowNetworkError() throws Exception {
		// Pointing the proxy at port 1 instead of the running server makes every later request
		// fail.
		useProxyPort(1);
		press(DOWN, DOWN, FIRE);
		Screen alert = waitForText("Network Error");
		assertTrue(alert.hasText("Ok"));
		press(LEFT_SOFT);
		waitFor("the engine menu", () -> current() == EngineCanvas.engineCanvas);

		press(FIRE);
		waitFor("the ticker's failure", () -> current() instanceof Alert);
		assertEquals("Network Error", ((Alert) current()).getString());
		choose("OK");
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
