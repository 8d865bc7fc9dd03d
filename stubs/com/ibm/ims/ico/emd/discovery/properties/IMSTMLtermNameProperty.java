// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** The logical terminal name passed to the IMS application; unset by default. */
public class IMSTMLtermNameProperty extends SingleValuedPropertyImpl {

	public static final String LTERM_NAME_PROPERTY_NAME = "LtermName";

	public IMSTMLtermNameProperty() throws MetadataException {
		super(LTERM_NAME_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_LTERM_NAME_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_LTERM_NAME_DESC"));
	}
}
