// Stand-in for the MFS source tooling the plug-in runs on: parses a set of MFS files and answers questions about them.
package com.ibm.etools.mfs.soa.importer;

import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSFeatures;
import com.ibm.etools.emf.mfs.MFSFormat;
import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.MFSMessageType;
import com.ibm.etools.emf.mfs.impl.MFSFormatTable;
import com.ibm.etools.emf.mfs.impl.MFSMessageImpl;
import com.ibm.etools.emf.mfs.impl.MFSPackageImpl;
import com.ibm.etools.mfs.importer.MFSParser;
import com.ibm.etools.mfs.importer.ParseException;
import com.ibm.etools.mfs.importer.TokenMgrError;
import com.ibm.etools.tdlang.impl.TDLangPackageImpl;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/** The results of the last parserLoad, kept in static fields until reset_parsing_variables. */
public class MFSImporterSOA {
	public static boolean allPassed = false;
	public static StringBuffer parseOutput = new StringBuffer();
	public static String parsing_error_messages = null;
	/** The first file that was not found or did not parse. */
	public static String resultFile = null;
	/** One resource per MSG; the formats are attached to it (MFSFormatTable). */
	public static ResourceSet resourceSet = new ResourceSetImpl();

	public static void reset_parsing_variables() {
		allPassed = false;
		parseOutput = new StringBuffer();
		parsing_error_messages = null;
		resultFile = null;
		resourceSet = new ResourceSetImpl();
	}

	/**
	 * Parses each file into resourceSet and reports per file: parsed, warning (text the parser
	 * logged), not found, parse error or other error. allPassed is true when no file failed.
	 */
	public void parserLoad(Vector<?> filenames, Hashtable<?, ?> options) {
		TDLangPackageImpl.init();
		MFSPackageImpl.init();
		MFSParser parser = new MFSParser();
		PrintStream callerLog = options.get("logStream") instanceof PrintStream ? (PrintStream) options.get("logStream") : null;
		boolean passed = true;
		boolean warnings = false;
		List<String[]> results = new ArrayList<>();
		for (Object filename : filenames) {
			String file = (String) filename;
			ByteArrayOutputStream logged = new ByteArrayOutputStream();
			Map<Object, Object> fileOptions = new HashMap<>(options);
			fileOptions.put("logStream", new PrintStream(logged, true, StandardCharsets.UTF_8));
			String[] result;
			try (InputStream input = new FileInputStream(file)) {
				parser.load(resourceSet, file, input, fileOptions);
				String warning = logged.toString(StandardCharsets.UTF_8);
				if (warning.isEmpty()) {
					result = new String[] { "Success", file };
				} else {
					result = new String[] { "Warning", file, warning };
					warnings = true;
					if (callerLog != null) {
						callerLog.print(warning);
					}
				}
			} catch (FileNotFoundException e) {
				result = new String[] { "Not Found", file };
			} catch (ParseException | TokenMgrError e) {
				result = new String[] { "ParseErr", file, e.toString() };
			} catch (Throwable e) {
				result = new String[] { "Throwable", file, e.toString() };
			}
			results.add(result);
			if (!result[0].equals("Success") && !result[0].equals("Warning")) {
				passed = false;
				if (resultFile == null) {
					resultFile = file;
				}
			}
		}

		parseOutput = new StringBuffer();
		if (passed) {
			parseOutput.append(warnings ? "Parse succeeded with warnings \n" : "Parse succeeded \n");
		} else {
			parseOutput.append("Parse failed \n");
		}
		for (String[] result : results) {
			switch (result[0]) {
			case "Success":
				parseOutput.append(result[1] + " parsed successfully \n");
				break;
			case "Warning":
				parseOutput.append(result[1] + " Returned a warning message: " + result[2]);
				break;
			case "ParseErr":
				parseOutput.append(result[1] + " Returned a parse error: " + result[2] + "\n");
				break;
			case "Throwable":
				parseOutput.append(result[1] + " Returned a throwable error: " + result[2] + "\n");
				break;
			default:
				parseOutput.append(result[1] + " not found \n");
			}
		}
		allPassed = passed;
		if (!passed) {
			parsing_error_messages = parseOutput.toString();
		}
	}

	/** Labels of the input messages (MSG TYPE=INPUT), in file order. */
	public static Vector<String> getMIDNames() {
		return labels(MFSMessageType.INPUT);
	}

