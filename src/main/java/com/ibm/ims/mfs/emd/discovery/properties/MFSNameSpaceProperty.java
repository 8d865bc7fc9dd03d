/*
 * Defines a String property named MFSNameSpaceProp that takes its description and display text
 * from the same bundle keys as the NameSpace property but is not marked required. Its
 * vetoableChange copies each proposed value into the static
 * MFSMetadataImportConfiguration.first_namespace, so that field holds the latest proposed
 * namespace for every reader.
 */
package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataImportConfiguration;
import com.ibm.ims.mfs.emd.extension.properties.PropertyVetoException;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyEvent;

public class MFSNameSpaceProperty extends SingleValuedPropertyImpl {
    public static String MFS_NAMESPACE_PROP = "MFSNameSpaceProp";
    public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");

    public MFSNameSpaceProperty(String name, Class type) throws MetadataException {

	super(MFS_NAMESPACE_PROP, String.class);

	//Name
	setName(MFS_NAMESPACE_PROP);

	//Description
	setDescription(propertiesFile.getPropertyDescription("MFS_NS_PROPERTY_DESC"));

	//DisplayName
	setDisplayName(propertiesFile.getPropertyName("MFS_NS_PROPERTY_DISPLAY_NAME"));

	//set veto attribute. Make sure to address value checking in vetoableChange method
	addVetoablePropertyChangeListener(this);

    }


    public void vetoableChange(PropertyEvent evt) throws PropertyVetoException {
	String boName = (String) evt.getNewValue();
	// Stored unconditionally, so a null proposal also clears first_namespace; nothing in this
	// method vetoes a value.
	MFSMetadataImportConfiguration.first_namespace = boName;
	if (boName == null)
	    return;
	return;
    }

}
