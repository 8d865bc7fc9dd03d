// Stand-in for the MFS source tooling the plug-in runs on: a device field (DFLD).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSAttributes;
import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSExtendedAttributes;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSDeviceFieldImpl extends MinimalEObjectImpl.Container implements MFSDeviceField {
	private final String label;
	private String value;
	private Integer length;
	private MFSAttributes attributes;
	private MFSExtendedAttributes extendedAttributes;

	public MFSDeviceFieldImpl(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/** LTH= when given, else the literal's length, else 1. */
	public int getLength() {
		if (length != null) {
			return length;
		}
		return value != null ? value.length() : 1;
	}

	public void setLength(int value) {
		length = value;
	}

	public boolean isSetLength() {
		return length != null;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSetValue() {
		return value != null;
	}

	public MFSAttributes getAttributes() {
		return attributes;
	}

	public void setAttributes(MFSAttributes value) {
		attributes = value;
	}

	public MFSExtendedAttributes getExtendedAttributes() {
		return extendedAttributes;
	}

	public void setExtendedAttributes(MFSExtendedAttributes value) {
		extendedAttributes = value;
	}
}
