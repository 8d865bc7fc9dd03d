package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name DownloadFormat telling whether the MFS source files were
 * downloaded as text or binary.
 */
public class MFSDownloadFormatProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String DOWNLOAD_FORMAT_PROPERTY_NAME = "DownloadFormat";

	/**
	 * Both arguments are ignored; the name and type are always DownloadFormat and String.
	 */
	public MFSDownloadFormatProperty(String name, Class type)
		throws MetadataException {

		// The arguments are ignored. The default "text" below must stay spelled exactly as one of
		// the two valid values.
		super(DOWNLOAD_FORMAT_PROPERTY_NAME, String.class);

		//Name
		setName( DOWNLOAD_FORMAT_PROPERTY_NAME );

		//Description
		setDescription(propertiesFile.getPropertyDescription("DOWNLOAD_FORMAT_PROPERTY_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("DOWNLOAD_FORMAT_PROPERTY_DISPLAY_NAME"));

		//Valid values
		setValidValues(new String[] { "text", "binary" });

		//Default Value
		setDefaultValue("text");

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
