/*
 * Runs an unregistered user whose trial is over at once, because Trial-Days is 0, with WAP buying
 * turned off. It checks that Buy offers only the enabled ways and hands each one to the phone. It
 * also checks that Create License refuses an empty key and a key that the licence server rejects.
 */
package engine.ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.utils.EngineDataBase;

/** An unregistered user whose trial is over (WAP buying switched off): Buy and Create License. */
public class TrialOverTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		// Each extra property replaces the manifest's line with the same key.
		start("Default-RegKey-Enabled: true", "Default-RegKey: -1", "Trial-Days: 0", "Buy-Via-WAP: false");
		press(FIRE);
		waitForText("Create License");
	}

	@Test
	public void buyOffersTheEnabledWaysAndOpensThem() throws Exception {
		press(UP);
		Screen menu = paint();
		assertTrue(menu.hasText("Buy"));
		assertFalse(menu.hasText("Subscribe Now"));
		// An expired trial leaves no Continue... item in the menu.
		assertFalse(menu.hasText("Continue..."));

		press(FIRE);
		Screen popup = paint();
		assertTrue(popup.hasText("Credit Card"));
		assertTrue(popup.hasText("SMS"));
		assertFalse(popup.hasText("WAP"));
		press(FIRE);
		waitFor("the SMS", () -> platformRequests.contains("sms:5555?body=BUY ASTRO"));
		// Choosing a command closes the popup.
		assertFalse(paint().hasText("Credit Card"));

		press(FIRE, DOWN, FIRE);
		waitFor("the card link", () -> platformRequests.contains("http://www.vendor.example/buy/card.aspx"));

		press(FIRE);
		assertTrue(paint().hasText("Credit Card"));
		press(RIGHT_SOFT);
		assertFalse(paint().hasText("Credit Card"));
		assertTrue(midletRunning());
	}

	@Test
	public void createLicenseRefusesEmptyAndWrongKeys() throws Exception {
		press(DOWN, FIRE);
		waitFor("the register form", () -> current() instanceof RegisterForm);
		RegisterForm form = (RegisterForm) current();

		choose("OK");
		// The empty-key alert is raised inside the OK command itself, so no wait is needed. The
		// server check below answers on another thread, so it does need a wait.
		assertEquals("Please enter the registration key", ((Alert) current()).getString());
		display().commandAction(Alert.DISMISS_COMMAND, current());
		waitFor("the form again", () -> current() == form);

		((TextField) form.get(0)).setString("1234-5678");
		choose("OK");
		waitFor("the licence server's answer", () -> current() instanceof Alert);
		assertEquals("Invalid registration key", ((Alert) current()).getString());
		// A refused key leaves the registration number at the unregistered value.
		assertEquals("-1", new EngineDataBase().getRegistrationNumber());
		display().commandAction(Alert.DISMISS_COMMAND, current());

		waitFor("the form again", () -> current() == form);
		choose("Back");
		waitFor("the engine menu", () -> current() == EngineCanvas.engineCanvas);
		assertTrue(paint().hasText("Create License"));
	}
}
