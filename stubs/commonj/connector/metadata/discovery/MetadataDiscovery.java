// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.ServiceDescription;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.tool.ToolContext;

/** The class the tool loads: adapter types, the tree of a connection, and service descriptions. */
public interface MetadataDiscovery {
	AdapterTypeSummary[] getAdapterTypeSummaries() throws MetadataException;

	AdapterType getAdapterType(String adapterTypeID) throws MetadataException;

	MetadataTree getMetadataTree(MetadataConnection connection) throws MetadataException;

	ServiceDescription createServiceDescription(MetadataSelection selection) throws MetadataException;

	void setToolContext(ToolContext toolContext);

	MetadataConfigurationType[] getConfiguration();

	MetadataConfigurationType[] getSupportedConfiguration();

	void setConfiguration(MetadataConfigurationType[] configuration) throws MetadataException;
}
