// Stand-in for the MFS source tooling the plug-in runs on: one operand, KEY=value or positional, of an MFS statement.
package com.ibm.etools.mfs.importer;

import java.util.ArrayList;
import java.util.List;

class Operand {
	/** The keyword in upper case, or null for a positional operand. */
	final String key;
	/** The value as written, without the keyword. */
	final String text;
	/** The content of a quoted value '...' ('' read as '), else null. */
	String literal;
	/** The items of a parenthesized value (...), else null. */
	List<Operand> list;

	private Operand(String key, String text) {
		this.key = key;
		this.text = text;
	}

	/** The items of a parenthesized value, or the value itself as the only item. */
	List<Operand> items() {
		return list != null ? list : List.of(this);
	}

	/** Splits operands at the commas that are outside quotes and parentheses. */
	static List<Operand> parseList(String text, int line) throws ParseException {
		List<Operand> result = new ArrayList<>();
		if (text.isEmpty()) {
			return result;
		}
		int depth = 0;
		boolean quote = false;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') {
				quote = !quote;
			} else if (quote) {
				continue;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && --depth < 0) {
				throw new ParseException(line, "unbalanced parenthesis in " + text);
			} else if (c == ',' && depth == 0) {
				result.add(parse(text.substring(start, i), line));
				start = i + 1;
			}
		}
		if (quote) {
			throw new ParseException(line, "unbalanced quote in " + text);
		}
		if (depth != 0) {
			throw new ParseException(line, "unbalanced parenthesis in " + text);
		}
		result.add(parse(text.substring(start), line));
		return result;
	}

	private static Operand parse(String text, int line) throws ParseException {
		int i = 0;
		while (i < text.length() && MFSModelBuilder.isNameChar(text.charAt(i))) {
			i++;
		}
		Operand operand = i > 0 && i < text.length() && text.charAt(i) == '='
				? new Operand(text.substring(0, i).toUpperCase(), text.substring(i + 1))
				: new Operand(null, text);
		String value = operand.text;
		if (value.startsWith("(") && closingParen(value) == value.length() - 1) {
			operand.list = parseList(value.substring(1, value.length() - 1), line);
		} else if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			operand.literal = unquote(value.substring(1, value.length() - 1));
		}
		return operand;
	}

	private static int closingParen(String value) {
		int depth = 0;
		boolean quote = false;
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				quote = !quote;
			} else if (!quote && c == '(') {
				depth++;
			} else if (!quote && c == ')' && --depth == 0) {
				return i;
			}
		}
		return -1;
	}

	/** The content between the quotes with '' read as one quote; null if a lone quote is inside. */
	static String unquote(String content) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < content.length(); i++) {
			char c = content.charAt(i);
			if (c == '\'') {
				if (i + 1 >= content.length() || content.charAt(i + 1) != '\'') {
					return null;
				}
				i++;
			}
			result.append(c);
		}
		return result.toString();
	}
}
