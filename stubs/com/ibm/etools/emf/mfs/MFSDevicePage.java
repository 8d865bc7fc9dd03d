// Stand-in for the MFS source tooling the plug-in runs on: a device page (DPAGE, or the implicit one).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSDevicePage extends EObject {
	EList<MFSPhysicalPage> getPhysicalPages();
}
