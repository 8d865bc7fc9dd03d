// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The security group name for IMS security; unset by default. */
public class IMSTMGroupNameProperty extends SingleValuedPropertyImpl {

	public static final String GROUPNAME_PROPERTY_NAME = "GroupName";

	public IMSTMGroupNameProperty() throws MetadataException {
		super(GROUPNAME_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_GROUP_NAME_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_GROUP_NAME_DESC"));
	}
}
