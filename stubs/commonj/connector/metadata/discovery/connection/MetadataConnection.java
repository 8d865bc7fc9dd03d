// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.connection;

import commonj.connector.metadata.MetadataException;

/** An open connection to the metadata (here: the MFS source files). */
public interface MetadataConnection {
	ConnectionType getConnectionType();

	ConnectionConfiguration getConnectionCofiguration();

	void close() throws MetadataException;
}
