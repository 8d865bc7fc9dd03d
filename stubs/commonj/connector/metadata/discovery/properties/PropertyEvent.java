// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import java.util.EventObject;

/** A change of a property value or of a group's children, sent to the listeners. */
public class PropertyEvent extends EventObject {
	private final Object newValue;

	public PropertyEvent(Object source, Object newValue) {
		super(source);
		this.newValue = newValue;
	}

	/** The value proposed or set, or the child added; null for a removal. */
	public Object getNewValue() {
		return newValue;
	}
}
