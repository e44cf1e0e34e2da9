package astro;

import static astro.Phone.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.ui.EngineCanvas;
import uilib.ResourceHandler;

public class EngineMenuTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		start("MSISDN: 9876543210");
	}

	@Test
	public void splashThenMenuThenExit() throws Exception {
		Screen splash = waitForText("9876543210");
		assertTrue(splash.images.contains(ResourceHandler.splash_top));
		press(FIRE);
		Screen menu = waitForText("Continue...");
		assertTrue(menu.hasText("About Acmesoft"));
		System.out.println(menu.texts);
		press(RIGHT_SOFT);
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
