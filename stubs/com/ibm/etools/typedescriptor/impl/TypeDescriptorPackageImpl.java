// Stand-in for the MFS source tooling the plug-in runs on: the type descriptor package, registered as "TypeDescriptor.xmi".
package com.ibm.etools.typedescriptor.impl;

import com.ibm.etools.typedescriptor.TypeDescriptorFactory;
import com.ibm.etools.typedescriptor.TypeDescriptorPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class TypeDescriptorPackageImpl extends EPackageImpl implements TypeDescriptorPackage {
	private static final String eNS_URI = "TypeDescriptor.xmi";

	private static TypeDescriptorPackageImpl instance;

	private final TypeDescriptorFactory factory = new TypeDescriptorFactoryImpl();

	/**
	 * Sets only the name, prefix and namespace; unlike a generated EMF package, this stub defines
	 * no classifiers.
	 */
	private TypeDescriptorPackageImpl() {
		setName("typedescriptor");
		setNsPrefix("td");
		setNsURI(eNS_URI);
	}

	public static synchronized TypeDescriptorPackage init() {
		if (instance == null) {
			instance = new TypeDescriptorPackageImpl();
		}
		EPackage.Registry.INSTANCE.put(eNS_URI, instance);
		return instance;
	}

	public TypeDescriptorFactory getTypeDescriptorFactory() {
		return factory;
	}
}
