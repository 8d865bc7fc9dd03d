// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import commonj.connector.metadata.MetadataException;

/** Told of a value change before it is made; throwing refuses it. */
public interface VetoableChangeListener {
	void vetoableChange(PropertyEvent event) throws MetadataException;
}
