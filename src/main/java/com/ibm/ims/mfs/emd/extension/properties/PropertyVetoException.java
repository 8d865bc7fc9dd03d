package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;

/**
 * Thrown by a vetoable change listener. The error code tells the property what to do with the
 * refused value: 0 rejects it, 1 stores it and then reports the veto.
 */
public class PropertyVetoException extends MetadataException {

	private final int errorCode;

	/**
	 * The code is stored as given, and the property that catches the exception decides what to do
	 * with it. Per the class comment, 0 rejects the value and 1 stores it and then reports the
	 * veto.
	 */
	public PropertyVetoException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
