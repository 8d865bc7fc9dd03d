// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Whether the conversation ID is sent with the interaction. */
public class IMSTMUseConvIDProperty extends SingleValuedPropertyImpl {

	public static final String USECONVID_PROPERTY_NAME = "UseConvID";

	public IMSTMUseConvIDProperty() throws MetadataException {
		super(USECONVID_PROPERTY_NAME, Boolean.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_USE_CONV_ID_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_USE_CONV_ID_DESC"));
		setDefaultValue(Boolean.FALSE);
		unSet();
	}
}
