// Stand-in for the MFS source tooling the plug-in runs on: MFLD JUST= operand.
package com.ibm.etools.emf.mfs;

public enum MFSJustify {
	LEFT, RIGHT;

	public String getName() {
		return name().toLowerCase();
	}
}
