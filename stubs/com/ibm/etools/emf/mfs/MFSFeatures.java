// Stand-in for the MFS source tooling the plug-in runs on: DEV FEAT= operand.
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSFeatures extends EObject {
	boolean isCard();

	boolean isSetCard();

	boolean isDataEntryKeyboard();

	boolean isSetDataEntryKeyboard();

	boolean isFunctionKeys();

	boolean isSetFunctionKeys();

	boolean isIgnore();

	boolean isSetIgnore();

	boolean isPen();

	boolean isSetPen();

	int getGroup();

	boolean isSetGroup();

	int getLineLength();

	boolean isSetLineLength();
}
