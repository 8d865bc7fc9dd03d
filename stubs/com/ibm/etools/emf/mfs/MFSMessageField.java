// Stand-in for the MFS source tooling the plug-in runs on: a message field (MFLD).
package com.ibm.etools.emf.mfs;

import com.ibm.etools.typedescriptor.SimpleInstanceTD;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MFSMessageField extends EObject {
	String getLabel();

	boolean isSetLabel();

	int getLength();

	boolean isSetLength();

	String getLiteral();

	boolean isSetLiteral();

	MFSSystemLiteral getSystemLiteral();

	boolean isSetSystemLiteral();

	MFSJustify getJustify();

	boolean isSetJustify();

	/** ATTR=YES. */
	boolean isAttributes();

	boolean isSetAttributes();

	/** ATTR=(YES|NO,nn): the number of extended attributes. */
	int getExtendedAttributes();

	boolean isSetExtendedAttributes();

	/** FILL= as written: C'c', X'hh', NULL or PT. */
	String getFill();

	boolean isSetFill();

	/** The device fields of that name on the device pages of this field's logical page. */
	EList<MFSDeviceField> getDeviceFields();

	SimpleInstanceTD getInstanceTDBase();
}
