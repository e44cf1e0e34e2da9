/*
 * Lets the user edit the sharing text, limited to 160 characters. Send passes the text to the
 * phone as the body of an sms: URL, and both Send and Back return to the engine canvas.
 */
package engine.ui;

import engine.utils.EngineWork;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Shares the application by SMS: the text to send, which Send hands to the phone's messaging.
 */
public class ShareForm extends TextBox implements CommandListener {

	EngineMidlet midlet;
	Command Send = new Command("Send", Command.OK, 1);
	Command Back = new Command("Back", Command.BACK, 2);

	public ShareForm(EngineMidlet midlet, String smsBody) {
		// MIDP's TextBox rejects an initial text longer than the 160-character limit with an
		// IllegalArgumentException.
		super("Share via SMS", smsBody, 160, TextField.ANY);
		this.midlet = midlet;
		addCommand(Send);
		addCommand(Back);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == Send) {
			EngineWork.getEngineWork().openWeb(midlet, "sms:?body=" + getString());
		}
		Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
	}
}
