// Stand-in for the MFS source tooling the plug-in runs on: light-pen detectability from DFLD ATTR= (DET, IDET, NODET).
package com.ibm.etools.emf.mfs;

public enum MFSDetectability {
	DEFERRED(0, "deferred"),
	IMMEDIATE(1, "immediate"),
	NONDETECTABLE(2, "nondetectable");

	private final int value;
	private final String name;

	MFSDetectability(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
