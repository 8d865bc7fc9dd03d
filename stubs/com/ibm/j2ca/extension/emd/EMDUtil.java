// Stand-in for the resource adapter extension's discovery utility class.
package com.ibm.j2ca.extension.emd;

/** Helpers for writing property values into the XML that saves property groups. */
public class EMDUtil {

	/**
	 * Escapes text for XML element content so that parsing gives the same text back: markup
	 * characters and quotes become entities, a carriage return becomes &#13; (parsing would turn
	 * it into a line feed otherwise), and with asciiOnly every character above ASCII becomes a
	 * &#n; reference too. Characters XML 1.0 cannot carry at all, even as references (most control
	 * characters, lone surrogates, U+FFFE and U+FFFF), are left out. Null stays null.
	 */
	public static String cleanStringWithUnicode(String text, boolean asciiOnly) {
		if (text == null) {
			return null;
		}
		StringBuilder clean = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
			int c = text.codePointAt(i);
			if (c == '&') {
				clean.append("&amp;");
			} else if (c == '<') {
				clean.append("&lt;");
			} else if (c == '>') {
				clean.append("&gt;");
			} else if (c == '"') {
				clean.append("&quot;");
			} else if (c == '\'') {
				clean.append("&apos;");
			} else if (c == '\r' || (asciiOnly && c > 0x7E)) {
				clean.append("&#").append(c).append(';');
			} else if (c == '\t' || c == '\n' || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)
					|| c >= 0x10000) {
				clean.appendCodePoint(c);
			}
		}
		return clean.toString();
	}
}
