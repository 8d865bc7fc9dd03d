// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** When IMS commits relative to sending the output; the number in each text is the mode code. */
public class IMSTMCommitModeProperty extends SingleValuedPropertyImpl {

	public static final String COMMIT_MODE_PROPERTY_NAME = "CommitMode";

	public static final String COMMIT_MODE_0 = "COMMIT_THEN_SEND (0)";

	public static final String COMMIT_MODE_1 = "SEND_THEN_COMMIT (1)";

	public IMSTMCommitModeProperty() throws MetadataException {
		super(COMMIT_MODE_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_COMMIT_MODE_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_COMMIT_MODE_DESC"));
		setValidValues(new String[] { COMMIT_MODE_0, COMMIT_MODE_1 });
		setDefaultValue(COMMIT_MODE_1);
		unSet();
	}
}
