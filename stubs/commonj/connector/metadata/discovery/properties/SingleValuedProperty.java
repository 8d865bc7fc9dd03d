// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import commonj.connector.metadata.MetadataException;

public interface SingleValuedProperty extends PropertyDescriptor {
	PropertyType getPropertyType();

	Object getValue();

	String getValueAsString();

	void setValue(Object value) throws MetadataException;

	void setValueAsString(String value) throws MetadataException;

	boolean isSet();

	void unSet();
}
