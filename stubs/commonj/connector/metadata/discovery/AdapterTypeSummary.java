// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery;

public interface AdapterTypeSummary {
	String getId();
}
