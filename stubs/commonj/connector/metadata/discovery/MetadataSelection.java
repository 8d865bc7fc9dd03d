// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface MetadataSelection {
	MetadataImportConfiguration canAdd(MetadataObject metadataObject);

	void add(MetadataImportConfiguration importConfiguration) throws MetadataException;

	void remove(MetadataImportConfiguration importConfiguration);

	MetadataImportConfiguration[] getSelection();

	PropertyGroup edit(MetadataImportConfiguration importConfiguration);
}
