// Stand-in for the MFS source tooling the plug-in runs on: a logical page (LPAGE, or the implicit one of a message without LPAGE).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSLogicalPage extends EObject {
	String getLabel();

	EList<MFSSegment> getSegments();

	/** The pages named by SOR= (all pages when omitted) of the first device of the message's format. */
	EList<MFSDevicePage> getDevicePages();

	MFSLogicalPageCondition getCondition();
}
