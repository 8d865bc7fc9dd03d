// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The alternate client ID that retrieves asynchronous output; unset by default. */
public class IMSTMAltClientIDProperty extends SingleValuedPropertyImpl {

	public static final String ALTERNATE_CLIENTID_PROPERTY_NAME = "AltClientID";

	public IMSTMAltClientIDProperty() throws MetadataException {
		super(ALTERNATE_CLIENTID_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_ALT_CLIENT_ID_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_ALT_CLIENT_ID_DESC"));
	}
}
