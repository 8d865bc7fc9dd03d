package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.PropertyVetoException;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

/**
 * String property under the fixed name MFSLogicalPage choosing the logical page of the MID; once
 * valid values are set, only one of them is accepted.
 */
public class MFSLogicalPageProperty extends SingleValuedPropertyImpl {

	public static String MFS_LOGICAL_PAGE_PROP = "MFSLogicalPage";

	/**
	 * Both arguments are ignored; the name and type are always MFSLogicalPage and String.
	 */
	public MFSLogicalPageProperty(String name, Class type)
		throws MetadataException {

		super(MFS_LOGICAL_PAGE_PROP, String.class);

		//Name
		setName( MFS_LOGICAL_PAGE_PROP );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_LOGICAL_PAGE_PROP_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_LOGICAL_PAGE_PROP_DISPLAY_NAME"));

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}

	/**
	 * Refuses (error code 0) a value that is not one of the valid values. Null is accepted, and so
	 * is anything while no valid values (or an empty list) are set. Events from other sources, such
	 * as a group this property listens to, are ignored.
	 */
	public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
		// The property also hears events from whatever it listens to. Only changes to its own
		// value are checked.
		if (evt.getSource() != this)
			return;
		Object newValue = evt.getNewValue();
		// Valid values are read when the change happens, so values filled in after construction
		// are enforced.
		Object[] validValues = getPropertyType().getValidValues();
		if (newValue == null || validValues == null || validValues.length == 0)
			return;
		for (int i = 0; i < validValues.length; i++) {
			// Matching uses equals on the new value: "PAGE1" doesn't match "page1", and no
			// trimming is done.
			if (newValue.equals(validValues[i]))
				return;
		}
		throw new PropertyVetoException(propertiesFile.getPropertyDescription("ERR_INVALID_VALUE"), 0);
	}

	/**
	 * The clone registers itself as its own veto listener, so its values are checked too.
	 */
	public Object clone(){
		// The cast holds because clone keeps the runtime class.
		MFSLogicalPageProperty logicalPageProp = (MFSLogicalPageProperty)super.clone();
		// The base clone gives the copy empty listener lists. Registering here makes the copy veto
		// its own invalid values.
		logicalPageProp.addVetoablePropertyChangeListener(logicalPageProp);
		return logicalPageProp;
	}
}
