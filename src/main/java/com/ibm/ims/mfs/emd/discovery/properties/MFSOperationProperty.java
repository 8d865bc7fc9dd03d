package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name MFSOperation holding the operation name; the import
 * configuration defaults it to the MID name.
 */
public class MFSOperationProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String MFS_OPERATION_PROP = "MFSOperation";

	/**
	 * Both arguments are ignored; the name and type are always MFSOperation and String.
	 */
	public MFSOperationProperty(String name, Class type)
		throws MetadataException {

		// The arguments are ignored. No valid values are set, so any operation name is accepted
		// here.
		super(MFS_OPERATION_PROP, String.class);

		//Name
		setName( MFS_OPERATION_PROP );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_OPERATION_PROP_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_OPERATION_PROP_DISPLAY_NAME"));

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
