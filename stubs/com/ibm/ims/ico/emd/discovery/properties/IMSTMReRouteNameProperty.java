// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Where rerouted output goes; unset by default. */
public class IMSTMReRouteNameProperty extends SingleValuedPropertyImpl {

	public static final String REROUTE_NAME_PROPERTY_NAME = "ReRouteName";

	public IMSTMReRouteNameProperty() throws MetadataException {
		super(REROUTE_NAME_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_REROUTE_NAME_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_REROUTE_NAME_DESC"));
	}
}
