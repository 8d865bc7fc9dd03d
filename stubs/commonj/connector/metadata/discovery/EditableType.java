// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

/** Edits a bean (an interaction or connection spec) through a property group. */
public interface EditableType {
	PropertyGroup createProperties();

	void synchronizeFromBeanToPropertyGroup(Object bean, PropertyGroup pg) throws MetadataException;

	void synchronizeFromPropertyGroupToBean(PropertyGroup pg, Object bean) throws MetadataException;
}
