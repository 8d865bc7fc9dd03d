// Stand-in for the MFS source tooling the plug-in runs on: MFS fields are fixed-length, byte-addressed, single-byte host strings.
package com.ibm.etools.typedescriptor.impl;

import com.ibm.etools.typedescriptor.StringTD;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class StringTDImpl extends MinimalEObjectImpl.Container implements StringTD {
	private String codepage;

	public String getCodepage() {
		return codepage;
	}

	public void setCodepage(String value) {
		codepage = value;
	}

	public String getAddrUnit() {
		return "byte";
	}

	public String getAlignment() {
		return "byte";
	}

	public int getCharacterSize() {
		return 1;
	}

	public String getLengthEncoding() {
		return "fixedLength";
	}

	public int getPrefixLength() {
		return 0;
	}
}
