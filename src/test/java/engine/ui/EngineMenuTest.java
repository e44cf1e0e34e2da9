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
		assertTrue(menu.hasText("About Acmesoft"));
		assertFalse(menu.hasText("Buy"));
		assertFalse(menu.hasText("Subscribe Now"));

		List list = EngineCanvas.engineCanvas.mainMenu;
		press(DOWN);
		assertEquals(1, list.getSelectedIndex());
		press(DOWN);
		assertEquals("the last item stays selected", 1, list.getSelectedIndex());
		press(FIRE);
		Screen about = paint();
		assertTrue(about.images.contains(Res.about));
		assertTrue(about.hasText("Back"));
		assertFalse(about.hasText("Continue..."));

		press(RIGHT_SOFT);
		assertTrue(paint().hasText("Continue..."));
		press(UP);
		assertEquals(0, list.getSelectedIndex());

		press(RIGHT_SOFT);
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
