// Stand-in for the MFS source tooling the plug-in runs on: colour from DFLD EATTR=.
package com.ibm.etools.emf.mfs;

public enum MFSColor {
	DEFAULT(0, "default"),
	BLUE(1, "blue"),
	RED(2, "red"),
	PINK(3, "pink"),
	GREEN(4, "green"),
	TURQUOISE(5, "turquoise"),
	YELLOW(6, "yellow"),
	NEUTRAL(7, "neutral");

	private final int value;
	private final String name;

	MFSColor(int value, String name) {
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
