// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import commonj.connector.metadata.MetadataException;

public interface PropertyGroup extends PropertyDescriptor {
	PropertyDescriptor[] getProperties();

	PropertyDescriptor getProperty(String name);

	String convertToString();

	void populateFromString(String values) throws MetadataException;
}
