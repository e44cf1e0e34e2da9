/*
 * Starts the application by fetching a ticker response and parsing three fields from it into
 * AppConstant. It then shows a splash canvas that downloads the splash image while animating a
 * progress bar. The constructor initialises CommSystem with the MIDlet before the first request is
 * sent, and it keeps the MIDlet in a static field so the nested DrawSplash can reach the Display.
 * A non-200 status, a malformed ticker response or an undecodable image each shows the same modal
 * Network Error alert, and its OK ends the MIDlet. Once the image has loaded, the right soft key
 * shows EngineCanvas.engineCanvas and any other key opens MainMenu.
 */
package ui;

import engine.CommImpl.CommSystem;
import engine.CommImpl.Connect;
import engine.CommImpl.Listener;
import engine.CommImpl.Request;
import engine.CommImpl.Response;
import engine.ui.EngineCanvas;
import engine.ui.EngineMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import logic.Splash;

public class InfoMidlet implements Listener, CommandListener
{
	public static EngineMidlet infoMidlet;

	public static Vector hashtable = new Vector();
	
	ProcessSplashList processSplashList = new ProcessSplashList();

	/**
	 * The only command commandAction handles, and the only command on both Network Error alerts.
	 */
	Command Ok = new Command("OK", Command.SCREEN, 7);
	
	/**
	 * img holds the decoded splash image. DrawSplash.receive sets it, and paint and keyPressed
	 * treat null as still loading.
	 */
	Image img, img1;

	/**
	 * blinkCounter starts at 1 and run increments it before its first repaint, so the prompt shows
	 * on the first pass. progressCounter is the width in pixels of the progress fill.
	 */
	int blinkCounter = 1, progressCounter = 0;

	Splash splash;

	public InfoMidlet(EngineMidlet midlet)
	{
		CommSystem.init(midlet);
		infoMidlet = midlet;
		startApp();
	}
	
	public void startApp()
	{
		sendData();
	}
	
	public void sendData()
	{
		Request request = new Request("http://www.vendor.example/mcdp/ticker.aspx?dest_id=1&app_id=APP_ID", 20);
		request.addParam("reqid", "20");
		Connect connect = new Connect(request);
		// This object is passed as the Listener, so the reply arrives in receive below.
		connect.send(this, true);
		
		System.out.println("InfoMidlet.sendData()"+request.getURL());
	}

	public void authentication(Request request, Response response)
	{
		
	}

	public void error(Request request, Exception exception)
	{
		
	}

