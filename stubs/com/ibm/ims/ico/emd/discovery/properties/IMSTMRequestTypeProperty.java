// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The kind of IMS request; the number in each text is the request type code. */
public class IMSTMRequestTypeProperty extends SingleValuedPropertyImpl {

	public static final String IMS_REQUEST_TYPE_PROPERTY_NAME = "IMSRequestType";

	public static final String IMS_REQUEST_TYPE_1 = "IMS_TRANSACTION (1)";

	public static final String IMS_REQUEST_TYPE_2 = "IMS_COMMAND (2)";

	public static final String IMS_REQUEST_TYPE_3 = "IMS_MFS_TRANSACTION (3)";

	public IMSTMRequestTypeProperty() throws MetadataException {
		super(IMS_REQUEST_TYPE_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_IMS_REQUEST_TYPE_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_IMS_REQUEST_TYPE_DESC"));
		setValidValues(new String[] { IMS_REQUEST_TYPE_1, IMS_REQUEST_TYPE_2, IMS_REQUEST_TYPE_3 });
		setDefaultValue(IMS_REQUEST_TYPE_1);
		unSet();
	}
}
