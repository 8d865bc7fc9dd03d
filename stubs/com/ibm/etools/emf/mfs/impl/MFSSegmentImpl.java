// Stand-in for the MFS source tooling the plug-in runs on: a segment (SEG, or the implicit first one).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSSegment;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSSegmentImpl extends MinimalEObjectImpl.Container implements MFSSegment {
	private final EList<MFSMessageField> messageFields = new BasicEList<>();

	public EList<MFSMessageField> getMessageFields() {
		return messageFields;
	}
}
