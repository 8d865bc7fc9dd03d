// Stand-in for the transaction resource adapter's discovery property group this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;

import commonj.connector.metadata.MetadataException;

/** The IMS TM managed connection factory properties: the security ones only. */
public class IMSTMPG_ManagedConnectionFactory extends PropertyGroupMFSImpl {

	public IMSTMPG_ManagedConnectionFactory() throws MetadataException {
		super("IMSManagedConnectionFactory");
		IMSTMMetadataDiscovery texts = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
		setDisplayName(texts.getPropertyName("IMSTM_PG_MCF_DISPLAY_NAME"));
		setDescription(texts.getPropertyDescription("IMSTM_PG_MCF_DESC"));
		addProperty(new IMSTMUserNameProperty());
		addProperty(new IMSTMPasswordProperty());
		addProperty(new IMSTMGroupNameProperty());
	}
}
