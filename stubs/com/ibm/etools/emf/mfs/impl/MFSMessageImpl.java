// Stand-in for the MFS source tooling the plug-in runs on: a message (MSG ... MSGEND).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSFormat;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.MFSMessageType;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MFSMessageImpl extends MinimalEObjectImpl.Container implements MFSMessage {
	private String label;
	private MFSMessageType type = MFSMessageType.INPUT;
	private String formatName;
	private String nextMessageName;
	private final EList<MFSLogicalPage> logicalPages = new BasicEList<>();

	protected EClass eStaticClass() {
		return MFSPackageImpl.init().getMFSMessage();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		// This stub only assigns; EMF-generated setters also notify attached adapters, which never
		// happens here.
		label = value;
	}

	public MFSMessageType getType() {
		return type;
	}

	public void setType(MFSMessageType value) {
		type = value;
	}

	public EList<MFSLogicalPage> getLogicalPages() {
		return logicalPages;
	}

	public void setFormatName(String value) {
		formatName = value;
	}

	public MFSFormat getFormat() {
		ResourceSet resourceSet = resourceSet();
		if (resourceSet == null || formatName == null) {
			return null;
		}
		return MFSFormatTable.of(resourceSet).getFormats().get(formatName);
	}

	/** NXT= as written, or null. */
	public String getNextMessageName() {
		return nextMessageName;
	}

	public void setNextMessageName(String value) {
		nextMessageName = value;
	}

	public MFSMessage getNextMessage() {
		ResourceSet resourceSet = resourceSet();
		if (resourceSet == null || nextMessageName == null) {
			return null;
		}
		for (Resource resource : resourceSet.getResources()) {
			for (EObject object : resource.getContents()) {
				if (object instanceof MFSMessage && nextMessageName.equals(((MFSMessage) object).getLabel())) {
					return (MFSMessage) object;
				}
			}
		}
		return null;
	}

	private ResourceSet resourceSet() {
		Resource resource = eResource();
		return resource == null ? null : resource.getResourceSet();
	}
}
