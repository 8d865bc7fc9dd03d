// Stand-in for the MFS source tooling the plug-in runs on: a segment (SEG, or the implicit first one).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSSegment extends EObject {
	EList<MFSMessageField> getMessageFields();
}
