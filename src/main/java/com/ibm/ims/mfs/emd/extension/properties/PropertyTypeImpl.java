/*
 * Maps a given property class to a wrapper class and an integer identifier, records whether the
 * class was primitive, and holds the flags, default value and valid values that describe a
 * property's type. setValidValues checks each valid value against that wrapper class and, unless
 * the identifier is OBJECT, keeps a string form of the values at matching indexes. clone copies
 * these fields into the object made by Object.clone.
 */
package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyType;

/**
 * This is the base class for all property types which does the basic validation
 * and support common PropertyType methods.
 * 
 */
public class PropertyTypeImpl implements PropertyType {

	/**
	 * Identifiers stored in propertyTypeIdentifier. A primitive class and its wrapper share one,
	 * so int and Integer both give 6; String gives 0 and every other class gives 8.
	 */
	protected static final int BOOLEAN_OBJECT = 1;

	protected static final int BYTE_OBJECT = 2;

	protected static final int CHAR_OBJECT = 3;

	protected static final int DOUBLE_OBJECT = 4;

	protected static final int FLOAT_OBJECT = 5;

	protected static final int INT_OBJECT = 6;

	protected static final int LONG_OBJECT = 7;

	protected static final int OBJECT = 8;

	protected static final int STRING = 0;

	protected Object defaultValue = null;

	protected boolean defaultValueDerived = false;

	protected boolean expert = false;

	protected boolean hidden = false;

	protected boolean primitive = false;

	/**
	 * Starts as OBJECT, but the constructor sets it on every path.
	 */
	protected int propertyTypeIdentifier = OBJECT;

	protected boolean readOnly = false;

	protected boolean required = false;

	protected boolean sensitive = false;

	/**
	 * For a primitive class this holds the wrapper class, so getType for int returns Integer.class
	 * and isAssignableFrom in setValidValues accepts boxed values such as Integer 5.
	 */
	protected Class type;

	/**
	 * Set only by setValidValues. It is left unchanged when the values are null or the identifier
	 * is OBJECT.
	 */
	protected String[] validStringValues = null;

	protected Object[] validValues = null;

	protected boolean validValuesEditable = false;

