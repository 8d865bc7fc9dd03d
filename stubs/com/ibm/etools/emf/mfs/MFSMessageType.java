// Stand-in for the MFS source tooling the plug-in runs on: MSG TYPE= operand.
package com.ibm.etools.emf.mfs;

public enum MFSMessageType {
	INPUT(0, "input"),
	OUTPUT(1, "output");

	private final int value;
	private final String name;

	MFSMessageType(int value, String name) {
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
