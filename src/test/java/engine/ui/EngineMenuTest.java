/*
 * Walks a registered user, given by an MSISDN property added to the shipped settings, through the
 * app. It starts at the splash that shows that number, goes through the paged engine menu and the
 * About screen, and ends at exit.
 */
package engine.ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import ui.Res;
import uilib.List;
import uilib.ResourceHandler;

/** The shipped settings: the splash, then the engine menu of a registered user. */
public class EngineMenuTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		start("MSISDN: 9876543210");
	}

	@Test
	public void splashMenuAboutAndExit() throws Exception {
		Screen splash = waitForText("9876543210");
		assertTrue(splash.images.contains(ResourceHandler.splash_top));

		press(FIRE);
		Screen menu = waitForText("Continue...");
		assertFalse(menu.hasText("Buy"));
		assertFalse(menu.hasText("Subscribe Now"));
		assertTrue(menu.hasText("Unsubscribe"));
		assertFalse("About is on the second page", menu.hasText("About Acmesoft"));

		List list = EngineCanvas.engineCanvas.mainMenu;
		// Five presses reach the last item. The page scrolls with the selection, so the first item
		// leaves the screen.
		press(DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(5, list.getSelectedIndex());
		assertTrue(paint().hasText("About Acmesoft"));
		assertFalse(paint().hasText("Continue..."));
		press(DOWN);
		// List.handle does not move the selection past the last item.
		assertEquals("the last item stays selected", 5, list.getSelectedIndex());
		press(FIRE);
		Screen about = paint();
		assertTrue(about.images.contains(Res.about));
		assertTrue(about.hasText("Back"));
		assertFalse(about.hasText("Continue..."));

		press(RIGHT_SOFT);
		assertTrue(paint().hasText("About Acmesoft"));
		// Scrolling back up brings the first item onto the page again.
		press(UP, UP, UP, UP, UP);
		assertEquals(0, list.getSelectedIndex());
		assertTrue(paint().hasText("Continue..."));

		press(RIGHT_SOFT);
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
