// Plays the discovery tool's part (the host that loads the plug-in): it creates the plug-in's
// classes through the API and calls them in the order the tool would.
//
// Usage: DiscoveryExample [--host CP] [--text CP] [--format text|binary] [--records] [--out DIR]
//        [--mods MID=MOD,MOD...] FILE.mfs...

import com.ibm.connector2.ims.ico.IMSInteractionSpec;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataDiscovery;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDownloadFormatProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSHostCodePageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_MFSProperties;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSTextCodePageProperty;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.DataBindingDescription;
import commonj.connector.metadata.description.DataBindingGenerator;
import commonj.connector.metadata.description.DataDescription;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.description.SchemaDefinition;
import commonj.connector.metadata.description.ServiceDescription;
import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataSelection;
import commonj.connector.metadata.discovery.MetadataTree;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.connection.OutboundConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;
import commonj.connector.metadata.discovery.properties.MultiValuedProperty;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;
import commonj.connector.metadata.discovery.properties.SingleValuedProperty;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * All of the work is done by main; the three helpers only set or print property values on the
 * property groups that the API hands out.
 */
public class DiscoveryExample {

	/**
	 * Runs the host steps in a fixed order: parse the arguments, set the configuration type, fill
	 * in and apply the connection properties, open the metadata connection, select every top-level
	 * object, build one service description, and then write each schema and data-binding class
	 * under the output directory.
	 */
	public static void main(String[] args) throws Exception {
		String hostCodePage = "1140", textCodePage = "1252", format = "text", out = "target/example-out";
		MetadataConfigurationType configuration = MetadataConfigurationType.GENERATED_DATA_BINDING;
		List<String> files = new ArrayList<>();
		Map<String, String> mods = new HashMap<>();
		// Each option except --records takes the next argument as its value through ++i, so an
		// option given last with no value throws ArrayIndexOutOfBoundsException, and any argument
		// that is not a listed option is taken as a source file.
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--host": hostCodePage = args[++i]; break;
				case "--text": textCodePage = args[++i]; break;
				case "--format": format = args[++i]; break;
				case "--out": out = args[++i]; break;
				case "--records": configuration = MetadataConfigurationType.GENERATED_RECORDS; break;
				// A value such as M1=A,B maps M1 to "A,B"; the MOD names are split only later, and
				// a second --mods for the same MID replaces the first.
				case "--mods": String[] choice = args[++i].split("="); mods.put(choice[0], choice[1]); break;
				default: files.add(args[i]);
			}
		}

		// Lowers the root logger to WARNING so that the plug-in's informational logging does not
		// mix with this program's output on the console.
		Logger.getLogger("").setLevel(Level.WARNING);
		MFSMetadataDiscovery discovery = new MFSMetadataDiscovery();
		// Only one configuration type is passed: generated records with --records, otherwise
		// generated data binding.
		discovery.setConfiguration(new MetadataConfigurationType[] {configuration});
		// Takes the first adapter type summary and its first outbound connection type, so at least
		// one of each must exist or the array access throws.
		AdapterType adapterType = discovery.getAdapterType(discovery.getAdapterTypeSummaries()[0].getId());
		OutboundConnectionType connectionType = adapterType.getOutboundConnectionTypes()[0];

		OutboundConnectionConfiguration connection = connectionType.createOutboundConnectionConfiguration();
		PropertyGroup connectionProperties = connection.createManagedConnectionFactoryProperties();
		MultiValuedProperty sources = (MultiValuedProperty) connectionProperties.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
		for (String file : files)
			sources.addValue(new File(file));
		PropertyGroup mfsProperties = (PropertyGroup) connectionProperties.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
		choose(mfsProperties, MFSHostCodePageProperty.HOST_CODEPAGE_PROPERTY_NAME, hostCodePage);
		choose(mfsProperties, MFSTextCodePageProperty.TEXT_CODEPAGE_PROPERTY_NAME, textCodePage);
		choose(mfsProperties, MFSDownloadFormatProperty.DOWNLOAD_FORMAT_PROPERTY_NAME, format);
		// The values set on the property group reach the connection configuration only here, and
		// that must happen before openMetadataConnection receives the configuration.
		connection.applyManagedConnectionFactoryProperties(connectionProperties);

		MetadataConnection metadataConnection = connectionType.openMetadataConnection(connection);
		MetadataTree tree = discovery.getMetadataTree(metadataConnection);
		Iterator mids;
		try {
			// A null filter lists the top-level objects, which are printed as MIDs; a
			// MetadataException here is reported and ends the run before anything is written.
			mids = tree.listMetadataObjects(null).getObjectIterator();
		} catch (MetadataException e) {
			System.out.println("Discovery error: " + e.getMessage());
			return;
		}

		// One selection collects an import configuration for every top-level object, so all MIDs
		// found are imported together.
		MetadataSelection selection = tree.createMetaDataSelection();
		while (mids.hasNext()) {
			MetadataObject mid = (MetadataObject) mids.next();
			System.out.println("MID " + mid.getDisplayName());
			Iterator children = mid.getChildren(null).getObjectIterator();
			while (children.hasNext())
				System.out.println("  child " + ((MetadataObject) children.next()).getDisplayName());

			MetadataImportConfiguration importConfiguration = mid.createImportConfiguration();
			PropertyGroup configurationProperties = importConfiguration.createConfigurationProperties();
			// The --mods map is looked up by display name; a MID with no entry leaves its MOD name
			// property unset.
			if (mods.containsKey(mid.getDisplayName()))
				for (String mod : mods.get(mid.getDisplayName()).split(","))
					((MultiValuedProperty) configurationProperties.getProperty(MFSMODNameProperty.MFS_MOD_NAME)).addValue(mod);
			// The properties are applied before the configuration is added, so the selection sees
			// the chosen MOD names.
			importConfiguration.applyConfigurationProperties(configurationProperties);
			selection.add(importConfiguration);
			print(configurationProperties, "  ");
		}

		ServiceDescription service = discovery.createServiceDescription(selection);
		File outDir = new File(out);
		for (FunctionDescription function : service.getFunctionDescriptions()) {
			IMSInteractionSpec spec = (IMSInteractionSpec) function.getInteractionSpec();
			System.out.println("Function " + function.getName() + ": verb " + spec.getInteractionVerb()
					+ ", commit mode " + spec.getCommitMode() + ", map name " + spec.getMapName());
			// Handles the input data description first and then the output one, and each gets its
			// own schemas and binding classes.
			for (DataDescription data : Arrays.asList(function.getInputDataDescription(), function.getOutputDataDescription())) {
				File typeSchema = null;
				for (SchemaDefinition schema : data.getSchemaDefinitions()) {
					// The schema location is resolved under the output directory and made
					// canonical, so a relative path with ".." segments is collapsed before the
					// directories are created.
					File xsd = new File(outDir, schema.getLocation().getPath()).getCanonicalFile();
					xsd.getParentFile().mkdirs();
					Files.writeString(xsd.toPath(), schema.getContent());
					System.out.println("  wrote " + xsd);
					// Keeps the schema whose namespace equals the data type's namespace, and the
					// last one wins if several match; if none matches, typeSchema stays null and
					// the generator call below throws NullPointerException.
					if (schema.getNamespace().equals(data.getName().getNamespaceURI()))
						typeSchema = xsd;
				}
				// The generator class is named by the data description and is created reflectively
				// through its no-argument constructor.
				DataBindingGenerator generator = (DataBindingGenerator) Class.forName(data.getDataBindingGeneratorClassName())
						.getDeclaredConstructor().newInstance();
				for (DataBindingDescription binding : generator.generateDataBinding(data.getName(), typeSchema.toURI().toURL())) {
					// A binding named p.q.R is written to p/q/R.java under the output directory.
					File java = new File(outDir, binding.getName().replace('.', '/') + ".java");
					java.getParentFile().mkdirs();
					Files.writeString(java.toPath(), binding.getSource());
					System.out.println("  class " + binding.getName());
				}
			}
		}
	}

	/** Picks the valid value whose first word is the given one, as a user would in the tool. */
	private static void choose(PropertyGroup group, String name, String value) throws MetadataException {
		// Here is a worked case: with valid values ["A B", "C"] and value "A", the first entry
		// starts with "A " and is chosen. The loop does not stop at a match, but value now holds
		// the full entry, so a later entry wins only if it equals it or extends it with a space.
		// With a null list or no match, the value is set exactly as given.
		SingleValuedProperty property = (SingleValuedProperty) group.getProperty(name);
		String[] valid = property.getPropertyType().getValidValuesAsStrings();
		for (int i = 0; valid != null && i < valid.length; i++)
			if (valid[i].equals(value) || valid[i].startsWith(value + " "))
				value = valid[i];
		property.setValueAsString(value);
	}

	/**
	 * Returns the suffix that lists a property's valid values, or an empty string when the
	 * property has none.
	 */
	private static String of(String[] valid) {
		return valid == null ? "" : " of " + Arrays.toString(valid);
	}

	/**
	 * Recurses into nested groups, indenting each level by two more spaces; any descriptor that is
	 * neither a group nor multi-valued is cast to SingleValuedProperty.
	 */
	private static void print(PropertyGroup group, String indent) {
		for (PropertyDescriptor property : group.getProperties()) {
			if (property instanceof PropertyGroup) {
				System.out.println(indent + property.getName() + ":");
				print((PropertyGroup) property, indent + "  ");
			} else if (property instanceof MultiValuedProperty) {
				MultiValuedProperty multi = (MultiValuedProperty) property;
				System.out.println(indent + property.getName() + " = " + Arrays.toString(multi.getValuesAsStrings())
						+ of(multi.getPropertyType().getValidValuesAsStrings()));
			} else {
				SingleValuedProperty single = (SingleValuedProperty) property;
				System.out.println(indent + property.getName() + " = " + single.getValueAsString()
						+ of(single.getPropertyType().getValidValuesAsStrings()));
			}
		}
	}
}
