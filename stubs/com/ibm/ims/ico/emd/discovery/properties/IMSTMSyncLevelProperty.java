// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** Whether the client confirms receipt of the output; the number in each text is the level code. */
public class IMSTMSyncLevelProperty extends SingleValuedPropertyImpl {

	public static final String SYNC_LEVEL_PROPERTY_NAME = "SyncLevel";

	public static final String SYNC_LEVEL_NONE = "NONE (0)";

	public static final String SYNC_LEVEL_CONFIRM = "CONFIRM (1)";

	public IMSTMSyncLevelProperty() throws MetadataException {
		super(SYNC_LEVEL_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_SYNC_LEVEL_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_SYNC_LEVEL_DESC"));
		setValidValues(new String[] { SYNC_LEVEL_NONE, SYNC_LEVEL_CONFIRM });
		setDefaultValue(SYNC_LEVEL_NONE);
		unSet();
	}
}
