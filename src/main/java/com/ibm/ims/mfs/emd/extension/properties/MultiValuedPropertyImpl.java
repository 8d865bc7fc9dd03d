/*
 * Keeps an ordered list of typed values for a discovery property and controls how it changes. Each
 * insertion checks duplicates, index and type, then fires a vetoable change whose error code
 * decides whether the value is dropped, stored with a warning, or stored normally. Only after that
 * does it fire a value-change event and mark the property as set. String input goes through
 * convertStringValue, which maps the text to the property's wrapper type.
 */
package com.ibm.ims.mfs.emd.extension.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.MultiValuedProperty;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

	/**
	 * Basic implementation of the MultiValuedProperty interface that is 
	 * a subclass of SingleTypedPropertyImpl and supports multiple values.
	 */
	public class MultiValuedPropertyImpl extends SingleTypedPropertyImpl 
	                                       implements MultiValuedProperty {
		private static final String copyright = 
			"Licensed Material - Property of Example Systems 5655-J38(C) "
			+"Copyright Example Systems 2007  All Rights Reserved. US Government "
			+"Users Restricted Rights - Use, duplication or disclosure "
			+"restricted by GSA ADP Schedule Contract with Example Systems. ";

		/**
		 * Kept in insertion order; clone replaces it with a fresh list so copies never share it.
		 */
		protected List values = new ArrayList ();
		/**
		 * false by default, so values equal by equals are skipped or refused.
		 */
		private boolean duplicates = false;

	    public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
	    
	    
	    public MultiValuedPropertyImpl (String propertyName, Class propertyType)	throws MetadataException{
	
		super (propertyName, propertyType);
  
	}
	
	public void propertyChange(PropertyEvent evt) {
	}

	public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
	}

	public void setDuplicates(boolean duplicates) {
		this.duplicates = duplicates;
	}


	/**
	 * Reports the flag set by setDuplicates.
	 */
	public boolean allowDuplicateValues() {
		return duplicates;
	}

	public void addValue(Object value) 
		throws MetadataException{
      
		// With duplicates off, an existing value is skipped silently, unlike the two-argument
		// form, which throws; e.g. with values [a], addValue(a) leaves the list unchanged while
		// addValue(b) inserts at index 1.
		if (duplicates || ! values.contains (value))
			addValue (value, values.size());
	}

	public void addValue(Object value, int index) 
		throws MetadataException, 
		       IndexOutOfBoundsException  {
		
		if (!duplicates && values.contains(value))
			throw new MetadataException ("Duplicate Value: "+value);
		// An index equal to the size is allowed and appends; with two values, index 2 is accepted
		// and index 3 throws.
		if (index > values.size())
			throw new IndexOutOfBoundsException();
		isEnabled();

	
		// A value of the wrong type is refused, as PropertyGroupSerializationUtil expects when it
		// tries a File first; a null value throws NullPointerException here.
		if (! propertyType.getType().isAssignableFrom (value.getClass()) )
			throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
	
		try {
			vetoableChanges.fireVetoableChange(null, value);
		}
		catch (PropertyVetoException ex) {
			// Code 0 rejects the value and stores nothing. Code 1 keeps it, appended at the end
			// rather than at index, with the set flag and change event applied before the
			// exception is still raised as a warning. Any other code falls through to the normal
			// insert.
			if (ex.getErrorCode() == 0)			
				throw new MetadataException (ex.getLocalizedMessage(), ex);
			else if (ex.getErrorCode() == 1) {
				values.add(value);
				setSet(true);
				propertyChanges.firePropertyValueChange(null, value);
				throw new MetadataException (ex.getLocalizedMessage(), ex);
			}
		}		
		values.add(index, value);
		setSet(true);
		propertyChanges.firePropertyValueChange(null, value);
	

	}

	public void addValueAsString(String value) throws MetadataException{
		addValue (convertStringValue(value));
	}

	public void addValueAsString(String value, int index) throws MetadataException, IndexOutOfBoundsException {
		addValue (convertStringValue(value), index);
	}

	public Object clone(){
		MultiValuedPropertyImpl prop = (MultiValuedPropertyImpl)super.clone();
		prop.values = new ArrayList();
		// The catch is outside the loop, so the first value that fails the type or veto checks on
		// the copy stops the refill, and that value and all later ones are missing from the copy.
		try{
			for(int i=0; i<values.size(); i++){
				prop.addValue(values.get(i));
			}
		}
		catch(Exception e){}
		return prop;
	}
	
	public Object get(int index) throws IndexOutOfBoundsException{
		// Callers cannot alter the stored list through the unmodifiable view here, nor through the
		// new array that getValues returns.
		return Collections.unmodifiableList(values).get(index);
	}

	public Object[] getValues(){
		return Collections.unmodifiableList(values).toArray();
	}

	public String[] getValuesAsStrings(){		
		Object [] currentValues = getValues();
		String [] stringValues = new String [currentValues.length];
		for(int i=currentValues.length; --i>=0;){
			if (currentValues[i]!=null) {
				stringValues[i] = currentValues[i].toString();
			}
		}

		return stringValues;	
	}

	public String getID(){
		return null;
	}
		
	/**
	 * Leaves the set flag unchanged, even when the list becomes empty.
	 */
	public Object removeValue(int index){
		return values.remove(index);
	}

	public boolean removeValue(Object value){
		boolean returnValue =  values.remove(value);
		if (values.isEmpty())
			setSet(false);
		else 
			setSet(true);
		return returnValue;
	}

	public boolean removeValueAsString(String value){
		try{
			// The text is converted to the property's type first, so "1" removes Integer 1 from an
			// Integer property, and unconvertible text returns false; the set flag is not updated
			// here.
			return values.remove(convertStringValue(value));
		}
		catch(MetadataException e) {
			return false;
		}
	}

	public void unSet(){
		values.clear();
		setSet(false);
	}
	
	private Object convertStringValue(String newValue) throws MetadataException{	
		
		if ((propertyType.isPrimitive()) && (newValue==null)) throw new MetadataException ("Error Primitive Type cannot be NULL");

		switch (propertyType.getPropertyTypeIdentifier()) {

			case PropertyTypeImpl.BOOLEAN_OBJECT:
				// new Boolean gives true only for "true" in any letter case; null or any other
				// text gives false, never an error.
				return new Boolean (newValue);

			// Out-of-range text fails too: "128" is not a valid Byte and becomes a
			// MetadataException.
			case PropertyTypeImpl.BYTE_OBJECT:
				try {
					return new Byte (newValue);
				} catch (NumberFormatException e) {
					throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
				}

			case PropertyTypeImpl.CHAR_OBJECT:
				if ((newValue != null) && (newValue.length() ==1))
					return new Character (newValue.charAt(0));
				throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));

			// new Double(null) throws NullPointerException rather than NumberFormatException, so
			// both are caught; the integer cases get NumberFormatException for null.
			case PropertyTypeImpl.DOUBLE_OBJECT: 
				try {
					return new Double (newValue);
				} catch (NumberFormatException | NullPointerException e) {
					throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
				}

			case PropertyTypeImpl.FLOAT_OBJECT:
				try {
					return new Float (newValue);
				} catch (NumberFormatException | NullPointerException e) {
					throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
				}

			case PropertyTypeImpl.INT_OBJECT:
				try {
					return new Integer (newValue);
				} catch (NumberFormatException e) {
					throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
				}
	
			case PropertyTypeImpl.LONG_OBJECT:
				try {
					return new Long (newValue);
				} catch (NumberFormatException e) {
					throw new MetadataException (propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"));
				}
			
			// Returned unchanged, so null is a valid String value.
			case PropertyTypeImpl.STRING:
				return newValue;	

			default:
				throw new MetadataException (propertiesFile.getPropertyDescription("STRING_NOT_SUPPORTED"));
		}
	}
	
	public int getSelectionStyle()	{
		return 0;
	}

	public void setSelection(int [] indices) {
	}
}
