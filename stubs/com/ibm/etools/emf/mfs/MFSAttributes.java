// Stand-in for the MFS source tooling the plug-in runs on: DFLD ATTR= operand.
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSAttributes extends EObject {
	MFSIntensity getIntensity();

	boolean isSetIntensity();

	boolean isProtected();

	boolean isSetProtected();

	boolean isModified();

	boolean isSetModified();

	boolean isNumeric();

	boolean isSetNumeric();

	MFSDetectability getDetectable();

	boolean isSetDetectable();
}
