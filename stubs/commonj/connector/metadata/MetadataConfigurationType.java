// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata;

/** What the tool generates from an import: data-binding classes or records. */
public enum MetadataConfigurationType {
	GENERATED_DATA_BINDING, GENERATED_RECORDS
}
