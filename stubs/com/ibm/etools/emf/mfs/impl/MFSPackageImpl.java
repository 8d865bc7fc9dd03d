// Stand-in for the MFS source tooling the plug-in runs on: the MFS model package, registered as "MFS.xmi".
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.MFSPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class MFSPackageImpl extends EPackageImpl implements MFSPackage {
	private static final String eNS_URI = "MFS.xmi";

	private static MFSPackageImpl instance;

	private final EClass messageClass;

	private MFSPackageImpl() {
		setName("mfs");
		setNsPrefix("mfs");
		setNsURI(eNS_URI);
		messageClass = EcoreFactory.eINSTANCE.createEClass();
		messageClass.setName("MFSMessage");
		messageClass.setInstanceClass(MFSMessage.class);
		getEClassifiers().add(messageClass);
	}

	public static synchronized MFSPackage init() {
		if (instance == null) {
			instance = new MFSPackageImpl();
		}
		// Registers every call; generated EMF init reuses any registered package.
		EPackage.Registry.INSTANCE.put(eNS_URI, instance);
		return instance;
	}

	public EClass getMFSMessage() {
		return messageClass;
	}
}
