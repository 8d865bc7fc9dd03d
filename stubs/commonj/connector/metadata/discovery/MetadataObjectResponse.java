// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

import java.util.Iterator;

/** One page of metadata objects, handed to the tool through an iterator. */
public interface MetadataObjectResponse {
	Iterator getObjectIterator();
}
