// Stand-in for the MFS source tooling the plug-in runs on: intensity from DFLD ATTR= (NORM, HI, NODISP).
package com.ibm.etools.emf.mfs;

public enum MFSIntensity {
	NORMAL, HIGH, NONDISPLAYABLE;

	/** The name the schemas use, e.g. "normal". */
	public String toString() {
		return name().toLowerCase();
	}
}
