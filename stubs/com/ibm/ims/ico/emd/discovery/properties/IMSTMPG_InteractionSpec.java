// Stand-in for the transaction resource adapter's discovery property group this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;

import commonj.connector.metadata.MetadataException;

/**
 * The IMS interaction spec properties. MFSOutboundServiceDescriptionImpl reads them by index, so
 * the order is fixed: 0 verb, 1 request type, 2 execution timeout, 3 commit mode, 4 sync level,
 * 5 socket timeout, 6 ignore PURG call, 7 purge async output, 8 reroute, 9 reroute name,
 * 10 lterm name, 11 map name, 12 alternate client ID, 13 conversation ID, 14 use conversation ID.
 */
public class IMSTMPG_InteractionSpec extends PropertyGroupMFSImpl {

	public IMSTMPG_InteractionSpec() throws MetadataException {
		super("IMSInteractionSpec");
		IMSTMMetadataDiscovery texts = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
		setDisplayName(texts.getPropertyName("IMSTM_PG_INTERACTION_SPEC_DISPLAY_NAME"));
		setDescription(texts.getPropertyDescription("IMSTM_PG_INTERACTION_SPEC_DESC"));
		addProperty(new IMSTMInteractionVerbProperty());
		addProperty(new IMSTMRequestTypeProperty());
		addProperty(new IMSTMExecutionTimeoutProperty());
		addProperty(new IMSTMCommitModeProperty());
		addProperty(new IMSTMSyncLevelProperty());
		addProperty(new IMSTMSocketTimeoutProperty());
		addProperty(new IMSTMIgnorePURGCallProperty());
		addProperty(new IMSTMPurgeAsyncOutputProperty());
		addProperty(new IMSTMReRouteProperty());
		addProperty(new IMSTMReRouteNameProperty());
		addProperty(new IMSTMLtermNameProperty());
		addProperty(new IMSTMMapNameProperty());
		addProperty(new IMSTMAltClientIDProperty());
		addProperty(new IMSTMConvIDProperty());
		addProperty(new IMSTMUseConvIDProperty());
	}

	/** Looked up by name, so a clone returns its own copy. */
	public IMSTMMapNameProperty getMapName() {
		return (IMSTMMapNameProperty) getProperty(IMSTMMapNameProperty.MAP_NAME_PROPERTY_NAME);
	}

	/** Looked up by name, so a clone returns its own copy. */
	public IMSTMRequestTypeProperty getImsRequestType() {
		return (IMSTMRequestTypeProperty) getProperty(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_PROPERTY_NAME);
	}
}
