// Stand-in for the MFS source tooling the plug-in runs on: one key of DEV PFK=: a literal ('...') or a control function (NEXTPP, ...).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSFunctionKey;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSFunctionKeyImpl extends MinimalEObjectImpl.Container implements MFSFunctionKey {
	private final String literal;
	private final String controlFunction;

	public MFSFunctionKeyImpl(String literal, String controlFunction) {
		this.literal = literal;
		this.controlFunction = controlFunction;
	}

	public String getLiteral() {
		return literal;
	}

	public boolean isSetControlFunction() {
		return controlFunction != null;
	}
}
