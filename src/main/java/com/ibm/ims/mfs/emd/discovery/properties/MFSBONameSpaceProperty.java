/*
 * Defines the required String property NameSpace for discovery, with its description and display
 * name read from the discovery properties bundle. The instance listens to its own vetoable
 * changes. clone registers that listener again on each copy, so copies receive the same
 * notifications as the original.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.PropertyVetoException;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

public class MFSBONameSpaceProperty extends SingleValuedPropertyImpl {
	private static final String copyright = 
		"Licensed Material - Property of Example Systems 5655-J38(C) "
		+"Copyright Example Systems 2007  All Rights Reserved. US Government "
		+"Users Restricted Rights - Use, duplication or disclosure "
		+"restricted by GSA ADP Schedule Contract with Example Systems. ";
	
	public static String MFS_NS_PROPERTY = "NameSpace";
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
	
	public MFSBONameSpaceProperty (String name, Class type)
		throws MetadataException {
		
		super(MFS_NS_PROPERTY, String.class);

		//Name
		setName( MFS_NS_PROPERTY );

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_NS_PROPERTY_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_NS_PROPERTY_DISPLAY_NAME"));

		//Is this a mandatory property
		setRequired(true);
		
		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);
		
	}	

	/**
	 * Casts the proposed value to String, so a non-String value fails with ClassCastException;
	 * every String, including null, is accepted without a veto.
	 */
	public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
		String boName = (String)evt.getNewValue();
		if (boName==null) return;
		return;
	}
	
	public Object clone(){
		// Object.clone does not run the constructor, so the copy registers itself as listener
		// here, the same way the constructor does for the original.
		MFSBONameSpaceProperty nameSpaceProp = (MFSBONameSpaceProperty)super.clone();
		nameSpaceProp.addVetoablePropertyChangeListener(nameSpaceProp);
		return nameSpaceProp;
	}
	
	
}
