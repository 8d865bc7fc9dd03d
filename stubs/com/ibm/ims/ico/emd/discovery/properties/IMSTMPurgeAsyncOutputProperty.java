// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Whether undeliverable asynchronous output is purged. */
public class IMSTMPurgeAsyncOutputProperty extends SingleValuedPropertyImpl {

	public static final String PURGE_ASYNCOUTPUT_PROPERTY_NAME = "PurgeAsyncOutput";

	public IMSTMPurgeAsyncOutputProperty() throws MetadataException {
		super(PURGE_ASYNCOUTPUT_PROPERTY_NAME, Boolean.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_PURGE_ASYNC_OUTPUT_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_PURGE_ASYNC_OUTPUT_DESC"));
		setDefaultValue(Boolean.FALSE);
		unSet();
	}
}
