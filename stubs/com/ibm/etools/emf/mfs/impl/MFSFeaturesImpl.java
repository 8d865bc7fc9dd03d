// Stand-in for the MFS source tooling the plug-in runs on: DEV FEAT= operand; a feature is set when FEAT= names it (CARD or NOCD, ...).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSFeatures;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSFeaturesImpl extends MinimalEObjectImpl.Container implements MFSFeatures {
	private Boolean card;
	private Boolean dataEntryKeyboard;
	private Boolean functionKeys;
	private Boolean ignore;
	private Boolean pen;
	private Integer group;
	private Integer lineLength;

	public boolean isCard() {
		return Boolean.TRUE.equals(card);
	}

	public void setCard(boolean value) {
		card = value;
	}

	public boolean isSetCard() {
		return card != null;
	}

	public boolean isDataEntryKeyboard() {
		return Boolean.TRUE.equals(dataEntryKeyboard);
	}

	public void setDataEntryKeyboard(boolean value) {
		dataEntryKeyboard = value;
	}

	public boolean isSetDataEntryKeyboard() {
		return dataEntryKeyboard != null;
	}

	public boolean isFunctionKeys() {
		return Boolean.TRUE.equals(functionKeys);
	}

	public void setFunctionKeys(boolean value) {
		functionKeys = value;
	}

	public boolean isSetFunctionKeys() {
		return functionKeys != null;
	}

	public boolean isIgnore() {
		return Boolean.TRUE.equals(ignore);
	}

	public void setIgnore(boolean value) {
		ignore = value;
	}

	public boolean isSetIgnore() {
		return ignore != null;
	}

	public boolean isPen() {
		return Boolean.TRUE.equals(pen);
	}

	public void setPen(boolean value) {
		pen = value;
	}

	public boolean isSetPen() {
		return pen != null;
	}

	public int getGroup() {
		return group != null ? group : 0;
	}

	public void setGroup(int value) {
		group = value;
	}

	public boolean isSetGroup() {
		return group != null;
	}

	public int getLineLength() {
		return lineLength != null ? lineLength : 0;
	}

	public void setLineLength(int value) {
		lineLength = value;
	}

	public boolean isSetLineLength() {
		return lineLength != null;
	}
}
