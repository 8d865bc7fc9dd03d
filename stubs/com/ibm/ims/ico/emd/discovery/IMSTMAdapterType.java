// Stand-in for the transaction resource adapter's discovery class this plug-in extends.
package com.ibm.ims.ico.emd.discovery;

import com.ibm.ims.ico.emd.discovery.connection.IMSTMOutboundConnectionType;

import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;

/** The IMS TM resource adapter as the host sees it: one outbound connection type. */
public class IMSTMAdapterType implements AdapterType {

	public String getId() {
		return "IMSTM";
	}

	public OutboundConnectionType[] getOutboundConnectionTypes() {
		return new OutboundConnectionType[] { new IMSTMOutboundConnectionType() };
	}
}
