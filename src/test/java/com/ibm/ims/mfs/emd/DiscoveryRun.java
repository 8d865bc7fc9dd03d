/*
 * Sets up one metadata discovery run over MFS source files and exposes the objects the tests need
 * afterwards. The constructor sets the configuration, picks the adapter's first outbound
 * connection type, fills the connection properties, applies them and opens the metadata tree,
 * ending with an empty selection. Tests then call select for each MID they want, in order, and
 * service to describe everything selected so far. The MID list is fetched from the tree on first
 * use and cached on the instance, so each run keeps its own objects.
 */
package com.ibm.ims.mfs.emd;

import com.ibm.ims.mfs.emd.discovery.MFSMetadataDiscovery;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDownloadFormatProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSHostCodePageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_MFSProperties;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.ServiceDescription;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataObjectResponse;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.MetadataTree;
import commonj.connector.metadata.discovery.connection.OutboundConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;
import commonj.connector.metadata.discovery.properties.MultiValuedProperty;
import commonj.connector.metadata.discovery.properties.PropertyGroup;
import commonj.connector.metadata.discovery.properties.SingleValuedProperty;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Drives the plug-in through the API in the order the tool does, as example/DiscoveryExample does. */
public class DiscoveryRun {

	/**
	 * Relative paths, so they resolve against the working directory the tests run in.
	 */
	public static final String[] SAMPLES = {"example/PAYROLL.mfs", "example/ORDERS.mfs"};

	public final MFSMetadataDiscovery discovery = new MFSMetadataDiscovery();

	public final OutboundConnectionType connectionType;

	public final OutboundConnectionConfiguration connection;

	public final PropertyGroup connectionProperties;

	public final MetadataTree tree;

	public final MetadataSelection selection;

	/**
	 * Uses the text download format and leaves the host code page at its default.
	 */
	public DiscoveryRun(MetadataConfigurationType configuration, String... files) throws Exception {
		this(configuration, "text", null, files);
	}

	/** A null host code page keeps the property's default. */
	public DiscoveryRun(MetadataConfigurationType configuration, String downloadFormat, String hostCodePage, String[] files)
			throws Exception {
		discovery.setConfiguration(new MetadataConfigurationType[] {configuration});
		// The first adapter type summary and its first outbound connection type are taken, so the
		// run depends on their order.
		connectionType = discovery.getAdapterType(discovery.getAdapterTypeSummaries()[0].getId()).getOutboundConnectionTypes()[0];
		connection = connectionType.createOutboundConnectionConfiguration();
		connectionProperties = connection.createManagedConnectionFactoryProperties();
		MultiValuedProperty sources = (MultiValuedProperty) connectionProperties.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
		// Resets the source list to its default before the given files are added.
		sources.unSet();
		for (String file : files)
			sources.addValue(new File(file));
		PropertyGroup mfs = (PropertyGroup) connectionProperties.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
		((SingleValuedProperty) mfs.getProperty(MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME)).setValueAsString(downloadFormat);
		SingleValuedProperty hostCP = (SingleValuedProperty) mfs.getProperty(MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME);
		// A null code page calls unSet, which puts the property back to its default value.
		if (hostCodePage == null)
			hostCP.unSet();
		else
			hostCP.setValueAsString(hostCodePage);
		// The edited group is applied before the metadata connection is opened, so the tree is
		// built from these sources and settings.
		connection.applyManagedConnectionFactoryProperties(connectionProperties);
		tree = discovery.getMetadataTree(connectionType.openMetadataConnection(connection));
		// The selection starts empty; each select call adds one import configuration to it.
		selection = tree.createMetaDataSelection();
	}

	/** Writes the MFS source lines, joined by line ends, to the file and runs on that file alone. */
	public static DiscoveryRun onSource(MetadataConfigurationType configuration, Path file, String... lines) throws Exception {
		// The trailing empty element that callers pass makes the text end with a line end: joining
		// "END" and "" gives "END\n".
		Files.writeString(file, String.join("\n", lines));
		return new DiscoveryRun(configuration, file.toString());
	}

	/**
	 * Copies the response's raw iterator into a typed list, keeping its order.
	 */
	public static List<MetadataObject> objects(MetadataObjectResponse response) {
		List<MetadataObject> objects = new ArrayList<>();
		for (Iterator i = response.getObjectIterator(); i.hasNext();)
			objects.add((MetadataObject) i.next());
		return objects;
	}

	public static List<String> names(MetadataObjectResponse response) {
		List<String> names = new ArrayList<>();
		for (MetadataObject object : objects(response))
			names.add(object.getDisplayName());
		return names;
	}

	/**
	 * Filled by the first mid call and reused after that, so every lookup in a run returns the
	 * same MetadataObject instances.
	 */
	private List<MetadataObject> mids;

	public MetadataObject mid(String name) throws MetadataException {
		if (mids == null)
			mids = objects(tree.listMetadataObjects(null));
		for (MetadataObject mid : mids)
			if (mid.getDisplayName().equals(name))
				return mid;
		// Fails the test when no top-level object has that display name.
		throw new AssertionError("no MID " + name);
	}

	/** Configures the MID with its defaults and these more MODs, applies it and selects it. */
	public PropertyGroup select(String midName, String... moreMods) throws MetadataException {
		MetadataObject mid = mid(midName);
		// Its children are fetched and the result is dropped before the import configuration is
		// created.
		mid.getChildren(null);
		MetadataImportConfiguration configuration = mid.createImportConfiguration();
		PropertyGroup properties = configuration.createConfigurationProperties();
		for (String mod : moreMods)
			((MultiValuedProperty) properties.getProperty(MFSMODNameProperty.MFS_MOD_NAME)).addValue(mod);
		configuration.applyConfigurationProperties(properties);
		selection.add(configuration);
		// Tests change the returned group after it has been applied and selected, such as setting
		// the device type or clearing the logical page, and the later service description reflects
		// those changes.
		return properties;
	}

	/**
	 * Describes every configuration added so far; the functions come out in the order the MIDs
	 * were selected.
	 */
	public ServiceDescription service() throws MetadataException {
		return discovery.createServiceDescription(selection);
	}
}
