package com.ibm.ims.mfs.emd.extension.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;
import commonj.connector.metadata.discovery.properties.SingleValuedProperty;

public class SingleValuedPropertyImpl extends SingleTypedPropertyImpl implements
        SingleValuedProperty
{

    private static final String      copyright   = "Licensed Material - Property of IBM "
                                                         + "5655-J38(C) Copyright IBM Corp. 2007  All Rights Reserved. "
                                                         + "US Government Users Restricted Rights - Use, duplication or "
                                                         + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

    // The value of the property
    protected Object                 value            = null;

    // Resource bundle for this class.
    public IMSTMMetadataDiscovery    propertiesFile   = new IMSTMMetadataDiscovery(
                                                              "com.ibm.ims.mfs.emd.discovery.properties");

    /**
     * Creates a new <code>SingleValuedProperty</code> instance for the ID and type specified.
     * 
     * @param name
     *            The name for the new property.
     * @param type
     *            The type for the new property.
     */
    public SingleValuedPropertyImpl(String name, Class type)
            throws MetadataException
    {

        super(name, type);
    }

    /**
     * Returns a deep clone of the current Property.
     * 
     * @return the cloned object.
     */
    public Object clone()
    {

        // The copy shares the value reference; setValue on it stores the same object, since an
        // unchanged reference would skip every check below.
        SingleValuedPropertyImpl prop = (SingleValuedPropertyImpl) super.clone();
        // Set the property in the newly cloned object to the current value.
        if (value != null)
        {
            try
            {
                // Setting through setValue rather than the field means the copy's listeners, set
                // flag and valid flag are updated the same way as any ordinary assignment.
                prop.setValue(value);
            }
            catch (MetadataException exc)
            {
                // should never happen
            }
        }
        return prop;
    }

    /**
     * Gets the value for the <code>SingleValuedProperty</code>
     * 
     * @return the value of the property.
     */
    public Object getValue()
    {

        return value;
    }

    /**
     * Gets the value for the <code>SingleValuedProperty</code> as its <code>String</code>
     * representation.
     * 
     * @return The value of the property as its <code>String</code> representation.
     */
    public String getValueAsString()
    {

        // A null value gives null, not the text "null".
        if (value != null)
        {
            return value.toString();
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the value of the <code>SingleValuedProperty</code>.
     * 
     * @param newValue
     *            The new value for the property.
     * @exception <code>MetadataException</code> - One of:
     * 
     *                a.When the new value is not assignable to the property type. b.The property is
     *                vetoed by an external agent (as represented by the value assigned to the
     *                VetoableChangeSupport object.
     */
    public void setValue(Object newValue) throws MetadataException
    {

        // Identical references mean no change, so no veto check, listener event or set flag
        // happens; this also covers two nulls.
        if (newValue != value)
        {
            // Equal but distinct values are treated as no change too. Both directions are checked
            // so that a null on either side still counts as a change.
            if ((newValue != null && newValue.equals(value) == false)
                    || (value != null && value.equals(newValue) == false))
            {
                // Only allow the assignment when the
                // type and the
                // property type are related to each other.
                if ((newValue == null)
                        || (propertyType.getType().isAssignableFrom(newValue.getClass()) == true))
                {
                    Object oldValue = this.getValue();

                    try
                    {
                        // Listeners see the old value before it is replaced, so a veto leaves the
                        // value untouched only when an exception escapes this block.
                        vetoableChanges.fireVetoableChange(oldValue, newValue);
                    }
                    catch (PropertyVetoException ex)
                    {
                        // Error code 0 rejects the change and leaves the value as it was.
                        if (ex.getErrorCode() == 0)
                        {
                            // something wrong!
                            throw new MetadataException(ex.getLocalizedMessage(), ex);
                        }
                        else if (ex.getErrorCode() == 1)
                        {
                            // With error code 1 the value is stored and listeners are told here,
                            // once; then the veto is reported, as for a multi-valued property.
                            value = newValue;
                            setSet(true);
                            propertyChanges.firePropertyValueChange(oldValue, newValue);
                            throw new MetadataException(ex.getLocalizedMessage(), ex);
                        }
                    }
                    // Any other error code falls through to this point, so the change is applied
                    // as if no veto had been raised.
                    value = newValue;
                    setSet(true);
                    // The valid flag is set without notifying listeners; only the value change
                    // itself is announced.
                    this.setValidNoNotify(true);
                    propertyChanges.firePropertyValueChange(oldValue, newValue);
                }
                else
                // !((newValue == null) ...
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
            }
        }
    }

    /**
     * Sets the value of the <code>SingleValuedProperty</code> to the specified <code>String</code>
     * value.
     * 
     * @param newValue
     *            The <code>String</code> representation for the new value of the property.
     * @exception <code>MetadataException</code> - One of:
     * 
     *                a.When the new value cannot be properly set due to library restrictions. b.The
     *                argument for a primitive property type is NULL while the property is not
     *                enabled.
     */
    public void setValueAsString(String newValue) throws MetadataException
    {

        // if the property is not enabled and the argument is to set the primitive to NULL value
        // reject the request
        if (!this.isEnabled() && this.propertyType.isPrimitive() && newValue == null)
        {
            // A null for a primitive is refused only while the property is disabled; when it is
            // enabled the null goes on to the conversion below.
            throw new MetadataException("Primitive type cannot be NULL"); // TODO NLS
        }

        // The identifier picks the wrapper type to parse into; each case must match the type that
        // propertyType reports, or setValue rejects the result as not assignable.
        switch (propertyType.getPropertyTypeIdentifier())
        {
            case PropertyTypeImpl.STRING:
                setValue(newValue);
                break;
            case PropertyTypeImpl.BOOLEAN_OBJECT:
                // Any text other than "true" in any case, null included, becomes false, so this
                // case never fails on format.
                setValue(new Boolean(newValue));
                break;
            case PropertyTypeImpl.BYTE_OBJECT:
                try
                {
                    setValue(new Byte(newValue));
                }
                catch (NumberFormatException e)
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
                break;
            case PropertyTypeImpl.CHAR_OBJECT:

                // Only a string of exactly one char is accepted; null, empty or longer text is
                // rejected.
                if (newValue != null && newValue.length() == 1)
                {
                    setValue(new Character(newValue.charAt(0)));
                }
                else
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
                break;
            case PropertyTypeImpl.DOUBLE_OBJECT:
                try
                {
                    // Unlike the other numeric cases, a parse failure here is reported under the
                    // key ERR_INVALID_ERROR.
                    setValue(new Double(newValue));
                }
                catch (NumberFormatException | NullPointerException e)
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_ERROR")); // ID
                }
                break;
            case PropertyTypeImpl.FLOAT_OBJECT:
                try
                {
                    setValue(new Float(newValue));
                }
                catch (NumberFormatException | NullPointerException e)
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
                break;
            case PropertyTypeImpl.INT_OBJECT:
                try
                {
                    setValue(new Integer(newValue));
                }
                catch (NumberFormatException e)
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
                break;
            case PropertyTypeImpl.LONG_OBJECT:
                try
                {
                    setValue(new Long(newValue));
                }
                catch (NumberFormatException e)
                {
                    throw new MetadataException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE")); // ID
                }
                break;
            // Default
            default: // This clause will deal with any new primitive that comes
                     // along and make the assumption that the type passed in
                     // isnt supported. (Object is the exception)
                throw new MetadataException(propertiesFile.getPropertyDescription("STRING_NOT_SUPPORTED")); // ID
        }
    }

    public void unSet()
    {

        try
        {
            // Restoring the default goes through setValue, so listeners are told of the change;
            // the set flag is cleared only after that, because setValue sets it to true.
            this.setValue(this.getPropertyType().getDefaultValue());
        }
        catch (MetadataException exc)
        {
            // A vetoed default leaves the old value, and with it the set flag.
            return;
        }
        this.setSet(false);
    }

    public void vetoableChange(PropertyEvent evt) throws PropertyVetoException
    {

    }

    public void propertyChange(PropertyEvent evt)
    {

    }

    public String getID()
    {
        return null;
    }
}
