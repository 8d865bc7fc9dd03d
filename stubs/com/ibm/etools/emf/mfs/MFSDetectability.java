// Stand-in for the MFS source tooling the plug-in runs on: light-pen detectability from DFLD ATTR= (DET, IDET, NODET).
package com.ibm.etools.emf.mfs;

public enum MFSDetectability {
	DEFERRED, IMMEDIATE, NONDETECTABLE;

	/** The name the schemas use, e.g. "deferred". */
	public String toString() {
		return name().toLowerCase();
	}
}
