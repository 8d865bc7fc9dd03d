// Stand-in for the MFS source tooling the plug-in runs on: MFLD JUST= operand.
package com.ibm.etools.emf.mfs;

public enum MFSJustify {
	LEFT(0, "left"),
	RIGHT(1, "right");

	private final int value;
	private final String name;

	MFSJustify(int value, String name) {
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
