// Stand-in for the MFS source tooling the plug-in runs on: the type descriptor language package, registered as "TDLang.xmi".
package com.ibm.etools.tdlang.impl;

import com.ibm.etools.typedescriptor.impl.TypeDescriptorPackageImpl;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class TDLangPackageImpl extends EPackageImpl {
	private static final String eNS_URI = "TDLang.xmi";

	private static TDLangPackageImpl instance;

	private TDLangPackageImpl() {
		setName("tdlang");
		setNsPrefix("tdlang");
		setNsURI(eNS_URI);
	}

	public static synchronized TDLangPackageImpl init() {
		if (instance == null) {
			instance = new TDLangPackageImpl();
		}
		EPackage.Registry.INSTANCE.put(eNS_URI, instance);
		TypeDescriptorPackageImpl.init();
		return instance;
	}
}
