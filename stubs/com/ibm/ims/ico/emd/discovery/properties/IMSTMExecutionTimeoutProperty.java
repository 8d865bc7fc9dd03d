// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Milliseconds IMS Connect waits for IMS to process the request; 0 uses the IMS Connect default. */
public class IMSTMExecutionTimeoutProperty extends SingleValuedPropertyImpl {

	public static final String EXECUTION_TIMEOUT_PROPERTY_NAME = "ExecutionTimeout";

	public IMSTMExecutionTimeoutProperty() throws MetadataException {
		super(EXECUTION_TIMEOUT_PROPERTY_NAME, Integer.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_EXECUTION_TIMEOUT_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_EXECUTION_TIMEOUT_DESC"));
		setDefaultValue(Integer.valueOf(0));
		unSet();
	}
}
