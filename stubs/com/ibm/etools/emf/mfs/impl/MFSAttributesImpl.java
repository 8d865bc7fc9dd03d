// Stand-in for the MFS source tooling the plug-in runs on: DFLD ATTR= operand; each value is set when ATTR= names it.
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSAttributes;
import com.ibm.etools.emf.mfs.MFSDetectability;
import com.ibm.etools.emf.mfs.MFSIntensity;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSAttributesImpl extends MinimalEObjectImpl.Container implements MFSAttributes {
	private MFSIntensity intensity;
	private Boolean protect;
	private Boolean modified;
	private Boolean numeric;
	private MFSDetectability detectable;

	public MFSIntensity getIntensity() {
		return intensity != null ? intensity : MFSIntensity.NORMAL;
	}

	public void setIntensity(MFSIntensity value) {
		intensity = value;
	}

	public boolean isSetIntensity() {
		return intensity != null;
	}

	public boolean isProtected() {
		return Boolean.TRUE.equals(protect);
	}

	public void setProtected(boolean value) {
		protect = value;
	}

	public boolean isSetProtected() {
		return protect != null;
	}

	public boolean isModified() {
		return Boolean.TRUE.equals(modified);
	}

	public void setModified(boolean value) {
		modified = value;
	}

	public boolean isSetModified() {
		return modified != null;
	}

	public boolean isNumeric() {
		return Boolean.TRUE.equals(numeric);
	}

	public void setNumeric(boolean value) {
		numeric = value;
	}

	public boolean isSetNumeric() {
		return numeric != null;
	}

	public MFSDetectability getDetectable() {
		return detectable != null ? detectable : MFSDetectability.NONDETECTABLE;
	}

	public void setDetectable(MFSDetectability value) {
		detectable = value;
	}

	public boolean isSetDetectable() {
		return detectable != null;
	}
}
