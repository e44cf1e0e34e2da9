/*
 * Follows Continue... from the engine menu through the downloaded splash back to it, then on to
 * the content menu. There it checks the menu's texts, its icon and both banner images, and finally
 * exits through Options. A default uncaught-exception handler, set before start, lets the test
 * assert that no MIDlet thread failed along the way.
 */
package ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import engine.ui.EngineCanvas;

/** "Continue...": ticker, downloaded splash, then the content main menu; Options, Exit ends. */
public class ContinueTest {

	/** What the MIDlet's threads threw and left uncaught. */
	static final List<Throwable> thrown = new Vector<Throwable>();

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		// Set before start() so that failures in any thread the MIDlet starts are collected. A
		// Vector is used because those threads add to it while the test reads it.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
		start();
		press(FIRE);
		waitForText("Continue...");
	}

	@Test
	public void continueReachesContentMenuWithTickerAndBanners() throws Exception {
		press(FIRE);
		waitFor("the splash download", () -> current() instanceof InfoMidlet.DrawSplash);
		Screen splash = waitForText("Press Any Key");
		assertTrue(splash.images.contains(((InfoMidlet.DrawSplash) current()).outer.img));
		press(RIGHT_SOFT);
		waitFor("the engine menu", () -> current() == EngineCanvas.engineCanvas);
		// Comparing the list's string form with "[]" puts any caught exceptions into the failure
		// message.
		assertEquals("[]", thrown.toString());

		press(FIRE);
		waitForText("Press Any Key");
		press(FIRE);
		waitFor("the content menu", () -> current() instanceof MainMenu);
		waitFor("both banners", () -> AppConstant.bannerImg[0] != null && AppConstant.bannerImg[1] != null);
		Screen menu = waitForText("Welcome to Daily Stars");
		assertTrue(menu.hasText("Astrology"));
		assertTrue(menu.hasText("Love Compatibility"));
		assertTrue(menu.images.contains(Res.mainMenuListImage[0]));
		assertTrue(menu.images.contains(AppConstant.bannerImg[0]));
		assertTrue(menu.images.contains(AppConstant.bannerImg[1]));

		press(LEFT_SOFT);
		assertTrue(paint().hasText("Exit"));
		// Choosing Exit from the Options menu must end the MIDlet.
		press(DOWN, DOWN, FIRE);
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
