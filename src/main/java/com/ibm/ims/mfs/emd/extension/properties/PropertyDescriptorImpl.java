package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.discovery.properties.PropertyChangeListener;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.VetoableChangeListener;

/**
 * Base of every property and property group: name, display name, description, enabled state, and
 * the change and vetoable change listeners. Every descriptor also listens, so one property can be
 * registered on another.
 */
public abstract class PropertyDescriptorImpl
		implements PropertyDescriptor, PropertyChangeListener, VetoableChangeListener {

	private String name;

	private String displayName;

	private String description;

	/**
	 * Descriptors start enabled.
	 */
	private boolean enabled = true;

	protected PropertyChangeSupport propertyChanges;

	protected VetoableChangeSupport vetoableChanges;

	public PropertyDescriptorImpl(String name) {
		this.name = name;
		// Both supports use this descriptor as the event source.
		propertyChanges = new PropertyChangeSupport(this);
		vetoableChanges = new VetoableChangeSupport(this);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

	public void addVetoablePropertyChangeListener(VetoableChangeListener listener) {
		vetoableChanges.addVetoableChangeListener(listener);
	}

	public void removeVetoablePropertyChangeListener(VetoableChangeListener listener) {
		vetoableChanges.removeVetoableChangeListener(listener);
	}

	/**
	 * The copy keeps name, texts and state but starts with no listeners of its own.
	 */
	public Object clone() {
		try {
			// super.clone copies the fields shallowly, including the references to both supports.
			PropertyDescriptorImpl copy = (PropertyDescriptorImpl) super.clone();
			// Without new supports, the copy would share listener lists with the original, and its
			// events would name the original as source.
			copy.propertyChanges = new PropertyChangeSupport(copy);
			copy.vetoableChanges = new VetoableChangeSupport(copy);
			return copy;
		} catch (CloneNotSupportedException e) {
			// Reached only if the runtime class is not Cloneable. It is rethrown unchecked so
			// clone declares no exception.
			throw new IllegalStateException(e);
		}
	}
}
