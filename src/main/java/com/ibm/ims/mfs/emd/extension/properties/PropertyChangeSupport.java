package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.discovery.properties.PropertyChangeListener;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the change listeners of one property or group and sends them its value and child events.
 */
public class PropertyChangeSupport {

	private final Object source;

	private final List listeners = new ArrayList();

	public PropertyChangeSupport(Object source) {
		this.source = source;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void firePropertyValueChange(Object oldValue, Object newValue) {
		fire(PropertyEvent.PROPERTY_VALUE_CHANGE, oldValue, newValue);
	}

	public void firePropertyGroupAddChild(PropertyDescriptor child) {
		fire(PropertyEvent.PROPERTY_GROUP_ADD_CHILD, null, child);
	}

	public void firePropertyGroupRemoveChild(PropertyDescriptor child) {
		fire(PropertyEvent.PROPERTY_GROUP_REMOVE_CHILD, child, null);
	}

	public void firePropertyGroupRemoveAll(PropertyDescriptor[] oldChildren) {
		fire(PropertyEvent.PROPERTY_GROUP_REMOVE_ALL, oldChildren, null);
	}

	public void firePropertyGroupReplaceAll(PropertyDescriptor[] oldChildren, PropertyDescriptor[] newChildren) {
		fire(PropertyEvent.PROPERTY_GROUP_REPLACE_ALL, oldChildren, newChildren);
	}

	private void fire(int type, Object oldValue, Object newValue) {
		PropertyEvent event = new PropertyEvent(source, type, oldValue, newValue);
		Object[] current = listeners.toArray();
		for (int i = 0; i < current.length; i++)
			((PropertyChangeListener) current[i]).propertyChange(event);
	}
}
