// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The password for IMS security; sensitive, so it is never serialized. */
public class IMSTMPasswordProperty extends SingleValuedPropertyImpl {

	public static final String PASSWORD_PROPERTY_NAME = "Password";

	public IMSTMPasswordProperty() throws MetadataException {
		super(PASSWORD_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_PASSWORD_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_PASSWORD_DESC"));
		setSensitive(true);
	}
}
