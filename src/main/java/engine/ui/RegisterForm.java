/*
 * Asks for a registration key and checks it with a GET to the settings' licence URL, sent on a
 * thread of its own. The answer reaches receive on that thread. An accepted key is stored and the
 * engine canvas is shown again; any other outcome, a failed connection included, raises an alert
 * over the form.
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
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * "Create License": asks for a registration key and checks it with the licence server of the
 * settings. Only a key that the server accepts is stored, and the engine menu is then rebuilt.
 */
public class RegisterForm extends Form implements CommandListener, Listener {

	EngineMidlet midlet;
	TextField keyField = new TextField("Registration Key", "", 32, TextField.ANY);
	Command Ok = new Command("OK", Command.OK, 1);
	Command Back = new Command("Back", Command.BACK, 2);
	/**
	 * The record id under which an accepted key is stored, as passed to init.
	 */
	int regKeyOffset;

	public RegisterForm(EngineMidlet midlet) {
		super("Create License");
		this.midlet = midlet;
	}

	public void init(boolean bluetoothSupported, int regKeyOffset) {
		this.regKeyOffset = regKeyOffset;
		append(keyField);
		addCommand(Ok);
		addCommand(Back);
		setCommandListener(this);
	}

	/**
	 * Because getKey trims, a key of spaces only counts as empty and is refused before any request
	 * is made.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == Back) {
			Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
		} else if (getKey().length() == 0) {
			showAlert("Please enter the registration key");
		} else {
			Request request = new Request(EngineWork.getEngineWork().getConfig().getLicenseUrl(), 1);
			request.addParam("key", getKey());
			// True runs the request on its own thread, so the form stays responsive while it
			// waits.
			new Connect(request).send(this, true);
		}
	}

	public void receive(Request request, Response response) {
		// A failed connection arrives here with code -1 and an empty body, so it also ends in the
		// invalid-key alert.
		if (response.getResponseCode() == 200 && new String(response.getData()).trim().equals("VALID")) {
			new EngineDataBase().setRecord(getKey(), regKeyOffset);
			midlet.getCanvas().handleSplah(-1);
			Display.getDisplay(midlet).setCurrent(midlet.getCanvas());
		} else {
			showAlert("Invalid registration key");
		}
	}

	public void authentication(Request request, Response response) {}
	/**
	 * Left empty because receive always follows an error and shows the alert.
	 */
	public void error(Request request, Exception exception) {}

	private String getKey() {
		return keyField.getString().trim();
	}

	private void showAlert(String message) {
		Alert alert = new Alert("", message, null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		// Passing this as the next screen brings the form back once the alert is dismissed;
		// FOREVER keeps the alert up until then.
		Display.getDisplay(midlet).setCurrent(alert, this);
	}
}
