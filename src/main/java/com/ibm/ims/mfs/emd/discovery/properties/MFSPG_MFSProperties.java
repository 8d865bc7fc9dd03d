package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;

import commonj.connector.metadata.MetadataException;

/**
 * Group named MFSProperties holding, in order, the host code page, the text code page and the
 * download format of the MFS source files.
 */
public class MFSPG_MFSProperties extends PropertyGroupMFSImpl {

	public static String MFS_PROPERTY_GROUP = "MFSProperties";

	/**
	 * Field initializers run after super(...) returns, so this is ready for the description calls
	 * below but not inside the superclass constructor.
	 */
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");

	/**
	 * Static: the connection type reaches the property names through them without a group of its
	 * own, so they hold the children of the group built last.
	 */
	public static MFSHostCodePageProperty hostCodePage;
	public static MFSTextCodePageProperty textCodePage;
	public static MFSDownloadFormatProperty downloadFormatType;

	/**
	 * The order of addProperty calls is the order of the children.
	 */
	public MFSPG_MFSProperties()
		throws MetadataException {

		super(MFS_PROPERTY_GROUP);

		//Description
		setDescription(propertiesFile.getPropertyDescription("MFS_PROPERTY_GROUP_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("MFS_PROPERTY_GROUP_DISPLAY_NAME"));

		// Every new group replaces these statics. After a second group is built, they point at its
		// children, not the first group's.
		hostCodePage = new MFSHostCodePageProperty(MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME, String.class);
		addProperty(hostCodePage);

		textCodePage = new MFSTextCodePageProperty(MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME, String.class);
		addProperty(textCodePage);

		downloadFormatType = new MFSDownloadFormatProperty(MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME, String.class);
		addProperty(downloadFormatType);
	}
}
