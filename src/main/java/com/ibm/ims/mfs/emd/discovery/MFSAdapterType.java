package com.ibm.ims.mfs.emd.discovery;

import com.ibm.ims.mfs.emd.discovery.connection.MFSOutboundConnectionType;

import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;

import java.util.logging.Logger;

/**
 * The one adapter type of the plug-in: MFS source files, reached through its outbound connection
 * type.
 */
public class MFSAdapterType implements AdapterType {

	public static final String ID = "MFS";

	/**
	 * Built once per adapter type with its logger, so every call returns the same connection type
	 * instance.
	 */
	private final MFSOutboundConnectionType outboundConnectionType;

	public MFSAdapterType(Logger logger) {
		outboundConnectionType = new MFSOutboundConnectionType(logger);
	}

	public String getId() {
		return ID;
	}

	public OutboundConnectionType[] getOutboundConnectionTypes() {
		// A new array is built on each call, so changing it doesn't affect the adapter. Its one
		// element is still the shared instance.
		return new OutboundConnectionType[] { outboundConnectionType };
	}
}
