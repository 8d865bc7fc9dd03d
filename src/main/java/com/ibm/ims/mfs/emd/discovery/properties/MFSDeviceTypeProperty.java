package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name MFSDeviceType; the import configuration fills its valid
 * values from the parsed device types.
 */
public class MFSDeviceTypeProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String MFS_DEVICE_TYPE = "MFSDeviceType";

	/**
	 * Both arguments are ignored; the name and type are always MFSDeviceType and String.
	 */
	public MFSDeviceTypeProperty(String name, Class type)
		throws MetadataException {

		// No valid values are set here, and no setRequired call is made, so the superclass default
		// applies.
		super(MFS_DEVICE_TYPE, String.class);

		//Name
		setName( MFS_DEVICE_TYPE );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_DEVICE_TYPE_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_DEVICE_TYPE_DISPLAY_NAME"));

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
