// Stand-in for the MFS source tooling the plug-in runs on: DEV PFK=(name,...): the pseudo device field "name" and its keys.
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSFunctionKey;
import com.ibm.etools.emf.mfs.MFSFunctionKeyList;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSFunctionKeyListImpl extends MinimalEObjectImpl.Container implements MFSFunctionKeyList {
	private final MFSDeviceField deviceField;
	private final EList<MFSFunctionKey> functionKeys = new BasicEList<>();

	public MFSFunctionKeyListImpl(MFSDeviceField deviceField) {
		this.deviceField = deviceField;
	}

	public MFSDeviceField getDeviceField() {
		return deviceField;
	}

	public boolean isSetDeviceField() {
		return deviceField != null;
	}

	public EList<MFSFunctionKey> getFunctionKeys() {
		return functionKeys;
	}
}
