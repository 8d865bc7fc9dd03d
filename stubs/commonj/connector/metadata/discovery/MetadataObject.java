// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface MetadataObject {
	/** Whether a node of the tree is an operation to import or an object under one. */
	enum MetadataObjectType {
		OPERATION, OBJECT
	}

	String getDisplayName();

	String getLocation();

	String getParentLocation();

	MetadataObjectType getType();

	boolean hasChildren();

	boolean isSelectableForImport();

	MetadataObjectResponse getChildren(PropertyGroup filterParameters) throws MetadataException;

	MetadataImportConfiguration createImportConfiguration() throws MetadataException;
}
