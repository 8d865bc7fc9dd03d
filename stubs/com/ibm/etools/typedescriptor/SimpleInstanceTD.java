// Stand-in for the MFS source tooling the plug-in runs on: type descriptor of one simple field instance.
package com.ibm.etools.typedescriptor;

import org.eclipse.emf.ecore.EObject;

public interface SimpleInstanceTD extends EObject {
	String getAccessor();

	Boolean getAttributeInBit();

	StringTD getSharedType();

	void setSharedType(StringTD value);
}
