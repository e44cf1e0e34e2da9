/*
 * Runs one subscription through the phone harness. The MIDlet starts with a default key, and the
 * test checks which entries the engine menu offers. FIRE then subscribes, and confirming the Alert
 * that answers ends the MIDlet.
 */
package engine.ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

/** An unregistered user whose trial runs, with no splash: the engine menu at once, Subscribe Now. */
public class TrialRunningTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		start("Splash-Enabled: false", "Default-RegKey-Enabled: true", "Default-RegKey: -1");
	}

	@Test
	public void subscribeThanksThenOkEnds() throws Exception {
		Screen menu = waitForText("Subscribe Now");
		assertFalse(menu.hasText("Continue..."));
		assertFalse(menu.hasText("Buy"));
		assertFalse(menu.hasText("Unsubscribe"));
		assertTrue(menu.hasText("Share"));

		// No key moves the selection before FIRE, so the subscription request comes from the
		// menu's initial selection.
		press(FIRE);
		waitFor("the subscription's answer", () -> current() instanceof Alert);
		assertEquals("Thanx for Subscribing", ((Alert) current()).getString());
		choose("OK");
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
