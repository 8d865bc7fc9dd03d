// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.connection;

import commonj.connector.metadata.discovery.properties.PropertyGroup;

public interface OutboundConnectionConfiguration extends ConnectionConfiguration {
	PropertyGroup createManagedConnectionFactoryProperties();

	boolean applyManagedConnectionFactoryProperties(PropertyGroup properties);

	PropertyGroup getAppliedProperties();
}
