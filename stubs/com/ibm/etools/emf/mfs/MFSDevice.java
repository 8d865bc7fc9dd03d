// Stand-in for the MFS source tooling the plug-in runs on: a device (DEV).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSDevice extends EObject {
	String getType();

	MFSFeatures getFeatures();

	MFSFunctionKeyList getFunctionKeyList();

	EList<MFSDivision> getDivisions();
}
