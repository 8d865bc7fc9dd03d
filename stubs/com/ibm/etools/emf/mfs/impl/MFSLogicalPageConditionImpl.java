// Stand-in for the MFS source tooling the plug-in runs on: LPAGE COND=(field,operator,value).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSConditionOperator;
import com.ibm.etools.emf.mfs.MFSLogicalPageCondition;
import com.ibm.etools.emf.mfs.MFSMessageField;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSLogicalPageConditionImpl extends MinimalEObjectImpl.Container implements MFSLogicalPageCondition {
	private final String fieldName;
	private final MFSConditionOperator operator;
	private final String value;
	private MFSMessageField messageField;

	public MFSLogicalPageConditionImpl(String fieldName, MFSConditionOperator operator, String value) {
		this.fieldName = fieldName;
		this.operator = operator;
		this.value = value;
	}

	/** The message field label named in COND=, or null for a segment offset. */
	public String getFieldName() {
		return fieldName;
	}

	public MFSMessageField getMessageField() {
		return messageField;
	}

	public void setMessageField(MFSMessageField value) {
		messageField = value;
	}

	public MFSConditionOperator getOperator() {
		return operator;
	}

	public String getValue() {
		return value;
	}
}
