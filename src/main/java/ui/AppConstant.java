/*
 * Holds the application's shared state as public static fields: server addresses, the values
 * InfoMidlet parses from the ticker response, screen size, display preferences, status codes,
 * colours and banner slots. InfoMidlet writes tickerString, splashUrl, bannerclickUrl and height.
 * The other fields keep their initial values until some code assigns them.
 */
package ui;

import javax.microedition.lcdui.Image;

public class AppConstant
{
    public static String Infotainment_Url = "http://www.vendor.example/MCDP/DailyAsrology.aspx";
    public static String Subscription_Url = "http://www.vendor.example/MCDP/SubscriptionStatus.aspx?app_id=APP_ID&dest_id=1";
    /**
     * Set together with splashUrl and bannerclickUrl by InfoMidlet.receive from the second, third
     * and fourth $…# fields of the ticker response. All three are null until then.
     */
    public static String tickerString;
    public static String splashUrl;
    public static String bannerclickUrl;
    public static String title, data, data1;
    public static String id = "1";
    /**
     * Distinct byte codes from 2 to 9, named after screens and states, so they can be switched on
     * or compared directly.
     */
    public static final byte STATUS_MAINMENU = 2;
    public static final byte STATUS_SUNSIGN = 3;
    public static final byte STATUS_DATA = 4;
    public static final byte STATUS_OPTION = 5;
    public static final byte STATUS_SETTING = 6;
    public static final byte STATUS_LOVE_COMPATIBILITY = 7;
    public static final byte STATUS_ABOUT = 8;
    public static final byte STATUS_ALERT = 9;
    public static int delay = 150;
    /**
     * DrawSplash sets this to the canvas height, raised to 240 on shorter screens, so it is never
     * below 240 once set.
     */
    public static int height;
    public static int width;
    public static int orgheight;
    public static int i_optionSelectedIndex = 0;
    public static boolean showTicker = true;
    public static int fontSize = 0;
    /**
     * Colours in 0xRRGGBB form, the form Graphics.setColor(int) takes.
     */
    public static final int COLOR_RED = 0xFF0000;
    public static final int COLOR_GREEN = 0x00FF00;
    public static final int COLOR_BLUE = 0x0000FF;
    public static final int COLOR_BLACK = 0x000000;
    public static String phonenumber;
    
	//---------------------Banner Start---------------------
	public static boolean bannerSelectionFlag = true;
	public static String getXMLUrl = "http://www.vendor.example/widgetsfeed/JavaAds.aspx?appid=APP_ID";
	/**
	 * Each banner array has two slots, and each has an old counterpart of the same type and
	 * length.
	 */
	public static String[] bannerUrl = new String[2];
	public static String[] bannerLinkUrl = new String[2];
	public static Image[] bannerImg = new Image[2];
	public static String[] bannerText = new String[2];
	public static String[] bannerTextLink = new String[2];
	public static String[] oldBannerUrl = new String[2];
	public static String[] oldBannerLinkUrl = new String[2];
	public static Image[] oldBannerImg = new Image[2];
	public static String[] oldBannerText = new String[2];
	public static String[] oldBannerTextLink = new String[2];
	public static int bannerCounter=0;
	//---------------------Banner End---------------------	
	
}
