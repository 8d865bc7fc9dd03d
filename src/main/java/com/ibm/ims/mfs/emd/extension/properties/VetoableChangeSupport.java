package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;
import commonj.connector.metadata.discovery.properties.VetoableChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the vetoable change listeners of one property and asks them before a value changes.
 */
public class VetoableChangeSupport {

	private final Object source;

	private final List listeners = new ArrayList();

	public VetoableChangeSupport(Object source) {
		this.source = source;
	}

	public void addVetoableChangeListener(VetoableChangeListener listener) {
		// Adding a listener that is already there, by equals, does nothing, so each listener is
		// asked only once per change.
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeVetoableChangeListener(VetoableChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Asks each listener in turn; the first veto stops the round and is thrown to the property. A
	 * listener's other MetadataException is a plain rejection (error code 0).
	 */
	public void fireVetoableChange(Object oldValue, Object newValue) throws PropertyVetoException {
		// The event carries the source and the new value; oldValue does not reach the listeners.
		PropertyEvent event = new PropertyEvent(source, newValue);
		// Working on a snapshot lets a listener add or remove listeners during the round without
		// disturbing the loop.
		Object[] current = listeners.toArray();
		for (int i = 0; i < current.length; i++) {
			try {
				((VetoableChangeListener) current[i]).vetoableChange(event);
			} catch (PropertyVetoException e) {
				// This is rethrown as it is so its error code survives; the broader catch below
				// would turn it into 0.
				throw e;
			} catch (MetadataException e) {
				throw new PropertyVetoException(e.getMessage(), 0);
			}
		}
	}
}