	public void receive(Request request, Response response)
	{
		// Any status other than 200 skips parsing and falls through to the alert at the end.
		int respCode = response.getResponseCode();
		if (respCode == 200)
		{
			byte[] resp_data = response.getData();
			
			// Decoded with the platform default encoding.
			String resp = new String(resp_data);
			
			System.out.println(resp);

			int dolCount = 0;
			int hashCount = 0;
			int[] dol = new int[4];
			int[] hash = new int[4];
			
			System.out.println("InfoMidlet.receive()"+"aaaaaaaaa");
			
			// Each field of the response starts with '$' and ends with '#'
			for (int i = 0; i < resp.length(); i++)
			{
				// Only the first four '$' and the first four '#' positions are recorded, and later
				// markers are ignored.
				if(resp.charAt(i)=='$' && dolCount < dol.length)
				{
					System.out.println("InfoMidlet.receive()"+"111111111"+i);
					
					dol[dolCount] = i;
					
					System.out.println("InfoMidlet.receive()"+"33333");
					
					dolCount++;
				}
				else if(resp.charAt(i)=='#' && hashCount < hash.length)
				{
					System.out.println("InfoMidlet.receive()"+"111111111");
					
					hash[hashCount] = i;
					
					hashCount++;
				}
			}
			System.out.println("InfoMidlet.receive()"+dol[0]);
			// Field 0 is skipped. Example: "$a#$b#$c#$d#" gives dol {0,3,6,9} and hash {2,5,8,11},
			// so the ticker is substring(4,5) = "b", the splash URL is "c" and the click URL is
			// "d". Fewer than four of either marker, or a '#' before its '$' in fields 1 to 3,
			// falls through to the alert.
			if (dolCount == dol.length && hashCount == hash.length
					&& dol[1] < hash[1] && dol[2] < hash[2] && dol[3] < hash[3])
			{
				AppConstant.tickerString = resp.substring(dol[1]+1,hash[1]);
				AppConstant.splashUrl  = resp.substring(dol[2]+1,hash[2]);
				AppConstant.bannerclickUrl = resp.substring(dol[3]+1,hash[3]);
				
				// The return skips the error alert below.
				Display.getDisplay(infoMidlet).setCurrent(new DrawSplash(InfoMidlet.this));	
				return;
			}
		}
		
		// With a FOREVER timeout the alert stays until OK is chosen, and then commandAction ends
		// the MIDlet.
		Alert alert = new Alert("", "Network Error", null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		alert.addCommand(Ok);
		alert.setCommandListener(this);
		
		Display.getDisplay(infoMidlet).setCurrent(alert);
	}
	
	/**
	 * Because the class is static nested, it reaches the MIDlet's instance state only through
	 * outer, and the Display only through the static infoMidlet.
	 */
	public static class DrawSplash extends Canvas implements Listener, Runnable
	{
		Thread thread;
		final InfoMidlet outer;
		
		public DrawSplash(InfoMidlet midlet)
		{
			this.outer = midlet;
			thread = new Thread(this);

			System.out.println("DrawSplash.DrawSplash()"+AppConstant.splashUrl);
			setFullScreenMode(true);
			
			// Heights under 240 are stored as 240. For example, a 208-pixel screen records 240.
			if(getHeight() < 240)
			{
				AppConstant.height =  240;
			}
			else
			{
				AppConstant.height = getHeight();
			}

			Request request = new Request(AppConstant.splashUrl, 21);
			Connect connect = new Connect(request);
			// The image reply arrives in this class's receive. The thread starts after the
			// request, so the progress bar animates while the image loads.
			connect.send(this, true);

			thread.start();
		}
		
		public void keyPressed(int keyCode)
		{
			switch (keyCode)
			{
				// Works even before the image arrives, matching the Cancel label drawn at the
				// bottom right.
				case Res.RIGHT_SOFTKEY:
				{
					Display.getDisplay(infoMidlet).setCurrent(EngineCanvas.engineCanvas);
				}
				break;
				
				default :
				{
					// Other keys do nothing until the image has loaded.
					if (outer.img != null)
					{
						Display.getDisplay(infoMidlet).setCurrent(new MainMenu());
					}
				}
				break;
			}
		}
		
		protected void paint(Graphics g)
		{
			// The progress bar is always drawn first, and once the image exists the white fill
			// covers it.
			drawProgressBar(g);
			
			if (outer.img != null)
			{
				g.setColor(255, 255, 255);
				g.fillRect(0,0,getWidth(),getHeight());
				
				// Centres the image. For example, on a 240-wide canvas a 100-wide image has its
				// left edge at 120 − 50 = 70.
				g.drawImage(outer.img, getWidth() / 2 - outer.img.getWidth() / 2, getHeight() / 2 - outer.img.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
				// run increments blinkCounter once a second, so the prompt shows on every other pass.
				if (outer.blinkCounter % 2 == 0)
				{
					
					g.setColor(AppConstant.COLOR_BLACK);
					g.setFont(Res.MONOSPACE_BOLD_MEDIUM);
					g.drawString("Press Any Key ", getWidth()/2, getHeight()/2, Graphics.BASELINE|Graphics.HCENTER);
				}
				else
				{
					g.drawImage(outer.img, getWidth() / 2 - outer.img.getWidth() / 2, getHeight() / 2 - outer.img.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
		
		public void drawProgressBar(Graphics g)
		{
			g.setColor(255, 204, 204);
			// Every y value is measured up from a bottom strip one small-font height tall that
			// holds Cancel, so the panel sits above the strip whatever the font size.
			g.drawRect(1, getHeight() - 70 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth() - 1, 70);
			g.setColor(255, 204, 204);
			g.fillRect(2, getHeight() - 69 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth() - 2, 70);
			g.setColor(255, 255, 255);
			g.fillRect(6, getHeight() - 64 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth() - 10, 60);
			g.setColor(255, 204, 204);
			g.setFont(Res.MONOSPACE_BOLD_SMALL);
			g.drawString("Please Wait...", 20, getHeight() - 59 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 204, 204);
			g.drawRect(10, getHeight() - 40 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth() - 20, 10);
			g.setColor(255, 255, 255);
			g.fillRect(11, getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth() - 21, 9);
			g.setColor(255, 204, 204);
			// The post-increment grows the fill one pixel per paint, and the fill is drawn with
			// the value from before the increment.
			g.fillRect(11, getHeight() - 39 - Res.MONOSPACE_PLAIN_SMALL.getHeight(), outer.progressCounter++, 9);

			g.fillRect(0, getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), getWidth(), Res.MONOSPACE_PLAIN_SMALL.getHeight());
			g.setFont(Res.MONOSPACE_PLAIN_SMALL);
			g.setColor(255, 102, 153);
			g.drawString("Cancel", getWidth() - Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"), getHeight() - Res.MONOSPACE_PLAIN_SMALL.getHeight(), Graphics.TOP | Graphics.LEFT);

			// Wraps at the track width. On a 240-wide canvas the fill is drawn at up to 219
			// pixels, the counter then reaches 220 and resets to 0.
			if (outer.progressCounter >= getWidth() - 20)
			{
				outer.progressCounter = 0;
			}
		}

		public void authentication(Request request, Response response)
		{
			
		}

		public void error(Request request, Exception exception)
		{
			
		}

		public void receive(Request request, Response response)
		{
			byte[] resp_data = response.getData();
			System.out.println("DrawSplash.receive()" + resp_data);
			try
			{
				// A failed request carries no data, which is no image either.
				outer.img = Image.createImage(resp_data, 0, resp_data.length);
			}
			catch (IllegalArgumentException e)
			{
				// The same modal alert as for a failed ticker request; its OK ends the MIDlet.
				Alert alert = new Alert("", "Network Error", null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				alert.addCommand(outer.Ok);
				alert.setCommandListener(outer);
				Display.getDisplay(infoMidlet).setCurrent(alert);
				return;
			}
			
			// The blink thread started in the constructor already runs; this shows the image at once.
			repaint();
		}
		
		// Each pass repaints, waits a second and spawns the next pass, so the prompt blinks
		public void run()
		{
			// The next pass's thread is created now but started only after the sleep, so the
			// passes run one after another.
			Thread t1 = new Thread(this);
			outer.blinkCounter++;
			repaint();	
			try
			{
				Thread.sleep(1000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			
			t1.start();
		}
	}
	
	public void commandAction(Command c, Displayable displayable)
	{
		// Ok is the only command added in this file, so either Network Error alert ends the MIDlet
		// here.
		if(c == Ok)
		{
			infoMidlet.notifyDestroyed();
		}
	}
}
