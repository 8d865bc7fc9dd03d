// Stand-in for the MFS source tooling the plug-in runs on: highlighting from DFLD EATTR=.
package com.ibm.etools.emf.mfs;

public enum MFSHighlighting {
	DEFAULT(0, "default"),
	BLINK(1, "blink"),
	REVERSE(2, "reverse"),
	UNDERLINE(3, "underline");

	private final int value;
	private final String name;

	MFSHighlighting(int value, String name) {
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
