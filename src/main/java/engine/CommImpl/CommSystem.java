package engine.CommImpl;

import javax.microedition.midlet.MIDlet;

/**
 * Holds the MIDlet on whose behalf requests are sent.
 */
public class CommSystem {

	public static MIDlet midlet;

	public static void init(MIDlet midlet) {
		CommSystem.midlet = midlet;
	}
}