	/**
	 * A null class throws MetadataException. The eight-way chain checks the primitive TYPE
	 * constants first, then String and the wrapper classes by identity, so a subclass of a listed
	 * class falls through to OBJECT.
	 */
	public PropertyTypeImpl(Class propertyType, PropertyChangeSupport propertyChanges) throws MetadataException {
		if (propertyType == null) {
			throw new MetadataException("Property Type Cannot be null");
		}
		if (propertyType == Boolean.TYPE) {
			propertyTypeIdentifier = BOOLEAN_OBJECT;
			type = Boolean.class;
			primitive = true;
		} else if (propertyType == Byte.TYPE) {
			propertyTypeIdentifier = BYTE_OBJECT;
			type = Byte.class;
			primitive = true;
		} else if (propertyType == Character.TYPE) {
			propertyTypeIdentifier = CHAR_OBJECT;
			type = Character.class;
			primitive = true;
		} else if (propertyType == Double.TYPE) {
			propertyTypeIdentifier = DOUBLE_OBJECT;
			type = Double.class;
			primitive = true;
		} else if (propertyType == Float.TYPE) {
			propertyTypeIdentifier = FLOAT_OBJECT;
			type = Float.class;
			primitive = true;
		} else if (propertyType == Integer.TYPE) {
			propertyTypeIdentifier = INT_OBJECT;
			type = Integer.class;
			primitive = true;
		} else if (propertyType == Long.TYPE) {
			propertyTypeIdentifier = LONG_OBJECT;
			type = Long.class;
			primitive = true;
		} else if (propertyType == String.class) {
			propertyTypeIdentifier = STRING;
			type = propertyType;
		} else if (propertyType == Boolean.class) {
			propertyTypeIdentifier = BOOLEAN_OBJECT;
			type = propertyType;
		} else if (propertyType == Byte.class) {
			propertyTypeIdentifier = BYTE_OBJECT;
			type = propertyType;
		} else if (propertyType == Character.class) {
			propertyTypeIdentifier = CHAR_OBJECT;
			type = propertyType;
		} else if (propertyType == Double.class) {
			propertyTypeIdentifier = DOUBLE_OBJECT;
			type = propertyType;
		} else if (propertyType == Float.class) {
			propertyTypeIdentifier = FLOAT_OBJECT;
			type = propertyType;
		} else if (propertyType == Integer.class) {
			propertyTypeIdentifier = INT_OBJECT;
			type = propertyType;
		} else if (propertyType == Long.class) {
			propertyTypeIdentifier = LONG_OBJECT;
			type = propertyType;
		} else {
			propertyTypeIdentifier = OBJECT;
			type = propertyType;
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone already copies every field, including required, which is not reassigned
		// below. The copies are shallow: the two arrays and defaultValue are shared with the
		// original, so changing an element in one object changes it in the other.
		PropertyTypeImpl returnObject = (PropertyTypeImpl) super.clone();
		returnObject.defaultValue = defaultValue;
		returnObject.defaultValueDerived = defaultValueDerived;
		returnObject.expert = expert;
		returnObject.hidden = hidden;
		returnObject.primitive = primitive;
		returnObject.propertyTypeIdentifier = propertyTypeIdentifier;
		returnObject.readOnly = readOnly;
		returnObject.sensitive = sensitive;
		returnObject.type = type;
		returnObject.validStringValues = validStringValues;
		returnObject.validValues = validValues;
		returnObject.validValuesEditable = validValuesEditable;
		return returnObject;
	}

	@Override
	public Object getDefaultValue() {
		return defaultValue;
	}

	public int getPropertyTypeIdentifier() {
		return propertyTypeIdentifier;
	}

	public Class getType() {
		return type;
	}

	public Object[] getValidValues() {
		return validValues;
	}

	public String[] getValidValuesAsStrings() {
		return validStringValues;
	}

	public boolean isDefaultValueDerived() {
		return defaultValueDerived;
	}

	public boolean isExpert() {
		return expert;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isPrimitive() {
		return primitive;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public boolean isRequired() {
		return required;
	}

	@Override
	public boolean isSensitive() {
		return sensitive;
	}

	public boolean isValidValuesEditable() {
		return validValuesEditable;
	}

	public void setDefaultValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDefaultValueDerived(boolean defaultValueDerived) {
		this.defaultValueDerived = defaultValueDerived;
	}

	public void setExpert(boolean expert) {
		this.expert = expert;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setPrimitive(boolean primitive) {
		this.primitive = primitive;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setSensitive(boolean sensitive) {
		this.sensitive = sensitive;
	}

	/**
	 * The check runs from the last element down and completes before any field is assigned. For
	 * type Integer and values {1, "a"}, the String fails isAssignableFrom, MetadataException is
	 * thrown and validValues and validStringValues keep their old contents.
	 */
	public void setValidValues(Object[] values) throws MetadataException {
		boolean valid = true;
		// Values of another type are refused. A null element throws NullPointerException.
		if (values != null) {
			for (int i = values.length; --i >= 0;) {
				if (!getType().isAssignableFrom(values[i].getClass())) {
					valid = false;
					break;
				}
			}
		}
		if (!valid)
			throw new MetadataException("Valid values must be of the property type");
		validValues = values;
		// For every identifier but OBJECT, each value's toString goes to the same index, so
		// Integer values {1, 20} become {"1", "20"}. A null values array also clears validValues.
		if (validValues != null && propertyTypeIdentifier != OBJECT) {
			if (propertyTypeIdentifier == STRING && validValues instanceof String[]) {
				// A String[] is kept as it is; any other array of strings is copied below.
				validStringValues = (String[]) validValues;
				return;
			}
			validStringValues = new String[validValues.length];
			for (int i = validValues.length; --i >= 0;) {
				validStringValues[i] = validValues[i].toString();
			}
		}
	}

	public void setValidValuesEditable(boolean editable) {
		validValuesEditable = editable;
	}

}
