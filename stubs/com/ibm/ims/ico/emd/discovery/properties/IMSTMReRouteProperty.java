// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Whether undeliverable asynchronous output is rerouted to the reroute name. */
public class IMSTMReRouteProperty extends SingleValuedPropertyImpl {

	public static final String REROUTE_PROPERTY_NAME = "ReRoute";

	public IMSTMReRouteProperty() throws MetadataException {
		super(REROUTE_PROPERTY_NAME, Boolean.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_REROUTE_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_REROUTE_DESC"));
		setDefaultValue(Boolean.FALSE);
		unSet();
	}
}
