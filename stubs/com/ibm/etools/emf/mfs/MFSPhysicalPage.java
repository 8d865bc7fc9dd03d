// Stand-in for the MFS source tooling the plug-in runs on: a physical page (PPAGE, or the implicit one).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSPhysicalPage extends EObject {
	EList<MFSDeviceField> getDeviceFields();
}
