package ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Text layout for the data screen.
 */
public class TextUtils
{
	/**
	 * Wraps text into lines no wider than width in font: at spaces where it can, inside a word
	 * only when the word alone is too wide. Each '\n' starts a new line.
	 */
	public static String[] splitString(String text, int width, Font font)
	{
		Vector lines = new Vector();
		int start = 0;
		while (true)
		{
			int end = text.indexOf('\n', start);
			wrap(text.substring(start, end == -1 ? text.length() : end), width, font, lines);
			if (end == -1)
			{
				break;
			}
			start = end + 1;
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private static void wrap(String paragraph, int width, Font font, Vector lines)
	{
		String line = "";
		int i = 0;
		while (i < paragraph.length())
		{
			int space = paragraph.indexOf(' ', i);
			String word = paragraph.substring(i, space == -1 ? paragraph.length() : space);
			i = space == -1 ? paragraph.length() : space + 1;
			String joined = line.length() == 0 ? word : line + " " + word;
			if (font.stringWidth(joined) <= width)
			{
				line = joined;
				continue;
			}
			if (line.length() > 0)
			{
				lines.addElement(line);
			}
			// a word wider than the line is cut where it fills one
			while (font.stringWidth(word) > width && word.length() > 1)
			{
				int cut = word.length() - 1;
				while (cut > 1 && font.stringWidth(word.substring(0, cut)) > width)
				{
					cut--;
				}
				lines.addElement(word.substring(0, cut));
				word = word.substring(cut);
			}
			line = word;
		}
		lines.addElement(line);
	}
}
