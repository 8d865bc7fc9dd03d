/*
 * Exercises MFS metadata discovery from the adapter type through the connection, the tree, the
 * objects, the import configuration, the selection and the service description. Each test builds a
 * DiscoveryRun over MFS source files and checks the names or objects it yields. Most tests read
 * the shared samples, whose input messages the tests expect in the order PAYIN then ORDIN. The
 * others write a source into a JUnit temporary directory. Several tests call getChildren or
 * createImportConfiguration before the step they check, because the later lookups and the service
 * description are expected to reuse what those calls built.
 */
package com.ibm.ims.mfs.emd.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMLtermNameProperty;
import com.ibm.ims.mfs.emd.DiscoveryRun;
import com.ibm.ims.mfs.emd.discovery.connection.MFSOutboundConnectionType;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataTree;
import commonj.connector.metadata.discovery.properties.MultiValuedProperty;
import commonj.connector.metadata.discovery.properties.PropertyGroup;
import commonj.connector.metadata.discovery.properties.SingleValuedProperty;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MFSMetadataDiscoveryTest {

	/**
	 * Every test here discovers with data-binding generation; the import configuration tests show
	 * that property groups differ under GENERATED_RECORDS, so changing this constant changes which
	 * properties can be read.
	 */
	private static final MetadataConfigurationType BINDING = MetadataConfigurationType.GENERATED_DATA_BINDING;

	@Test
	void adapterTypeHandsOutTheMFSConnectionType() throws Exception {
		MFSMetadataDiscovery discovery = new MFSMetadataDiscovery();
		// The id of the first summary is used, so the test relies on the MFS adapter type coming
		// first.
		AdapterType type = discovery.getAdapterType(discovery.getAdapterTypeSummaries()[0].getId());

		// Exactly one outbound connection type is expected, and it must be the MFS one.
		assertEquals(1, type.getOutboundConnectionTypes().length);
		assertTrue(type.getOutboundConnectionTypes()[0] instanceof MFSOutboundConnectionType);
	}

	@Test
	void appliedConnectionPropertiesReachTheOpenedConnection() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		// The connection properties are cloned so that the group the run started with stays as it
		// was while the clone's source list is narrowed.
		PropertyGroup other = (PropertyGroup) run.connectionProperties.clone();
		MultiValuedProperty sources = (MultiValuedProperty) other.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
		// unSet clears the sample list before the one file is added; without it the clone would
		// keep every sample and both MIDs would be listed.
		sources.unSet();
		sources.addValue(new File(DiscoveryRun.SAMPLES[1]));

		// Applying the clone and then opening a new metadata connection checks that the applied
		// group, not the original, decides which sources are read.
		run.connection.applyManagedConnectionFactoryProperties(other);
		MetadataTree tree = run.discovery.getMetadataTree(run.connectionType.openMetadataConnection(run.connection));

		// Only ORDIN is expected, so the second sample is taken to hold just that input message.
		assertEquals(List.of("ORDIN"), DiscoveryRun.names(tree.listMetadataObjects(null)));
	}

	@Test
	void listsTheMIDsOfTheSources() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);

		// The list comparison also checks order: PAYIN before ORDIN.
		assertEquals(List.of("PAYIN", "ORDIN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void listsTheMIDsWhenNoDownloadFormatIsGiven() throws Exception {
		// Null for both the download format and the host code page must still let the text samples
		// be read.
		DiscoveryRun run = new DiscoveryRun(BINDING, null, null, DiscoveryRun.SAMPLES);

		assertEquals(List.of("PAYIN", "ORDIN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void childrenOfAMIDAreItselfAndItsNextMOD() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);

		// A MID's children are expected to be the MID itself followed by the output message it
		// names as next, here ORDIN then ORDOUT.
		assertEquals(List.of("ORDIN", "ORDOUT"), DiscoveryRun.names(run.mid("ORDIN").getChildren(null)));
	}

	@Test
	void objectsAreFoundByTheirLocationAndChildrenNameTheirOwnMID() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		MetadataObject payin = run.mid("PAYIN");
		MetadataObject ordin = run.mid("ORDIN");
		List<MetadataObject> children = DiscoveryRun.objects(payin.getChildren(null));
		// ORDIN's children are built and the result is dropped, so both MIDs have expanded before
		// the location lookups below.
		ordin.getChildren(null);

		// getMetadataObject must hand back the same instance, not an equal copy, for each
		// location.
		assertSame(payin, run.tree.getMetadataObject(payin.getLocation()));
		assertSame(ordin, run.tree.getMetadataObject(ordin.getLocation()));
		// Each child of PAYIN, including the PAYIN entry itself, must report PAYIN's location as
		// its parent.
		for (MetadataObject child : children)
			assertEquals(payin.getLocation(), child.getParentLocation());
	}

	@Test
	void repeatedCallsGiveTheSameObjectsAndKeepTheAppliedConfiguration() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		MetadataObject payin = run.mid("PAYIN");
		// After select has applied a configuration to PAYIN, later calls must neither replace that
		// configuration nor change the child or top-level lists.
		run.select("PAYIN");
		MetadataImportConfiguration applied = payin.createImportConfiguration();

		assertEquals(List.of("PAYIN", "PAYOUT"), DiscoveryRun.names(payin.getChildren(null)));
		// assertSame: createImportConfiguration returns the applied instance, not a new one with
		// default values.
		assertSame(applied, payin.createImportConfiguration());
		assertEquals(List.of("PAYIN", "ORDIN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void serviceDescriptionIsBuiltFromTheAppliedConfigurationInTheSelection() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		MetadataObject payin = run.mid("PAYIN");
		payin.getChildren(null);
		// canAdd hands back the configuration that add accepts later; its properties are filled in
		// between.
		MetadataImportConfiguration configuration = run.selection.canAdd(payin);
		// The created group is cloned, edited and handed back through
		// applyConfigurationProperties, so the description can only reflect values that were
		// applied.
		PropertyGroup properties = (PropertyGroup) configuration.createConfigurationProperties().clone();
		((MultiValuedProperty) properties.getProperty(MFSMODNameProperty.MFS_MOD_NAME)).addValue("PAYERR");
		((SingleValuedProperty) ((PropertyGroup) properties.getProperty("IMSInteractionSpec"))
				.getProperty(IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME)).setValueAsString("LTERM7");
		configuration.applyConfigurationProperties(properties);
		run.selection.add(configuration);

		// With PAYERR added to the MODs, the output type is still expected to be
		// PAYOUTResponseTypeBG, and LTERM7 must reach the interaction spec.
		FunctionDescription function = run.service().getFunctionDescriptions()[0];

		assertEquals("PAYOUTResponseTypeBG", function.getOutputDataDescription().getName().getLocalPart());
		assertEquals("LTERM7", ((IMSInteractionSpec) function.getInteractionSpec()).getLtermName());
	}

	@Test
	void eachSelectionKeepsTheSelectionPropertiesAppliedToIt() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		MFSMetadataSelection selection = (MFSMetadataSelection) run.selection;
		PropertyGroup applied = new PropertyGroupMFSImpl("SelectionProperties");
		// Two selections get different groups: the run's selection gets a fresh one, and a second
		// selection from the tree gets null, which must not overwrite the first.
		selection.applySelectionProperties(applied);
		((MFSMetadataSelection) run.tree.createMetaDataSelection()).applySelectionProperties(null);
		run.select("PAYIN");
		// The service description is built before the check, since building it must not replace
		// the applied group.
		run.service();

		assertSame(applied, selection.getAppliedSelectionProperties());
	}

	@Test
	void listsSourcesDownloadedInTheHostCodePage(@TempDir Path dir) throws Exception {
		StringBuilder records = new StringBuilder();
		for (String line : Files.readAllLines(Path.of(DiscoveryRun.SAMPLES[1])))
			records.append(String.format("%-80s", line.replace("ORDIN", "ORD@IN")));
		Path binary = dir.resolve("ORDERS.bin");
		// '@' is X'B5' in code page 273 and X'7C' in 037
		Files.write(binary, records.toString().getBytes("Cp273"));

		// The file has no line breaks, so reading it depends on the binary format and the 273 code
		// page named here; decoded as 037, the byte written for '@' would not give '@', and ORD@IN
		// would not be found.
		DiscoveryRun run = new DiscoveryRun(BINDING, "binary", "273 Germany, Austria", new String[] {binary.toString()});

		assertEquals(List.of("ORD@IN"), DiscoveryRun.names(run.tree.listMetadataObjects(null)));
	}

	@Test
	void sourceWithASyntaxErrorIsNamedInTheError(@TempDir Path dir) throws Exception {
		File bad = dir.resolve("BROKEN.mfs").toFile();
		// The SOR operand lacks its closing parenthesis, so the source cannot be parsed.
		Files.writeString(bad.toPath(), "BADIN    MSG   TYPE=INPUT,SOR=(F,IGNORE\n         MSGEND\n         END\n");
		// A valid sample comes before the broken file, so the message has to name the file that
		// failed.
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES[0], bad.getPath());

		// The run is built without error; the failure only shows when the tree is listed.
		MetadataException error = assertThrows(MetadataException.class, () -> run.tree.listMetadataObjects(null));
		// The message is also passed as the failure text, so a mismatch shows what was reported.
		assertTrue(error.getMessage().contains(bad.getPath()), error.getMessage());
	}
}
