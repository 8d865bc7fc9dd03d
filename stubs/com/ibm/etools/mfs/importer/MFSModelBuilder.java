// Stand-in for the MFS source tooling the plug-in runs on: builds the MFS model from statements.
package com.ibm.etools.mfs.importer;

import com.ibm.etools.emf.mfs.MFSColor;
import com.ibm.etools.emf.mfs.MFSConditionOperator;
import com.ibm.etools.emf.mfs.MFSDetectability;
import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSDivision;
import com.ibm.etools.emf.mfs.MFSFormat;
import com.ibm.etools.emf.mfs.MFSHighlighting;
import com.ibm.etools.emf.mfs.MFSIntensity;
import com.ibm.etools.emf.mfs.MFSJustify;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSMessageType;
import com.ibm.etools.emf.mfs.MFSSegment;
import com.ibm.etools.emf.mfs.MFSSystemLiteral;
import com.ibm.etools.emf.mfs.MFSValidation;
import com.ibm.etools.emf.mfs.impl.MFSAttributesImpl;
import com.ibm.etools.emf.mfs.impl.MFSDeviceFieldImpl;
import com.ibm.etools.emf.mfs.impl.MFSDeviceImpl;
import com.ibm.etools.emf.mfs.impl.MFSDevicePageImpl;
import com.ibm.etools.emf.mfs.impl.MFSDivisionImpl;
import com.ibm.etools.emf.mfs.impl.MFSExtendedAttributesImpl;
import com.ibm.etools.emf.mfs.impl.MFSFormatImpl;
import com.ibm.etools.emf.mfs.impl.MFSFunctionKeyImpl;
import com.ibm.etools.emf.mfs.impl.MFSFunctionKeyListImpl;
import com.ibm.etools.emf.mfs.impl.MFSLogicalPageConditionImpl;
import com.ibm.etools.emf.mfs.impl.MFSLogicalPageImpl;
import com.ibm.etools.emf.mfs.impl.MFSMessageFieldImpl;
import com.ibm.etools.emf.mfs.impl.MFSMessageImpl;
import com.ibm.etools.emf.mfs.impl.MFSOutliningImpl;
import com.ibm.etools.emf.mfs.impl.MFSPhysicalPageImpl;
import com.ibm.etools.emf.mfs.impl.MFSSegmentImpl;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;
import com.ibm.etools.typedescriptor.StringTD;
import com.ibm.etools.typedescriptor.TypeDescriptorFactory;
import com.ibm.etools.typedescriptor.impl.TypeDescriptorPackageImpl;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MFSModelBuilder {
	private static final Set<String> IGNORED = Set.of("PRINT", "TITLE", "EJECT", "SPACE", "STACK", "UNSTACK", "ALPHA",
			"EQU", "RESCAN");
	private static final Set<String> CONTROL_FUNCTIONS = Set.of("NEXTPP", "NEXTMSG", "NEXTMSGP", "NEXTLP", "ENDMPPI");

	private final String hostCodepage;
	private final PrintStream log;
	private final TypeDescriptorFactory tdFactory = TypeDescriptorPackageImpl.init().getTypeDescriptorFactory();
	private final List<MFSMessageImpl> messages = new ArrayList<>();
	private final Map<String, MFSFormat> formats = new LinkedHashMap<>();

	private MFSMessageImpl message;
	private int messageLine;
	private MFSLogicalPageImpl logicalPage;
	private MFSSegmentImpl segment;

	private MFSFormatImpl format;
	private String formatLabel;
	private int formatLine;
	private MFSDeviceImpl device;
	private MFSDivisionImpl division;
	private MFSDevicePageImpl devicePage;
	private MFSPhysicalPageImpl physicalPage;

	private Statement doStatement;
	private List<Statement> doBody;
	private int doIndex;
	private boolean inTable;
	private boolean ended;

	MFSModelBuilder(String hostCodepage, PrintStream log) {
		this.hostCodepage = hostCodepage;
		this.log = log;
	}

	List<MFSMessageImpl> getMessages() {
		return messages;
	}

	Map<String, MFSFormat> getFormats() {
		return formats;
	}

	void statement(Statement s) throws ParseException {
		String op = s.operation;
		if (ended) {
			return;
		}
		if (doBody != null && !op.equals("ENDDO")) {
			if (op.equals("DO")) {
				throw new ParseException(s.line, "DO inside the DO group of line " + doStatement.line);
			}
			doBody.add(s);
			return;
		}
		if (inTable) {
			inTable = !op.equals("TABLEEND");
			return;
		}
		switch (op) {
		case "MSG":
			msg(s);
			break;
		case "LPAGE":
			lpage(inMessage(s));
			break;
		case "SEG":
			inMessage(s);
			ensureLogicalPage();
			segment = new MFSSegmentImpl();
			logicalPage.getSegments().add(segment);
			warnUnknown(s, "EXIT", "GRAPHIC");
			break;
		case "PASSWORD":
			inMessage(s);
			ensureLogicalPage();
			segment = new MFSSegmentImpl(); // password fields are not part of the message data
			break;
		case "MFLD":
			mfld(inMessage(s));
			break;
		case "MSGEND":
			msgend(inMessage(s));
			break;
		case "FMT":
			topLevel(s);
			format = new MFSFormatImpl();
			formatLabel = required(s);
			formatLine = s.line;
			device = null;
			break;
		case "DEV":
			dev(inFormat(s));
			break;
		case "DIV":
			div(inDevice(s));
			break;
		case "DPAGE":
			dpage(inDevice(s));
			break;
		case "PPAGE":
			inDevice(s);
			ensureDevicePage();
			physicalPage = new MFSPhysicalPageImpl();
			devicePage.getPhysicalPages().add(physicalPage);
			break;
		case "DFLD":
			dfld(inDevice(s));
			break;
		case "FMTEND":
			fmtend(inFormat(s));
			break;
		case "DO":
			doStart(s);
			break;
		case "ENDDO":
			doEnd(s);
			break;
		case "TABLE":
			topLevel(s);
			inTable = true;
			break;
		case "END":
			ended = true;
			break;
		case "COPY":
			warn(s, "COPY " + text(s.positional()) + " is not expanded");
			break;
		default:
			if (!IGNORED.contains(op)) {
				throw new ParseException(s.line, "unknown operation " + op);
			}
		}
	}

	void finish() throws ParseException {
		if (doBody != null) {
			throw new ParseException(doStatement.line, "DO has no ENDDO");
		}
		if (message != null) {
			throw new ParseException(messageLine, "MSG " + message.getLabel() + " has no MSGEND");
		}
		if (format != null) {
			throw new ParseException(formatLine, "FMT " + formatLabel + " has no FMTEND");
		}
	}

	// ---- messages

	private void msg(Statement s) throws ParseException {
		topLevel(s);
		message = new MFSMessageImpl();
		message.setLabel(required(s));
		messageLine = s.line;
		logicalPage = null;
		segment = null;
		Operand type = s.get("TYPE");
		if (type != null) {
			message.setType(keyword(type, s, "INPUT", "OUTPUT").equals("OUTPUT") ? MFSMessageType.OUTPUT : MFSMessageType.INPUT);
		}
		if (s.get("SOR") != null) {
			message.setFormatName(name(s.get("SOR").items().get(0), s));
		}
		if (s.get("NXT") != null) {
			message.setNextMessageName(name(s.get("NXT"), s));
		}
		if (s.get("OPT") != null) {
			keyword(s.get("OPT"), s, "1", "2", "3");
		}
		if (s.get("PAGE") != null) {
			keyword(s.get("PAGE"), s, "YES", "NO");
		}
		if (s.get("FILL") != null) {
			fill(s.get("FILL"), s);
		}
		warnUnknown(s, "TYPE", "SOR", "NXT", "OPT", "PAGE", "FILL");
	}

	private void lpage(Statement s) throws ParseException {
		logicalPage = new MFSLogicalPageImpl(message);
		logicalPage.setLabel(s.label);
		message.getLogicalPages().add(logicalPage);
		segment = null;
		if (s.get("SOR") != null) {
			for (Operand item : s.get("SOR").items()) {
				logicalPage.getSourceNames().add(name(item, s));
			}
		}
		if (s.get("COND") != null) {
			logicalPage.setCondition(condition(s.get("COND"), s));
		}
		if (s.get("NXT") != null) {
			name(s.get("NXT"), s);
		}
		warnUnknown(s, "SOR", "COND", "NXT", "PROMPT");
	}

	/** COND=(field,operator,value), the field possibly with an offset, FLD(3), or a segment offset. */
	private MFSLogicalPageConditionImpl condition(Operand cond, Statement s) throws ParseException {
		List<Operand> items = cond.items();
		if (items.size() != 3) {
			throw new ParseException(s.line, "COND needs (field,operator,value): " + cond.text);
		}
		String field = items.get(0).text;
		String fieldName = null;
		if (!field.matches("\\d+")) {
			int paren = field.indexOf('(');
			if (paren > 0 && !field.substring(paren).matches("\\(\\d+\\)")) {
				throw new ParseException(s.line, "bad COND field " + field);
			}
			fieldName = checkName(paren > 0 ? field.substring(0, paren) : field, s);
		}
		MFSConditionOperator operator;
		switch (items.get(1).text.toUpperCase()) {
		case "=":
		case "EQ":
			operator = MFSConditionOperator.EQUAL;
			break;
		case "¬=":
		case "!=":
		case "<>":
		case "NE":
			operator = MFSConditionOperator.NOT_EQUAL;
			break;
		case "<":
		case "LT":
			operator = MFSConditionOperator.LESS_THAN;
			break;
		case "<=":
		case "LE":
			operator = MFSConditionOperator.LESS_THAN_OR_EQUAL;
			break;
		case ">":
		case "GT":
			operator = MFSConditionOperator.GREATER_THAN;
			break;
		case ">=":
		case "GE":
			operator = MFSConditionOperator.GREATER_THAN_OR_EQUAL;
			break;
		default:
			throw new ParseException(s.line, "bad COND operator " + items.get(1).text);
		}
		String value = literal(items.get(2), s);
		return new MFSLogicalPageConditionImpl(fieldName, operator, value != null ? value : items.get(2).text);
	}

	private void mfld(Statement s) throws ParseException {
		ensureLogicalPage();
		if (segment == null) {
			segment = new MFSSegmentImpl();
			logicalPage.getSegments().add(segment);
		}
		MFSMessageFieldImpl field = new MFSMessageFieldImpl(message, logicalPage);
		if (s.label != null) {
			field.setLabel(suffixed(checkName(s.label, s)));
		}
		Operand first = s.positional();
		if (first != null && first.list != null) {
			List<Operand> items = first.list;
			if (items.size() > 2) {
				throw new ParseException(s.line, "MFLD takes (dfld,literal): " + first.text);
			}
			if (!items.get(0).text.isEmpty()) {
				field.setDeviceFieldName(suffixed(name(items.get(0), s)));
			}
			if (items.size() == 2) {
				Operand second = items.get(1);
				String literal = literal(second, s);
				if (literal != null) {
					field.setLiteral(literal);
				} else if (!second.text.equalsIgnoreCase("SCA")) {
					field.setSystemLiteral(systemLiteral(second, s));
				}
			}
		} else if (first != null && !first.text.isEmpty()) {
			String literal = literal(first, s);
			if (literal != null) {
				field.setLiteral(literal);
			} else {
				field.setDeviceFieldName(suffixed(name(first, s)));
			}
		}
		for (int i = 1; i < s.operands.size(); i++) {
			if (s.operands.get(i).key == null) {
				throw new ParseException(s.line, "unexpected operand " + s.operands.get(i).text);
			}
		}
		if (s.get("LTH") != null) {
			List<Operand> items = s.get("LTH").items();
			field.setLength(number(items.get(items.size() - 1), s, 1));
		}
		if (s.get("JUST") != null) {
			field.setJustify(keyword(s.get("JUST"), s, "L", "R").equals("R") ? MFSJustify.RIGHT : MFSJustify.LEFT);
		}
		if (s.get("FILL") != null) {
			field.setFill(fill(s.get("FILL"), s));
		}
		if (s.get("ATTR") != null) {
			for (Operand item : s.get("ATTR").items()) {
				if (item.text.matches("\\d+")) {
					field.setExtendedAttributes(number(item, s, 0));
				} else if (!item.text.isEmpty()) {
					field.setAttributes(keyword(item, s, "YES", "NO").equals("YES"));
				}
			}
		}
		warnUnknown(s, "LTH", "JUST", "FILL", "ATTR", "EXIT");
		SimpleInstanceTD instanceTD = tdFactory.createSimpleInstanceTD();
		StringTD stringTD = tdFactory.createStringTD();
		stringTD.setCodepage(hostCodepage);
		instanceTD.setSharedType(stringTD);
		field.setInstanceTDBase(instanceTD);
		segment.getMessageFields().add(field);
	}

	private MFSSystemLiteral systemLiteral(Operand operand, Statement s) throws ParseException {
		for (MFSSystemLiteral value : MFSSystemLiteral.values()) {
			if (value.name().equalsIgnoreCase(operand.text)) {
				return value;
			}
		}
		throw new ParseException(s.line, "unknown system literal " + operand.text);
	}

	/** Links each LPAGE condition to the labelled MFLD it names, first on its own page. */
	private void msgend(Statement s) {
		for (MFSLogicalPage page : message.getLogicalPages()) {
			MFSLogicalPageConditionImpl condition = (MFSLogicalPageConditionImpl) page.getCondition();
			if (condition == null || condition.getFieldName() == null) {
				continue;
			}
			List<MFSLogicalPage> pages = new ArrayList<>(List.of(page));
			pages.addAll(message.getLogicalPages());
			for (MFSLogicalPage candidate : pages) {
				for (MFSSegment seg : candidate.getSegments()) {
					for (MFSMessageField field : seg.getMessageFields()) {
						if (condition.getMessageField() == null && condition.getFieldName().equals(field.getLabel())) {
							condition.setMessageField(field);
						}
					}
				}
			}
			if (condition.getMessageField() == null) {
				warn(s, "LPAGE COND field " + condition.getFieldName() + " is no MFLD label of MSG " + message.getLabel());
			}
		}
		messages.add(message);
		message = null;
	}

	// ---- formats

	private void dev(Statement s) throws ParseException {
		device = new MFSDeviceImpl();
		format.getDevices().add(device);
		division = null;
		devicePage = null;
		physicalPage = null;
		Operand type = s.get("TYPE");
		if (type == null) {
			device.setType("3270,2");
		} else {
			StringBuilder text = new StringBuilder();
			for (Operand item : type.items()) {
				text.append(text.length() > 0 ? "," : "").append(item.text.toUpperCase());
			}
			device.setType(text.toString());
		}
		if (s.get("FEAT") != null) {
			feature(s.get("FEAT"), s);
		}
		if (s.get("PFK") != null) {
			List<Operand> items = s.get("PFK").items();
			MFSFunctionKeyListImpl keys = new MFSFunctionKeyListImpl(new MFSDeviceFieldImpl(name(items.get(0), s)));
			for (int i = 1; i < items.size(); i++) {
				Operand key = items.get(i);
				if (key.key != null && (!key.key.matches("\\d+") || Integer.parseInt(key.key) < 1 || Integer.parseInt(key.key) > 36)) {
					throw new ParseException(s.line, "bad PFK key number " + key.key);
				}
				String literal = literal(key, s);
				if (literal != null) {
					keys.getFunctionKeys().add(new MFSFunctionKeyImpl(literal, null));
				} else if (CONTROL_FUNCTIONS.contains(key.text.toUpperCase())) {
					keys.getFunctionKeys().add(new MFSFunctionKeyImpl(null, key.text.toUpperCase()));
				} else if (!key.text.isEmpty()) {
					throw new ParseException(s.line, "bad PFK value " + key.text);
				}
			}
			device.setFunctionKeyList(keys);
		}
		warnUnknown(s, "TYPE", "FEAT", "PFK", "PEN", "CARD", "DSCA", "SYSMSG", "PAGE", "FORMS", "MODE", "FTAB", "LDEL",
				"WIDTH", "HT", "HTAB", "VT", "VTAB", "VTO", "SUB", "DPM", "ERASE", "SLD", "LTH", "RCD", "COPIES");
	}

	private void feature(Operand feat, Statement s) {
		for (Operand item : feat.items()) {
			String value = item.text.toUpperCase();
			switch (value) {
			case "IGNORE":
				device.getFeatures().setIgnore(true);
				break;
			case "CARD":
			case "NOCD":
				device.getFeatures().setCard(value.equals("CARD"));
				break;
			case "PFK":
			case "NOPFK":
				device.getFeatures().setFunctionKeys(value.equals("PFK"));
				break;
			case "PEN":
			case "NOPEN":
				device.getFeatures().setPen(value.equals("PEN"));
				break;
			case "DEKYBD":
				device.getFeatures().setDataEntryKeyboard(true);
				break;
			case "120":
			case "126":
			case "132":
				device.getFeatures().setLineLength(Integer.parseInt(value));
				break;
			default:
				if (value.matches("\\d+") && Integer.parseInt(value) >= 1 && Integer.parseInt(value) <= 10) {
					device.getFeatures().setGroup(Integer.parseInt(value));
				} else {
					warn(s, "feature " + value + " ignored");
				}
			}
		}
	}

	private void div(Statement s) throws ParseException {
		Operand type = s.get("TYPE");
		division = new MFSDivisionImpl(type != null ? keyword(type, s, "INOUT", "INPUT", "OUTPUT") : "INOUT");
		device.getDivisions().add(division);
		devicePage = null;
		physicalPage = null;
		warnUnknown(s, "TYPE", "DPM", "RCDCTL", "NULL", "OPTIONS", "HDRCTL", "OFTAB", "COMPR", "DPN", "PRN", "RPRN", "RDPN");
	}

	private void dpage(Statement s) throws ParseException {
		ensureDivision();
		devicePage = new MFSDevicePageImpl(s.label);
		division.getDevicePages().add(devicePage);
		physicalPage = null;
		if (s.get("COND") != null) {
			condition(s.get("COND"), s);
		}
		if (s.get("FILL") != null) {
			fill(s.get("FILL"), s);
		}
		warnUnknown(s, "CURSOR", "FILL", "COND", "MULT", "SELECT", "ORIGIN", "ACTVPID", "PD", "OFTAB");
	}

	private void dfld(Statement s) throws ParseException {
		ensureDevicePage();
		MFSDeviceFieldImpl field = new MFSDeviceFieldImpl(s.label != null ? suffixed(checkName(s.label, s)) : null);
		Operand first = s.positional();
		if (first != null && !first.text.isEmpty() && !first.text.equalsIgnoreCase("PASSWORD")) {
			String literal = literal(first, s);
			if (literal == null) {
				throw new ParseException(s.line, "bad DFLD operand " + first.text);
			}
			field.setValue(literal);
		}
		int page = 1;
		if (s.get("POS") != null) {
			List<Operand> pos = s.get("POS").items();
			if (pos.size() < 2 || pos.size() > 3) {
				throw new ParseException(s.line, "POS needs (line,column[,page]): " + s.get("POS").text);
			}
			number(pos.get(0), s, 1);
			number(pos.get(1), s, 1);
			if (pos.size() == 3) {
				page = number(pos.get(2), s, 1);
			}
		}
		if (s.get("LTH") != null) {
			field.setLength(number(s.get("LTH"), s, 1));
		}
		if (s.get("ATTR") != null) {
			field.setAttributes(attributes(s.get("ATTR"), s));
		}
		if (s.get("EATTR") != null) {
			field.setExtendedAttributes(extendedAttributes(s.get("EATTR"), s));
		}
		warnUnknown(s, "POS", "LTH", "ATTR", "EATTR", "PEN", "SCA", "OUTL");
		if (physicalPage == null) { // without PPAGE statements the page comes from POS=(line,column,page)
			while (devicePage.getPhysicalPages().size() < page) {
				devicePage.getPhysicalPages().add(new MFSPhysicalPageImpl());
			}
			devicePage.getPhysicalPages().get(page - 1).getDeviceFields().add(field);
		} else {
			physicalPage.getDeviceFields().add(field);
		}
	}

	private MFSAttributesImpl attributes(Operand attr, Statement s) {
		MFSAttributesImpl result = new MFSAttributesImpl();
		for (Operand item : attr.items()) {
			switch (item.text.toUpperCase()) {
			case "PROT":
				result.setProtected(true);
				break;
			case "NOPROT":
			case "UNPROT":
				result.setProtected(false);
				break;
			case "NUM":
				result.setNumeric(true);
				break;
			case "ALPHA":
				result.setNumeric(false);
				break;
			case "NORM":
				result.setIntensity(MFSIntensity.NORMAL);
				break;
			case "HI":
				result.setIntensity(MFSIntensity.HIGH);
				break;
			case "NODISP":
				result.setIntensity(MFSIntensity.NONDISPLAYABLE);
				break;
			case "MOD":
				result.setModified(true);
				break;
			case "NOMOD":
				result.setModified(false);
				break;
			case "DET":
				result.setDetectable(MFSDetectability.DEFERRED);
				break;
			case "IDET":
				result.setDetectable(MFSDetectability.IMMEDIATE);
				break;
			case "NODET":
				result.setDetectable(MFSDetectability.NONDETECTABLE);
				break;
			case "STRIP":
			case "NOSTRIP":
			case "":
				break;
			default:
				warn(s, "ATTR value " + item.text + " ignored");
			}
		}
		return result;
	}

	private MFSExtendedAttributesImpl extendedAttributes(Operand eattr, Statement s) {
		MFSExtendedAttributesImpl result = new MFSExtendedAttributesImpl();
		boolean fill = false;
		boolean entry = false;
		boolean validation = false;
		boolean[] outline = new boolean[4]; // left, over, right, under
		boolean outlined = false;
		for (Operand item : eattr.items()) {
			String value = item.text.toUpperCase();
			switch (value) {
			case "HD":
				result.setHighlighting(MFSHighlighting.DEFAULT);
				break;
			case "HBLINK":
			case "BLINK":
				result.setHighlighting(MFSHighlighting.BLINK);
				break;
			case "HREV":
			case "REV":
			case "REVERSE":
				result.setHighlighting(MFSHighlighting.REVERSE);
				break;
			case "HUL":
			case "UL":
			case "UNDLN":
			case "UNDERLINE":
				result.setHighlighting(MFSHighlighting.UNDERLINE);
				break;
			case "CD":
				result.setColor(MFSColor.DEFAULT);
				break;
			case "CBLUE":
			case "BLUE":
				result.setColor(MFSColor.BLUE);
				break;
			case "CRED":
			case "RED":
				result.setColor(MFSColor.RED);
				break;
			case "CPINK":
			case "PINK":
				result.setColor(MFSColor.PINK);
				break;
			case "CGREEN":
			case "GREEN":
				result.setColor(MFSColor.GREEN);
				break;
			case "CTURQ":
			case "TURQ":
			case "TURQUOISE":
				result.setColor(MFSColor.TURQUOISE);
				break;
			case "CYELLOW":
			case "YELLOW":
				result.setColor(MFSColor.YELLOW);
				break;
			case "CNEUTRAL":
			case "NEUTRAL":
				result.setColor(MFSColor.NEUTRAL);
				break;
			case "VDFLD":
			case "VDEFAULT":
				validation = true;
				break;
			case "VMFILL":
			case "MFILL":
				validation = fill = true;
				break;
			case "VMENTRY":
			case "MENTRY":
				validation = entry = true;
				break;
			case "BOX":
				outlined = outline[0] = outline[1] = outline[2] = outline[3] = true;
				break;
			case "LEFT":
				outlined = outline[0] = true;
				break;
			case "OVER":
				outlined = outline[1] = true;
				break;
			case "RIGHT":
				outlined = outline[2] = true;
				break;
			case "UNDER":
				outlined = outline[3] = true;
				break;
			case "MIX":
				result.setMIX(true);
				break;
			case "MIXD":
				result.setMIXD(true);
				break;
			case "MIXS":
				result.setMIXS(true);
				break;
			case "":
				break;
			default:
				if (value.equals("EGCS") || value.startsWith("EGCS'")) {
					result.setEGCS(true);
				} else if (!value.startsWith("PX'") && !value.startsWith("PC'")) { // programmed symbols
					warn(s, "EATTR value " + item.text + " ignored");
				}
			}
		}
		if (validation) {
			result.setValidation(fill && entry ? MFSValidation.BOTH
					: fill ? MFSValidation.FILL : entry ? MFSValidation.FIELD : MFSValidation.DEFAULT);
		}
		if (outlined) {
			result.setOutlining(new MFSOutliningImpl(outline[0], outline[1], outline[2], outline[3]));
		}
		return result;
	}

	private void fmtend(Statement s) {
		for (MFSDevice dev : format.getDevices()) {
			for (MFSDivision div : dev.getDivisions()) {
				for (MFSDevicePage page : div.getDevicePages()) {
					if (page.getPhysicalPages().isEmpty()) {
						page.getPhysicalPages().add(new MFSPhysicalPageImpl());
					}
				}
			}
		}
		if (formats.put(formatLabel, format) != null) {
			warn(s, "FMT " + formatLabel + " is defined more than once");
		}
		format = null;
	}

	// ---- DO count[,line increment[,column increment]] ... ENDDO: the group is repeated count times

	private void doStart(Statement s) throws ParseException {
		if (message == null && format == null) {
			throw new ParseException(s.line, "DO outside MSG or FMT");
		}
		if (s.operands.isEmpty()) {
			throw new ParseException(s.line, "DO needs a count");
		}
		for (int i = 0; i < Math.min(3, s.operands.size()); i++) {
			if (!s.operands.get(i).text.equalsIgnoreCase("MAX")) {
				number(s.operands.get(i), s, i == 0 ? 1 : 0);
			}
		}
		doStatement = s;
		doBody = new ArrayList<>();
	}

	private void doEnd(Statement s) throws ParseException {
		if (doBody == null) {
			throw new ParseException(s.line, "ENDDO without DO");
		}
		int count = number(doStatement.operands.get(0), doStatement, 1);
		List<Statement> body = doBody;
		doBody = null;
		for (doIndex = 1; doIndex <= count; doIndex++) {
			for (Statement statement : body) {
				statement(statement);
			}
		}
		doIndex = 0;
	}

	/** Inside a DO group names get the iteration number as a two-digit suffix: LINE becomes LINE01. */
	private String suffixed(String name) {
		return doIndex > 0 ? name + String.format("%02d", doIndex) : name;
	}

	// ---- context

	private void topLevel(Statement s) throws ParseException {
		if (message != null) {
			throw new ParseException(s.line, s.operation + " inside MSG " + message.getLabel() + " (MSGEND missing)");
		}
		if (format != null) {
			throw new ParseException(s.line, s.operation + " inside FMT " + formatLabel + " (FMTEND missing)");
		}
	}

	private Statement inMessage(Statement s) throws ParseException {
		if (message == null) {
			throw new ParseException(s.line, s.operation + " outside MSG");
		}
		return s;
	}

	private Statement inFormat(Statement s) throws ParseException {
		if (format == null) {
			throw new ParseException(s.line, s.operation + " outside FMT");
		}
		return s;
	}

	private Statement inDevice(Statement s) throws ParseException {
		if (inFormat(s) != null && device == null) {
			throw new ParseException(s.line, s.operation + " before DEV");
		}
		return s;
	}

	private void ensureLogicalPage() {
		if (logicalPage == null) {
			logicalPage = new MFSLogicalPageImpl(message);
			message.getLogicalPages().add(logicalPage);
		}
	}

	private void ensureDivision() {
		if (division == null) {
			division = new MFSDivisionImpl("INOUT");
			device.getDivisions().add(division);
		}
	}

	private void ensureDevicePage() {
		if (devicePage == null) {
			ensureDivision();
			devicePage = new MFSDevicePageImpl(null);
			division.getDevicePages().add(devicePage);
		}
	}

	// ---- operand values

	private String required(Statement s) throws ParseException {
		if (s.label == null) {
			throw new ParseException(s.line, s.operation + " needs a label");
		}
		return checkName(s.label, s);
	}

	static boolean isNameChar(char c) {
		return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '@' || c == '#' || c == '$';
	}

	private static String checkName(String name, Statement s) throws ParseException {
		boolean valid = !name.isEmpty() && !Character.isDigit(name.charAt(0));
		for (int i = 0; i < name.length(); i++) {
			valid &= isNameChar(name.charAt(i));
		}
		if (!valid) {
			throw new ParseException(s.line, "bad name " + name);
		}
		return name;
	}

	private static String name(Operand operand, Statement s) throws ParseException {
		return checkName(operand.text, s);
	}

	private static String text(Operand operand) {
		return operand != null ? operand.text : "";
	}

	private static int number(Operand operand, Statement s, int minimum) throws ParseException {
		if (!operand.text.matches("\\d{1,5}") || Integer.parseInt(operand.text) < minimum) {
			throw new ParseException(s.line, "bad number " + operand.text);
		}
		return Integer.parseInt(operand.text);
	}

	private static String keyword(Operand operand, Statement s, String... allowed) throws ParseException {
		String value = operand.text.toUpperCase();
		for (String candidate : allowed) {
			if (candidate.equals(value)) {
				return value;
			}
		}
		throw new ParseException(s.line, "bad value " + operand.text + (operand.key != null ? " for " + operand.key : ""));
	}

	/** FILL= as written (C'c', X'hh', NULL, PT or NONE), its prefix in upper case. */
	private static String fill(Operand operand, Statement s) throws ParseException {
		String value = operand.text;
		String upper = value.toUpperCase();
		if (upper.equals("NULL") || upper.equals("PT") || upper.equals("NONE")) {
			return upper;
		}
		if (upper.matches("C'(.|'')'") || upper.matches("X'[0-9A-F]{2}'")) {
			return upper.charAt(0) + value.substring(1);
		}
		throw new ParseException(s.line, "bad FILL value " + value);
	}

	/** A literal 'text', C'text' or X'hex' (read in the host code page); null for anything else. */
	private String literal(Operand operand, Statement s) throws ParseException {
		if (operand.literal != null) {
			return operand.literal;
		}
		String value = operand.text;
		if (value.length() >= 3 && (value.charAt(0) == 'C' || value.charAt(0) == 'c') && value.charAt(1) == '\''
				&& value.endsWith("'")) {
			return Operand.unquote(value.substring(2, value.length() - 1));
		}
		if (value.length() >= 3 && (value.charAt(0) == 'X' || value.charAt(0) == 'x') && value.charAt(1) == '\''
				&& value.endsWith("'")) {
			String hex = value.substring(2, value.length() - 1);
			if (!hex.matches("([0-9A-Fa-f]{2})*")) {
				throw new ParseException(s.line, "bad hexadecimal literal " + value);
			}
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			return new String(bytes, Charset.forName(hostCodepage));
		}
		return null;
	}

	private void warnUnknown(Statement s, String... known) {
		for (Operand operand : s.operands) {
			if (operand.key != null && !List.of(known).contains(operand.key)) {
				warn(s, s.operation + " operand " + operand.key + "= ignored");
			} else if (operand.key == null && !operand.text.isEmpty()
					&& !(operand == s.positional() && (s.operation.equals("MFLD") || s.operation.equals("DFLD")))) {
				warn(s, s.operation + " operand " + operand.text + " ignored");
			}
		}
	}

	private void warn(Statement s, String text) {
		if (log != null) {
			log.println("Line " + s.line + ": " + text);
		}
	}
}
