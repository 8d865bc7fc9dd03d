// Stand-in for the MFS source tooling the plug-in runs on: DFLD EATTR= operand.
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSExtendedAttributes extends EObject {
	MFSColor getColor();

	boolean isSetColor();

	MFSHighlighting getHighlighting();

	boolean isSetHighlighting();

	MFSOutlining getOutlining();

	boolean isSetOutlining();

	MFSValidation getValidation();

	boolean isSetValidation();

	boolean isEGCS();

	boolean isSetMIX();

	boolean isSetMIXD();

	boolean isSetMIXS();
}
