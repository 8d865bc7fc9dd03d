/*
 * Defines a Boolean discovery property, keyed by MFS_BG_CONV_PROPERTY, that is enabled and
 * defaults to true. The constructor ignores both of its arguments and fixes the name and type. It
 * loads the description and display name through the inherited propertiesFile lookup. It then
 * registers the instance as its own vetoable listener, so value checks run in whatever
 * vetoableChange it inherits.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

public class MFSBGConversationOptionProperty extends SingleValuedPropertyImpl {
	private static final String copyright = 
		"Licensed Material - Property of Example Systems 5655-J38(C) "
		+"Copyright Example Systems 2007  All Rights Reserved. US Government "
		+"Users Restricted Rights - Use, duplication or disclosure "
		+"restricted by GSA ADP Schedule Contract with Example Systems. ";
	
	public static String MFS_BG_CONV_PROPERTY = "BG_conversation";
	
	public MFSBGConversationOptionProperty (String name, Class type)
		throws MetadataException {
		
		super(MFS_BG_CONV_PROPERTY, Boolean.class);

		//Name
		setName( MFS_BG_CONV_PROPERTY );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_BG_CONV_PROPERTY_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_BG_CONV_PROPERTY_DISPLAY_NAME"));

		//Enabled attribute
		setEnabled(true);

		//Default Value
		setDefaultValue( Boolean.TRUE);
		
		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);
		
	}		
}
