/*
 * Stand-in for the kXML-1 style pull parser that the application was built with (no registry
 * serves one): a small replacement, compiled into the MIDlet jar. See the README.
 */
package parser;

import java.io.IOException;
import java.io.Reader;

/**
 * A pull parser for plain XML: start and end tags (an empty element gives both), text with
 * its character and entity references resolved. Declarations, comments and processing
 * instructions are skipped; attributes are read past.
 */
public class XmlParser {

	private Reader reader;
	private int next = -2;
	private ParseEvent peeked;
	private String pendingEndTag;

	public XmlParser(Reader reader) {
		this.reader = reader;
	}

	public ParseEvent peek() throws IOException {
		if (peeked == null) {
			peeked = parse();
		}
		return peeked;
	}

	public ParseEvent read() throws IOException {
		ParseEvent event = peek();
		peeked = null;
		return event;
	}

	private int peekChar() throws IOException {
		if (next == -2) {
			next = reader.read();
		}
		return next;
	}

	private int readChar() throws IOException {
		int c = peekChar();
		next = -2;
		return c;
	}

	/** Reads up to the first stop character, which is left unread; the text read is returned. */
	private String readUntil(char stop) throws IOException {
		StringBuffer buffer = new StringBuffer();
		while (peekChar() != -1 && peekChar() != stop) {
			buffer.append((char) readChar());
		}
		return buffer.toString();
	}

	private ParseEvent parse() throws IOException {
		if (pendingEndTag != null) {
			ParseEvent end = new ParseEvent(ParseEvent.END_TAG, pendingEndTag, null);
			pendingEndTag = null;
			return end;
		}
		if (peekChar() == -1) {
			return new ParseEvent(ParseEvent.END_DOCUMENT, null, null);
		}
		if (peekChar() != '<') {
			return new ParseEvent(ParseEvent.TEXT, null, resolve(readUntil('<')));
		}
		readChar();
		if (peekChar() == '!' || peekChar() == '?') {
			String markup = readUntil('>');
			while (markup.startsWith("!--") && !markup.endsWith("--") && peekChar() != -1) {
				markup += (char) readChar() + readUntil('>');
			}
			readChar();
			return parse();
		}
		boolean endTag = peekChar() == '/';
		if (endTag) {
			readChar();
		}
		String tag = readUntil('>').trim();
		readChar();
		boolean empty = tag.endsWith("/");
		if (empty) {
			tag = tag.substring(0, tag.length() - 1).trim();
		}
		int space = 0;
		while (space < tag.length() && tag.charAt(space) > ' ') {
			space++;
		}
		String name = tag.substring(0, space);
		if (endTag) {
			return new ParseEvent(ParseEvent.END_TAG, name, null);
		}
		if (empty) {
			pendingEndTag = name;
		}
		return new ParseEvent(ParseEvent.START_TAG, name, null);
	}

	/** Replaces the five predefined entities and numeric character references. */
	private String resolve(String text) {
		StringBuffer buffer = new StringBuffer();
		int i = 0;
		while (i < text.length()) {
			int amp = text.indexOf('&', i);
			int semi = amp == -1 ? -1 : text.indexOf(';', amp);
			if (semi == -1) {
				buffer.append(text.substring(i));
				break;
			}
			buffer.append(text.substring(i, amp));
			String entity = text.substring(amp + 1, semi);
			if (entity.equals("lt")) buffer.append('<');
			else if (entity.equals("gt")) buffer.append('>');
			else if (entity.equals("amp")) buffer.append('&');
			else if (entity.equals("quot")) buffer.append('"');
			else if (entity.equals("apos")) buffer.append('\'');
			else if (entity.startsWith("#x")) buffer.append((char) Integer.parseInt(entity.substring(2), 16));
			else if (entity.startsWith("#")) buffer.append((char) Integer.parseInt(entity.substring(1)));
			else buffer.append('&').append(entity).append(';');
			i = semi + 1;
		}
		return buffer.toString();
	}
}
