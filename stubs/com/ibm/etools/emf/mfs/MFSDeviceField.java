// Stand-in for the MFS source tooling the plug-in runs on: a device field (DFLD).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSDeviceField extends EObject {
	String getLabel();

	int getLength();

	boolean isSetLength();

	/** The literal of DFLD 'literal'. */
	String getValue();

	boolean isSetValue();

	/** ATTR=, or null when not given. */
	MFSAttributes getAttributes();

	/** EATTR=, or null when not given. */
	MFSExtendedAttributes getExtendedAttributes();
}
