/*
 * Runs the data binding generator on data descriptions built from the sample MFS files and from
 * small sources written in each test. generate writes the schemas as the tool would, loads the
 * generator class the description names and returns each generated source under its short class
 * name, in the generator's order. syntaxErrors parses those sources with the system Java compiler,
 * checking syntax but not resolving types. The assertions check which classes come out and in what
 * order, and look for fragments of the generated code for page conditions, buffer offsets, data
 * lengths and code pages.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ims.mfs.emd.DiscoveryRun;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.DataBindingDescription;
import commonj.connector.metadata.description.DataBindingGenerator;
import commonj.connector.metadata.description.DataDescription;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.description.SchemaDefinition;

import com.sun.source.util.JavacTask;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MFSDataBindingGeneratorTest {

	/**
	 * The generated binding names start with this prefix, and generate cuts exactly its length off
	 * each one without checking it.
	 */
	private static final String PACKAGE = "com.ibm.ims.mfs.emd.databinding.";

	/**
	 * JUnit gives each test a new directory; one test changes this field to a subdirectory before
	 * calling generate.
	 */
	@TempDir
	Path dir;

	/**
	 * Starts a fresh run on the sample files, selects one MID and returns the single function of
	 * the service description.
	 */
	private static FunctionDescription function(MetadataConfigurationType configuration, String mid, String... moreMods)
			throws Exception {
		DiscoveryRun run = new DiscoveryRun(configuration, DiscoveryRun.SAMPLES);
		run.select(mid, moreMods);
		return run.service().getFunctionDescriptions()[0];
	}

	/** Writes the schemas as the tool does and runs the generator on the one defining the data's type. */
	private Map<String, String> generate(DataDescription data) throws Exception {
		// It stays null unless a schema's namespace equals the namespace of the data's name, and
		// the generator call below needs it set.
		Path typeSchema = null;
		for (SchemaDefinition schema : data.getSchemaDefinitions()) {
			// A location such as "./PAYIN.xsd" resolves under the directory and is normalized to a
			// plain file there, so the schemas can find each other by their relative locations.
			Path xsd = dir.resolve(schema.getLocation().getPath()).normalize();
			Files.writeString(xsd, schema.getContent());
			if (schema.getNamespace().equals(data.getName().getNamespaceURI()))
				typeSchema = xsd;
		}
		// The generator is created by reflection from its no-argument constructor, as the tool
		// would do.
		DataBindingGenerator generator = (DataBindingGenerator) Class.forName(data.getDataBindingGeneratorClassName())
				.getDeclaredConstructor().newInstance();
		Map<String, String> sources = new LinkedHashMap<>();
		// The LinkedHashMap keeps the generator's output order, so tests can compare the key lists
		// in order.
		for (DataBindingDescription binding : generator.generateDataBinding(data.getName(), typeSchema.toUri().toURL()))
			sources.put(binding.getName().substring(PACKAGE.length()), binding.getSource());
		return sources;
	}

	/**
	 * Wraps each source in an in-memory file whose URI is built from its short class name.
	 */
	private static List<String> syntaxErrors(Map<String, String> sources) throws Exception {
		List<JavaFileObject> files = new ArrayList<>();
		for (Map.Entry<String, String> source : sources.entrySet())
			files.add(new SimpleJavaFileObject(URI.create("string:///" + source.getKey() + ".java"), JavaFileObject.Kind.SOURCE) {
				public CharSequence getCharContent(boolean ignoreEncodingErrors) {
					return source.getValue();
				}
			});
		// The diagnostics are collected, not printed; parse only reads syntax, so references to
		// runtime classes need no class path.
		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		((JavacTask) ToolProvider.getSystemJavaCompiler().getTask(null, null, diagnostics, null, null, files)).parse();
		List<String> errors = new ArrayList<>();
		diagnostics.getDiagnostics().forEach(d -> errors.add(d.toString()));
		return errors;
	}

	@Test
	void generatesParsableSourcesForEachDataDescription() throws Exception {
		FunctionDescription function = function(MetadataConfigurationType.GENERATED_DATA_BINDING, "ORDIN");

		Map<String, String> input = generate(function.getInputDataDescription());
		Map<String, String> output = generate(function.getOutputDataDescription());

		// ORDIN gives a single input class.
		assertEquals(List.of("ORDINPage2"), List.copyOf(input.keySet()));
		// ORDOUT gives one class for each of its two logical pages and then the ORDOUT class,
		// which comes last.
		assertEquals(List.of("ORDOUTORDOK", "ORDOUTORDBAD", "ORDOUT"), List.copyOf(output.keySet()));
		assertEquals(List.of(), syntaxErrors(input));
		assertEquals(List.of(), syntaxErrors(output));
		// The LPAGE condition becomes a string comparison on the page-prefixed field name.
		assertTrue(output.get("ORDOUTORDOK").contains("PP1_ORDNO.equals(\"A\")"), "LPAGE condition");
		assertTrue(output.get("ORDOUTORDOK").contains("PP1ORDNO = MarshallStringUtils.unmarshallFixedLengthStringFromBuffer (buffer_, 4,"),
				"a field of the first of two physical pages is read at its own start");
	}

	@Test
	void aNumericPageConditionOnAFieldThatIsNoNumberDoesNotMatch() throws Exception {
		// QTYOUT takes its data from the device field QTY, and the BIG page is chosen by a numeric
		// comparison with '100'.
		DiscoveryRun run = DiscoveryRun.onSource(MetadataConfigurationType.GENERATED_DATA_BINDING, dir.resolve("CND.mfs"),
				"CNDF     FMT",
				"         DEV   TYPE=(3270,2),FEAT=IGNORE",
				"         DIV   TYPE=INOUT",
				"CNDDP    DPAGE",
				"QTY      DFLD  POS=(2,2),LTH=5",
				"         FMTEND",
				"CNDIN    MSG   TYPE=INPUT,SOR=(CNDF,IGNORE),NXT=CNDOUT",
				"         MFLD  QTY,LTH=5",
				"         MSGEND",
				"CNDOUT   MSG   TYPE=OUTPUT,SOR=(CNDF,IGNORE)",
				"BIG      LPAGE SOR=CNDDP,COND=(QTYOUT,>,'100')",
				"QTYOUT   MFLD  QTY,LTH=5",
				"         MSGEND",
				"         END", "");
		run.select("CNDIN");
		String match = generate(run.service().getFunctionDescriptions()[0].getOutputDataDescription()).get("CNDOUT");

		// With a numeric operator the field text is parsed as a double and compared with 100.
		assertTrue(match.contains("if( Double.parseDouble(QTY) > 100d)"));
		assertTrue(match.contains("NumberFormatException"), "a blank field is no match, not an exception");
	}

	@Test
	void logicalPageOfSeveralSegmentsGetsSegmentClassesAndAPageClass() throws Exception {
		// Generated records make one class per segment of PAYOUT's first page, then the PAYOUT
		// class itself.
		Map<String, String> output = generate(function(MetadataConfigurationType.GENERATED_RECORDS, "PAYIN").getOutputDataDescription());

		assertEquals(List.of("PAYOUTPage1Seg1", "PAYOUTPage1Seg2", "PAYOUT"), List.copyOf(output.keySet()));
		assertTrue(output.get("PAYOUT").contains("PAYOUTPage1Seg2"));
		// The records form has no getDataObject; the last test checks that the data binding form
		// does have it.
		assertFalse(output.get("PAYOUT").contains("getDataObject"));
		assertEquals(List.of(), syntaxErrors(output));
	}

	@Test
	void severalOutputMessagesGetAMultipleOutputWrapper() throws Exception {
		Map<String, String> output = generate(
				function(MetadataConfigurationType.GENERATED_DATA_BINDING, "PAYIN", "PAYERR").getOutputDataDescription());

		// With PAYERR added, the PAYOUT page class is named PAYOUTPage1 and the wrapper
		// PAYOUTResponseType comes last, naming each message's class.
		assertEquals(List.of("PAYERRPage1", "PAYOUTPage1Seg1", "PAYOUTPage1Seg2", "PAYOUTPage1", "PAYOUTResponseType"),
				List.copyOf(output.keySet()));
		assertTrue(output.get("PAYOUTResponseType").contains("PAYERRPage1"));
		assertEquals(List.of(), syntaxErrors(output));
		// ERRMSG is 60 bytes with four extended attribute bytes and two more attribute bytes, so
		// 60 minus 6 leaves 54 bytes of data.
		assertTrue(output.get("PAYERRPage1").contains("if (data.length() > 54)"), "the 6 attribute bytes are no room for data");
	}

	@Test
	void anOutputMessageWithoutPagesIsNotNamedInTheWrapperWithoutItsClass() throws Exception {
		// ACKNONE is an output message with no fields, and ACKOUT is the one that follows ACKIN.
		DiscoveryRun run = DiscoveryRun.onSource(MetadataConfigurationType.GENERATED_DATA_BINDING, dir.resolve("ACK.mfs"),
				"ACKF     FMT",
				"         DEV   TYPE=(3270,2),FEAT=IGNORE",
				"         DIV   TYPE=INOUT",
				"         DPAGE",
				"KEY      DFLD  POS=(2,2),LTH=5",
				"         FMTEND",
				"ACKNONE  MSG   TYPE=OUTPUT,SOR=(ACKF,IGNORE)",
				"         MSGEND",
				"ACKIN    MSG   TYPE=INPUT,SOR=(ACKF,IGNORE),NXT=ACKOUT",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"ACKOUT   MSG   TYPE=OUTPUT,SOR=(ACKF,IGNORE)",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"         END", "");
		// ACKNONE is added as a further MOD, so the output holds two messages.
		run.select("ACKIN", "ACKNONE");
		DataDescription output = run.service().getFunctionDescriptions()[0].getOutputDataDescription();

		// ACKNONE comes second; like a first message without pages it gets no wrapper with a dangling class name
		assertThrows(MetadataException.class, () -> generate(output));
	}

	@Test
	void onlyTheBGSuffixIsTakenOffNamesAndPaths() throws Exception {
		// The MID name DBGIN contains the letters BG before its end, so stripping every BG instead
		// of only the suffix would change the class name.
		DiscoveryRun run = DiscoveryRun.onSource(MetadataConfigurationType.GENERATED_DATA_BINDING, dir.resolve("DBG.mfs"),
				"DBGF     FMT",
				"         DEV   TYPE=(3270,2),FEAT=IGNORE",
				"         DIV   TYPE=INOUT",
				"         DPAGE",
				"KEY      DFLD  POS=(2,2),LTH=5",
				"         FMTEND",
				"DBGIN    MSG   TYPE=INPUT,SOR=(DBGF,IGNORE),NXT=DBGOUT",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"DBGOUT   MSG   TYPE=OUTPUT,SOR=(DBGF,IGNORE)",
				"         MFLD  KEY,LTH=5",
				"         MSGEND",
				"         END", "");
		run.select("DBGIN");
		DataDescription input = run.service().getFunctionDescriptions()[0].getInputDataDescription();
		// The schemas are then written into a directory whose name also holds BG, so the paths are
		// checked too.
		dir = Files.createDirectory(dir.resolve("BGout"));

		// The class keeps its full name DBGINPage1.
		assertEquals(List.of("DBGINPage1"), List.copyOf(generate(input).keySet()));
	}

	@Test
	void aRunAfterAnotherGeneratesWhatItWouldInAFreshProcess() throws Exception {
		// The records run comes first so that the second run shows whether anything it set carries
		// over into a later run.
		Map<String, String> records = generate(function(MetadataConfigurationType.GENERATED_RECORDS, "PAYIN").getOutputDataDescription());
		// The second run sets the host code page explicitly; the first one keeps the default.
		DiscoveryRun run = new DiscoveryRun(MetadataConfigurationType.GENERATED_DATA_BINDING, "text", "037 USA, Canada", DiscoveryRun.SAMPLES);
		run.select("PAYIN");
		Map<String, String> binding = generate(run.service().getFunctionDescriptions()[0].getOutputDataDescription());

		// Each run's code page is named in its own generated code, and only the data binding run
		// has getDataObject in its page class.
		assertTrue(records.get("PAYOUTPage1Seg1").contains("\"Cp1140\""));
		assertTrue(binding.get("PAYOUTPage1Seg1").contains("\"Cp037\""));
		assertTrue(binding.get("PAYOUT").contains("getDataObject"));
	}
}
