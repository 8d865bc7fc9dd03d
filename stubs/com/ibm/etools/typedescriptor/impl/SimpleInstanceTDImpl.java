// Stand-in for the MFS source tooling the plug-in runs on: a simple field instance, read and written as a whole (no bit fields).
package com.ibm.etools.typedescriptor.impl;

import com.ibm.etools.typedescriptor.SimpleInstanceTD;
import com.ibm.etools.typedescriptor.StringTD;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class SimpleInstanceTDImpl extends MinimalEObjectImpl.Container implements SimpleInstanceTD {
	private StringTD sharedType;

	public String getAccessor() {
		return "readWrite";
	}

	public Boolean getAttributeInBit() {
		return Boolean.FALSE;
	}

	public StringTD getSharedType() {
		return sharedType;
	}

	public void setSharedType(StringTD value) {
		sharedType = value;
	}
}
