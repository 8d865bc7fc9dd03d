// Stand-in for the MFS source tooling the plug-in runs on: a device (DEV).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSDivision;
import com.ibm.etools.emf.mfs.MFSFunctionKeyList;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSDeviceImpl extends MinimalEObjectImpl.Container implements MFSDevice {
	private String type;
	private final MFSFeaturesImpl features = new MFSFeaturesImpl();
	private MFSFunctionKeyList functionKeyList;
	private final EList<MFSDivision> divisions = new BasicEList<>();

	/** TYPE= as written, a list joined by commas: "3270,2", "3270-A2", "SCS1". */
	public String getType() {
		return type;
	}

	public void setType(String value) {
		type = value;
	}

	public MFSFeaturesImpl getFeatures() {
		return features;
	}

	public MFSFunctionKeyList getFunctionKeyList() {
		return functionKeyList;
	}

	public void setFunctionKeyList(MFSFunctionKeyList value) {
		functionKeyList = value;
	}

	public EList<MFSDivision> getDivisions() {
		return divisions;
	}
}
