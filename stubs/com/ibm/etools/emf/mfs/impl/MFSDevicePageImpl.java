// Stand-in for the MFS source tooling the plug-in runs on: a device page (DPAGE, or the implicit one).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSPhysicalPage;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSDevicePageImpl extends MinimalEObjectImpl.Container implements MFSDevicePage {
	private final String label;
	private final EList<MFSPhysicalPage> physicalPages = new BasicEList<>();

	public MFSDevicePageImpl(String label) {
		this.label = label;
	}

	/** The DPAGE label that LPAGE SOR= names, or null. */
	public String getLabel() {
		return label;
	}

	public EList<MFSPhysicalPage> getPhysicalPages() {
		return physicalPages;
	}
}
