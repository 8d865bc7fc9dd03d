/*
 * Holds a named group of child property descriptors, kept both in an ordered list for listing and
 * in a name map for lookup. Each of addProperty, remove, removeAll and replaceAll updates both and
 * then fires the matching group event on propertyChanges. addProperty refuses repeats by identity
 * or name, while replaceAll takes the given array as is. clone deep-copies the children,
 * setEnabled cascades to them, and string conversion is delegated to
 * PropertyGroupSerializationUtil.
 */
package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyEvent;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This is a basic implementation of the property group interface that supports
 * nesting properties and property groups under the PropertyGroup.
 */
public class PropertyGroupMFSImpl extends PropertyDescriptorImpl 
					                  implements PropertyGroup {
	private static final String copyright = 
		"Licensed Material - Property of Example Systems 5655-J38(C) "
		+"Copyright Example Systems 2007  All Rights Reserved. US Government "
		+"Users Restricted Rights - Use, duplication or disclosure "
		+"restricted by GSA ADP Schedule Contract with Example Systems. ";
	private ArrayList properties;
	private Map propertyNames;
		
	public PropertyGroupMFSImpl (String groupName) 
		throws MetadataException {

		super(groupName);
		properties = new ArrayList ();
		propertyNames = new HashMap ();
	}
		
	/**
	 * The first descriptor with a given name wins; a later one with the same name is ignored
	 * without an event or error.
	 */
	public void addProperty(PropertyDescriptor property){
		if (properties.contains(property) || 
		                              propertyNames.keySet().contains(property.getName()))
			return;
		properties.add(property);
		propertyNames.put(property.getName(), property);
		propertyChanges.firePropertyGroupAddChild(property);
	}

	public Object clone(){
		// Fresh collections keep the copy from sharing lists with the original, and each child is
		// cloned and added through addProperty, so every addition fires an add-child event.
		PropertyGroupMFSImpl clone = (PropertyGroupMFSImpl)super.clone();
		clone.properties = new ArrayList ();
		clone.propertyNames = new HashMap ();
		Iterator iter = properties.iterator();
		while (iter.hasNext()){
			PropertyDescriptor property = (PropertyDescriptor)iter.next();
			clone.addProperty ((PropertyDescriptor)(property.clone()));
		}
		return clone;
	}
	
	public PropertyDescriptor [] getProperties() {
		try{
			return (PropertyDescriptor [])(Collections.unmodifiableList(properties)
								.toArray(new PropertyDescriptor[0]));
		}
		catch(RuntimeException e){
			return new PropertyDescriptor[0];
		}
	}

    public PropertyDescriptor getProperty(String propertyName) {
    	return (PropertyDescriptor)propertyNames.get(propertyName);
    }
    
    public void remove(PropertyDescriptor property){
	if (property == null)
	    return;
	properties.remove(property);
	// The name entry is dropped even when the descriptor was not in the list, and the remove event
	// fires either way.
	propertyNames.remove(property.getName());
	propertyChanges.firePropertyGroupRemoveChild(property);
    }

	public void removeAll() {
		// The snapshot is taken before clearing, so listeners receive the children that were
		// removed.
		PropertyDescriptor [] oldProperties =  
			(PropertyDescriptor [])properties.toArray(new PropertyDescriptor[0]);
		properties.clear();
		propertyNames.clear();
		propertyChanges.firePropertyGroupRemoveAll(oldProperties);
	}
	
    public void replaceAll(PropertyDescriptor [] newProperties){
	PropertyDescriptor [] oldProperties =  
	    (PropertyDescriptor [])properties.toArray(new PropertyDescriptor[0]);
	properties.clear();
	propertyNames.clear();
	int size = newProperties.length;
	// No duplicate check here: two descriptors with one name both stay in the list while the map
	// keeps the later one; a null array throws NullPointerException.
	for(int i=0; i<size; i++){
	    properties.add(newProperties[i]);
	    propertyNames.put(newProperties[i].getName(), 
			      newProperties[i]);
	}
	propertyChanges.firePropertyGroupReplaceAll(oldProperties,
						    newProperties);	
	
    }
    
    public void propertyChange(PropertyEvent evt) { 	
    }
	
    public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
    }

    public void setEnabled(boolean enabled){
	Iterator iter = properties.iterator();
	while(iter.hasNext()){
	    PropertyDescriptor property = (PropertyDescriptor)iter.next();
	    // Only PropertyDescriptorImpl children can be switched; other descriptors keep their
	    // state.
	    if (property instanceof PropertyDescriptorImpl){
		((PropertyDescriptorImpl)property).setEnabled(enabled);
	    }
	}
	super.setEnabled(enabled);
    }
    
    public String convertToString(){
	return  PropertyGroupSerializationUtil.convertPropertyGroupToString(this, "7.0");
    }
    
    public void populateFromString(String values)
	throws MetadataException{
	PropertyGroupSerializationUtil.populatePropertyGroupFromString(values, this);
    }
    
	public String getID(){
		return null;
	}
}
