package com.ibm.ims.mfs.emd.discovery.properties;

import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;

/**
 * String property under the fixed name HostCodePage choosing the EBCDIC code page of the host.
 * Each value is "<code page> <description>"; the metadata tree keeps the part before the first
 * space.
 */
public class MFSHostCodePageProperty extends SingleValuedPropertyImpl {

	/**
	 * Public and not final, so reassigning it changes the name of instances built afterwards.
	 */
	public static String HOST_CODEPAGE_PROPERTY_NAME = "HostCodePage";

	/**
	 * Each base page is followed by its euro variant. The array is handed out cloned, so one
	 * property changing its values can't alter later instances. "1140 USA, Canada with euro" gives
	 * "1140" in the tree.
	 */
	private static final String[] HOST_CODEPAGES = {
		"037 USA, Canada",
		"1140 USA, Canada with euro",
		"273 Germany, Austria",
		"1141 Germany, Austria with euro",
		"277 Denmark, Norway",
		"1142 Denmark, Norway with euro",
		"278 Finland, Sweden",
		"1143 Finland, Sweden with euro",
		"280 Italy",
		"1144 Italy with euro",
		"284 Spain, Latin America",
		"1145 Spain, Latin America with euro",
		"285 United Kingdom",
		"1146 United Kingdom with euro",
		"297 France",
		"1147 France with euro",
		"500 International",
		"1148 International with euro",
		"871 Iceland",
		"1149 Iceland with euro"
	};

	/**
	 * Both arguments are ignored; the name and type are always HostCodePage and String.
	 */
	public MFSHostCodePageProperty(String name, Class type)
		throws MetadataException {

		// The default set below must match an entry character for character, description included.
		super(HOST_CODEPAGE_PROPERTY_NAME, String.class);

		//Name
		setName( HOST_CODEPAGE_PROPERTY_NAME );

		//Description
		setDescription(propertiesFile.getPropertyDescription("HOST_CODEPAGE_PROPERTY_DESC"));

		//DisplayName
		setDisplayName(propertiesFile.getPropertyName("HOST_CODEPAGE_PROPERTY_DISPLAY_NAME"));

		//Valid values
		setValidValues(HOST_CODEPAGES.clone());

		//Default Value
		setDefaultValue("1140 USA, Canada with euro");

		//set veto attribute. Make sure to address value checking in vetoableChange method
		addVetoablePropertyChangeListener(this);

	}
}
