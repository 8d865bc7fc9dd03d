// Stand-in for the MFS source tooling the plug-in runs on: DEV PFK=(name,...).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSFunctionKeyList extends EObject {
	MFSDeviceField getDeviceField();

	boolean isSetDeviceField();

	EList<MFSFunctionKey> getFunctionKeys();
}
