// Stand-in for the MFS source tooling the plug-in runs on: intensity from DFLD ATTR= (NORM, HI, NODISP).
package com.ibm.etools.emf.mfs;

public enum MFSIntensity {
	NORMAL(0, "normal"),
	HIGH(1, "high"),
	NONDISPLAYABLE(2, "nondisplayable");

	private final int value;
	private final String name;

	MFSIntensity(int value, String name) {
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
