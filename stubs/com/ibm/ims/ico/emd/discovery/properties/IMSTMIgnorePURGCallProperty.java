// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Whether IMS ignores PURG calls of the transaction, so its output comes back as one message. */
public class IMSTMIgnorePURGCallProperty extends SingleValuedPropertyImpl {

	public static final String IGNOREPURGCALL_PROPERTY_NAME = "IgnorePURGCall";

	public IMSTMIgnorePURGCallProperty() throws MetadataException {
		super(IGNOREPURGCALL_PROPERTY_NAME, Boolean.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_IGNORE_PURG_CALL_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_IGNORE_PURG_CALL_DESC"));
		setDefaultValue(Boolean.FALSE);
		unSet();
	}
}
