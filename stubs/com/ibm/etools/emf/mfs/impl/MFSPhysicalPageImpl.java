// Stand-in for the MFS source tooling the plug-in runs on: a physical page (PPAGE, or the implicit one).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSPhysicalPage;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSPhysicalPageImpl extends MinimalEObjectImpl.Container implements MFSPhysicalPage {
	private final EList<MFSDeviceField> deviceFields = new BasicEList<>();

	public EList<MFSDeviceField> getDeviceFields() {
		return deviceFields;
	}
}
