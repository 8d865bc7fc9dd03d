// Stand-in for the MFS source tooling the plug-in runs on: MSG TYPE= operand.
package com.ibm.etools.emf.mfs;

public enum MFSMessageType {
	INPUT, OUTPUT;

	/** 0 for an input message, 1 for an output message. */
	public int getValue() {
		return ordinal();
	}
}
