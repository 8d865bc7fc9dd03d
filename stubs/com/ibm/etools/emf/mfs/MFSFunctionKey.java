// Stand-in for the MFS source tooling the plug-in runs on: one key of DEV PFK=.
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSFunctionKey extends EObject {
	String getLiteral();

	boolean isSetControlFunction();
}
