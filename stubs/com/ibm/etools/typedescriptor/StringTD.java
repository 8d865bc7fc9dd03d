// Stand-in for the MFS source tooling the plug-in runs on: shared type descriptor of a fixed-length host string.
package com.ibm.etools.typedescriptor;

import org.eclipse.emf.ecore.EObject;

public interface StringTD extends EObject {
	String getCodepage();

	void setCodepage(String value);

	String getAddrUnit();

	String getAlignment();

	int getCharacterSize();

	String getLengthEncoding();

	int getPrefixLength();
}
