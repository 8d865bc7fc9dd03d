package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * Optional string property under the fixed name MFSDeviceCharTable holding the path of a device
 * characteristics table.
 */
public class MFSDeviceCharTableProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String MFS_DEVICE_CHAR = "MFSDeviceCharTable";

	/**
	 * Both arguments are ignored; the name and type are always MFSDeviceCharTable and String.
	 */
	public MFSDeviceCharTableProperty(String name, Class type)
		throws MetadataException {

		// The fixed name and String type go to the superclass, so the constructor arguments have
		// no effect.
		super(MFS_DEVICE_CHAR, String.class);

		//Name
		setName( MFS_DEVICE_CHAR );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_DEVICE_CHAR_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_DEVICE_CHAR_DISPLAY_NAME"));

		//Is this a mandatory property
		setRequired(false);

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
