// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import commonj.connector.metadata.MetadataException;

public interface MultiValuedProperty extends PropertyDescriptor {
	PropertyType getPropertyType();

	Object[] getValues();

	String[] getValuesAsStrings();

	void addValue(Object value) throws MetadataException;

	void addValueAsString(String value) throws MetadataException;

	boolean removeValue(Object value);

	boolean isSet();

	void unSet();
}
