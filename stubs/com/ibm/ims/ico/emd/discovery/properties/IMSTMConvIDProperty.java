// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The ID of the IMS conversation the interaction belongs to; unset by default. */
public class IMSTMConvIDProperty extends SingleValuedPropertyImpl {

	public static final String CONVID_PROPERTY_NAME = "ConvID";

	public IMSTMConvIDProperty() throws MetadataException {
		super(CONVID_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_CONV_ID_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_CONV_ID_DESC"));
	}
}
