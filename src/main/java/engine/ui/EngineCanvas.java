/*
 * Drives a full-screen menu canvas whose screen is chosen by the static STATUS byte: splash, main
 * menu, about page or progress bar. The constructor sizes shared resources, builds the menu now or
 * after the splash, and starts a thread that repaints every 100 ms. Key presses go through
 * keyPressed to handleMainMenu, which opens pop-up command lists, opens web links or sends
 * subscription requests. Network replies come back through receive, keyed by request id, and can
 * rewrite the stored registration record and rebuild the menu.
 */
package engine.ui;

import engine.CommImpl.Connect;
import engine.CommImpl.Listener;
import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.utils.EngineDataBase;
import engine.utils.EngineWork;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import ui.AppConstant;
import ui.InfoMidlet;
import ui.Res;
import ui.ResourceManager;
import uilib.Item;
import uilib.List;
import uilib.ResourceHandler;

public class EngineCanvas extends Canvas implements Runnable,Listener,CommandListener{

	// 3 = splash, 4 = main menu, 6 = about, 7 = progress bar
	public static byte STATUS = 0 ;
	EngineWork engine;
	Thread t ;	
	List mainMenu;
	EngineMidlet midlet;
	
	/**
	 * Ids of the pop-up command items; handleMainMenu compares the selected command's id against
	 * these to pick the buy or share action.
	 */
	static byte CMD_BUY_SMS = 1;
	static byte CMD_BUY_WAP = 2;
	static byte CMD_BUY_CARD = 3;
	static byte CMD_SHARE_SMS=4;
	static byte CMD_SHARE_BLUETOOTH=5;
	
	/**
	 * Shared by both result alerts; commandAction ends the application when it is pressed.
	 */
	Command Ok = new Command("OK",Command.OK,1);
	
	/**
	 * Buy commands are created once with dy 0; handleMainMenu sets their vertical position each
	 * time the pop-up is built.
	 */
	Item cmd_buy_sms = new Item(2,CMD_BUY_SMS,"SMS", 0,0,ResourceHandler.CANVAS_WIDTH,20,null,0);
	Item cmd_buy_wap = new Item(2,CMD_BUY_WAP,"WAP", 0,0,ResourceHandler.CANVAS_WIDTH,20,null,0);
	Item cmd_buy_ccard = new Item(2,CMD_BUY_CARD,"Credit Card",0,0,ResourceHandler.CANVAS_WIDTH,20,null,0);
	
	Item cmd_share_sms = new Item(2,CMD_SHARE_SMS,"SMS",0,0,ResourceHandler.CANVAS_WIDTH,20,null,0);
	Item cmd_share_btooth = new Item(2,CMD_SHARE_BLUETOOTH,"BLUETOOTH",0,0,ResourceHandler.CANVAS_WIDTH,20,null,0);
	
	EngineDataBase dataBase ;

	/**
	 * Filled with the body of a 200 reply to request id 101, sent by dowloadTicker.
	 */
	public static String ticker = "";
	/**
	 * Loop flag for run; destroy clears it to end the repaint thread.
	 */
	boolean threadStart=false;

	ResourceHandler resHandler ;
	ResourceManager resourceManager;

	/**
	 * Set to the most recently constructed instance in the constructor.
	 */
	public static EngineCanvas engineCanvas;

	public EngineCanvas (EngineMidlet midlet) {	
		
		this.midlet= midlet;
		
		engineCanvas = this;
		setFullScreenMode(true);
		// Screens shorter than 240 px are treated as 240 tall for AppConstant; ResourceManager is
		// sized separately below.
		if(getHeight()<240){AppConstant.height=240;}else{AppConstant.height=getHeight();}
		
		AppConstant.width=getWidth();

	resHandler = new ResourceHandler ();
	Res.createImages();
	engine = EngineWork.getEngineWork();
	dataBase = new EngineDataBase();

		// With the splash on, the menu is not built until a key is pressed on the splash.
		if (engine.getConfig().isSplashscreenEnabled()==true){
			STATUS = 3;	
			splashStartTime = System.currentTimeMillis();
		}
		
		// A 144 px tall screen is laid out as 208 px. These sizes must be set before handleSplah
		// runs, because its items take their width from ResourceManager.CANVAS_WIDTH.
		if(getHeight()==144){ResourceManager.CANVAS_HEIGHT=208;}else{ResourceManager.CANVAS_HEIGHT = getHeight();}
		ResourceManager.CANVAS_WIDTH = getWidth();
		if (engine.getConfig().isSplashscreenEnabled()==false){
			handleSplah(-1);
		}

		// The repaint thread runs until destroy clears threadStart.
		t = new Thread (this);
		threadStart = true;
		t.start();
	}

