// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface MetadataTree {
	MetadataObjectResponse listMetadataObjects(PropertyGroup filterParameters) throws MetadataException;

	MetadataObject getMetadataObject(String objectLocationID) throws MetadataException;

	MetadataSelection createMetaDataSelection();

	MetadataConnection getMetadataConnection();
}
