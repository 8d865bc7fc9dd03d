// Stand-in for the MFS source tooling the plug-in runs on: the MFS model package.
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface MFSPackage extends EPackage {
	EClass getMFSMessage();
}
