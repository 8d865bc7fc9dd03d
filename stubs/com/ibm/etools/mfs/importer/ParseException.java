// Stand-in for the MFS source tooling the plug-in runs on: a syntax error in MFS source, with its line number.
package com.ibm.etools.mfs.importer;

public class ParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public ParseException(int line, String reason) {
		super("Line " + line + ": " + reason);
	}
}
