// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Milliseconds the client waits on the socket for a reply; 0 waits without limit. */
public class IMSTMSocketTimeoutProperty extends SingleValuedPropertyImpl {

	public static final String SOCKET_TIMEOUT_PROPERTY_NAME = "SocketTimeout";

	public IMSTMSocketTimeoutProperty() throws MetadataException {
		super(SOCKET_TIMEOUT_PROPERTY_NAME, Integer.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_SOCKET_TIMEOUT_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_SOCKET_TIMEOUT_DESC"));
		setDefaultValue(Integer.valueOf(0));
		unSet();
	}
}
