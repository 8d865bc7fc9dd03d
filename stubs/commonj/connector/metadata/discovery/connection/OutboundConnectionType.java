// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.connection;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import javax.resource.spi.ManagedConnectionFactory;

public interface OutboundConnectionType extends ConnectionType {
	/** The resource adapter beans a configuration is written to and read from. */
	interface OutboundConnectionBeans {
		ManagedConnectionFactory getManagedConnectionFactoryJavaBean();
	}

	OutboundConnectionConfiguration createOutboundConnectionConfiguration();

	MetadataConnection openMetadataConnection(OutboundConnectionConfiguration configuration) throws MetadataException;

	OutboundConnectionBeans createOutboundConnectionBeans();

	void synchronizeFromOutboundBeansToUnifiedPropertyGroup(OutboundConnectionBeans beans, PropertyGroup pg)
			throws MetadataException;

	void synchronizeFromUnifiedPropertyGroupToBeans(PropertyGroup pg, OutboundConnectionBeans beans)
			throws MetadataException;
}
