/*
 * Application entry point: the constructor publishes the instance and its Display through static
 * fields and initialises CommSystem. startApp stores the MSISDN property, then creates the canvas
 * and shows it.
 */
package engine.ui;

import engine.CommImpl.CommSystem;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import ui.AppConstant;

public class EngineMidlet extends MIDlet {
	
	EngineCanvas engineCanvas ;
	public static Display display;
	public static EngineMidlet midlet;
	
	public EngineMidlet () {
		midlet = this;
		display = Display.getDisplay(this);
		CommSystem.init(this);
		
	}	
	public void startApp() {
		
		System.out.println("EngineMidlet.startApp()"+getAppProperty("MSISDN"));
		// Stored before the canvas is built so the splash can draw it; it stays null when the
		// property is absent.
		AppConstant.phonenumber=getAppProperty("MSISDN");
		System.out.println("EngineMidlet.startApp()"+System.getProperty("msisdn"));
		engineCanvas = new EngineCanvas(this);
		System.out.println("THERE IS ANY PROBLEM===============");
		Display.getDisplay(this).setCurrent(engineCanvas);
	}
	public void pauseApp() {
	}
	public void destroyApp(boolean unconditional ) {
	}
	public void exitApp () {
		System.out.println("this is for exit midlet");
		destroyApp(true);
		notifyDestroyed();
	}
	
	public EngineCanvas getCanvas () {
		return engineCanvas;
	} 
}
