// Stand-in for the MFS source tooling the plug-in runs on: the type descriptor package.
package com.ibm.etools.typedescriptor;

import org.eclipse.emf.ecore.EPackage;

public interface TypeDescriptorPackage extends EPackage {
	TypeDescriptorFactory getTypeDescriptorFactory();
}
