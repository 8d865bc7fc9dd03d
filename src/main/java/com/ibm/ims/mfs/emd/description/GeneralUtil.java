package com.ibm.ims.mfs.emd.description;

import java.util.List;

/**
 * Name and list helpers shared by the schema builders.
 */
public class GeneralUtil {

	/**
	 * Turns an XML name into a Java identifier: characters a Java name can't hold become '_', and a
	 * name that can't start a Java identifier gets a leading '_'. For example "PF-KEY.1" gives
	 * "PF_KEY_1" and "1ST" gives "_1ST".
	 */
	public String getUnicodeJavaNameFromXMLName(String xmlName) {
		// One extra slot of capacity leaves room for the leading '_' added below without regrowing
		// the buffer.
		StringBuilder javaName = new StringBuilder(xmlName.length() + 1);
		for (int i = 0; i < xmlName.length(); i++) {
			char c = xmlName.charAt(i);
			javaName.append(Character.isJavaIdentifierPart(c) ? c : '_');
		}
		// After the loop every character is a Java identifier part, so only one that can't start a
		// name, such as a digit, gets the prefix; an empty name becomes "_".
		if (javaName.length() == 0 || !Character.isJavaIdentifierStart(javaName.charAt(0)))
			javaName.insert(0, '_');
		return javaName.toString();
	}

	/**
	 * Puts the item at the position, replacing what stands there, or appends it when the position
	 * is negative or past the end.
	 */
	public void replaceOrAppendToList(List list, Object item, int position) {
		// A position equal to the size appends too, so callers can fill a list slot by slot.
		if (position >= 0 && position < list.size())
			list.set(position, item);
		else
			list.add(item);
	}
}
