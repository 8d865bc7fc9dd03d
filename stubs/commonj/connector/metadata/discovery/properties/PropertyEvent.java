// Stand-in for the discovery tool's API (the host that loads the plug-in): only what the plug-in implements and the host calls.
package commonj.connector.metadata.discovery.properties;

import java.util.EventObject;

/** A change of a property value or of a group's children, sent to the listeners. */
public class PropertyEvent extends EventObject {
	public static final int PROPERTY_VALUE_CHANGE = 0;
	public static final int PROPERTY_GROUP_ADD_CHILD = 1;
	public static final int PROPERTY_GROUP_REMOVE_CHILD = 2;
	public static final int PROPERTY_GROUP_REMOVE_ALL = 3;
	public static final int PROPERTY_GROUP_REPLACE_ALL = 4;

	private final int propertyChangeType;
	private final Object oldValue;
	private final Object newValue;

	public PropertyEvent(Object source, int propertyChangeType, Object oldValue, Object newValue) {
		super(source);
		this.propertyChangeType = propertyChangeType;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public int getPropertyChangeType() {
		return propertyChangeType;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
