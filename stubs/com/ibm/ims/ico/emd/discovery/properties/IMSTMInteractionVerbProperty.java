// Stand-in for the transaction resource adapter's discovery property this plug-in uses.
package com.ibm.ims.ico.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/** How the interaction sends to and receives from IMS; the number in each text is the verb code. */
public class IMSTMInteractionVerbProperty extends SingleValuedPropertyImpl {

	public static final String INTERACTION_VERB_PROPERTY_NAME = "InteractionVerb";

	public static final String INTERACTION_VERB_SEND = "SYNC_SEND (0)";

	public static final String INTERACTION_VERB_SEND_RECEIVE = "SYNC_SEND_RECEIVE (1)";

	public static final String INTERACTION_VERB_END_CONV = "SYNC_END_CONVERSATION (3)";

	public static final String INTERACTION_VERB_ASYNCOUTPUT = "SYNC_RECEIVE_ASYNCOUTPUT (4)";

	public static final String INTERACTION_VERB_ASYNCOUTPUT_SINGLE_NOWAIT = "SYNC_RECEIVE_ASYNCOUTPUT_SINGLE_NOWAIT (5)";

	public static final String INTERACTION_VERB_ASYNCOUTPUT_SINGLE_WAIT = "SYNC_RECEIVE_ASYNCOUTPUT_SINGLE_WAIT (6)";

	public IMSTMInteractionVerbProperty() throws MetadataException {
		super(INTERACTION_VERB_PROPERTY_NAME, String.class);
		setDisplayName(propertiesFile.getPropertyName("IMSTM_INTERACTION_VERB_DISPLAY_NAME"));
		setDescription(propertiesFile.getPropertyDescription("IMSTM_INTERACTION_VERB_DESC"));
		setValidValues(new String[] { INTERACTION_VERB_SEND, INTERACTION_VERB_SEND_RECEIVE, "SYNC_RECEIVE (2)",
				INTERACTION_VERB_END_CONV, INTERACTION_VERB_ASYNCOUTPUT, INTERACTION_VERB_ASYNCOUTPUT_SINGLE_NOWAIT,
				INTERACTION_VERB_ASYNCOUTPUT_SINGLE_WAIT });
		setDefaultValue(INTERACTION_VERB_SEND_RECEIVE);
		unSet();
	}
}
