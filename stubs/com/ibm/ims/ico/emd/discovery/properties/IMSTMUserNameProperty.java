// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The user name for IMS security; unset by default. */
public class IMSTMUserNameProperty extends SingleValuedPropertyImpl {

	public static final String USERNAME_PROPERTY_NAME = "UserName";

	public IMSTMUserNameProperty() throws MetadataException {
		super(USERNAME_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_USER_NAME_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_USER_NAME_DESC"));
	}
}
