// Stand-in for the MFS source tooling the plug-in runs on: a format (FMT ... FMTEND).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSFormat extends EObject {
	EList<MFSDevice> getDevices();
}
