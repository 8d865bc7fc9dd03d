package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name TextCodePage choosing the encoding of the MFS source
 * files. Each value is "<code page or charset name> <description>"; the metadata tree keeps the
 * part before the first space.
 */
public class MFSTextCodePageProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String TEXT_CODEPAGE_PROPERTY_NAME = "TextCodePage";

	/**
	 * Entries may start with a charset name instead of a number: "UTF-8 Unicode" gives "UTF-8".
	 * The array is handed out cloned so instances can't change it.
	 */
	private static final String[] TEXT_CODEPAGES = {
		"1252 Windows Latin-1",
		"850 DOS Latin-1",
		"437 DOS United States",
		"UTF-8 Unicode",
		"ISO-8859-1 Latin-1"
	};

	/**
	 * Both arguments are ignored; the name and type are always TextCodePage and String.
	 */
	public MFSTextCodePageProperty(String name, Class type)
		throws MetadataException {

		// The default "1252 Windows Latin-1" must match an entry character for character.
		super(TEXT_CODEPAGE_PROPERTY_NAME, String.class);

		//Name
		setName( TEXT_CODEPAGE_PROPERTY_NAME );

		//Description
		setDescription(propertiesFile.getPropertyDescription("TEXT_CODEPAGE_PROPERTY_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("TEXT_CODEPAGE_PROPERTY_DISPLAY_NAME"));

		//Valid values
		setValidValues(TEXT_CODEPAGES.clone());

		//Default Value
		setDefaultValue("1252 Windows Latin-1");

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
