// Stand-in for the MFS source tooling the plug-in runs on: validation from DFLD EATTR= (mandatory fill, mandatory field entry).
package com.ibm.etools.emf.mfs;

public enum MFSValidation {
	DEFAULT(0, "default"),
	FILL(1, "fill"),
	FIELD(2, "field"),
	BOTH(3, "both");

	private final int value;
	private final String name;

	MFSValidation(int value, String name) {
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