	/** Labels of the output messages (MSG TYPE=OUTPUT), in file order. */
	public static Vector<String> getMODNames() {
		return labels(MFSMessageType.OUTPUT);
	}

	/** The NXT= of the input message, or null. */
	public static String getAssociatedMODName_from_MIDName(String midName) {
		MFSMessage mid = message(midName);
		return mid != null ? ((MFSMessageImpl) mid).getNextMessageName() : null;
	}

	/** "1" to "n" for the n logical pages of the message; empty when there is no such message. */
	public static List<String> getLogicalPageNumberRange(String midName) {
		List<String> result = new ArrayList<>();
		MFSMessage mid = message(midName);
		if (mid != null) {
			for (int i = 1; i <= Math.max(1, mid.getLogicalPages().size()); i++) {
				result.add(Integer.toString(i));
			}
		}
		return result;
	}

	/** The distinct DEV TYPE= values of all formats, in file order. */
	public static Vector<String> getDeviceTypes() {
		Vector<String> result = new Vector<>();
		for (MFSDevice device : devices()) {
			if (!result.contains(device.getType())) {
				result.add(device.getType());
			}
		}
		return result;
	}

	/** The distinct features (see feature(MFSDevice)) of the devices of the given types. */
	public static Vector<String> getAllDeviceFeatures(Vector<?> deviceTypes) {
		Vector<String> result = new Vector<>();
		for (MFSDevice device : devices()) {
			if (deviceTypes.contains(device.getType()) && !result.contains(feature(device))) {
				result.add(feature(device));
			}
		}
		return result;
	}

	/** Makes the first device of the given type and feature (any feature when null) the first device of each format. */
	public static void filterDevices(String deviceType, String deviceFeature) {
		for (MFSFormat format : MFSFormatTable.of(resourceSet).getFormats().values()) {
			for (MFSDevice device : format.getDevices()) {
				if (device.getType().equals(deviceType) && (deviceFeature == null || deviceFeature.equals(feature(device)))) {
					format.getDevices().move(0, device);
					break;
				}
			}
		}
	}

	/** FEAT= of a device in a fixed order, e.g. "IGNORE" or "CARD,PFK,NOPEN,DEKYBD,3"; "NONE" without FEAT=. */
	private static String feature(MFSDevice device) {
		MFSFeatures features = device.getFeatures();
		List<String> names = new ArrayList<>();
		if (features.isSetIgnore()) {
			names.add("IGNORE");
		}
		if (features.isSetCard()) {
			names.add(features.isCard() ? "CARD" : "NOCD");
		}
		if (features.isSetFunctionKeys()) {
			names.add(features.isFunctionKeys() ? "PFK" : "NOPFK");
		}
		if (features.isSetPen()) {
			names.add(features.isPen() ? "PEN" : "NOPEN");
		}
		if (features.isSetDataEntryKeyboard()) {
			names.add("DEKYBD");
		}
		if (features.isSetGroup()) {
			names.add(Integer.toString(features.getGroup()));
		}
		if (features.isSetLineLength()) {
			names.add(Integer.toString(features.getLineLength()));
		}
		return names.isEmpty() ? "NONE" : String.join(",", names);
	}

	private static List<MFSMessage> messages() {
		List<MFSMessage> result = new ArrayList<>();
		for (Resource resource : resourceSet.getResources()) {
			for (EObject object : resource.getContents()) {
				if (object instanceof MFSMessage) {
					result.add((MFSMessage) object);
				}
			}
		}
		return result;
	}

	private static MFSMessage message(String label) {
		for (MFSMessage message : messages()) {
			if (label != null && label.trim().equals(message.getLabel())) {
				return message;
			}
		}
		return null;
	}

	private static Vector<String> labels(MFSMessageType type) {
		Vector<String> result = new Vector<>();
		for (MFSMessage message : messages()) {
			if (message.getType() == type && !result.contains(message.getLabel())) {
				result.add(message.getLabel());
			}
		}
		return result;
	}

	private static List<MFSDevice> devices() {
		List<MFSDevice> result = new ArrayList<>();
		for (MFSFormat format : MFSFormatTable.of(resourceSet).getFormats().values()) {
			result.addAll(format.getDevices());
		}
		return result;
	}
}
