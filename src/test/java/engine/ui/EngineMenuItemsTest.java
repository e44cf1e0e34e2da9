/*
 * Checks, against the shipped settings, the engine menu items that hand a link or an SMS to the
 * phone, and Unsubscribe, which ends the MIDlet. The MIDlet starts once for the whole class and
 * stays on the engine menu between tests, so each test first moves the selection with select. Name
 * order makes the unsubscribe test run last.
 */
package engine.ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import uilib.List;

/** The shipped settings' other engine menu items; the last test ends the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EngineMenuItemsTest {

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		start();
		press(FIRE);
		waitForText("Continue...");
	}

	/** Moves the selection to the item of that label, from the top of the list. */
	static void select(String label) throws Exception {
		List list = EngineCanvas.engineCanvas.mainMenu;
		while (list.getSelectedIndex() > 0) press(UP);
		// Stops at the matching label or after one press per remaining item, so a missing label
		// fails the assert below instead of looping forever.
		for (int i = 1; i < list.getNumItems() && !list.getItem(list.getSelectedIndex()).getLable().equals(label); i++) press(DOWN);
		assertEquals(label, list.getItem(list.getSelectedIndex()).getLable());
		// The paint check shows that paging brought the selected item onto the screen.
		assertTrue(paint().hasText(label));
	}

	@Test
	public void moreDownloadsAndScratchCardOpenTheirLinks() throws Exception {
		select("More Downloads");
		press(FIRE);
		waitFor("the downloads link", () -> platformRequests.contains("http://www.vendor.example/more.aspx"));
		select("Scratch Card");
		press(FIRE);
		waitFor("the scratch card link", () -> platformRequests.contains("http://www.vendor.example/scratch.aspx"));
	}

	@Test
	public void shareOffersSmsThenSendsIt() throws Exception {
		select("Share");
		press(FIRE);
		Screen popup = paint();
		assertTrue(popup.hasText("SMS"));
		assertFalse(popup.hasText("BLUETOOTH"));

		// FIRE in the open popup picks its selected command, here SMS.
		press(FIRE);
		waitFor("the share form", () -> current() instanceof ShareForm);
		assertEquals("Daily stars, idioms and jokes on your phone!", ((ShareForm) current()).getString());
		choose("Send");
		waitFor("the SMS", () -> platformRequests.contains("sms:?body=Daily stars, idioms and jokes on your phone!"));
		waitFor("the engine menu", () -> current() == EngineCanvas.engineCanvas);
		assertFalse(paint().hasText("SMS"));
	}

	@Test
	public void unsubscribeThenOkEnds() throws Exception {
		select("Unsubscribe");
		press(FIRE);
		waitFor("the server's answer", () -> current() instanceof Alert);
		assertEquals("Desubscribe Successfully", ((Alert) current()).getString());
		choose("OK");
		// midletRunning turns false once the emulator's launcher replaces the MIDlet.
		waitFor("the MIDlet to end", () -> !midletRunning());
	}
}
