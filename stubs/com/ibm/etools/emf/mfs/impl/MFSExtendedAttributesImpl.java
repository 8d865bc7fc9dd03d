// Stand-in for the MFS source tooling the plug-in runs on: DFLD EATTR= operand; each value is set when EATTR= names it.
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSColor;
import com.ibm.etools.emf.mfs.MFSExtendedAttributes;
import com.ibm.etools.emf.mfs.MFSHighlighting;
import com.ibm.etools.emf.mfs.MFSOutlining;
import com.ibm.etools.emf.mfs.MFSValidation;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSExtendedAttributesImpl extends MinimalEObjectImpl.Container implements MFSExtendedAttributes {
	private MFSColor color;
	private MFSHighlighting highlighting;
	private MFSOutlining outlining;
	private MFSValidation validation;
	private boolean egcs;
	private boolean mix;
	private boolean mixd;
	private boolean mixs;

	public MFSColor getColor() {
		return color != null ? color : MFSColor.DEFAULT;
	}

	public void setColor(MFSColor value) {
		color = value;
	}

	public boolean isSetColor() {
		return color != null;
	}

	public MFSHighlighting getHighlighting() {
		return highlighting != null ? highlighting : MFSHighlighting.DEFAULT;
	}

	public void setHighlighting(MFSHighlighting value) {
		highlighting = value;
	}

	public boolean isSetHighlighting() {
		return highlighting != null;
	}

	public MFSOutlining getOutlining() {
		return outlining != null ? outlining : new MFSOutliningImpl(false, false, false, false);
	}

	public void setOutlining(MFSOutlining value) {
		outlining = value;
	}

	public boolean isSetOutlining() {
		return outlining != null;
	}

	public MFSValidation getValidation() {
		return validation != null ? validation : MFSValidation.DEFAULT;
	}

	public void setValidation(MFSValidation value) {
		validation = value;
	}

	public boolean isSetValidation() {
		return validation != null;
	}

	public boolean isEGCS() {
		return egcs;
	}

	public void setEGCS(boolean value) {
		egcs = value;
	}

	public boolean isSetMIX() {
		return mix;
	}

	public void setMIX(boolean value) {
		mix = value;
	}

	public boolean isSetMIXD() {
		return mixd;
	}

	public void setMIXD(boolean value) {
		mixd = value;
	}

	public boolean isSetMIXS() {
		return mixs;
	}

	public void setMIXS(boolean value) {
		mixs = value;
	}
}
