/*
 * MainMenu is a full-screen canvas that runs an astrology, idioms, jokes and love-compatibility
 * browser as a state machine. The static STATUS picks which screen paint draws and which branch of
 * keyPressed handles a key. Content requests go out through Connect with this object as listener,
 * and receive dispatches each reply by request id, filling AppConstant.title, data, data1 and id
 * through processDataList. Banner ads come from a separate request whose '#'-separated reply
 * processAddList splits, after which the banner images are fetched one at a time. A background
 * thread repaints every AppConstant.delay milliseconds, which also moves the ticker, the scrolling
 * banner text and the progress bar. Nearly every screen change snapshots the banner slots, blanks
 * them, clears getAdds and fetches a fresh banner list.
 */
package ui;

import engine.CommImpl.Connect;
import engine.CommImpl.Listener;
import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import parser.ParseEvent;
import parser.XmlParser;

import uilib.Item;
import uilib.List;
import uilib.ResourceHandler;

/**
 * Implementing Listener lets every Connect.send(this, true) call report back through receive,
 * error and authentication. Runnable supplies the repaint loop that the constructor starts.
 */
public class MainMenu extends Canvas implements Listener,Runnable {
	//variable Declaration
	int tickerX=this.getWidth();
	/**
	 * Other code relies on the order of these five labels. keyPressed treats selected index 0 as
	 * the sun-sign list, 1 and 2 as request ids 2 and 3, 3 as love compatibility and 4 as
	 * settings. The same index picks Res.mainMenuListImage and mainMenuListImage_big.
	 */
	String []mainMenuList={"Astrology","Idioms","Jokes","Love Compatibility","Settings"};
	/**
	 * Twelve names indexed 0 to 11. Requests send the index plus one as "sunsign" or "sunsign2",
	 * so Aries goes out as "1" and Pisces as "12". The same index picks Res.sunSignImage.
	 */
	String []sunSign={"Aries","Taurus","Gemini","Cancer","Leo","Virgo","Libra","Scorpio"
		,"Sagittarius","Capricorn","Aquarius","Pisces"};
	/**
	 * Option popup entries. In the option branch of keyPressed, AppConstant.i_optionSelectedIndex
	 * 0, 1 and 2 select, open the about screen and exit, in this order.
	 */
	public static String arrLeft_Commands[] ={"Select","About","Exit"};
	/**
	 * Running y offset for the next list item, stepped by 25 per item, so five items land at 0,
	 * 25, 50, 75 and 100. It is reset to 0 before the sun-sign list is rebuilt.
	 */
	int ITEM_Y=0;
	/**
	 * Running item number handed to each new Item, reset together with ITEM_Y.
	 */
	int number=0;
	List menuList;
	List sunSignList;
	/**
	 * Width in pixels of the progress bar fill. drawProgressBar grows it by one per paint and
	 * wraps it to 0 at the canvas width minus 20.
	 */
	int progressCounter=0;

	//status Constants //
	public static byte STATUS=1;
	/**
	 * Screen to return to from the option popup, the data screen, the about screen and the alert.
	 * It is written before those screens are entered.
	 */
	public static byte PRE_STATUS=0;
	/**
	 * Separate return target for the settings screen. Opening settings from the data screen
	 * therefore leaves PRE_STATUS alone, and the data screen still needs PRE_STATUS for its own
	 * back key.
	 */
	public static byte PREVIOUS_STATUS=10;

	/**
	 * Set once drawMultiLineString draws the last page of text. The data screen's up and down keys
	 * use it to choose between turning pages and moving focus to the more button or a banner.
	 */
	public static boolean linExceed=false;
	/**
	 * Set when the text needs more than one page. It gates the up and down arrows on the data
	 * screen, and only that screen's back key clears it.
	 */
	public static boolean drawarrow=false;
	/**
	 * True while the font size radio buttons are open on the settings screen. It hides that row's
	 * highlight and freezes row movement.
	 */
	public static boolean drawFontSizeSubMenu=false;
	/**
	 * True while the colour palette is open. LEFTKEY and RIGHTKEY then step chooseColor.
	 */
	public static boolean drawFontColorSubMenu=false;
	/**
	 * Settings row with focus: 0 is the ticker, 1 the font size, 2 the font colour.
	 */
	public static int settingSelectedIndex=0;
	/**
	 * Palette index 0 to 3, for black, blue, green and red. drawSettings turns it into textColor
	 * while the palette is shown.
	 */
	public static int chooseColor=0;
	/**
	 * Colour that drawMultiLineString uses for content text. It only changes while the palette is
	 * drawn, or when settings is cancelled with the palette open.
	 */
	public static int textColor;
	/**
	 * Focus on the love screen: 0 and 1 are the arrow pair of the first box, 2 and 3 the pair of
	 * the second box, 4 the request button.
	 */
	public static int compatibilitySelectionIndex=0;
	/**
	 * Index into sunSign for the user's own sign. The fire handlers keep it within 0 to 11.
	 */
	public static int yourSunSignSelectedIndex=0;
	/**
	 * Index into sunSign for the loved sign, kept within 0 to 11 the same way.
	 */
	public static int yourLovedSunSignSelectedIndex=0;
	/**
	 * Stays true once the selection passes the first page, so the up arrow remains while scrolling
	 * back. It is cleared when index 0 is reached. The main menu and the sun-sign list share it.
	 */
	boolean upArrowShown=false; 
	/**
	 * Single-line text shown by drawAlert.
	 */
	public static String alert_message;
	/**
	 * Font size when settings was entered. It is put back if the settings screen is left while the
	 * size choice is still open.
	 */
	public static int previousSize=0;
	/**
	 * Palette index when settings was entered. It is put back if the settings screen is left while
	 * the palette is still open.
	 */
	public static int previousColor=0;
	/**
	 * Focus on the top banner. While this or addEnable2 is set, the fire key opens a banner link
	 * instead of acting on the screen, and most focus outlines are hidden. Screen changes set it
	 * true, so focus starts on the top banner.
	 */
	public static boolean addEnable1=false;
	/**
	 * Focus on the bottom banner, reached by moving down past the last control of a screen.
	 */
	public static boolean addEnable2=false;
	/**
	 * False until a reply with code 200 arrives. While it is false, paint adds the progress panel
	 * and the draw methods skip the banners.
	 */
	public static boolean getAdds=false;
	/**
	 * Focus on the more button, which only the idioms and jokes data screens show.
	 */
	public static boolean moreActive=false;
	/**
	 * Link opened for the top banner. drawAdds rewrites both links on every paint from whichever
	 * banner combination it draws. When no combination matches, they keep their previous values.
	 */
	public String link1="";
	public String link2		="";
	int temp=1;
	/**
	 * X position of the scrolling banner text, moved 6 pixels left on each paint.
	 */
	int disp_x=0;

	/**
	 * Static because drawMultiLineString is static. drawData sets it from AppConstant.fontSize
	 * before each text draw.
	 */
	public static Font stringFont;


	// constructor method //
	public MainMenu(){
		menuList=new List();
		sunSignList=new List();
		// Initial screen. STATUS is static, so building a new MainMenu resets whatever screen was
		// set before.
		STATUS=AppConstant.STATUS_MAINMENU;
		// The canvas size is recorded for uilib before full-screen mode is switched on, on the
		// next line.
		ResourceHandler.CANVAS_HEIGHT=this.getHeight();
		ResourceHandler.CANVAS_WIDTH=this.getWidth();
		this.setFullScreenMode(true);
		// Shorter screens start the list at y 100. Taller ones keep ResourceHandler's value and
		// also get the large preview image at y 50.
		if(this.getHeight()<240){
			ResourceHandler.ITEM_STARTY=100;
		}
		// The images must exist before the items are built, because each Item takes one entry of
		// Res.mainMenuListImage.
		Res.createImages();
		// The first banner fetch starts here. Its reply sets getAdds, and until then the progress
		// panel stays on screen.
		sendData();

		// Focus starts on the top banner, so the first down key only leaves the banner.
		addEnable1=true;
		getAdds=false;

		// Five items, each 40 high, starting at x 40 and spaced 25 apart. number runs from 0 to 4.
		for(int i=0;i<5;i++){
			menuList.addItem(new Item(1,3,mainMenuList[i],40,ITEM_Y,this.getWidth(),40,Res.mainMenuListImage[i],number++));
			ITEM_Y+=25;
		}
		// The repaint loop in run drives every animation in this class.
		Thread t=new Thread(this);
		t.start();

	}

