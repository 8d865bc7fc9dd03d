// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.description;

/** One operation of a service: its input and output data and the interaction spec to run it. */
public interface FunctionDescription {
	String getName();

	DataDescription getInputDataDescription();

	DataDescription getOutputDataDescription();

	Object getInteractionSpec();
}
