// Stand-in for the transaction resource adapter's discovery property group this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The IMS connection spec properties: client ID, user name, group name and password. */
public class IMSTMPG_ConnectionSpec extends PropertyGroupMFSImpl {

	public static final String CLIENTID_PROPERTY_NAME = "ClientID";

	public static final String USERNAME_PROPERTY_NAME = IMSTMUserNameProperty.USERNAME_PROPERTY_NAME;

	public static final String GROUPNAME_PROPERTY_NAME = IMSTMGroupNameProperty.GROUPNAME_PROPERTY_NAME;

	public static final String PASSWORD_PROPERTY_NAME = IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME;

	public IMSTMPG_ConnectionSpec() throws MetadataException {
		super("IMSConnectionSpec");
		IMSTMMetadataDiscovery texts = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
		setDisplayName(texts.getPropertyName("IMSTM_PG_CONNECTION_SPEC_DISPLAY_NAME"));
		setDescription(texts.getPropertyDescription("IMSTM_PG_CONNECTION_SPEC_DESC"));
		SingleValuedPropertyImpl clientID = new SingleValuedPropertyImpl(CLIENTID_PROPERTY_NAME, String.class);
		clientID.setDisplayName(texts.getPropertyName("IMSTM_CLIENT_ID_DISPLAY_NAME"));
		clientID.setDescription(texts.getPropertyDescription("IMSTM_CLIENT_ID_DESC"));
		addProperty(clientID);
		addProperty(new IMSTMUserNameProperty());
		addProperty(new IMSTMGroupNameProperty());
		addProperty(new IMSTMPasswordProperty());
	}
}