	//paint method //
	protected void paint(Graphics g) {
		// Case labels must be distinct constants, so none of the AppConstant status values named
		// here equals 1. Status 1 is the value STATUS holds before the constructor sets it, and it
		// draws nothing.
		switch(STATUS){
		case 1:

			break;
		case AppConstant.STATUS_MAINMENU:
			drawMainMenu(g);
			// The progress panel is drawn over the screen until a reply arrives and sets getAdds.
			if(!getAdds){
				drawProgressBar(g);
			}
			break;    
		case AppConstant.STATUS_SUNSIGN:
			drawSunSign(g);
			if(!getAdds){
				drawProgressBar(g);
			}
			break;
		case AppConstant.STATUS_DATA:
			drawData(g);
			if(!getAdds){
				drawProgressBar(g);
			}
			break;
		case AppConstant.STATUS_OPTION:
			// The popup and the alert paint only their own boxes and the bottom bar.
			drawOption(g, arrLeft_Commands);
			break;
		case AppConstant.STATUS_SETTING:
			drawSettings(g);
			if(!getAdds){
				drawProgressBar(g);
			}
			break;
		case AppConstant.STATUS_LOVE_COMPATIBILITY:
			drawLoveCompatibility(g);
			if(!getAdds){
				drawProgressBar(g);
			}
			break;
		case AppConstant.STATUS_ABOUT:
			drawAboutMigital(g);
			if(!getAdds){
				drawProgressBar(g);
			}
			break;
		case AppConstant.STATUS_ALERT:
			drawAlert(alert_message,g);
			break;

		}
		// Example at width 240: disp_x falls by 6 per frame from 240 until it drops below -230,
		// then jumps back to 240. The banner text therefore scrolls right to left whatever screen
		// is up.
		disp_x=disp_x-6;
		if(disp_x<-this.getWidth()+10){
			disp_x=this.getWidth();
		}
	}

	//drawAdds method//
	public void drawAdds(Graphics g){
		// Pink is the fill for the highlight of whichever banner has focus. Unfocused banners get
		// no fill.
		g.setColor(255, 204, 204);
		g.setFont(Res.MONOSPACE_BOLD_SMALL);
		// The branches are tried in order and the first match wins: both texts, text 0 with image
		// 0 or 1, text 1 with image 0 or 1, then both images. "0" marks an empty slot, as
		// destroyValues writes it. If nothing matches, nothing is drawn and link1 and link2 keep
		// their old values.
		if((!AppConstant.bannerText[0].equalsIgnoreCase("0"))&&(!AppConstant.bannerText[1].equalsIgnoreCase("0"))){
			if(addEnable1){
				// The top strip is 23 high at y 15. Text in both strips moves with disp_x.
				g.fillRect(0, 15, getWidth(), 23);
			}
			else if(addEnable2){
				g.fillRect(0, getHeight()-42, getWidth(), 23);
			}
			g.setColor(0, 0, 0);
			// Both text banners scroll. link1 belongs to the top strip and link2 to the bottom
			// one.
			g.drawString(AppConstant.bannerText[0], disp_x, 17, Graphics.LEFT |Graphics.TOP);
			g.drawString(AppConstant.bannerText[1], disp_x, getHeight()-40, Graphics.LEFT |Graphics.TOP);
			link1=AppConstant.bannerTextLink[0];
			link2=AppConstant.bannerTextLink[1];
		}
		else if((!AppConstant.bannerText[0].equalsIgnoreCase("0")) && (AppConstant.bannerImg[0]!=null)){
			if(addEnable1){
				g.fillRect(0, 15, getWidth(), 23);
			}
			else if(addEnable2){
				g.fillRect(0, getHeight()-52, getWidth(),AppConstant.bannerImg[0].getHeight());
			}
			g.setColor(0, 0, 0);
			g.drawString(AppConstant.bannerText[0], disp_x, 17, Graphics.LEFT |Graphics.TOP);
			g.drawImage(AppConstant.bannerImg[0], this.getWidth()/2, getHeight()-52,Graphics.TOP|Graphics.HCENTER);
			link1=AppConstant.bannerTextLink[0];
			link2=AppConstant.bannerLinkUrl[0];
		}
		else if((!AppConstant.bannerText[0].equalsIgnoreCase("0")) && (AppConstant.bannerImg[1]!=null)){
			if(addEnable1){
				g.fillRect(0, 15, getWidth(), 23);
			}
			else if(addEnable2){
				g.fillRect(0, getHeight()-52, getWidth(),AppConstant.bannerImg[1].getHeight());
			}
			g.setColor(0, 0, 0);
			g.drawString(AppConstant.bannerText[0], disp_x, 17, Graphics.LEFT |Graphics.TOP);
			g.drawImage(AppConstant.bannerImg[1], this.getWidth()/2, getHeight()-52,Graphics.TOP|Graphics.HCENTER);
			link1=AppConstant.bannerTextLink[0];
			link2=AppConstant.bannerLinkUrl[1];
		}
		else if((!AppConstant.bannerText[1].equalsIgnoreCase("0")) && (AppConstant.bannerImg[0]!=null)){
			if(addEnable1){
				g.fillRect(0, 15, getWidth(), 23);
			}
			else if(addEnable2){
				g.fillRect(0, getHeight()-52, getWidth(),AppConstant.bannerImg[0].getHeight());
			}
			g.setColor(0, 0, 0);
			g.drawString(AppConstant.bannerText[1], disp_x, 17, Graphics.LEFT |Graphics.TOP);
			g.drawImage(AppConstant.bannerImg[0], this.getWidth()/2, getHeight()-52,Graphics.TOP|Graphics.HCENTER);
			link1=AppConstant.bannerTextLink[1];
			link2=AppConstant.bannerLinkUrl[0];
		}
		else if((!AppConstant.bannerText[1].equalsIgnoreCase("0")) && (AppConstant.bannerImg[1]!=null)){
			if(addEnable1){
				g.fillRect(0, 15, getWidth(), 23);
			}
			else if(addEnable2){
				g.fillRect(0, getHeight()-52, getWidth(),AppConstant.bannerImg[1].getHeight());
			}
			g.setColor(0, 0, 0);
			g.drawString(AppConstant.bannerText[1], disp_x, 17, Graphics.LEFT |Graphics.TOP);
			g.drawImage(AppConstant.bannerImg[1], this.getWidth()/2, getHeight()-52,Graphics.TOP|Graphics.HCENTER);
			link1=AppConstant.bannerTextLink[1];
			link2=AppConstant.bannerLinkUrl[1];
		}

		else if((AppConstant.bannerImg[0]!=null) && (AppConstant.bannerImg[1]!=null)){
			if(addEnable1){
				g.fillRect(0, 15, getWidth(), AppConstant.bannerImg[0].getHeight());}
			else if(addEnable2){
				g.fillRect(0, getHeight()-52, getWidth(),AppConstant.bannerImg[0].getHeight());
			}
			g.setColor(0, 0, 0);
			g.drawImage(AppConstant.bannerImg[0], this.getWidth()/2, 17,Graphics.TOP|Graphics.HCENTER);
			g.drawImage(AppConstant.bannerImg[1], this.getWidth()/2, getHeight()-52,Graphics.TOP|Graphics.HCENTER);
			link1=AppConstant.bannerLinkUrl[0];
			link2=AppConstant.bannerLinkUrl[1];

		}

	}

	//about screen method//
	public void drawAboutMigital(Graphics g){
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 102, 153);
		// The banners go down before the about image, so the image is painted on top of them.
		if(getAdds){
			drawAdds(g);
		}

