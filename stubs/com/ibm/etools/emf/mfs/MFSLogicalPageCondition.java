// Stand-in for the MFS source tooling the plug-in runs on: LPAGE COND=(field,operator,value).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSLogicalPageCondition extends EObject {
	MFSMessageField getMessageField();

	MFSConditionOperator getOperator();

	String getValue();
}
