// Stand-in for the MFS source tooling the plug-in runs on: a message (MSG ... MSGEND).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSMessage extends EObject {
	String getLabel();

	MFSMessageType getType();

	EList<MFSLogicalPage> getLogicalPages();

	/** The format named first in SOR=, found in the same resource set; null if none. */
	MFSFormat getFormat();

	/** The message named by NXT=, found in the same resource set; null if none. */
	MFSMessage getNextMessage();
}
