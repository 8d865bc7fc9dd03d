package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name MFSMIDName showing the selected MID.
 */
public class MFSMIDNameProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String MFS_MID_NAME = "MFSMIDName";

	/**
	 * Both arguments are ignored; the name and type are always MFSMIDName and String.
	 */
	public MFSMIDNameProperty(String name, Class type)
		throws MetadataException {

		// The arguments are ignored. No valid values are set, so any string is accepted unless a
		// listener vetoes it.
		super(MFS_MID_NAME, String.class);

		//Name
		setName( MFS_MID_NAME );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_MID_NAME_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_MID_NAME_DISPLAY_NAME"));

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
