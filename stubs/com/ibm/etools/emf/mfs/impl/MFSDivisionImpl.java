// Stand-in for the MFS source tooling the plug-in runs on: a division (DIV, or the implicit one).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSDivision;
import com.ibm.etools.emf.mfs.MFSMessageType;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSDivisionImpl extends MinimalEObjectImpl.Container implements MFSDivision {
	private final String type;
	private final EList<MFSDevicePage> devicePages = new BasicEList<>();

	/** TYPE=INOUT, INPUT or OUTPUT. */
	public MFSDivisionImpl(String type) {
		this.type = type;
	}

	/** Whether messages of the given direction use this division's pages. */
	public boolean serves(MFSMessageType messageType) {
		return type.equals("INOUT") || type.equals(messageType == MFSMessageType.OUTPUT ? "OUTPUT" : "INPUT");
	}

	public EList<MFSDevicePage> getDevicePages() {
		return devicePages;
	}
}