	/**
	 * Repaints about ten times a second; this steady rate is what advances the progress bar by one
	 * pixel per frame. Exceptions are swallowed so one failed cycle does not stop the loop.
	 */
	public void run() {
		while ( threadStart == true ) {
			try {
				sleep (100);		
				repaint();
			}
			catch(Exception e){}
		}
	}

	public void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
	}

	protected void paint(Graphics g)
	{
		// Any STATUS without a case leaves only the white clear.
		clearScreen(g);
		switch(STATUS)
		{
			case 3:
				drawSplash (g);
				break;

			case 4:
					drawMainMenu(g);
				break;

			case 6:
				drawAboutMigital(g);
				break;
			
			case 7:
				drawProgressBar(g);
				break;
			default:
		}
	}
	
	/**
	 * Draws the about screen: the image centred and raised 5 px, and a "Back" label at the bottom
	 * right; keyPressed returns to the menu on key code -7.
	 */
	public void drawAboutMigital(Graphics g){
		g.setColor(255,255,255);
		g.fillRect(0,0,getWidth(),getHeight());		
		g.setColor(255,204,204);
		g.fillRect(0,getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255,102,153);
		g.drawImage (Res.about,getWidth()/2-Res.about.getWidth()/2,getHeight()/2-Res.about.getHeight()/2-5, 0);
		g.setFont( Res.MONOSPACE_PLAIN_SMALL);
		g.drawString("Back",getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Back"),getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), 0);
		

		}
		
	
	public void keyPressed (int key)
	{
		
		switch(STATUS)
		{
		case 3: // splash
		// Any key leaves the splash: it stores "1" in record 1, builds the menu and shows it.
		dataBase.setRecord("1", 1);
		handleSplah(-1);
		STATUS=4;
		break;
		
		case 4: // main menu
			handleMainMenu(key);
		break;
		
		case 6: // about
		   	switch(key){
			// Only key code -7 does anything here; other keys are ignored.
			case -7:
				STATUS=4;
				break;
			default:
			}
				
			break;
			
		case 7: // progress bar
			switch(key){
			// On the progress screen key code -7 ends the application at once, matching the
			// "Cancel" label.
			case -7:
				EngineMidlet.midlet.notifyDestroyed();
			break;
			default:	
			}
			
		 default:
		}
	}
	

	public void clearScreen (Graphics g)
	{
		// Paints only the ResourceManager area, which can differ from the real canvas size (208 px
		// tall for a 144 px screen).
		g.setColor(0xffffff);	
		g.fillRect (0,0,ResourceManager.CANVAS_WIDTH,ResourceManager.CANVAS_HEIGHT);	
	}

	public void drawSplash(Graphics  g) {

		g.setColor(0,0,0);	
		g.fillRect (0,0,ResourceManager.CANVAS_WIDTH,ResourceManager.CANVAS_HEIGHT);			
		g.setColor(0xffffff);	
		g.setFont( ResourceHandler.MONOSPACE_BOLD_MEDIUM);

		g.drawImage(ResourceHandler.splash_top,(ResourceManager.CANVAS_WIDTH-ResourceHandler.splash_top.getWidth())/2,ResourceManager.CANVAS_HEIGHT/2,0);
		g.setColor(255,255,255);
		// The number comes from the MSISDN application property read in EngineMidlet.startApp and
		// is drawn only when present.
		if(AppConstant.phonenumber!=null){
		g.drawString(AppConstant.phonenumber,10,30,0);
		}
		
		}
		
		/**
		 * Width in pixels of the filled part of the progress bar; it grows by one on each paint.
		 */
		int progressCounter=0;
		
		public void drawProgressBar(Graphics g){

			g.setColor(255,204,204);
		g.drawRect(1,getHeight()-70-Res.MONOSPACE_PLAIN_SMALL.getHeight(),getWidth()-1 ,70);
			g.setColor(255,204,204);
			g.fillRect(2,getHeight()-69-Res.MONOSPACE_PLAIN_SMALL.getHeight(),getWidth()-2,70);
			g.setColor(255,255,255);
			g.fillRect(6,getHeight()-64-Res.MONOSPACE_PLAIN_SMALL.getHeight(),getWidth()-10,60);
	
			g.setColor(255,204,204);
			g.setFont(Res.MONOSPACE_BOLD_SMALL);
			g.drawString("Please Wait...", 20,getHeight()-59-Res.MONOSPACE_PLAIN_SMALL.getHeight(), 0);	
			
			//for progress bar
			g.setColor(255,204,204);
			g.drawRect(10,getHeight()-40-Res.MONOSPACE_PLAIN_SMALL.getHeight(),getWidth()-20 ,10);
			g.setColor(255,255,255);
			g.fillRect(11,getHeight()-39-Res.MONOSPACE_PLAIN_SMALL.getHeight(),getWidth()-21,9);
			g.setColor(255,204,204);
			// Post-increment draws the current width and grows it for the next frame.
			g.fillRect(11,getHeight()-39-Res.MONOSPACE_PLAIN_SMALL.getHeight(),progressCounter++,9);
			
			g.fillRect(0,getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
			g.setFont(Res.MONOSPACE_PLAIN_SMALL);	
			g.setColor(255,102,153);
			g.drawString("Cancel",getWidth()-Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"),getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), 0);
			
			
			// Wraps at the track width. For a 240 px wide screen the bar refills every 220 frames,
			// about 22 s at the 100 ms repaint rate.
			if(progressCounter >= getWidth()-20)
				progressCounter = 0 ;
				
		}
		long splashStartTime;

	/**
	 * Rebuilds the main menu from the registration state and the config, then switches to it;
	 * keyCode is not read. Items are 40 px tall, stacked by ITEM_Y, and get consecutive indexes
	 * from number. It runs again whenever registration changes, and each call starts from a new
	 * List.
	 */
	public void handleSplah(int keyCode){

		mainMenu = new List();
		int ITEM_Y = 0;
		int number = 0;

		// The default key is stored before doRegistred runs, so a configured key is already in the
		// database when registration is checked.
		if (engine.getConfig().isDefaultRegKeyEnabled()==true && engine.getConfig().getDefaultRegKey() != null )
		{
			dataBase.setRecord (engine.getConfig().getDefaultRegKey(),1);
		}	
		// Exactly one of three groups is added: Continue and Unsubscribe when registered or
		// auto-registration is on, Buy and Create License when the application has expired,
		// otherwise Subscribe Now.
		if ( doRegistred () || engine.getConfig().isAutoRegEnabled() == true ) {
			
			mainMenu.addItem(new Item(1,1,"Continue...",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_continue,number++));
			ITEM_Y +=40;
			mainMenu.addItem(new Item(1,10,"Unsubscribe",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_trynow,number++));
			ITEM_Y +=40;
			
			
		} 
		else if ( engine.appExpired() ) {
			mainMenu.addItem(new Item (1,3,"Buy",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_buy,number++));
			ITEM_Y +=40;
			mainMenu.addItem(new Item (1,4,"Create License",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_continue,number++));
			ITEM_Y +=40;
			
		}else{
			mainMenu.addItem(new Item (1,2,"Subscribe Now",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_trynow,number++));
			ITEM_Y +=40;
		
		}
		
		
		// Optional entries follow in a fixed order; each one present takes the next 40 px slot.
		if (engine.getConfig().isShareViaSMSEnabled() || engine.getConfig().isShareViaBlueToothEnabled()) {
			mainMenu.addItem(new Item (1,5,"Share",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_continue,number++));
			ITEM_Y +=40;
		}
		if (engine.getConfig().getMoreDownLoadLink() != null) {
			mainMenu.addItem(new Item (1,6,"More Downloads",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_buy,number++));
			ITEM_Y +=40;
		}
		if (engine.getConfig().getScratchCardURL() != null) {
			mainMenu.addItem(new Item (1,8,"Scratch Card",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.img_buy,number++));
			ITEM_Y +=40;
		}
		if (engine.getConfig().isAboutMigitalEnabled()) {
			mainMenu.addItem(new Item (1,7,"About Acmesoft",40,ITEM_Y,ResourceManager.CANVAS_WIDTH,40,ResourceHandler.about,number++));
			ITEM_Y +=40;
			
		}
		// Index 0 always exists, because every branch above adds at least one item.
		mainMenu.getItem(0).setSelected(true);
		STATUS = 4;

	}


	public void drawMainMenu(Graphics g)
	{
		g.setColor(255,255,255);
		g.fillRect(0,0,getWidth(),getHeight());		
		g.setColor(255,204,204);
		g.fillRect(0,getHeight()-Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
		g.setColor(255,204,204);
		g.fillRect(0,20,getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
			
		// The menu is drawn before the logos, so the logos stay on top of any item beneath them.
		mainMenu.draw(g);
		g.drawImage (Res.logo,0,0, 0);
		g.drawImage (Res.infologo,getWidth()-Res.infologo.getWidth(),20-Res.infologo.getHeight(),0);
		g.setFont( Res.MONOSPACE_PLAIN_SMALL);

	} 

	/**
	 * Key code -7 closes an open pop-up or, with none open, exits; -6 and -5 act on the selected
	 * item by its id; every other key goes to the list for navigation.
	 */
	public void handleMainMenu(int keyCode){

		switch (keyCode)
		{
			case -7:
				
				if(mainMenu.isMenuSelected()){
					mainMenu.clearCommands();
					mainMenu.setMenuSelected(false);
				}
				else{
					// destroy stops the repaint thread and releases resources before the midlet
					// exits.
					destroy ();
					midlet.exitApp();
				}
				break;

			case -6:
			case -5 :	

			Item item = mainMenu.getItem(mainMenu.getSelectedIndex()) ;
			 System.out.println("EngineCanvas.handleMainMenu()"+item.getId());
			
			// Ids are those given in handleSplah: 1 Continue, 2 Subscribe, 3 Buy, 4 Create
			// License, 5 Share, 6 More Downloads, 7 About, 8 Scratch Card, 10 Unsubscribe.
			switch ( item.getId() )
			{
				case 1:
				// Handle continue...
				startApp ();
				break;
				// Subscribe
				case 2 :
				 // The reply comes back in receive with id 2, which shows the thank-you alert.
				 Request request = new Request("http://subscriptions.example/mcdp/Subscription.aspx?app_id=YOUR_APP_ID&dest_id=1&active=S",2);	
                 Connect connect = new Connect(request);
                 connect.send(this,true);
                 System.out.println("EngineCanvas.keyPressed()"+request.getURL());
                break;
				// Buy
				case 3:
				// Buy takes two presses. The first builds the pop-up from the enabled payment
				// options and opens it; the second, with the pop-up open, runs the chosen option
				// and clears the commands so the next press builds them again.
				if(!mainMenu.isMenuSelected()){
                 if(!mainMenu.isCommandAvialble()){
                 	
                 	 int counter=1;
                    
                     if(engine.getConfig().isBuyViaCreditCardEnabled()){
                     	// Commands stack upward in 20 px steps from CANVAS_HEIGHT - 17 -
                     	// ITEM_STARTY: the first enabled option sits 20 px above that line, the
                     	// second 40 px, the third 60 px.
                     	cmd_buy_ccard.setDy(ResourceManager.CANVAS_HEIGHT- 17-ResourceHandler.ITEM_STARTY-(counter)*20);
                     	mainMenu.addCommand(cmd_buy_ccard);
                     	counter++;
                     }	
                     
                     	if(engine.getConfig().isBuyViaWapEnabled()){
                    	System.out.println("EngineCanvas.handleMainMenu()"+"jdoe");
                    	cmd_buy_wap.setDy(ResourceManager.CANVAS_HEIGHT- 17-ResourceHandler.ITEM_STARTY-(counter)*20);
                    	mainMenu.addCommand(cmd_buy_wap);
                    	counter++;
                     	}
                     
                     if(engine.getConfig().isBuyViaSMSEnabled()){
                     	cmd_buy_sms.setDy(ResourceManager.CANVAS_HEIGHT- 17-ResourceHandler.ITEM_STARTY-(counter)*20);
                     	mainMenu.addCommand(cmd_buy_sms);
                     	counter++;
                     }
                 }
        		 
                 // With no option enabled nothing opens and the pop-up stays closed. Otherwise the
                 // last added command, which is the topmost, is selected.
                 if (mainMenu.getNumCommands() > 0 ) {
        			mainMenu.getCommand(mainMenu.getCmdSelectedIndex()).setSelected(false);
        			mainMenu.getCommand(mainMenu.getNumCommands()-1).setSelected(true);
           			mainMenu.setCmdSelectedIndex (mainMenu.getNumCommands()-1);
           			mainMenu.setMenuSelected(true);
           			}
        		 }else{
        		     mainMenu.setMenuSelected(false);
        		     // Any command that is neither SMS nor WAP goes to the credit card handler.
        		     if(mainMenu.getCmdSelectedIndex()>-1){
        		     Item selCmdItem=mainMenu.getCommand(mainMenu.getCmdSelectedIndex());
        		     
        		     if(selCmdItem.getId()==CMD_BUY_SMS){
        		     	handleBuy(CMD_BUY_SMS);
        		     	
        		 	}else if(selCmdItem.getId()==CMD_BUY_WAP){
        				handleBuy(CMD_BUY_WAP);	
        				
        			}else	
        			handleBuy(CMD_BUY_CARD);
        			
        		     }
        			
                    mainMenu.clearCommands();
                	}
        			
				break;
				// Create license
				case 4 :
				// Opens the license form with the engine's Bluetooth support flag and the
				// configured key offset.
				RegisterForm registerForm= new RegisterForm(midlet);
				registerForm.init(engine.isBluetoothSupported(),engine.getConfig().getRegKeyOffset());
				Display.getDisplay(midlet).setCurrent(registerForm);
				break;
				//Share Via Connectivity
				case 5:
				 // Same two-press pop-up as Buy, built from the Bluetooth and SMS share options.
				 if(!mainMenu.isMenuSelected()){
                 if(!mainMenu.isCommandAvialble()){
                 	 int counter=1;
                    
                     if(engine.getConfig().isShareViaBlueToothEnabled()){
                     	cmd_share_btooth.setDy(ResourceManager.CANVAS_HEIGHT- 17-ResourceHandler.ITEM_STARTY-(counter)*20);
                     	mainMenu.addCommand(cmd_share_btooth);
                     	counter++;
                     }	
                     
                    if(engine.getConfig().isShareViaSMSEnabled()){
                     	cmd_share_sms.setDy(ResourceManager.CANVAS_HEIGHT- 17-ResourceHandler.ITEM_STARTY-(counter)*20);
                     	mainMenu.addCommand(cmd_share_sms);
                     	counter++;
                     
                          }
                    
                 }
        		 
                 if (mainMenu.getNumCommands() > 0 ) {
        			mainMenu.getCommand(mainMenu.getCmdSelectedIndex()).setSelected(false);
        			mainMenu.getCommand(mainMenu.getNumCommands()-1).setSelected(true);
           			mainMenu.setCmdSelectedIndex (mainMenu.getNumCommands()-1);
           			mainMenu.setMenuSelected(true);
           			}
        		 }else{
        		     mainMenu.setMenuSelected(false);
        		     if(mainMenu.getCmdSelectedIndex()>-1){
        		     Item selCmdItem=mainMenu.getCommand(mainMenu.getCmdSelectedIndex());
        		     
        		     // Commands with other ids do nothing here.
        		     if(selCmdItem.getId()==CMD_SHARE_SMS){
        		     	handleShare(CMD_SHARE_SMS);
        			}else  if(selCmdItem.getId()==CMD_SHARE_BLUETOOTH){
        				handleShare(CMD_SHARE_BLUETOOTH);
        		     }
        			
        		     }
        			
                    mainMenu.clearCommands();
                	}
        			
				break;
				//More Downloads
				case 6 :
				handleMoreDownloads();
				break;
				
				// Only changes STATUS; the next repaint shows the about page.
				case 7:
				STATUS=6;
				break;
				//ticker or coupon
				case 8:
				engine.openWeb(midlet, engine.getConfig().getScratchCardURL());
				break;
				
				// Unsubscribe
				case 10:
				System.out.println("EngineCanvas.handleMainMenu()11111");
				 // The reply comes back in receive with id 3, which shows the unsubscribe alert.
				 Request requestD = new Request("http://subscriptions.example/mcdp/Subscription.aspx?app_id=YOUR_APP_ID&dest_id=1&active=U",3);	
                 Connect connectD = new Connect(requestD);
                 connectD.send(this,true);
                 System.out.println("EngineCanvas.keyPressed()"+requestD.getURL());
				break;
				default :
			}
			break;

			default:
			mainMenu.handle(keyCode);
			break;
		}
	}


	/**
	 * Card and WAP open their configured links through engine.openWeb; SMS is sent by the engine.
	 */
	public void handleBuy(int buyType){
		if(buyType==CMD_BUY_CARD)
			engine.openWeb (midlet, engine.getConfig().getCreditCardLink());
		else if(buyType==CMD_BUY_WAP)	
			engine.openWeb (midlet, engine.getConfig().getWapLink());
		else if(buyType==CMD_BUY_SMS)	
			engine.sendSMS();
		
	}

	/**
	 * For SMS, shows a ShareForm prefilled with the configured SMS body.
	 */
	public void handleShare(int shareType){
		
		if(shareType==CMD_SHARE_SMS){
		ShareForm shareForm = new ShareForm (midlet , engine.getConfig().getSmsBody());
		Display.getDisplay(midlet).setCurrent (shareForm);
		}
	}


	public void handleMoreDownloads () {
		engine.openWeb (midlet, engine.getConfig().getMoreDownLoadLink());
	}

	/**
	 * Counts as registered unless the stored registration number reads "-1", the value receive
	 * writes after an unsubscribe status.
	 */
	private boolean doRegistred () {
		boolean registration = false;
		if(!new String(dataBase.getRegistrationNumber()).equals("-1"))
			registration = true;
			return registration;
	} 
	
   /**
    * Sends nothing when the ticker is off; the reply arrives in receive as id 101.
    */
   public void dowloadTicker () {
   		if (engine.getConfig().isTickerEnabled()) {
   		Request request = new Request(engine.getConfig().getTickerUrl(), 101);
   		Connect connect = new Connect(request);
   		connect.send(this,true);
   		} 
   	}
	
/**
 * Only 200 responses are handled; any other code, and ids other than 1, 2, 3 and 101, are ignored.
 * For id 1 a body of exactly "S" marks the user registered and any other body containing "U"
 * unregisters them; both rebuild the menu.
 */
public void receive (Request request, Response response) {
		
			if (response.getResponseCode() == 200) {
				
				if(request.getId()==1){
					byte status[] = response.getData();
					String str_status = new String(status);
					if(str_status.equals("S")){
						dataBase.setRecord("1", 1);
						handleSplah(-1);
					    STATUS=4;
					
					}else if(str_status.indexOf("U")!=-1){	
					dataBase.setRecord("-1", 1);
					handleSplah(-1);
				    STATUS=4;
					
					}
				}else if(request.getId()==2){
					// The alert stays until dismissed; its OK goes to commandAction, which ends
					// the application.
					Alert alert = new Alert("","Thanx for Subscribing",null,AlertType.INFO);
					alert.addCommand(Ok);
					alert.setTimeout(Alert.FOREVER);
					alert.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
				}
				else if(request.getId()==3){
					Alert alert = new Alert("","Desubscribe Successfully",null,AlertType.INFO);
					alert.setTimeout(Alert.FOREVER);
					alert.addCommand(Ok);
					alert.setCommandListener(this);
					Display.getDisplay(EngineMidlet.midlet).setCurrent(alert);
				}
				else if(request.getId()==101){
					ticker = new String(response.getData());
				}
			}	
	}
	
	public void authentication (Request request, Response response) {}
	public void error(Request request, Exception exception) {}	
	public void startApp () {
		new InfoMidlet (midlet);
	}	
	/**
	 * Must be the last call on this canvas: paint and the key handlers use the fields it nulls.
	 */
	public void destroy () {
		threadStart = false;	
		t = null;
		engine = null;
		cmd_buy_sms = cmd_buy_wap = cmd_buy_ccard = cmd_share_sms = cmd_share_btooth = null; 
		dataBase = null;
		mainMenu = null;
		resHandler.destroy ();
		resHandler = null;
	}

	/**
	 * Only the alerts' shared Ok command is handled.
	 */
	public void commandAction(Command c, Displayable arg1) {
		if(c==Ok){
			EngineMidlet.midlet.notifyDestroyed();
			}
		}
}
