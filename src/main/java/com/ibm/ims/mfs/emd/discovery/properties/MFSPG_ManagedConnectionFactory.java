package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMGroupNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPasswordProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMUserNameProperty;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;

import commonj.connector.metadata.MetadataException;

import java.io.File;

/**
 * Connection group named MFSManagedConnectionFactory holding, in order, the MFS source files, the
 * device characteristics table, the MFS properties group, and the user name, password and group
 * name. Children are looked up by name, so the deep clone of the superclass is enough.
 */
public class MFSPG_ManagedConnectionFactory extends PropertyGroupMFSImpl {

	public static String MFS_MCF_PROPERTY_GROUP = "MFSManagedConnectionFactory";

	/**
	 * Set after super(...) returns, so it is only usable from the description lines on.
	 */
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");

	public MFSPG_ManagedConnectionFactory()
		throws MetadataException {

		super(MFS_MCF_PROPERTY_GROUP);

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_MCF_PROPERTY_GROUP_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_MCF_PROPERTY_GROUP_DISPLAY_NAME"));

		// The source files property is typed File; the other properties added directly here are
		// typed String.
		addProperty(new MFSSourceDirProperty(MFSSourceDirProperty.MFS_SOURCE_DIR, File.class));
		addProperty(new MFSDeviceCharTableProperty(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR, String.class));
		// Building this nested group resets the MFSPG_MFSProperties statics to its new children.
		addProperty(new MFSPG_MFSProperties());
		addProperty(new IMSTMUserNameProperty());
		addProperty(new IMSTMPasswordProperty());
		addProperty(new IMSTMGroupNameProperty());
	}
}
