// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The MFS map (MOD) name of the interaction; unset by default. */
public class IMSTMMapNameProperty extends SingleValuedPropertyImpl {

	public static final String MAP_NAME_PROPERTY_NAME = "MapName";

	public IMSTMMapNameProperty() throws MetadataException {
		super(MAP_NAME_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_MAP_NAME_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_MAP_NAME_DESC"));
	}
}
