/*
 * Stand-in for the kXML-1 style pull parser that the application was built with (no registry
 * serves one): a small replacement, compiled into the MIDlet jar. See the README.
 */
package parser;

/**
 * One event of XmlParser: a start tag, an end tag, a text, or the end of the document.
 */
public class ParseEvent {

	public static final int END_DOCUMENT = 8;
	public static final int END_TAG = 16;
	public static final int START_TAG = 64;
	public static final int TEXT = 128;

	private int type;
	private String name;
	private String text;

	ParseEvent(int type, String name, String text) {
		this.type = type;
		this.name = name;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	/** The tag's name; null for text and the end of the document. */
	public String getName() {
		return name;
	}

	/** The text with its entities resolved; null for tags. */
	public String getText() {
		return text;
	}
}
