package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * Multi-valued string property under the fixed name MFSMODName holding the MODs chosen for the
 * MID; the import configuration puts the associated MOD first and lists all MODs as valid values.
 */
public class MFSMODNameProperty extends MultiValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String MFS_MOD_NAME = "MFSMODName";

	/**
	 * Both arguments are ignored; the name and type are always MFSMODName and String.
	 */
	public MFSMODNameProperty(String name, Class type)
		throws MetadataException {

		// Multi-valued, so the order of values counts; the associated MOD is kept first.
		super(MFS_MOD_NAME, String.class);

		//Name
		setName( MFS_MOD_NAME );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_MOD_NAME_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_MOD_NAME_DISPLAY_NAME"));

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
