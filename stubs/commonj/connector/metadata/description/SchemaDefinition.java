// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.description;

import java.net.URI;

/** An XSD: where it is written, relative to the output, its namespace and its text. */
public interface SchemaDefinition {
	URI getLocation();

	String getNamespace();

	String getContent();
}
