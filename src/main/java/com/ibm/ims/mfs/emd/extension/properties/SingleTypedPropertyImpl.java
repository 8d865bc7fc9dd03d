package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;

/**
 * Base of the single- and multi-valued properties: one value type, described by a
 * PropertyTypeImpl, and the set and valid flags.
 */
public abstract class SingleTypedPropertyImpl extends PropertyDescriptorImpl {

	protected PropertyTypeImpl propertyType;

	/**
	 * A new property counts as not set and valid until a caller says otherwise.
	 */
	private boolean set = false;

	private boolean valid = true;

	public SingleTypedPropertyImpl(String name, Class type) throws MetadataException {
		super(name);
		// This runs after super(name), so the inherited propertyChanges is already in place when
		// the type is given it.
		propertyType = new PropertyTypeImpl(type, propertyChanges);
	}

	public PropertyTypeImpl getPropertyType() {
		return propertyType;
	}

	public boolean isSet() {
		return set;
	}

	public void setSet(boolean set) {
		this.set = set;
	}

	public boolean isValid() {
		return valid;
	}

	/**
	 * Only changes the flag; nobody is told about the change.
	 */
	public void setValidNoNotify(boolean valid) {
		this.valid = valid;
	}

	/**
	 * A property the user has not set holds its default, so a new default is shown at once.
	 */
	public void setDefaultValue(Object defaultValue) {
		// The type takes the new default before unSet runs, so a property the user has not set
		// picks up this default and not the old one.
		propertyType.setDefaultValue(defaultValue);
		if (!isSet())
			unSet();
	}

	public abstract void unSet();

	public void setReadOnly(boolean readOnly) {
		propertyType.setReadOnly(readOnly);
	}

	public void setRequired(boolean required) {
		propertyType.setRequired(required);
	}

	public void setHidden(boolean hidden) {
		propertyType.setHidden(hidden);
	}

	public void setExpert(boolean expert) {
		propertyType.setExpert(expert);
	}

	public void setSensitive(boolean sensitive) {
		propertyType.setSensitive(sensitive);
	}

	public void setValidValues(Object[] values) throws MetadataException {
		propertyType.setValidValues(values);
	}

	/**
	 * The copy gets a type of its own, so changing its defaults or valid values leaves this one as
	 * it is.
	 */
	public Object clone() {
		// After super.clone the copy still shares this object's propertyType, until the next step
		// replaces it.
		SingleTypedPropertyImpl copy = (SingleTypedPropertyImpl) super.clone();
		try {
			copy.propertyType = (PropertyTypeImpl) propertyType.clone();
		} catch (CloneNotSupportedException e) {
			// This clone declares no checked exception, so a failure to clone the type is rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
		return copy;
	}
}
