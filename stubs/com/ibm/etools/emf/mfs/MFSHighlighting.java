// Stand-in for the MFS source tooling the plug-in runs on: highlighting from DFLD EATTR=.
package com.ibm.etools.emf.mfs;

public enum MFSHighlighting {
	DEFAULT, BLINK, REVERSE, UNDERLINE;

	/** The name the schemas use, e.g. "default". */
	public String toString() {
		return name().toLowerCase();
	}
}
