// Stand-in for the MFS source tooling the plug-in runs on: a lexical error in MFS source (a character no statement may hold).
package com.ibm.etools.mfs.importer;

public class TokenMgrError extends Error {
	private static final long serialVersionUID = 1L;

	public TokenMgrError(int line, int column, char c) {
		super("Lexical error at line " + line + ", column " + column + ". Encountered: \"\\u"
				+ String.format("%04x", (int) c) + "\"");
	}
}
