// Stand-in for the MFS source tooling the plug-in runs on: colour from DFLD EATTR=.
package com.ibm.etools.emf.mfs;

public enum MFSColor {
	DEFAULT, BLUE, RED, PINK, GREEN, TURQUOISE, YELLOW, NEUTRAL;

	/** The name the schemas use, e.g. "default". */
	public String toString() {
		return name().toLowerCase();
	}
}
