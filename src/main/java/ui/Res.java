/*
 * Gathers shared drawing resources for the ui package: fonts fetched once when the class loads,
 * key code constants for keyPressed handlers, and images loaded from the JAR by createImages.
 * Fonts declared without a modifier and all the key constants are package-private, so only ui
 * classes can see them. The two public small fonts and every image field can be reached from
 * anywhere. The image fields stay null until createImages runs.
 */
package ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class Res
{
	/**
	 * Font.getFont gives the device's closest match, so metrics differ between handsets.
	 * DrawSplash measures with getHeight and stringWidth rather than assume pixel sizes.
	 */
	static Font MONOSPACE_BOLD_MEDIUM = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	
	public static Font MONOSPACE_BOLD_SMALL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	static Font MONOSPACE_PLAIN_MEDIUM = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	static Font MONOSPACE_PLAIN_LARGE = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);

	static Font MONOSPACE_BOLD_LARGE = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

	public static Font MONOSPACE_PLAIN_SMALL = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);

	static Font MONOSPACE_UNDERLINED_MEDIUM = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_UNDERLINED, Font.SIZE_MEDIUM);

	static Font MONOSPACE_UNDERLINED_LARGE = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_UNDERLINED, Font.SIZE_LARGE);

	static Font SYSTEM_BOLD_MEDIUM = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	static Font SYSTEM_PLAIN_MEDIUM = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	static Font SYSTEM_PLAIN_SMALL = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);

	
	/**
	 * Negative key codes are device-specific in MIDP. These are the values the handlers compare
	 * keyCode against, such as RIGHT_SOFTKEY in DrawSplash.keyPressed.
	 */
	final static byte UPKEY = -1;
	final static byte DOWNKEY = -2;
	final static byte RIGHTKEY = -4;
	final static byte LEFTKEY = -3;
	final static byte FIREKEY = -5;
	
	final static byte LEFT_SOFTKEY = -6;
	final static byte RIGHT_SOFTKEY = -7;
	
    /**
     * These equal the MIDP Canvas constants, which are the character code of each key. For
     * example, 0x30 is '0', 0x2a is '*' and 0x23 is '#'.
     */
    final static byte KEY_NUM0 = 0x30;
    final static byte KEY_NUM1 = 0x31;
    final static byte KEY_NUM2 = 0x32;
    final static byte KEY_NUM3 = 0x33;
    final static byte KEY_NUM4 = 0x34;
    final static byte KEY_NUM5 = 0x35;
    final static byte KEY_NUM6 = 0x36;
    final static byte KEY_NUM7 = 0x37;
    final static byte KEY_NUM8 = 0x38;
    final static byte KEY_NUM9 = 0x39;
    final static byte KEY_STAR = 0x2a;
    final static byte KEY_POUND = 0x23;
    final static byte KEY_CLEAR = -8;
    
	/**
	 * The plain and _big arrays are filled at matching indexes: five menu entries and twelve sun
	 * signs.
	 */
	public static Image[] mainMenuListImage;
	public static Image[] mainMenuListImage_big;
	public static Image[] sunSignImage;
	public static Image[] sunSignImage_big;
	public static Image up, down, radioOn, radioOff, button, more, logo, infologo, about,changesize,changecolor,changeticker;

	public static void createImages()
	{
		// A single try covers every load, so the first missing or unreadable resource stops the
		// rest. Fields after it keep their earlier values or stay null, and the error is only
		// printed.
		try
		{
			// This loads before the arrays are allocated, so if it fails on a first call, all four
			// arrays stay null.
			about = Image.createImage("/engine/about_migital.png");
			
			// Each call allocates fresh arrays, which replace any images from an earlier call.
			mainMenuListImage = new Image[5];
            mainMenuListImage_big = new Image[5];
			sunSignImage = new Image[12];
            sunSignImage_big = new Image[12];
            // Slots are written out of order here and below, but every index from 0 to 4 gets an
            // image. The same holds for every index from 0 to 11 in the sign arrays.
            mainMenuListImage[0] = Image.createImage("/astrology.png");
            mainMenuListImage[2] = Image.createImage("/joke.png");
            mainMenuListImage[1] = Image.createImage("/thought.png");
            mainMenuListImage[3] = Image.createImage("/love.png");
            mainMenuListImage[4] = Image.createImage("/settings.png");
            
            mainMenuListImage_big[0] = Image.createImage("/astrology_big.png");
            mainMenuListImage_big[2] = Image.createImage("/joke_big.png");
            mainMenuListImage_big[1] = Image.createImage("/thought_big.png");
            mainMenuListImage_big[3] = Image.createImage("/love_big.png");
            mainMenuListImage_big[4] = Image.createImage("/settings_big.png");
            
            // Paths that start with / are resolved from the root of the JAR.
            sunSignImage[0] = Image.createImage("/aries.png");
            sunSignImage[1] = Image.createImage("/taurus.png");
            sunSignImage[2] = Image.createImage("/gemini.png");
            sunSignImage[3] = Image.createImage("/cancer.png");
            sunSignImage[4] = Image.createImage("/astrology.png");
            sunSignImage[5] = Image.createImage("/virgo.png");
            sunSignImage[6] = Image.createImage("/libra.png");
            sunSignImage[7] = Image.createImage("/scorpio.png");
            sunSignImage[8] = Image.createImage("/sagittarius.png");
            sunSignImage[9] = Image.createImage("/capricorn.png");
            sunSignImage[10] = Image.createImage("/aquarius.png");
            sunSignImage[11] = Image.createImage("/pisces.png");
            
            sunSignImage_big[0] = Image.createImage("/aries_big.png");
            sunSignImage_big[10] = Image.createImage("/aquarius_big.png");
            sunSignImage_big[3] = Image.createImage("/cancer_big.png");
            sunSignImage_big[9] = Image.createImage("/capricorn_big.png");
            sunSignImage_big[2] = Image.createImage("/gemini_big.png");
            sunSignImage_big[4] = Image.createImage("/astrology_big.png");
            sunSignImage_big[6] = Image.createImage("/libra_big.png");
            sunSignImage_big[11] = Image.createImage("/pisces_big.png");
            sunSignImage_big[8] = Image.createImage("/sagittarius_big.png");
            sunSignImage_big[7] = Image.createImage("/scorpio_big.png");
            sunSignImage_big[1] = Image.createImage("/taurus_big.png");
            sunSignImage_big[5] = Image.createImage("/virgo_big.png");
            
            up = Image.createImage("/up.png");
            down = Image.createImage("/down.png");
            // Resource names are matched exactly as written, so the upper-case .PNG extensions
            // must match the packaged file names.
            radioOn = Image.createImage("/radioOn.PNG");
            radioOff = Image.createImage("/radioOff.PNG");
            button = Image.createImage("/button.png");
            more = Image.createImage("/more.PNG");
            logo = Image.createImage("/logo.png");
            infologo = Image.createImage("/infologo.png");
            changecolor = Image.createImage("/changefontcolor.png");
            changesize = Image.createImage("/changeFontSize.png");
            changeticker = Image.createImage("/changeticker.png");
		}
		catch (Exception e)
		{
			System.out.println("error here" + e);
		}
	}

	public static void setImagesNull()
	{
	}
}
