package com.ibm.ims.mfs.emd.discovery.connection;

import commonj.connector.metadata.discovery.connection.ConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.ConnectionType;
import commonj.connector.metadata.discovery.connection.MetadataConnection;

/**
 * The open connection to the MFS source files; it holds the configuration it was opened with.
 */
public class MFSMetadataConnection implements MetadataConnection {

	private final MFSOutboundConnectionType configuration;

	public MFSMetadataConnection(MFSOutboundConnectionType configuration) {
		this.configuration = configuration;
	}

	public ConnectionType getConnectionType() {
		return configuration.getConnectionType();
	}

	/**
	 * The connection type object itself acts as the configuration, so changes to it are seen
	 * through this connection.
	 */
	public ConnectionConfiguration getConnectionCofiguration() {
		return configuration;
	}

	/**
	 * The constructor only stores a reference and opens nothing, so close has nothing to release.
	 */
	public void close() {
	}
}
