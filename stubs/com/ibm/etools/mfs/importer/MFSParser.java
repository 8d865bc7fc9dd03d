// Stand-in for the MFS source tooling the plug-in runs on: reads MFS source into one resource per MSG.
package com.ibm.etools.mfs.importer;

import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.impl.MFSFormatTable;
import com.ibm.etools.emf.mfs.impl.MFSMessageImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Options: "binary" (Boolean: the bytes are host EBCDIC in "hostEncoding", possibly 80-byte records
 * without line ends), "hostEncoding" (CCSID such as "1140", default 037), "fileEncoding" (code page
 * of a text file such as "1252", default the platform's), "logStream" (PrintStream for warnings).
 */
public class MFSParser {
	private static final int STATEMENT_END = 71;
	private static final int CONTINUE_COLUMN = 15;

	/**
	 * Parses one MFS source. Each MSG becomes a resource of its own in the resource set, each FMT is
	 * kept for the messages whose SOR= names it; nothing is added when the source has an error.
	 */
	public void load(ResourceSet resourceSet, String sourceName, InputStream input, Map<?, ?> options)
			throws ParseException, IOException {
		String hostCodepage = javaCodepage(options.get("hostEncoding") != null ? options.get("hostEncoding").toString() : "037");
		PrintStream log = options.get("logStream") instanceof PrintStream ? (PrintStream) options.get("logStream") : null;
		MFSModelBuilder builder = new MFSModelBuilder(hostCodepage, log);
		for (Statement statement : statements(readLines(input, options, hostCodepage))) {
			builder.statement(statement);
		}
		builder.finish();

		Set<String> known = new HashSet<>();
		for (Resource resource : resourceSet.getResources()) {
			for (EObject object : resource.getContents()) {
				if (object instanceof MFSMessage) {
					known.add(((MFSMessage) object).getLabel());
				}
			}
		}
		MFSFormatTable.of(resourceSet).getFormats().putAll(builder.getFormats());
		for (MFSMessageImpl message : builder.getMessages()) {
			if (!known.add(message.getLabel()) && log != null) {
				log.println("MSG " + message.getLabel() + " is defined more than once");
			}
			String stem = sourceName != null ? new File(sourceName).getAbsolutePath() : "MFSSource";
			URI uri = URI.createFileURI(stem + "_" + message.getLabel() + ".xmi");
			for (int n = 2; resourceSet.getResource(uri, false) != null; n++) {
				uri = URI.createFileURI(stem + "_" + message.getLabel() + "_" + n + ".xmi");
			}
			Resource resource = new XMIResourceImpl(uri);
			resource.getContents().add(message);
			resourceSet.getResources().add(resource);
		}
	}

	/** A Java charset name for a code page: "1140" or "IBM-1140" gives "Cp1140", "37" gives "Cp037". */
	static String javaCodepage(String codepage) {
		String name = codepage.trim();
		if (name.toUpperCase().startsWith("IBM-")) {
			name = name.substring(4);
		}
		if (!name.matches("\\d+")) {
			return name;
		}
		int ccsid = Integer.parseInt(name);
		switch (ccsid) {
		case 1208:
			return "UTF-8";
		case 819:
			return "ISO-8859-1";
		case 367:
			return "US-ASCII";
		default:
			return String.format("Cp%03d", ccsid);
		}
	}

	private List<String> readLines(InputStream input, Map<?, ?> options, String hostCodepage) throws IOException {
		Object binary = options.get("binary");
		boolean host = Boolean.TRUE.equals(binary) || "true".equalsIgnoreCase(String.valueOf(binary));
		Object fileEncoding = options.get("fileEncoding");
		Charset charset = host ? Charset.forName(hostCodepage)
				: fileEncoding != null ? Charset.forName(javaCodepage(fileEncoding.toString())) : Charset.defaultCharset();
		String text = new String(input.readAllBytes(), charset);
		if (text.startsWith("\uFEFF")) {
			text = text.substring(1);
		}
		List<String> lines = new ArrayList<>();
		if (host && text.indexOf('\n') < 0 && text.indexOf('\r') < 0 && text.indexOf('\u0085') < 0) {
			for (int i = 0; i < text.length(); i += 80) {
				lines.add(text.substring(i, Math.min(text.length(), i + 80)));
			}
		} else {
			for (String line : text.split("\r\n|\r|\n|\u0085", -1)) {
				lines.add(line);
			}
		}
		return lines;
	}

	/**
	 * Joins continuation lines (non-blank column 72, continued in column 16) and splits each
	 * statement into label (column 1), operation and operands; drops comment lines ('*' or '.*' in
	 * column 1), blank lines and the remarks after the operands.
	 */
	private List<Statement> statements(List<String> lines) throws ParseException {
		List<Statement> result = new ArrayList<>();
		int next = 0;
		while (next < lines.size()) {
			int lineNumber = next + 1;
			String raw = lines.get(next++);
			String field = field(raw, lineNumber);
			if (field.isBlank() || field.startsWith("*") || field.startsWith(".*")) {
				while (continued(raw) && next < lines.size()) {
					raw = lines.get(next++);
				}
				continue;
			}
			String label = null;
			int pos = 0;
			if (field.charAt(0) != ' ') {
				pos = blank(field, 0);
				label = field.substring(0, pos);
			}
			pos = nonBlank(field, pos);
			if (pos >= field.length()) {
				throw new ParseException(lineNumber, "operation missing after label " + label);
			}
			int end = blank(field, pos);
			String operation = field.substring(pos, end).toUpperCase();
			pos = nonBlank(field, end);

			StringBuilder operands = new StringBuilder();
			boolean quote = false;
			boolean done = false;
			while (true) {
				boolean stopped = false;
				for (; !done && pos < field.length(); pos++) {
					char c = field.charAt(pos);
					if (c == ' ' && !quote) {
						stopped = true;
						break;
					}
					if (c == '\'') {
						quote = !quote;
					}
					operands.append(c);
				}
				if (!quote && (stopped || field.length() < STATEMENT_END)
						&& (operands.length() == 0 || operands.charAt(operands.length() - 1) != ',')) {
					done = true;
				}
				if (!continued(raw)) {
					break;
				}
				if (next >= lines.size()) {
					throw new ParseException(lineNumber, "continuation line missing at end of source");
				}
				raw = lines.get(next++);
				field = field(raw, next);
				if (!field.substring(0, Math.min(CONTINUE_COLUMN, field.length())).isBlank()) {
					throw new ParseException(next, "continuation line must be blank before column 16");
				}
				pos = quote ? CONTINUE_COLUMN : nonBlank(field, CONTINUE_COLUMN);
			}
			if (quote) {
				throw new ParseException(lineNumber, "unbalanced quote in " + operands);
			}
			result.add(new Statement(lineNumber, label, operation, Operand.parseList(operands.toString(), lineNumber)));
		}
		return result;
	}

	/** Columns 1 to 71, tabs read as blanks; a control character there is a lexical error. */
	private static String field(String line, int lineNumber) {
		String field = line.length() > STATEMENT_END ? line.substring(0, STATEMENT_END) : line;
		for (int i = 0; i < field.length(); i++) {
			if (field.charAt(i) != '\t' && Character.isISOControl(field.charAt(i))) {
				throw new TokenMgrError(lineNumber, i + 1, field.charAt(i));
			}
		}
		return field.replace('\t', ' ');
	}

	private static boolean continued(String line) {
		return line.length() > STATEMENT_END && line.charAt(STATEMENT_END) != ' ';
	}

	private static int blank(String s, int from) {
		while (from < s.length() && s.charAt(from) != ' ') {
			from++;
		}
		return from;
	}

	private static int nonBlank(String s, int from) {
		while (from < s.length() && s.charAt(from) == ' ') {
			from++;
		}
		return from;
	}
}
