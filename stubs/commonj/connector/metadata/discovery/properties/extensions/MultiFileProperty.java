// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties.extensions;

import commonj.connector.metadata.discovery.properties.MultiValuedProperty;

/** A multi-valued property whose values are files the user picks. */
public interface MultiFileProperty extends MultiValuedProperty {
	boolean isDirectory();

	boolean mustExist();

	String[] getFileExtensions();
}
