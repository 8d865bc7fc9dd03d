/*
 * Keeps a duplicate-free list of listeners for one source and turns every kind of change into a
 * PropertyEvent that carries the source and one value. It then calls each listener in registration
 * order. Old values are never passed on, and removals carry null.
 */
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
		// Registering a listener twice has no effect, so it hears each change once.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.remove(listener);
	}

	public void firePropertyValueChange(Object oldValue, Object newValue) {
		fire(newValue);
	}

	public void firePropertyGroupAddChild(PropertyDescriptor child) {
		fire(child);
	}

	public void firePropertyGroupRemoveChild(PropertyDescriptor child) {
		fire(null);
	}

	public void firePropertyGroupRemoveAll(PropertyDescriptor[] oldChildren) {
		fire(null);
	}

	public void firePropertyGroupReplaceAll(PropertyDescriptor[] oldChildren, PropertyDescriptor[] newChildren) {
		fire(newChildren);
	}

	private void fire(Object newValue) {
		PropertyEvent event = new PropertyEvent(source, newValue);
		// The loop runs over a snapshot, so a listener can add or remove listeners during the call
		// without disturbing it; such changes take effect from the next event.
		Object[] current = listeners.toArray();
		for (int i = 0; i < current.length; i++)
			((PropertyChangeListener) current[i]).propertyChange(event);
	}
}
