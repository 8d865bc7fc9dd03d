/*
 * Builds service descriptions from the sample MFS files and from a literals source written to a
 * temporary directory, then checks their function names, data description names, schema locations
 * and contents and interaction specs. Schema text is searched for attribute fragments, and its
 * top-level type names are read by loading it with the EMF XSD resource factory. One test changes
 * the interaction spec group of the second selected MID and checks that only that function takes
 * the change. The others cover records against data binding, multiple physical pages, attribute
 * bytes, MOD and MID literals and choosing the second device of a format.
 */
package com.ibm.ims.mfs.emd.description;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMCommitModeProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMExecutionTimeoutProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMInteractionVerbProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMLtermNameProperty;
import com.ibm.ims.mfs.emd.DiscoveryRun;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSLogicalPageProperty;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.DataDescription;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.description.SchemaDefinition;
import commonj.connector.metadata.description.ServiceDescription;
import commonj.connector.metadata.discovery.properties.PropertyGroup;
import commonj.connector.metadata.discovery.properties.SingleValuedProperty;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MFSOutboundServiceDescriptionImplTest {

	/**
	 * The data binding configuration, which most tests use.
	 */
	private static final MetadataConfigurationType BINDING = MetadataConfigurationType.GENERATED_DATA_BINDING;

	/**
	 * A fresh run on the sample files with one MID selected, plus any extra MODs.
	 */
	private static ServiceDescription service(MetadataConfigurationType configuration, String mid, String... moreMods)
			throws Exception {
		DiscoveryRun run = new DiscoveryRun(configuration, DiscoveryRun.SAMPLES);
		run.select(mid, moreMods);
		return run.service();
	}

	/** A MID and a MOD with literals, over a format whose second device has other lengths and one more field. */
	private static final String[] LITERALS = {
			"LITF     FMT",
			"         DEV   TYPE=(3270,2),FEAT=IGNORE",
			"         DIV   TYPE=INOUT",
			"         DPAGE",
			"EMPNO    DFLD  POS=(2,2),LTH=8",
			"NAME     DFLD  POS=(3,2),LTH=20",
			"MSG      DFLD  POS=(4,2),LTH=5",
			"DEPT     DFLD  POS=(5,2),LTH=4",
			"         DEV   TYPE=3270-A2,FEAT=IGNORE",
			"         DIV   TYPE=INOUT",
			"         DPAGE",
			"EMPNO    DFLD  POS=(2,2),LTH=8",
			"NAME     DFLD  POS=(3,2),LTH=20",
			"MSG      DFLD  POS=(4,2),LTH=5",
			"DEPT     DFLD  POS=(5,2),LTH=6",
			"NOTE     DFLD  POS=(6,2),LTH=10",
			"         FMTEND",
			"LITIN    MSG   TYPE=INPUT,SOR=(LITF,IGNORE),NXT=LITOUT",
			"         SEG",
			"         MFLD  'CD',LTH=4,JUST=R",
			"         MFLD  EMPNO,LTH=8,JUST=R,FILL=C'0'",
			"         MFLD  'AB',LTH=8",
			"         MSGEND",
			"LITOUT   MSG   TYPE=OUTPUT,SOR=(LITF,IGNORE)",
			"         SEG",
			"         MFLD  NAME,LTH=20",
			"         MFLD  (MSG,'HELLO')",
			"         MFLD  DEPT",
			"         MFLD  NOTE",
			"         MSGEND",
			"         END", ""};

	/**
	 * Writes the literals source as LIT.mfs in the given directory; the second device 3270-A2 has
	 * a 6-byte DEPT and a NOTE field that the first device lacks.
	 */
	private static DiscoveryRun literals(Path dir) throws Exception {
		return DiscoveryRun.onSource(BINDING, dir.resolve("LIT.mfs"), LITERALS);
	}

	/**
	 * The value is set as a string, and null is passed through unchanged, as one test does for the
	 * logical page.
	 */
	private static void set(PropertyGroup group, String name, String value) throws Exception {
		((SingleValuedProperty) group.getProperty(name)).setValueAsString(value);
	}

	/**
	 * Matches the location string exactly, such as "./PAYOUT.xsd", and fails the test when no
	 * schema has it.
	 */
	private static SchemaDefinition schema(DataDescription data, String location) {
		for (SchemaDefinition schema : data.getSchemaDefinitions())
			if (schema.getLocation().toString().equals(location))
				return schema;
		throw new AssertionError("no schema " + location);
	}

	private static List<String> locations(DataDescription data) {
		List<String> locations = new ArrayList<>();
		for (SchemaDefinition schema : data.getSchemaDefinitions())
			locations.add(schema.getLocation().toString());
		return locations;
	}

	/**
	 * Lists the names of the schema's top-level type definitions in document order.
	 */
	private static List<String> typeNames(SchemaDefinition definition) throws Exception {
		ResourceSetImpl resources = new ResourceSetImpl();
		// The URI only names the resource; the content comes from the stream loaded below.
		Resource resource = new XSDResourceFactoryImpl().createResource(URI.createURI("mem:/schema.xsd"));
		resources.getResources().add(resource);
		// The schema text is encoded as UTF-8 for loading.
		resource.load(new ByteArrayInputStream(definition.getContent().getBytes(StandardCharsets.UTF_8)), null);
		List<String> names = new ArrayList<>();
		for (Object type : ((XSDSchema) resource.getContents().get(0)).getTypeDefinitions())
			names.add(((XSDTypeDefinition) type).getName());
		return names;
	}

	@Test
	void functionOfASelectedMIDCarriesItsSchemasAndInteractionSpec() throws Exception {
		// PAYERR is added as a second output message, so the output needs a wrapper type.
		FunctionDescription function = service(BINDING, "PAYIN", "PAYERR").getFunctionDescriptions()[0];

		assertEquals("PAYIN", function.getName());
		assertEquals("PAYIN_Page1BG", function.getInputDataDescription().getName().getLocalPart());
		// The input carries its business graph schema first, then its own schema and the output
		// schema.
		assertEquals(List.of("./PAYINBG.xsd", "./PAYIN.xsd", "./PAYOUT.xsd"), locations(function.getInputDataDescription()));
		SchemaDefinition input = schema(function.getInputDataDescription(), "./PAYIN.xsd");
		assertEquals(List.of("PAYIN_Page1"), typeNames(input));
		// The input schema holds MFS field app info and type descriptor app info next to its
		// types.
		assertTrue(input.getContent().contains("deviceField=\"EMPNO\""), "message field app info");
		assertTrue(input.getContent().contains("td:simpleInstanceTD"), "type descriptor app info");
		DataDescription output = function.getOutputDataDescription();
		assertEquals("PAYOUTResponseTypeBG", output.getName().getLocalPart());
		assertEquals(List.of("PAYOUTResponseTypeBG"), typeNames(schema(output, "./PAYOUTResponseTypeBG.xsd")));
		List<String> outputTypes = typeNames(schema(output, "./PAYOUT.xsd"));
		// PAYOUT.xsd holds both output messages and the wrapper but not the input type.
		assertTrue(outputTypes.containsAll(List.of("PAYOUT", "PAYERR", "PAYOUTResponseType")) && !outputTypes.contains("PAYIN_Page1"),
				outputTypes.toString());
		IMSInteractionSpec spec = (IMSInteractionSpec) function.getInteractionSpec();
		assertEquals("PAYOUT", spec.getMapName());
		assertEquals(3, spec.getImsRequestType());
	}

	@Test
	void eachSelectedMIDGetsItsOwnFunctionNamesAndInteractionSpec() throws Exception {
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		run.select("PAYIN");
		// The first MID keeps its defaults; only the group returned for ORDIN is changed.
		PropertyGroup spec = (PropertyGroup) run.select("ORDIN").getProperty("IMSInteractionSpec");
		set(spec, IMSTMInteractionVerbProperty.INTERACTION_VERB_PROPERTY_NAME, IMSTMInteractionVerbProperty.INTERACTION_VERB_SEND);
		set(spec, IMSTMCommitModeProperty.COMMIT_MODE_PROPERTY_NAME, IMSTMCommitModeProperty.COMMIT_MODE_0);
		set(spec, IMSTMExecutionTimeoutProperty.EXECUTION_TIMEOUT_PROPERTY_NAME, "5000");
		set(spec, IMSTMLtermNameProperty.LTERM_NAME_PROPERTY_NAME, "LTERM7");
		// Each function is flattened into one line of name, input and output names, verb, commit
		// mode, timeout, LTERM and map name, so a single comparison checks them all.
		List<String> functions = new ArrayList<>();
		for (FunctionDescription function : run.service().getFunctionDescriptions()) {
			IMSInteractionSpec ispec = (IMSInteractionSpec) function.getInteractionSpec();
			functions.add(function.getName() + " " + function.getInputDataDescription().getName() + " "
					+ function.getOutputDataDescription().getName() + " verb " + ispec.getInteractionVerb() + " commit "
					+ ispec.getCommitMode() + " timeout " + ispec.getExecutionTimeout() + " " + ispec.getLtermName() + " "
					+ ispec.getMapName());
		}

		// Each data name prints as a namespace in braces followed by its local part, and the
		// namespace ends with that same business graph type name.
		String ns = "{http://www.vendor.example/xmlns/prod/ims/mfs/sca/";
		// PAYIN shows the defaults, verb 1, commit 1, timeout 0 and no LTERM; ORDIN shows its own
		// four settings.
		assertEquals(List.of("PAYIN " + ns + "PAYIN_Page1BG}PAYIN_Page1BG " + ns + "PAYOUTBG}PAYOUTBG verb 1 commit 1 timeout 0 null PAYOUT",
				"ORDIN " + ns + "ORDIN_Page2BG}ORDIN_Page2BG " + ns + "ORDOUTBG}ORDOUTBG verb 0 commit 0 timeout 5000 LTERM7 ORDOUT"),
				functions);
	}

	@Test
	void generatedRecordsHaveNoBusinessGraphSchemas() throws Exception {
		// With generated records there is no business graph, so there is no BG schema and the
		// output name has no BG suffix.
		FunctionDescription function = service(MetadataConfigurationType.GENERATED_RECORDS, "PAYIN").getFunctionDescriptions()[0];

		assertEquals(List.of("./PAYIN.xsd", "./PAYOUT.xsd"), locations(function.getInputDataDescription()));
		assertEquals("PAYOUT", function.getOutputDataDescription().getName().getLocalPart());
	}

	@Test
	void schemasThatCannotBeBuiltFailTheServiceDescription() throws Exception {
		// Clearing the logical page of the selected MID after it has been applied leaves the
		// schemas unable to be built.
		DiscoveryRun run = new DiscoveryRun(BINDING, DiscoveryRun.SAMPLES);
		set(run.select("PAYIN"), MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP, null);

		// The failure surfaces as a MetadataException from the service description, not as a
		// partial result.
		assertThrows(MetadataException.class, run::service);
	}

	@Test
	void fieldsOfSeveralPhysicalPagesAreNumberedByPage() throws Exception {
		// ORDOUT spans two physical pages, so its fields are prefixed with the page number, such
		// as PP1_ and PP2_.
		String output = schema(service(BINDING, "ORDIN").getFunctionDescriptions()[0].getOutputDataDescription(), "./ORDOUT.xsd")
				.getContent();

		assertTrue(output.contains("name=\"PP1_ORDNO\""));
		assertTrue(output.contains("name=\"PP2_ITEM\""));
		// PAYOUT has a single physical page, and its field names have no prefix.
		String single = schema(service(BINDING, "PAYIN").getFunctionDescriptions()[0].getOutputDataDescription(), "./PAYOUT.xsd")
				.getContent();
		assertTrue(single.contains("name=\"SALARY\""));
	}

	@Test
	void dataLengthLeavesRoomForTheAttributeBytes() throws Exception {
		// The PAYERR MOD is needed for ERRMSG to appear in PAYOUT.xsd.
		String output = schema(service(BINDING, "PAYIN", "PAYERR").getFunctionDescriptions()[0].getOutputDataDescription(),
				"./PAYOUT.xsd").getContent();

		assertTrue(output.contains("attributeModAllowed=\"yes\" dataLength=\"7\" deviceField=\"SALARY\""), "ATTR=YES");
		// 60 bytes less four extended attribute bytes and two attribute bytes leaves a data length
		// of 54.
		assertTrue(output.contains("dataLength=\"54\" deviceField=\"ERRMSG\" extendedAttributeBytes=\"4\" length=\"60\""),
				"ATTR=(YES,2)");
	}

	@Test
	void fieldAfterAMODLiteralStartsWhereTheLiteralWouldHave(@TempDir Path dir) throws Exception {
		// LITOUT sends NAME, then the MOD literal on MSG, then DEPT, and NOTE is absent from the
		// first device.
		DiscoveryRun run = literals(dir);
		run.select("LITIN");
		String output = schema(run.service().getFunctionDescriptions()[0].getOutputDataDescription(), "./LITOUT.xsd").getContent();

		// The segment is 28 bytes: DEPT starts at 24 and is 4 bytes long.
		assertTrue(output.contains("<mfs:segment length=\"28\">"), output);
		// DEPT starts at 24, straight after the 20-byte NAME, so the literal field takes no bytes
		// of the segment.
		assertTrue(output.contains("deviceField=\"DEPT\" extendedAttributeBytes=\"0\" length=\"4\" startposition=\"24\""), output);
	}

	@Test
	void eachMIDFieldHasItsOwnFillAndJustification(@TempDir Path dir) throws Exception {
		// LITIN has a right-justified literal, a right-justified field filled with '0' and a
		// literal with no JUST.
		DiscoveryRun run = literals(dir);
		run.select("LITIN");
		String input = schema(run.service().getFunctionDescriptions()[0].getInputDataDescription(), "./LITIN.xsd").getContent();

		// Each literal keeps its own length and justification.
		assertTrue(input.contains("<mfs:messageFields just=\"R\" length=\"4\" literal=\"CD\""), input);
		assertTrue(input.contains("<mfs:messageFields deviceField=\"EMPNO\" fill=\"C'0'\" just=\"R\""), input);
		// A literal with no JUST comes out left-justified.
		assertTrue(input.contains("<mfs:messageFields just=\"L\" length=\"8\" literal=\"AB\""), input);
	}

	@Test
	void midImportedForTheSecondDeviceGetsThatDevicesFieldsAndLengths(@TempDir Path dir) throws Exception {
		// The device type is changed on the selected MID's group after it has been selected, and
		// the service then uses the 3270-A2 layout.
		DiscoveryRun run = literals(dir);
		set(run.select("LITIN"), MFSDeviceTypeProperty.MFS_DEVICE_TYPE, "3270-A2");
		String output = schema(run.service().getFunctionDescriptions()[0].getOutputDataDescription(), "./LITOUT.xsd").getContent();

		// The second device's 6-byte DEPT replaces the first device's 4 bytes, and NOTE appears
		// only on this device.
		assertTrue(output.contains("deviceField=\"DEPT\" extendedAttributeBytes=\"0\" length=\"6\""), output);
		assertTrue(output.contains("deviceField=\"NOTE\" extendedAttributeBytes=\"0\" length=\"10\""), output);
	}
}
