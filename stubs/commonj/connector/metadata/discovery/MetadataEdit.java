// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;

public interface MetadataEdit {
	EditableType getInteractionSpecType(String className) throws MetadataException;

	EditableType getConnectionSpecType(String className) throws MetadataException;

	OutboundConnectionType getOutboundConnectionType(String mcfClassName) throws MetadataException;
}
