/*
 * Checks the content screens against a MIDlet started once for the whole class. Each test reaches
 * an item of the shared MainMenu through select, drives it with key presses and reads the painted
 * Screen. It then backs out with RIGHT_SOFT presses so that the @Before wait finds the main menu
 * again. Two tests call processDataList and TextUtils.splitString directly to check parsing and
 * wrapping. The tests share static state in MainMenu and AppConstant, so each one must leave the
 * menu and those fields as it found them.
 */
package ui;

import static astro.Phone.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The content screens, each from the main menu with the top banner selected, and back to it. */
public class ContentTest {

	/**
	 * Set once in startMidlet. Read for its list selection and used to feed XML straight to
	 * processDataList.
	 */
	static MainMenu menu;

	@BeforeClass
	public static void startMidlet() throws Exception {
		startServer();
		start();
		openContentMenu();
		menu = (MainMenu) current();
	}

	@Before
	public void atMainMenu() throws Exception {
		// Runs before every test, so each test depends on the previous one having returned to this
		// state: STATUS at 2, the top banner flag set, and both banner images loaded.
		waitFor("the main menu", () -> MainMenu.STATUS == 2 && MainMenu.addEnable1);
		waitFor("both banners", () -> MainMenu.getAdds && AppConstant.bannerImg[0] != null && AppConstant.bannerImg[1] != null);
	}

	/** Moves from the top banner to the main menu's item index. */
	static void select(int index) throws Exception {
		// The five UP presses move the focus upward, and the last DOWN moves it onto item 0, so
		// counting for the index starts from the first item. The asserts then confirm the item
		// reached and that neither banner flag is left set.
		press(DOWN, UP, UP, UP, UP, UP, DOWN);
		for (int i = 0; i < index; i++) press(DOWN);
		assertEquals(index, menu.menuList.getSelectedIndex());
		assertFalse(MainMenu.addEnable1 || MainMenu.addEnable2);
	}

