// Stand-in for the MFS source tooling the plug-in runs on: a format (FMT ... FMTEND).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSFormat;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSFormatImpl extends MinimalEObjectImpl.Container implements MFSFormat {
	private final EList<MFSDevice> devices = new BasicEList<>();

	public EList<MFSDevice> getDevices() {
		return devices;
	}
}