		// The image is centred and raised 5 pixels. Anchor 0 places its top-left corner at the
		// given point.
		g.drawImage(Res.about, this.getWidth()/2-Res.about.getWidth()/2, this.getHeight()/2-Res.about.getHeight()/2-5,0);

		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
	}

	public void drawMainMenu(Graphics g){
		g.setColor(255, 255, 255);
		// White background plus pink top and bottom bars; the list and labels are drawn over them.
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.setColor(255, 204, 204);
		g.fillRect(0, 0, getWidth(),Res.MONOSPACE_PLAIN_SMALL.getHeight());
		if(getAdds){
			drawAdds(g);
		}
		if(menuList!=null){
			menuList.draw(g);
		}
		// On screens 240 or more high, a large picture of the selected item sits at (0, 50). Each
		// of the five checks draws mainMenuListImage_big at the selected index.
		if(this.getHeight()>=240){
			if(menuList.getSelectedIndex()==0){
				g.drawImage(Res.mainMenuListImage_big[0], 0, 50, 0);
			}
			if(menuList.getSelectedIndex()==1){
				g.drawImage(Res.mainMenuListImage_big[1], 0, 50, 0);
			}
			if(menuList.getSelectedIndex()==2){
				g.drawImage(Res.mainMenuListImage_big[2], 0, 50, 0);
			}
			if(menuList.getSelectedIndex()==3){
				g.drawImage(Res.mainMenuListImage_big[3], 0, 50, 0);
			}
			if(menuList.getSelectedIndex()==4){
				g.drawImage(Res.mainMenuListImage_big[4], 0, 50, 0);
			}
		}


		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 102, 153);
		g.drawString("Options", 0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"),this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		if(AppConstant.showTicker){
			drawTicker(g);

		}
		// The arrows only appear when the list has more items than a page holds. Example with
		// maxPageCounter 3: selecting index 3 shows the up arrow, and moving back to 1 keeps it
		// through upArrowShown. Reaching 0 clears the flag only after that frame's check, so the
		// arrow is drawn once more at index 0. The down arrow shows while the selection is below
		// 4, the last of the five items.
		if(menuList.getNumItems()>menuList.maxPageCounter){
			if(menuList.getSelectedIndex()>menuList.maxPageCounter-1||upArrowShown){
				g.drawImage(Res.up, this.getWidth()/2-Res.up.getWidth()-2, this.getHeight()-Res.up.getHeight()-1, 0);
				upArrowShown=true;
			}
			if(menuList.getSelectedIndex()==0){
				upArrowShown=false;
			}
			if(menuList.getSelectedIndex()<4){
				g.drawImage(Res.down, this.getWidth()/2-Res.up.getWidth()/2, this.getHeight()-Res.up.getHeight()-1, 0);
			}
		}		
	}

	//drawLoveCompatibility Method//
	public void drawLoveCompatibility(Graphics g){
		// Layout, with h as the small font height: two 40-high boxes at y 40+2h and 70+4h, and the
		// request button at 115+4h. Each box holds the sign image, its name and an up/down arrow
		// pair 25 pixels from the right edge. With h 12, the boxes start at 64 and 118 and the
		// button at 163.
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, 0, getWidth(),Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.drawImage(Res.sunSignImage[yourSunSignSelectedIndex], 12,44+2*Res.MONOSPACE_PLAIN_SMALL.getHeight(),0);
		g.drawImage(Res.sunSignImage[yourLovedSunSignSelectedIndex],12,74+4*Res.MONOSPACE_PLAIN_SMALL.getHeight(),0);
		g.drawImage(Res.up, this.getWidth()-25,50+2*Res.MONOSPACE_PLAIN_SMALL.getHeight(),0);
		g.drawImage(Res.down, this.getWidth()-25,50+2*Res.MONOSPACE_PLAIN_SMALL.getHeight()+Res.up.getHeight()+4,0);
		g.drawImage(Res.up, this.getWidth()-25,70+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()+20-Res.up.getHeight()/2,0);
		g.drawImage(Res.down, this.getWidth()-25,70+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()+20-Res.up.getHeight()/2+Res.up.getHeight()+4,0);
		g.drawImage(Res.button, this.getWidth()/2-Res.button.getWidth()/2,115+4*Res.MONOSPACE_PLAIN_SMALL.getHeight(),0);
		if(AppConstant.showTicker){
			drawTicker(g);
		}
		g.setColor(0, 0, 0);
		g.drawString(sunSign[yourSunSignSelectedIndex], 50,60+2*Res.MONOSPACE_PLAIN_SMALL.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight()/2,Graphics.LEFT|Graphics.TOP);
		g.drawString(sunSign[yourLovedSunSignSelectedIndex],50,74+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()+16-Res.MONOSPACE_PLAIN_SMALL.getHeight()/2,Graphics.LEFT|Graphics.TOP);
		g.drawRect(10, 40+2*Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-40, 40);
		g.drawRect(10, 70+4*Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-40, 40);

		// The outline for the focused control is hidden while either banner has focus: 0 and 1 are
		// the first pair, 2 and 3 the second pair, 4 the button.
		if(compatibilitySelectionIndex==0&&!addEnable1&&!addEnable2){
			g.drawRect(this.getWidth()-26, 49+2*Res.MONOSPACE_PLAIN_SMALL.getHeight(), Res.up.getWidth()+1, Res.up.getHeight()+1);
		}
		if(compatibilitySelectionIndex==1&&!addEnable1&&!addEnable2){
			g.drawRect(this.getWidth()-26, 49+2*Res.MONOSPACE_PLAIN_SMALL.getHeight()+Res.up.getHeight()+4, Res.up.getWidth()+1, Res.up.getHeight()+1);
		}
		if(compatibilitySelectionIndex==2&&!addEnable1&&!addEnable2){
			g.drawRect(this.getWidth()-26, 69+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()+20-Res.up.getHeight()/2, Res.up.getWidth()+1, Res.up.getHeight()+1);
		}
		if(compatibilitySelectionIndex==3&&!addEnable1&&!addEnable2){
			g.drawRect(this.getWidth()-26, 69+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()+20-Res.up.getHeight()/2+Res.up.getHeight()+4, Res.up.getWidth()+1, Res.up.getHeight()+1);
		}
		if(compatibilitySelectionIndex==4&&!addEnable1&&!addEnable2){
			g.drawRect(this.getWidth()/2-Res.button.getWidth()/2-2, 115+4*Res.MONOSPACE_PLAIN_SMALL.getHeight()-2, Res.button.getWidth()+4, Res.button.getHeight()+4);
		}
		g.setColor(255, 102, 153);
		g.drawString("Your SunSign:-", 10,35+Res.MONOSPACE_PLAIN_SMALL.getHeight(),Graphics.LEFT|Graphics.TOP);
		g.drawString("Your Loved SunSign:-", 10,70+3*Res.MONOSPACE_PLAIN_SMALL.getHeight(),Graphics.LEFT|Graphics.TOP);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"),this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);

		// Banners are drawn last on this screen, so they cover anything beneath them.
		if(getAdds){
			drawAdds(g);
		}
	}

	//drawSettings method //
	public void drawSettings(Graphics g){
		// Builds the ON/OFF part of the ticker label from AppConstant.showTicker.
		String on_off="";
		if(AppConstant.showTicker){
			on_off="ON";
		}
		else if(!AppConstant.showTicker){
			on_off="OFF";
		}
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, 0, getWidth(),Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		// Row highlights. For canvas height H and font height h, the rows sit at y H/4, H/4+h+20
		// and H/4+2(h+20). Each bar starts at the row's y + h/2 - 15 and is h/2 + 20 high. With H
		// 320 and h 12, row 0 is at 80 and its bar covers 71 to 97. Rows 1 and 2 drop the bar
		// while their submenu is open.
		if(settingSelectedIndex==0&&!addEnable1&&!addEnable2){
			g.fillRect(0, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-15,this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20);
		}
		if(settingSelectedIndex==1&&!drawFontSizeSubMenu&&!addEnable1&&!addEnable2){
			g.fillRect(0, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-15+Res.MONOSPACE_PLAIN_SMALL.getHeight()+20,this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20);
		}
		if(settingSelectedIndex==2&&!drawFontColorSubMenu&&!addEnable1&&!addEnable2){
			g.fillRect(0, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-15+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20),this.getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20);
		}

		// Radio buttons: fontSize 0 fills the button next to Normal, and any other value fills the
		// one next to Large.
		if(settingSelectedIndex==1&&drawFontSizeSubMenu)
		{
			g.setFont(Res.MONOSPACE_PLAIN_SMALL);
			g.setColor(0, 0, 0);
			// Every label shares one x, W/2 minus half the width of "Ticker Off" minus 20, which
			// keeps the column left-aligned.
			g.drawString("Normal:-",this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+35,Graphics.LEFT|Graphics.TOP);
			g.drawString("Large:-",this.getWidth()/2+Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-")/2,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+35,Graphics.LEFT|Graphics.TOP);	
			if(AppConstant.fontSize==0)
			{
				g.drawImage(Res.radioOn, this.getWidth()/2+5,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+37, Graphics.LEFT|
						Graphics.TOP);
				g.drawImage(Res.radioOff, this.getWidth()/2+2+Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-")+15,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+37, Graphics.LEFT|
						Graphics.TOP);	
			}
			else
			{
				g.drawImage(Res.radioOff, this.getWidth()/2+5,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+37, Graphics.LEFT|
						Graphics.TOP);	
				g.drawImage(Res.radioOn,this.getWidth()/2+2+Res.MONOSPACE_PLAIN_SMALL.stringWidth("Normal:-")+15,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+37, Graphics.LEFT|
						Graphics.TOP);
			}
		}

		//Draw font color palette
		if(settingSelectedIndex==2&&drawFontColorSubMenu)
		{
			g.setColor(0, 0, 0);
			if(chooseColor==0)
			{
				textColor=AppConstant.COLOR_BLACK;
				g.drawRect(this.getWidth()/2-1-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4-1+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,11, 11);

			}
			else if(chooseColor==1)
			{
				textColor=AppConstant.COLOR_BLUE;
				g.drawRect(15+this.getWidth()/2-1-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4-1+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,11, 11);

			}
			else if(chooseColor==2)
			{
				textColor=AppConstant.COLOR_GREEN;
				g.drawRect(30+this.getWidth()/2-1-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4-1+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,11, 11);

			}
			else if(chooseColor==3)
			{
				textColor=AppConstant.COLOR_RED;
				g.drawRect(45+this.getWidth()/2-1-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4-1+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,11, 11);

			}
			g.setColor(AppConstant.COLOR_BLACK);
			g.fillRect(this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,10, 10);
			g.setColor(AppConstant.COLOR_BLUE);
			g.fillRect(15+this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,10, 10);
			g.setColor(AppConstant.COLOR_GREEN);
			g.fillRect(30+this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,10, 10);
			g.setColor(AppConstant.COLOR_RED);
			g.fillRect(45+this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20, this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2-10+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20)+Res.MONOSPACE_PLAIN_SMALL.getHeight()/2+20,10, 10);

		}
		// The labels are drawn after the highlight bars, so they stay readable on top of them.
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0, 0, 0);
		g.drawString("Ticker "+on_off,this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20,this.getHeight()/4,Graphics.LEFT|Graphics.TOP);
		g.drawString("Font Size:",this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20,this.getHeight()/4+Res.MONOSPACE_PLAIN_SMALL.getHeight()+20,Graphics.LEFT|Graphics.TOP);
		g.drawString("Font Color:",this.getWidth()/2-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Ticker Off")/2-20,this.getHeight()/4+2*(Res.MONOSPACE_PLAIN_SMALL.getHeight()+20),Graphics.LEFT|Graphics.TOP);
		g.setColor(255, 102, 153);
		g.drawString("Select", 0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"),this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(),Graphics.LEFT|Graphics.TOP);
		if(AppConstant.showTicker){
			drawTicker(g);
		}
		if(getAdds){
			drawAdds(g);
		}
	}

	//drawSunSign method //
	public void drawSunSign(Graphics g){

		g.setColor(255, 255, 255);
		// White background and pink top and bottom bars, as on the main menu.
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, 0, getWidth(),Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());

		if(getAdds){
			drawAdds(g);
		}
		if(sunSignList!=null){
			sunSignList.draw(g);
		}
		// On screens 240 or more high, a large picture of the selected sign is drawn at (0, 50).
		if(this.getHeight()>=240){
			g.drawImage(Res.sunSignImage_big[sunSignList.getSelectedIndex()], 0, 50, 0);
		}

		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 102, 153);
		g.drawString("Options", 0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"),this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		if(AppConstant.showTicker){
			drawTicker(g);

		}
		// Same arrow rule as the main menu, with 11 as the last of the twelve signs.
		if(sunSignList.getNumItems()>sunSignList.maxPageCounter){
			if(sunSignList.getSelectedIndex()>sunSignList.maxPageCounter-1||upArrowShown){
				g.drawImage(Res.up, this.getWidth()/2-Res.up.getWidth()-2, this.getHeight()-Res.up.getHeight()-1, 0);
				upArrowShown=true;
			}
			if(sunSignList.getSelectedIndex()==0){
				upArrowShown=false;
			}
			if(sunSignList.getSelectedIndex()<11){
				g.drawImage(Res.down, this.getWidth()/2-Res.up.getWidth()/2, this.getHeight()-Res.up.getHeight()-1, 0);
			}
		}	
	}

	//drawData method//          
	int numberofSmalllines=(this.getHeight()-20-Res.MONOSPACE_PLAIN_SMALL.getHeight())/Res.MONOSPACE_PLAIN_SMALL.getHeight()-4;
	/**
	 * Lines per page for each font, measured when the field initialisers run, which is before the
	 * constructor body turns on full-screen mode. Example: height 320 and a small font 13 high
	 * give (320-20-13)/13 - 4 = 22 - 4 = 18. drawData takes 2 more, so a page holds 16 lines.
	 */
	int numberofLargelines=(this.getHeight()-20-Res.MONOSPACE_BOLD_MEDIUM.getHeight())/Res.MONOSPACE_BOLD_MEDIUM.getHeight()-4;
	int numberoflines;
	/**
	 * Text last handed to drawMultiLineString.
	 */
	String str;
	/**
	 * Lines from the last split. The field is static so that the static drawMultiLineString can
	 * fill it.
	 */
	public static String lText[];
	public void drawData(Graphics g){
		// fontSize 0 means small plain text. Any other value means bold medium text with its own
		// line count.
		if(AppConstant.fontSize==0)
		{
			stringFont=Res.MONOSPACE_PLAIN_SMALL;
			numberoflines=numberofSmalllines-2;
		}
		else
		{
			stringFont=Res.MONOSPACE_BOLD_MEDIUM;
			numberoflines=numberofLargelines-2;
		}
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(255, 204, 204);
		g.fillRect(0, 0, getWidth(),Res.MONOSPACE_PLAIN_SMALL.getHeight());

		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 102, 153);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		// The title only shows once a reply has set it, because entering a data screen nulls it
		// first.
		if(AppConstant.title!=null){
			g.drawString(AppConstant.title+":-", 0,35+Res.MONOSPACE_PLAIN_SMALL.getHeight(),Graphics.LEFT|Graphics.TOP);
		}
		g.drawString("Settings", 0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.drawString("Back", this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"), this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);

		g.setColor(0, 0, 0);
		g.setFont(stringFont);
		// When a reply carries data1, the two texts are joined under "Joke 1:-" and "Joke 2:-"
		// labels with a blank line between. Only this screen's back key clears data1.
		if(AppConstant.data1!=null){
			str="Joke 1:-"+AppConstant.data+"\n"+"\n"+"Joke 2:-"+AppConstant.data1;
		}
		else{
			str=AppConstant.data;
		}
		// Nothing is drawn until data is set. The text block starts at 35 plus two font heights,
		// and drawMultiLineString puts its first line one more font height below that.
		if(AppConstant.data!=null)
		{
			drawMultiLineString(str, g, getWidth(), 5, 35+stringFont.getHeight()+stringFont.getHeight(),Graphics.LEFT|Graphics.TOP,numberoflines);
		}

		// The more button belongs to main menu indices 1 and 2, whose fire key can send a
		// follow-up request carrying AppConstant.id.
		if(menuList.getSelectedIndex()==1||menuList.getSelectedIndex()==2){
			g.drawImage(Res.more, getWidth()-Res.more.getWidth()-10, this.getHeight()-72, 0);
			if(moreActive){
				g.drawRect(getWidth()-Res.more.getWidth()-12, this.getHeight()-73, Res.more.getWidth()+4, Res.more.getHeight()+2);
			}
		}
		// Both arrows share one spot, so on a middle page the up arrow is painted over the down
		// arrow.
		if(!linExceed&&drawarrow){
			g.drawImage(Res.down, this.getWidth()/2-Res.up.getWidth()/2, this.getHeight()-Res.up.getHeight()-1, 0);
		}
		if(counter>0&&drawarrow){
			g.drawImage(Res.up, this.getWidth()/2-Res.up.getWidth()/2, this.getHeight()-Res.up.getHeight()-1, 0);
		}

		if(getAdds){
			drawAdds(g);
		}
	}

	/**
	 * Zero-based page shown by drawMultiLineString. The data screen's keys move it, and its back
	 * key resets it.
	 */
	public static int counter=0;
	// draws one page of wrapped text
	public static int drawMultiLineString(String aText, Graphics aGraphics,int aWidth, int aXBegin, int aYBegin, int aAnchor, int linesPerPage)
	{
		int bLineYBegin =aYBegin;
		int fh;
		fh=stringFont.getHeight();
		// Lines are wrapped to the width left after the x margin.
		lText = TextUtils.splitString(aText, aWidth-aXBegin, stringFont);
		aGraphics.setColor(textColor);
		if (lText.length <= linesPerPage){
			for (int i = 0; i < lText.length; i++){
				bLineYBegin = (i + 1) * fh + aYBegin;
				aGraphics.drawString(lText[i], aXBegin, bLineYBegin, aAnchor);
				// This is set inside the loop, so an empty split leaves linExceed unchanged.
				linExceed=true;
			}

			return bLineYBegin;
		}
		else {
			drawarrow=true;
			// More than a full page left from this page on means this is not the last page.
			// Exactly a full page left counts as the last page.
			if((lText.length-counter*linesPerPage)>linesPerPage){
				for (int i = 0; i <linesPerPage; i++){
					bLineYBegin = (i + 1) * fh + aYBegin;
					aGraphics.drawString(lText[i+counter*linesPerPage], aXBegin, bLineYBegin, aAnchor);
				}
				return bLineYBegin;
			}
			else{
				linExceed=true;
				for (int i = 0; i <(lText.length-counter*linesPerPage); i++){
					bLineYBegin = (i + 1) * fh + aYBegin;
					aGraphics.drawString(lText[i+counter*linesPerPage], aXBegin, bLineYBegin, aAnchor);
				}
				return bLineYBegin;
			}
		}
	}


	//drawProgress Bar //
	public void drawProgressBar(Graphics g){
		// Draws a panel 70 high just above the bottom bar, holding a "Please Wait..." label and a
		// bar W-20 wide.
		g.setColor(255, 204, 204);
		g.drawRect(1, this.getHeight()-70-Res.MONOSPACE_PLAIN_SMALL.getHeight(),this.getWidth()-1,70);
		g.setColor(255, 204, 204);
		g.fillRect(2, this.getHeight()-69-Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-2,70);
		g.setColor(255, 255, 255);
		g.fillRect(6, this.getHeight()-64-Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-10,60);
		g.setColor(255, 204, 204);
		g.setFont(Res.MONOSPACE_BOLD_SMALL);
		g.drawString("Please Wait...", 20, this.getHeight()-59-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.setColor(255, 204, 204);
		g.drawRect(10, this.getHeight()-40-Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-20, 10);
		g.setColor(255, 255, 255);
		g.fillRect(11, this.getHeight()-39-Res.MONOSPACE_PLAIN_SMALL.getHeight(), this.getWidth()-21, 9);
		g.setColor(255, 204, 204);
		// The fill grows one pixel per paint. At width 240 it resets after reaching 220.
		g.fillRect(11, this.getHeight()-39-Res.MONOSPACE_PLAIN_SMALL.getHeight(), progressCounter++, 9);

		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 102, 153);
		// "Cancel" label. Each screen's right soft key handler does the going back.
		g.drawString("Cancel",this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);

		if(progressCounter>=this.getWidth()-20){
			progressCounter=0;
		}
	}
	//drawTicker method //
	public void drawTicker(Graphics g){
		// tickerX starts at the canvas width and moves 3 pixels left per call. Once it passes
		// minus the text width, it returns to the canvas width. The text is drawn 30 pixels left
		// of tickerX. This is only called while AppConstant.showTicker is set, so the position
		// holds still while the ticker is off.
		tickerX=tickerX-3;
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		int tickerWidth=Res.MONOSPACE_PLAIN_SMALL.stringWidth(AppConstant.tickerString);
		if(tickerX<-tickerWidth){
			tickerX=this.getWidth();
		}
		g.setColor(255, 102, 153);
		g.drawString(AppConstant.tickerString ,tickerX-30,0,0);

	}



	//drawOption method //
	public void drawOption(Graphics g,String[] arrLeft_Commands){

		// The popup is 20 pixels per command plus 10, sitting on the bottom bar, so with three
		// commands it is 70 high. The arrLeft_Commands parameter hides the field of the same name.
		int i_drawOptionX = 0;
		int i_drawOptionY = this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight()- arrLeft_Commands.length*20;

		g.setColor(255, 255, 255);
		g.fillRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(), arrLeft_Commands.length*20+10);
		g.setColor(255, 204, 204);
		g.drawRect(i_drawOptionX, i_drawOptionY-10, this.getWidth(),arrLeft_Commands.length*20+10);

		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		for(int i=0;i<arrLeft_Commands.length;i++){

			// Draws a rounded highlight behind the selected entry.
			if(i == AppConstant.i_optionSelectedIndex){

				g.setColor(255, 204, 204);
				g.fillRoundRect(5, i_drawOptionY-6,this.getWidth()-10, 20, 7, 7);

			}

			g.setColor(255, 102, 153);
			g.drawString(arrLeft_Commands[i], i_drawOptionX+10, i_drawOptionY-6,Graphics.LEFT|Graphics.TOP);
			i_drawOptionY += 20;
		}
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 102, 153);
		g.drawString("Cancel",this.getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
	}
	//drawAlert Method //
	public void drawAlert(String message, Graphics g){
		// The box is 90 high, placed 92 pixels from the bottom. The message is drawn on one line
		// without wrapping.
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-92,this.getWidth(),90);
		g.setColor(255, 255, 255);
		g.fillRect(4, this.getHeight()-88, this.getWidth()-8,82);
		g.setFont(Res.MONOSPACE_PLAIN_SMALL);
		g.setColor(0, 0, 0);
		g.drawString(message, 6, this.getHeight()-85+Res.MONOSPACE_BOLD_SMALL.getHeight()+5, Graphics.LEFT|Graphics.TOP);
		g.setColor(255, 204, 204);
		g.fillRect(0, this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255, 102, 153);
		// "Ok" maps to the left soft key in the alert branch of keyPressed.
		g.drawString("Ok",0,this.getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.LEFT|Graphics.TOP);
		g.setFont(Res.MONOSPACE_BOLD_SMALL);

		g.drawString("Alert", 6, this.getHeight()-85,Graphics.LEFT|Graphics.TOP);

	}
	//key pressed method //
	public void keyPressed(int keyCode){
		// Each branch handles keys for the screen in STATUS. Across screens, up from the first
		// control moves focus to the top banner and down past the last control moves it to the
		// bottom banner. Fire on a focused banner opens its link with platformRequest and prints
		// any exception.
		switch(STATUS){


		case AppConstant.STATUS_MAINMENU:

			switch(keyCode){
			//right soft key //
			case Res.RIGHT_SOFTKEY:
				// The right soft key on the main menu hands the display back to EngineCanvas.
				Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);
				break;

				//left soft key //
			case Res.LEFT_SOFTKEY:
				// Remembers the screen the popup was opened from.
				PRE_STATUS=STATUS;
				STATUS=AppConstant.STATUS_OPTION;
				break;


				// select key //
			case Res.FIREKEY:
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				else {
					// The sun-sign list is rebuilt on each entry, so its selection starts at the
					// first sign.
					if(menuList.getSelectedIndex()==0){
						ITEM_Y=0;
						number=0;
						sunSignList=new List();

						for(int i=0;i<12;i++){
							sunSignList.addItem(new Item(1,3,sunSign[i],40,ITEM_Y,this.getWidth(),40,Res.sunSignImage[i],number++));
							ITEM_Y+=25;
						}

						STATUS=AppConstant.STATUS_SUNSIGN;
					}
					if(menuList.getSelectedIndex()==1){
						// Nulling data and title keeps the previous reply off the screen until the
						// new one is parsed. id goes back to "1" before the first request.
						AppConstant.data=null;
						AppConstant.title=null;
						AppConstant.id="1";
						PRE_STATUS=STATUS;
						STATUS=AppConstant.STATUS_DATA;

						Request dataRequest=new Request(AppConstant.Infotainment_Url,2);
						dataRequest.addParam("reqid","2");
						Connect dataconnect=new Connect(dataRequest);
						dataconnect.send(this,true);
					}
					if(menuList.getSelectedIndex()==2){
						AppConstant.data=null;
						AppConstant.title=null;
						AppConstant.id="1";
						PRE_STATUS=STATUS;
						STATUS=AppConstant.STATUS_DATA;
						Request dataRequest=new Request(AppConstant.Infotainment_Url,3);
						dataRequest.addParam("reqid","3");
						Connect dataconnect=new Connect(dataRequest);
						dataconnect.send(this,true);

					}
					if(menuList.getSelectedIndex()==3){
						PRE_STATUS=STATUS;
						STATUS=AppConstant.STATUS_LOVE_COMPATIBILITY;
					}
					// Snapshots font size and colour for cancel, and records this screen in
					// PREVIOUS_STATUS as the place settings returns to.
					if(menuList.getSelectedIndex()==4){
						previousSize=AppConstant.fontSize;
						previousColor=chooseColor;
						PRE_STATUS=STATUS;
						PREVIOUS_STATUS=STATUS;
						STATUS=AppConstant.STATUS_SETTING;}
					// After any choice the banner cycle runs: snapshot, blank the slots, show
					// progress, fetch a new list, focus the top banner. storeOldValues must come
					// before destroyValues, or the snapshot would only hold the blank markers.
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;

				}	
				break;


				// DOWN ARROW KEY //
			case Res.DOWNKEY:


				// With the top banner focused, down only clears that focus. Otherwise, the last
				// item moves focus to the bottom banner and any other item lets the list move
				// down.
				if(!addEnable1){if(menuList.getSelectedIndex()==menuList.getNumItems()-1){
					addEnable2=true;
				}
				else{
					menuList.handle(keyCode);
				}
				}	
				if(addEnable1){
					addEnable1=false;
				}

				break;
				// UP ARROW KEY //
			case Res.UPKEY:

				// Index 0 moves focus to the top banner. A focused bottom banner gives focus back
				// to the list without moving it. Otherwise the list moves up.
				if(menuList.getSelectedIndex()==0){
					addEnable1=true;
				}
				else if(addEnable1){
					addEnable1=true;	
				}
				else if(addEnable2){
					addEnable2=false;	
				}
				else{
					menuList.handle(keyCode);	
				}

				break;

			}

			break;

		case AppConstant.STATUS_SUNSIGN:

			switch(keyCode){

			case Res.RIGHT_SOFTKEY:
				// Back drops the sign list, returns straight to the main menu and runs the banner
				// cycle.
				sunSignList=null;
				AppConstant.bannerSelectionFlag=true;
				STATUS=AppConstant.STATUS_MAINMENU;
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;

				break;

			case Res.LEFT_SOFTKEY:



				PRE_STATUS=STATUS;
				STATUS=AppConstant.STATUS_OPTION;
				break;

			// Request id 1 carries the chosen sign. The banner cycle below sits outside the if, so
			// it also runs after a banner link is opened.
			case Res.FIREKEY:
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				else{

					AppConstant.data=null;
					AppConstant.title=null;
					PRE_STATUS=STATUS;
					STATUS=AppConstant.STATUS_DATA;
					Request dataRequest=new Request(AppConstant.Infotainment_Url,1);
					dataRequest.addParam("reqid","1");
					dataRequest.addParam("sunsign",(sunSignList.getSelectedIndex()+1)+"");
					Connect dataconnect=new Connect(dataRequest);
					dataconnect.send(this,true);
				}
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;

				break;


			case Res.DOWNKEY:



				// Same focus rules as the main menu, applied to the sign list.
				if(!addEnable1){if(sunSignList.getSelectedIndex()==sunSignList.getNumItems()-1){
					addEnable2=true;
				}
				else{
					sunSignList.handle(keyCode);
				}
				}	
				if(addEnable1){
					addEnable1=false;
				}

				break;

			case Res.UPKEY:
				if(sunSignList.getSelectedIndex()==0){
					addEnable1=true;
				}
				else if(addEnable1){
					addEnable1=true;	
				}
				else if(addEnable2){
					addEnable2=false;	
				}
				else{
					sunSignList.handle(keyCode);
				}

				break;



			}
			break;

		case AppConstant.STATUS_DATA:

			switch(keyCode){
			// Back resets paging and content, then returns to PRE_STATUS. Returning to the love
			// screen also puts its focus back on the first arrow.
			case Res.RIGHT_SOFTKEY:
				progressCounter=0;
				counter=0;
				linExceed=false;
				drawarrow=false;
				AppConstant.data=null;
				AppConstant.data1=null;
				AppConstant.title=null;
				STATUS=PRE_STATUS;
				if(STATUS==AppConstant.STATUS_LOVE_COMPATIBILITY){
					compatibilitySelectionIndex=0;
				}
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;

				break;

			// Settings comes back here through PREVIOUS_STATUS, leaving PRE_STATUS for this
			// screen's own back key.
			case Res.LEFT_SOFTKEY:
				previousSize=AppConstant.fontSize;
				previousColor=chooseColor;
				PREVIOUS_STATUS=STATUS;
				STATUS=AppConstant.STATUS_SETTING;
				break;

			case Res.FIREKEY:
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				else if(menuList.getSelectedIndex()==1&&moreActive){
					AppConstant.data=null;
					AppConstant.title=null;
					Request dataRequest=new Request(AppConstant.Infotainment_Url,2);					
					dataRequest.addParam("reqid","2");					
					dataRequest.addParam("id",AppConstant.id);	
					Connect dataconnect=new Connect(dataRequest);
					dataconnect.send(this,true);
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;
					moreActive=false;
					counter=0;
					linExceed=false;
				}
				else if(menuList.getSelectedIndex()==2&&moreActive){
					AppConstant.data=null;
					AppConstant.title=null;
					Request dataRequest=new Request(AppConstant.Infotainment_Url,3);
					dataRequest.addParam("reqid","3");
					dataRequest.addParam("id",AppConstant.id);
					Connect dataconnect=new Connect(dataRequest);
					dataconnect.send(this,true);
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;
					moreActive=false;
					counter=0;
					linExceed=false;
				}
				break;


			// Down moves focus through the top banner, the text pages, the more button (idioms and
			// jokes only) and the bottom banner. Leaving the top banner skips straight to the more
			// button or the bottom banner if the text is already on its last page. On a page
			// before the last, down turns the page.
			case Res.DOWNKEY:
				if(addEnable1){
					addEnable1=false;
					if(linExceed){
						if(menuList.getSelectedIndex()==1||menuList.getSelectedIndex()==2){
							moreActive=true;}
						else{
							addEnable2=true;}
					}
				}
				else if(!linExceed&&!addEnable1&&!addEnable2){
					counter=counter+1;
				}
				else if(linExceed&&!moreActive&&!addEnable2){
					if(menuList.getSelectedIndex()==1||menuList.getSelectedIndex()==2){
						moreActive=true;}
					else{addEnable2=true;}
				}
				else if(moreActive){
					moreActive=false;
					addEnable2=true;}

				break;

				//UP key 
			case Res.UPKEY:
				if(addEnable2){
					addEnable2=false;
					if(linExceed){
						if(menuList.getSelectedIndex()==1||menuList.getSelectedIndex()==2){
							moreActive=true;
						}
					}
					else{
						addEnable1=true;
					}}
				else if(counter>0&&!addEnable1&&!addEnable2){
					counter=counter-1;
					linExceed=false;
				}

				else {
					if(menuList.getSelectedIndex()==1||menuList.getSelectedIndex()==2){
						if(moreActive){
							addEnable1=true;
							moreActive=false;}}
					else{
						addEnable1=true;}

				}

				break;

			}
			break;
		case AppConstant.STATUS_OPTION:


			switch(keyCode){

			// Cancel returns to the screen that opened the popup and resets the popup selection.
			case Res.RIGHT_SOFTKEY:
				AppConstant.i_optionSelectedIndex=0;
				STATUS=PRE_STATUS;
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;
				break;

			// The left soft key falls through to fire.
			case Res.LEFT_SOFTKEY:

			case Res.FIREKEY:
				// Select repeats the fire action of the screen the popup was opened from.
				// PRE_STATUS stays as that screen, so the data screen's back key returns there.
				switch(AppConstant.i_optionSelectedIndex){

				case 0:
					switch(PRE_STATUS){
					case AppConstant.STATUS_MAINMENU:
						if(addEnable1){
							try {
								// With a banner focused, the popup closes before the link opens.
								STATUS=PRE_STATUS;
								EngineMidlet.midlet.platformRequest(link1);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else if(addEnable2){
							try {
								STATUS=PRE_STATUS;
								EngineMidlet.midlet.platformRequest(link2);
							} catch (Exception e) {
								e.printStackTrace();
							}	
						}
						else {
							if(menuList.getSelectedIndex()==0){
								ITEM_Y=0;
								number=0;
								sunSignList=new List();

								for(int i=0;i<12;i++){
									sunSignList.addItem(new Item(1,3,sunSign[i],40,ITEM_Y,this.getWidth(),40,Res.sunSignImage[i],number++));
									ITEM_Y+=25;
								}

								STATUS=AppConstant.STATUS_SUNSIGN;
							}
							if(menuList.getSelectedIndex()==1){
								AppConstant.data=null;
								AppConstant.title=null;
								STATUS=AppConstant.STATUS_DATA;

								Request dataRequest=new Request(AppConstant.Infotainment_Url,2);
								dataRequest.addParam("reqid","2");
								Connect dataconnect=new Connect(dataRequest);
								dataconnect.send(this,true);
							}
							if(menuList.getSelectedIndex()==2){
								AppConstant.data=null;
								AppConstant.title=null;
								STATUS=AppConstant.STATUS_DATA;
								Request dataRequest=new Request(AppConstant.Infotainment_Url,3);
								dataRequest.addParam("reqid","3");
								Connect dataconnect=new Connect(dataRequest);
								dataconnect.send(this,true);

							}
							if(menuList.getSelectedIndex()==3){

								STATUS=AppConstant.STATUS_LOVE_COMPATIBILITY;
							}
							if(menuList.getSelectedIndex()==4){
								previousSize=AppConstant.fontSize;
								previousColor=chooseColor;
								// Opened from the popup, settings returns to the screen the popup
								// came from.
								PREVIOUS_STATUS=PRE_STATUS;
								STATUS=AppConstant.STATUS_SETTING;}
						}
						break;

					case AppConstant.STATUS_SUNSIGN:


						if(addEnable1){
							try {
								STATUS=PRE_STATUS;
								EngineMidlet.midlet.platformRequest(link1);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else if(addEnable2){
							try {
								STATUS=PRE_STATUS;
								EngineMidlet.midlet.platformRequest(link2);
							} catch (Exception e) {
								e.printStackTrace();
							}	
						}
						else{

							AppConstant.data=null;
							AppConstant.title=null;
							STATUS=AppConstant.STATUS_DATA;
							Request dataRequest=new Request(AppConstant.Infotainment_Url,1);
							dataRequest.addParam("reqid","1");
							dataRequest.addParam("sunsign",(sunSignList.getSelectedIndex()+1)+"");
							Connect dataconnect=new Connect(dataRequest);
							dataconnect.send(this,true);
						}
						break;

					// The love-screen actions either step a sign within 0 to 11 or send request 4
					// with both signs.
					case AppConstant.STATUS_LOVE_COMPATIBILITY:
						if(compatibilitySelectionIndex==0){
							if(yourSunSignSelectedIndex!=0){
								yourSunSignSelectedIndex--;
							}
						}
						if(compatibilitySelectionIndex==1){
							if(yourSunSignSelectedIndex!=11){
								yourSunSignSelectedIndex++;
							}
						}
						if(compatibilitySelectionIndex==2){
							if(yourLovedSunSignSelectedIndex!=0){
								yourLovedSunSignSelectedIndex--;
							}
						}
						if(compatibilitySelectionIndex==3){
							if(yourLovedSunSignSelectedIndex!=11){
								yourLovedSunSignSelectedIndex++;
							}
						}
						if(compatibilitySelectionIndex==4){
							AppConstant.data=null;
							AppConstant.title=null;
							STATUS=AppConstant.STATUS_DATA;
							Request dataRequestLove=new Request(AppConstant.Infotainment_Url,4);
							dataRequestLove.addParam("reqid","4");
							dataRequestLove.addParam("sunsign",(yourSunSignSelectedIndex+1)+"");
							dataRequestLove.addParam("sunsign2",(yourLovedSunSignSelectedIndex+1)+"");
							Connect dataconnectLove=new Connect(dataRequestLove);
							dataconnectLove.send(this,true);
						}
						break;
					}

					// The banner cycle runs after every Select, whichever branch ran.
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;
					break;

				case 1:

					// PRE_STATUS stays as the opener, so the about screen's back key returns
					// there.
					STATUS=AppConstant.STATUS_ABOUT;
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;
					break;

				case 2:
					// Exit ends the MIDlet through InfoMidlet.
					InfoMidlet.infoMidlet.notifyDestroyed();
					break;
				}
				break;


			case Res.DOWNKEY:

				// The selection is kept between 0 and the last command.
				if(AppConstant.i_optionSelectedIndex<arrLeft_Commands.length-1){
					AppConstant.i_optionSelectedIndex=AppConstant.i_optionSelectedIndex+1;
				}
				break;

			case Res.UPKEY:
				AppConstant.i_optionSelectedIndex=AppConstant.i_optionSelectedIndex-1;
				if(AppConstant.i_optionSelectedIndex<0){
					AppConstant.i_optionSelectedIndex=0;
				}
				break;
			}

			break;

		case AppConstant.STATUS_SETTING:


			switch(keyCode){

			// Back undoes only the choice whose submenu is still open; a colour confirmed by
			// closing the palette with fire stays. Example: entering with colour 0, opening the
			// palette and pressing right twice makes textColor green during painting. Back then
			// sets chooseColor to 0 and textColor to black again. The array follows the palette's
			// order: black, blue, green, red.
			case Res.RIGHT_SOFTKEY:
				if(drawFontColorSubMenu)
				{
					chooseColor=previousColor;
					textColor=new int[]{AppConstant.COLOR_BLACK,AppConstant.COLOR_BLUE,AppConstant.COLOR_GREEN,AppConstant.COLOR_RED}[chooseColor];
				}
				if(drawFontSizeSubMenu)
				{
					AppConstant.fontSize=previousSize;
				}
				settingSelectedIndex=0;
				drawFontColorSubMenu=false;
				drawFontSizeSubMenu=false;
				STATUS=PREVIOUS_STATUS;
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;
				break;

			case Res.FIREKEY:					
			case Res.LEFT_SOFTKEY:
				// Fire and the left soft key act the same on this screen.
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				else if(settingSelectedIndex==0&&!addEnable1&&!addEnable2){
					if(AppConstant.showTicker){
						AppConstant.showTicker=false;
					}
					else{
						AppConstant.showTicker=true;
					}}
				// Separate checks let rows 1 and 2 toggle their submenus. They are skipped when a
				// banner has focus.
				if(settingSelectedIndex==1&&!addEnable1&&!addEnable2){
					if(!drawFontSizeSubMenu){
						drawFontSizeSubMenu=true;
					}
					else{
						drawFontSizeSubMenu=false;
					}}
				if(settingSelectedIndex==2&&!addEnable1&&!addEnable2){
					if(!drawFontColorSubMenu){
						drawFontColorSubMenu=true;
					}
					else{
						drawFontColorSubMenu=false;
					}}

				break;

			// Right picks Large, or the next colour up to index 3. Left picks Normal, or the
			// previous colour down to 0.
			case Res.RIGHTKEY:
				if(drawFontSizeSubMenu)
				{
					AppConstant.fontSize=1;
				}
				if(drawFontColorSubMenu)
				{
					if(chooseColor<3)
						chooseColor++;
				}

				break;

			case Res.LEFTKEY:
				if(drawFontSizeSubMenu){
					AppConstant.fontSize=0;
				}
				if(drawFontColorSubMenu)
				{
					if(chooseColor>0)
						chooseColor--;
				}


				break;	

			// Rows only move while no submenu is open. Past row 2, or with a submenu open, down
			// moves focus to the bottom banner.
			case Res.DOWNKEY:	
				if(addEnable1){
					addEnable1=false;
				}
				else if(settingSelectedIndex<2&&!drawFontColorSubMenu&&!drawFontSizeSubMenu&&!addEnable1&&!addEnable2){
					settingSelectedIndex++;
				}
				else{addEnable2=true;}
				break;

			// Up mirrors down: the bottom banner gives focus back, rows move up only with no
			// submenu open, and otherwise focus goes to the top banner.
			case Res.UPKEY:
				if(addEnable2){
					addEnable2=false;
				}
				else if(settingSelectedIndex>0&&!drawFontColorSubMenu&&!drawFontSizeSubMenu&&!addEnable1&&!addEnable2){
					settingSelectedIndex--;
				}
				else{addEnable1=true;}

				break;
			}
			break;


		case AppConstant.STATUS_LOVE_COMPATIBILITY:


			switch(keyCode){

			// Back clears both signs and the focus, then goes to the main menu rather than to
			// PRE_STATUS.
			case Res.RIGHT_SOFTKEY:
				yourLovedSunSignSelectedIndex=0;
				yourSunSignSelectedIndex=0;
				compatibilitySelectionIndex=0;
				STATUS=AppConstant.STATUS_MAINMENU;
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;
				break;

			case Res.FIREKEY:	
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}
				else {if(compatibilitySelectionIndex==0){
					if(yourSunSignSelectedIndex!=0){
						yourSunSignSelectedIndex--;
					}
				}
				if(compatibilitySelectionIndex==1){
					if(yourSunSignSelectedIndex!=11){
						yourSunSignSelectedIndex++;
					}
				}
				if(compatibilitySelectionIndex==2){
					if(yourLovedSunSignSelectedIndex!=0){
						yourLovedSunSignSelectedIndex--;
					}
				}
				if(compatibilitySelectionIndex==3){
					if(yourLovedSunSignSelectedIndex!=11){
						yourLovedSunSignSelectedIndex++;
					}
				}
				// Request 4 sends both signs as index plus one, so Leo and Aries give "5" and "1".
				// PRE_STATUS is set to this screen so the data screen's back key returns here.
				if(compatibilitySelectionIndex==4){
					AppConstant.data=null;
					AppConstant.title=null;
					PRE_STATUS=STATUS;
					STATUS=AppConstant.STATUS_DATA;
					Request dataRequest=new Request(AppConstant.Infotainment_Url,4);
					dataRequest.addParam("reqid","4");

					dataRequest.addParam("sunsign",(yourSunSignSelectedIndex+1)+"");
					dataRequest.addParam("sunsign2",(yourLovedSunSignSelectedIndex+1)+"");
					Connect dataconnect=new Connect(dataRequest);
					dataconnect.send(this,true);
					this.storeOldValues();
					this.destroyValues();
					getAdds=false;
					sendData();
					addEnable1=true;
					addEnable2=false;
				}
				}

				break;



			// Focus walks from the top banner through controls 0 to 4 to the bottom banner.
			case Res.DOWNKEY:
				if(addEnable1){
					addEnable1=false;
				}
				else if(compatibilitySelectionIndex!=4&&!addEnable1&&!addEnable2){
					compatibilitySelectionIndex++;
				}
				else{
					addEnable2=true;
				}
				break;

			case Res.UPKEY:
				if(addEnable2){
					addEnable2=false;
				}
				else if(compatibilitySelectionIndex!=0&&!addEnable1&&!addEnable2){
					compatibilitySelectionIndex--;
				}
				else{addEnable1=true;}

				break;
			}
			break;


		case AppConstant.STATUS_ABOUT:

			switch(keyCode){

			// Back returns to the opener with the popup selection reset.
			case Res.RIGHT_SOFTKEY:
				AppConstant.i_optionSelectedIndex=0;
				STATUS=PRE_STATUS;
				this.storeOldValues();
				this.destroyValues();
				getAdds=false;
				sendData();
				addEnable1=true;
				addEnable2=false;
				break;

			case Res.FIREKEY:	
				if(addEnable1){
					try {
						EngineMidlet.midlet.platformRequest(link1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else if(addEnable2){
					try {
						EngineMidlet.midlet.platformRequest(link2);
					} catch (Exception e) {
						e.printStackTrace();
					}	
				}

				break;

			// The about screen has no controls of its own, so down and up only switch focus
			// between the two banners.
			case Res.DOWNKEY:
				if(addEnable1){
					addEnable1=false;
					addEnable2=true;
				}
				else {
					addEnable2=true;
				}

				break;

			case Res.UPKEY:
				if(addEnable2){
					addEnable2=false;
					addEnable1=true;
				}
				else {
					addEnable1=true;
				}


				break;
			}
			break;
		case AppConstant.STATUS_ALERT:
			switch(keyCode){
			// After a network error PRE_STATUS is the main menu, so Ok leaves this canvas for
			// EngineCanvas. Otherwise Ok returns to PRE_STATUS.
			case Res.LEFT_SOFTKEY:
				if(PRE_STATUS==AppConstant.STATUS_MAINMENU){
					Display.getDisplay(EngineMidlet.midlet).setCurrent(EngineCanvas.engineCanvas);	
				}
				else {
					STATUS=PRE_STATUS;	
				}
				break;
			}break;
		}
	}
	//Implementing abstract methods//
	public void authentication(Request req, Response res) {

	}

	/**
	 * Empty, so a request reported here leaves getAdds false and the screens unchanged.
	 */
	public void error(Request req, Exception e) {

	}
	/**
	 * "0" is the empty-slot marker that drawAdds and receive test for. With every slot blank,
	 * drawAdds matches no branch.
	 */
	public void destroyValues(){
		AppConstant.bannerText[0]="0";
		AppConstant.bannerTextLink[0]="0";
		AppConstant.bannerText[1]="0";
		AppConstant.bannerTextLink[1]="0";
		AppConstant.bannerUrl[0]="0";
		AppConstant.bannerLinkUrl[0]="0";
		AppConstant.bannerUrl[1]="0";
		AppConstant.bannerLinkUrl[1]="0";
		AppConstant.bannerImg[0]=null;
		AppConstant.bannerImg[1]=null;

	}


	/**
	 * Copies the current banner values into the old slots. It must run before destroyValues.
	 */
	public void storeOldValues(){
		AppConstant.oldBannerText[0]=AppConstant.bannerText[0];
		AppConstant.oldBannerTextLink[0]=AppConstant.bannerTextLink[0];
		AppConstant.oldBannerText[1]=AppConstant.bannerText[1];
		AppConstant.oldBannerTextLink[1]=AppConstant.bannerTextLink[1];
		AppConstant.oldBannerUrl[0]=AppConstant.bannerUrl[0];
		AppConstant.oldBannerLinkUrl[0]=AppConstant.bannerLinkUrl[0];
		AppConstant.oldBannerUrl[1]=AppConstant.bannerUrl[1];
		AppConstant.oldBannerLinkUrl[1]=AppConstant.bannerLinkUrl[1];

		AppConstant.oldBannerImg[0]=AppConstant.bannerImg[0];
		AppConstant.oldBannerImg[1]=AppConstant.bannerImg[1];


	}

	/**
	 * Puts the snapshot back into the live banner slots.
	 */
	public void restoreOldValues(){

		AppConstant.bannerText[0]=AppConstant.oldBannerText[0];
		AppConstant.bannerTextLink[0]=AppConstant.oldBannerTextLink[0];
		AppConstant.bannerText[1]=AppConstant.oldBannerText[1];
		AppConstant.bannerTextLink[1]=AppConstant.oldBannerTextLink[1];
		AppConstant.bannerUrl[0]=AppConstant.oldBannerUrl[0];
		AppConstant.bannerLinkUrl[0]=AppConstant.oldBannerLinkUrl[0];
		AppConstant.bannerUrl[1]=AppConstant.oldBannerUrl[1];
		AppConstant.bannerLinkUrl[1]=AppConstant.oldBannerLinkUrl[1];
		AppConstant.bannerImg[0]=AppConstant.oldBannerImg[0];
		AppConstant.bannerImg[1]=AppConstant.oldBannerImg[1];
	}

	// splits the '#'-separated banner list into texts, links and image urls
	public void processAddList(String st){

		// Expects eight fields split by seven '#': text0, link0, text1, link1, url0, linkurl0,
		// url1, linkurl1. Example: "A#a#B#b#u#l#v#w" has '#' at 1, 3, 5, 7, 9, 11 and 13, giving
		// "A", "a", "B", "b", "u", "l", "v", "w". The last field runs to the end of the string, so
		// an eighth to tenth '#' stays inside it.
		int hash[]=new int[10];
		int hashCount=0;
		// Too few '#' make a substring call throw partway, after the earlier fields are set. More
		// than ten throw while counting, before anything is assigned. Either way the exception is
		// printed, and the fields not yet reached keep their values.
		try{
			for(int i=0;i<st.length();i++){
				if((st.charAt(i))=='#'){
					hash[hashCount]=i;
					hashCount++;
				}
			}




			AppConstant.bannerText[0]=st.substring(0,hash[0]);
			AppConstant.bannerTextLink[0]=st.substring(hash[0]+1,hash[1]);
			AppConstant.bannerText[1]=st.substring(hash[1]+1,hash[2]);
			AppConstant.bannerTextLink[1]=st.substring(hash[2]+1,hash[3]);

			AppConstant.bannerUrl[0]=st.substring(hash[3]+1,hash[4]);
			AppConstant.bannerLinkUrl[0]=st.substring(hash[4]+1,hash[5]);

			AppConstant.bannerUrl[1]=st.substring(hash[5]+1,hash[6]);
			AppConstant.bannerLinkUrl[1]=st.substring(hash[6]+1,st.length());}
		catch(Exception e){
			System.out.println("Error  : "+e);
		}
	}
	/**
	 * Request id 16 fetches the banner list, and receive hands its reply to processAddList.
	 */
	public void sendData(){
		Request browseBannerRequest=new Request(AppConstant.getXMLUrl,16);
		Connect conn=new Connect(browseBannerRequest);
		conn.send(this,true);		
	}

	/**
	 * Request id 10 fetches one banner image. AppConstant.bannerCounter tells receive which slot
	 * it fills.
	 */
	public void sendBanner(String st){
		Request browseBannerRequest=new Request(st,10);
		Connect tickerconnect=new Connect(browseBannerRequest);
		tickerconnect.send(this,true);
	}

	// receive method overridden//
	public void receive(Request req, Response res) {
		// Only replies with code 200 are processed. Any other code shows the "Network Error"
		// alert.
		int reqId=req.getId();
		int respCode=res.getResponseCode();
		byte[] resp_data=res.getData();
		if(respCode==200){
			switch(reqId){
			case 1:
				// Ids 1 to 4 are the sign, idioms, jokes and love requests, and all four are
				// parsed the same way.
				String XmlSun=new String(resp_data);
				processDataList(XmlSun.getBytes());
				break;
			case 2:
				String Xml=new String(resp_data);
				processDataList(Xml.getBytes());
				break;
			case 3:
				String XmlJoke=new String(resp_data);
				processDataList(XmlJoke.getBytes());
				break;
			case 4:
				String XmlLove=new String(resp_data);
				processDataList(XmlLove.getBytes());
				break;

			case 10:
				// The image fills slot 0 when bannerCounter is 0 and slot 1 when it is 1, each
				// only if that slot's url is set. After slot 1, break ends the case, but getAdds
				// below is still set.
				if((!AppConstant.bannerUrl[0].equalsIgnoreCase("0"))&&(AppConstant.bannerCounter==0)){
					AppConstant.bannerImg[0]=Image.createImage(resp_data, 0,resp_data.length);
				}
				else if((!AppConstant.bannerUrl[1].equalsIgnoreCase("0"))&&(AppConstant.bannerCounter==1)){
					AppConstant.bannerImg[1]=Image.createImage(resp_data, 0,resp_data.length);
				}

				if(AppConstant.bannerCounter==1){
					break;}

				// After slot 0, slot 1 is fetched next if it also has a url, so the two images
				// load one after the other.
				if(!AppConstant.bannerUrl[0].equalsIgnoreCase("0")){
					if(!AppConstant.bannerUrl[1].equalsIgnoreCase("0")){
						sendBanner(AppConstant.bannerUrl[1].trim());
						AppConstant.bannerCounter=1;
					}
				}
				repaint();	 
				break;


			case 16:
				String XmlBanner=new String(resp_data);
				// Parses the list, then fetches the first image that has a url and records its
				// slot in bannerCounter.
				processAddList(XmlBanner);


				if(!AppConstant.bannerUrl[0].equalsIgnoreCase("0")){
					AppConstant.bannerCounter=0;
					sendBanner(AppConstant.bannerUrl[0].trim());}
				else 
					if(!AppConstant.bannerUrl[1].equalsIgnoreCase("0")){
						AppConstant.bannerCounter=1;
						sendBanner(AppConstant.bannerUrl[1].trim());	
					} 

				break;
			}
			// Every 200 reply sets this, content or banner, which removes the progress panel.
			getAdds=true;}
		else{ 
			alert_message="Network Error";
			// PRE_STATUS points at the main menu, so the alert's Ok leaves this canvas.
			PRE_STATUS=AppConstant.STATUS_MAINMENU;
			STATUS=AppConstant.STATUS_ALERT;
		}

	}


	public void run() {
		// Repaints until an exception, such as an interrupt during sleep, ends the loop.
		try{
			while(true){
				this.repaint();
				Thread.sleep(AppConstant.delay);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	// reads title, data, data1 and id elements from inside <root>
	public void processDataList(byte bt[]){

		// Walks events until one of type 8 arrives. Inside a type 64 event named root, it peeks at
		// each following event and stops at a type 16 event named root. Each child event is
		// consumed. When a type 64 event is followed by a type 128 event, that text is stored
		// under title, data, data1 or id, and other names are ignored. Fields missing from a reply
		// keep their earlier values.
		ByteArrayInputStream bis=new ByteArrayInputStream(bt); 
		InputStreamReader  isr=new InputStreamReader(bis);
		XmlParser parser1=null;
		try {
			parser1=new XmlParser(isr);
			ParseEvent e=null;
			while ((e=parser1.read()).getType() != 8) {
				if (e.getType() == 64&&e.getName().equals("root")) {
					ParseEvent e1=null;
					while((e1=parser1.peek()).getType()!=8){
						String name=e1.getName();
						int type=e1.getType();
						if(type==16&&(name.equals("root"))){
							e1=null;
							name=null;

							break;
						}
						else{
							e1=parser1.read();

							// Events other than type 64 are skipped after being consumed.
							if(type!=64){
								e1=null;
								continue;
							}
							ParseEvent e2=parser1.read();
							// An element whose next event is not type 128 is skipped, and the
							// event just read is consumed as well.
							if(e2.getType()!=128){
								e1=null;
								e2=null;
								continue;
							}
							if(name.equals("title")){
								AppConstant.title=e2.getText();
							}
							if(name.equals("data")){
								AppConstant.data=e2.getText();
							}if(name.equals("data1")){
								AppConstant.data1=e2.getText();
							}
							if(name.equals("id")){
								AppConstant.id=e2.getText(); 
							}

							e1=null;
							e2=null;

						}

					}

				}
			}
		} catch (IOException e) {
			// An IOException stops parsing, and any fields already set keep their new values.
			e.printStackTrace();
		}
	}
}