	@Test
	public void astrologyPagesSignsAndShowsTheChosenOne() throws Exception {
		select(0);
		press(FIRE);
		Screen signs = waitForText("Aries");
		assertTrue(signs.images.contains(Res.sunSignImage[0]));
		assertFalse("one page of signs", signs.hasText("Leo"));

		// In the sign list the first DOWN lands on Aries, as the Aries text in
		// dataScreenPagesLongText shows, so six DOWNs end on Virgo, the sixth sign. Scrolling must
		// push Aries off the page for Virgo to show.
		press(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
		signs = paint();
		assertTrue(signs.hasText("Virgo"));
		assertFalse(signs.hasText("Aries"));
		press(FIRE);
		Screen virgo = waitForText("Virgo:-");
		assertTrue(virgo.hasText("Details matter today"));

		// RIGHT_SOFT goes back from the sign's text to the list, which the wait detects through
		// STATUS 3.
		press(RIGHT_SOFT);
		waitFor("the sign list", () -> MainMenu.STATUS == 3);
		press(DOWN, UP, FIRE);
		Screen leo = waitForText("Leo:-");
		assertTrue(leo.hasText("The spotlight finds you"));
		// Leo's screen must not still hold Virgo's reading, so text left over from the earlier
		// request would fail here.
		assertFalse(leo.hasText("Details matter"));
		// Two backs return through the sign list to the main menu that the next test's @Before
		// waits for.
		press(RIGHT_SOFT, RIGHT_SOFT);
	}

	@Test
	public void dataScreenPagesLongText() throws Exception {
		select(0);
		// FIRE opens the sign list, DOWN lands on Aries, and FIRE opens its reading.
		press(FIRE, DOWN, FIRE);
		Screen first = waitForText("A bold day for you, Aries.");
		// The down arrow marks more text below. After scrolling, the first line is gone and the up
		// arrow appears; one UP brings the first line back.
		assertTrue(first.images.contains(Res.down));
		press(DOWN, DOWN);
		Screen second = paint();
		assertFalse(second.hasText("A bold day"));
		assertTrue(second.images.contains(Res.up));
		press(UP);
		assertTrue(paint().hasText("A bold day for you, Aries."));
		press(RIGHT_SOFT, RIGHT_SOFT);
	}

	@Test
	public void idiomsMoreFetchesTheNextOne() throws Exception {
		select(1);
		press(FIRE);
		waitForText("A bird in the hand");
		press(DOWN);
		// Moving down on the idiom screen turns on the More choice, and FIRE then fetches the
		// idiom with the next id.
		assertTrue(MainMenu.moreActive);
		press(FIRE);
		Screen next = waitForText("Break the ice");
		assertTrue(next.hasText("Idiom:-"));
		press(RIGHT_SOFT);
	}

	@Test
	public void jokesShowTwoAndMoreFetchesTheNextTwo() throws Exception {
		select(2);
		press(FIRE);
		waitForText("Joke 1:-Why did the scarecrow");
		String shown = "";
		// The two jokes span more than one screen, so the painted text is gathered press by press
		// until More becomes active. The cap of 10 presses stops the loop if More never turns on.
		for (int i = 0; i < 10 && !MainMenu.moreActive; i++) {
			shown += paint().texts;
			press(DOWN);
		}
		assertTrue(shown.contains("Joke 2:-"));
		assertTrue(shown.contains("get the vibe."));
		press(FIRE);
		waitForText("Joke 1:-Why don't skeletons");
		press(RIGHT_SOFT);
	}

	@Test
	public void loveCompatibilityOfTheChosenSigns() throws Exception {
		select(3);
		press(FIRE);
		waitForText("Your Loved SunSign:-");
		// This key sequence picks Taurus and Cancer; the assertions below check the two names
		// actually chosen.
		press(DOWN, DOWN, FIRE, DOWN, DOWN, FIRE, FIRE, FIRE);
		Screen chosen = paint();
		assertTrue(chosen.hasText("Taurus"));
		assertTrue(chosen.hasText("Cancer"));
		press(DOWN, FIRE);
		Screen result = waitForText("Taurus & Cancer:-");
		assertTrue(result.hasText("Taurus (earth) and Cancer (water)"));
		press(RIGHT_SOFT, RIGHT_SOFT);
	}

	@Test
	public void settingsChangeTickerFontAndColour() throws Exception {
		select(4);
		press(FIRE);
		waitForText("Ticker ON");
		// FIRE on the ticker entry toggles it. The ticker text disappears with OFF and returns
		// after a second FIRE.
		press(DOWN, FIRE);
		assertTrue(paint().hasText("Ticker OFF"));
		assertFalse(paint().hasText(AppConstant.tickerString));
		press(FIRE);
		assertTrue(paint().hasText(AppConstant.tickerString));

		// These presses set the font and colour choices. The result is checked on an idiom's data
		// screen, where the line holding the idiom must use the bold medium font in red.
		press(DOWN, FIRE, RIGHT, FIRE);
		press(DOWN, FIRE, RIGHT, RIGHT, RIGHT);
		paint();
		press(FIRE, RIGHT_SOFT);
		select(1);
		press(FIRE);
		Screen large = waitForText("A bird in the hand");
		// texts, fonts and colors are read as parallel lists, so the index of the idiom's text
		// also finds its font and colour.
		int line = large.indexOf("A bird in the hand");
		assertEquals(Res.MONOSPACE_BOLD_MEDIUM, large.fonts.get(line));
		assertEquals(AppConstant.COLOR_RED, large.colors.get(line).intValue());

		// from the data screen: Back from an open choice restores the value it had
		press(LEFT_SOFT, DOWN, DOWN, DOWN, FIRE, LEFT, LEFT);
		paint();
		press(RIGHT_SOFT);
		Screen again = paint();
		assertEquals(AppConstant.COLOR_RED, again.colors.get(again.indexOf("A bird in the hand")).intValue());

		// Puts the settings back to small plain black, so the tests that follow see the default
		// styling.
		press(LEFT_SOFT, DOWN, DOWN, FIRE, LEFT, FIRE, DOWN, FIRE, LEFT, LEFT, LEFT);
		paint();
		press(FIRE, RIGHT_SOFT);
		Screen normal = paint();
		line = normal.indexOf("A bird in the hand");
		assertEquals(Res.MONOSPACE_PLAIN_SMALL, normal.fonts.get(line));
		assertEquals(AppConstant.COLOR_BLACK, normal.colors.get(line).intValue());
		press(RIGHT_SOFT);
	}

	@Test
	public void optionsSelectAndAbout() throws Exception {
		// From item 1 the Options menu offers About. Its first entry opens the selected item's
		// content, and the entry after it shows the About image.
		select(1);
		press(LEFT_SOFT);
		assertTrue(paint().hasText("About"));
		press(FIRE);
		waitForText("A bird in the hand");
		press(RIGHT_SOFT);
		waitFor("the main menu", () -> MainMenu.STATUS == 2);
		press(LEFT_SOFT, DOWN, FIRE);
		Screen about = paint();
		assertTrue(about.images.contains(Res.about));
		press(RIGHT_SOFT);
		assertTrue(paint().hasText("Astrology"));
	}

	@Test
	public void bannersOpenTheirLinks() throws Exception {
		// Each test begins with the top banner selected, so FIRE here must request the top
		// banner's link through platformRequests.
		paint();
		press(FIRE);
		waitFor("the top banner's link", () -> platformRequests.contains("http://www.vendor.example/ads/top.aspx"));
		select(4);
		// From the last item, DOWN moves the focus onto the bottom banner.
		press(DOWN);
		assertTrue(MainMenu.addEnable2);
		paint();
		press(FIRE);
		waitFor("the bottom banner's link", () -> platformRequests.contains("http://www.vendor.example/ads/bottom.aspx"));
		press(UP);
		assertFalse(MainMenu.addEnable2);
		// After UP leaves the bottom banner for item 4, five more UPs pass items 3, 2, 1 and 0 and
		// reach the top banner, restoring the state @Before expects.
		press(UP, UP, UP, UP, UP);
	}

	@Test
	public void parserReadsContentWithWhitespaceAndEntities() throws Exception {
		// The input mixes a declaration, a comment, an attribute, an empty element, named entities
		// and a numeric reference; only title, data and id are asserted.
		menu.processDataList(("<?xml version=\"1.0\"?>\n<!-- daily -->\n<root lang=\"en\">\n"
				+ "  <title>Tom &amp; Jerry</title>\n  <data>1 &lt; 2 &#38; it&apos;s &quot;so&quot;</data>\n"
				+ "  <empty/>\n  <id>7</id>\n</root>\n").getBytes());
		assertEquals("Tom & Jerry", AppConstant.title);
		assertEquals("1 < 2 & it's \"so\"", AppConstant.data);
		assertEquals("7", AppConstant.id);
		// These AppConstant fields are static and outlive the test, so they are reset here.
		AppConstant.title = AppConstant.data = null;
		AppConstant.id = "1";
	}

	@Test
	public void splitStringWrapsToWidthAndKeepsLineBreaks() throws Exception {
		javax.microedition.lcdui.Font font = Res.MONOSPACE_PLAIN_SMALL;
		// The limit is the width of "one two three", so words wrap three to a line. The double
		// newline yields an empty line between "seven" and "next".
		String[] lines = TextUtils.splitString("one two three four five six seven\n\nnext", font.stringWidth("one two three"), font);
		assertArrayEquals(new String[] {"one two three", "four five six", "seven", "", "next"}, lines);
		// A word with no spaces is cut at the width limit: twelve letters at five per line give
		// "abcde", "fghij" and "kl".
		lines = TextUtils.splitString("abcdefghijkl", font.stringWidth("abcde"), font);
		assertArrayEquals(new String[] {"abcde", "fghij", "kl"}, lines);

		// on the data screen, a word too long for a line is cut where the line meets the right edge
		select(1);
		press(FIRE);
		waitForText("A bird in the hand");
		String word = "";
		while (word.length() < 60) word += "abcdefghij";
		menu.processDataList(("<root><title>Wrap</title><data>" + word + " end</data><id>1</id></root>").getBytes());
		Screen screen = waitForText("Wrap:-");
		assertTrue("no line passes the right edge", screen.right <= 240);
		// Joining the lines from the first piece of the word must rebuild the word and " end"
		// exactly, so the cuts drop no characters.
		assertEquals(word + " end", String.join("", screen.texts.subList(screen.indexOf("abcdefghij"), screen.texts.size())));
		press(RIGHT_SOFT);
	}
}
