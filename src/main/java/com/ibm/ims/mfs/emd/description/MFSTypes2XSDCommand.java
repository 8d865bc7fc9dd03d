/*
 * Converts an MFS message model into XML Schema types. An input message becomes one complex type
 * for a chosen logical page. An output message becomes nested complex types for its pages, logical
 * pages and segments. Each device field becomes a string-restricted element, followed by elements
 * for its display attributes. importTypes creates the schemas and visits every message in the
 * static fieldTypes vector, and the visit methods walk logical pages, device pages, physical pages
 * and device fields down to visitMFSSimpleType. Layout data (message fields, start positions,
 * lengths, function keys, device type) and type-descriptor data are written as appinfo
 * annotations. Most state is static and shared, and the page-level populate methods fill
 * length_table and the message-length counters that field and page annotations read afterwards, so
 * a page's layout must be written before its fields are visited.
 */
package com.ibm.ims.mfs.emd.description;

import com.ibm.etools.emf.mfs.MFSAttributes;
import com.ibm.etools.emf.mfs.MFSColor;
import com.ibm.etools.emf.mfs.MFSDetectability;
import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSExtendedAttributes;
import com.ibm.etools.emf.mfs.MFSFeatures;
import com.ibm.etools.emf.mfs.MFSFunctionKey;
import com.ibm.etools.emf.mfs.MFSFunctionKeyList;
import com.ibm.etools.emf.mfs.MFSHighlighting;
import com.ibm.etools.emf.mfs.MFSIntensity;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSLogicalPageCondition;
import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSMessageType;
import com.ibm.etools.emf.mfs.MFSOutlining;
import com.ibm.etools.emf.mfs.MFSPhysicalPage;
import com.ibm.etools.emf.mfs.MFSSegment;
import com.ibm.etools.emf.mfs.MFSValidation;
import com.ibm.etools.emf.mfs.impl.MFSPackageImpl;
import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.etools.tdlang.impl.TDLangPackageImpl;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;
import com.ibm.etools.typedescriptor.StringTD;
import com.ibm.etools.typedescriptor.TypeDescriptorFactory;
import com.ibm.etools.typedescriptor.TypeDescriptorPackage;
import com.ibm.etools.typedescriptor.impl.TypeDescriptorPackageImpl;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.XMLConstants;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDSchemaImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Instances hold the factory, helpers and name-to-type maps, while the schemas, tables and
 * counters are static. A new instance therefore replaces the tables, and a new importTypes call
 * replaces the schemas that an earlier one built.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public class MFSTypes2XSDCommand {

	private static final String copyright = "Licensed Material - Property of Example Corp. 5655-J38(C) Copyright Example Corp. 2007  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. "; //$NON-NLS-1$

	// Shared factory from the XSD library; every schema component built in this class comes from
	// it.
	protected XSDFactory xsdFactory;

	protected Map xsdTypesTdBasePair;

	// Schema created by importTypes. The xs:string base types are resolved from its
	// schema-for-schema, and createAnnotation gives it a DOM element, so importTypes must run
	// before any visit method.
	public static XSDSchema xsdSchema = null;
	// Receives the complex types built from input messages.
	public static XSDSchema input_xsdSchema = null;
	// Receives every output-side type: the response selection type and the message, page and
	// segment types. Its target namespace is outputTypeforNamespace when that is set.
	public static XSDSchema output_xsdSchema = null;
	protected XSDHelper xsdHelper;

	// Target namespace left by the most recent schema creation. In importTypes the output schema
	// is created last, so this ends up as the output namespace, which is then stamped on the
	// output page and segment types.
	protected String schemaTargetNS;

	// Converts MFS labels into the element and attribute names used throughout, via
	// getUnicodeJavaNameFromXMLName.
	protected GeneralUtil util = null;

	// Decides through matchDeviceField which device fields belong to a given logical page.
	protected MFSTypeHelper typeHelper = null;

	// Generated top-level types keyed by type name, filled alongside fieldXSDTypes in visitTypes;
	// a later type with the same name replaces the earlier entry.
	protected HashMap formatTypes = null;
	// Static counterpart of formatTypes. The constructor recreates it, and visitTypes also
	// recreates it if it is null.
	protected static HashMap fieldXSDTypes = null;
	public static Resource schemaModelResource;

	// Work list set by the constructor. Index 1 holds an Integer with the input logical page
	// number, and every other index holds an MFSMessage; the list size also decides whether a
	// response selection type is built.
	protected static Vector fieldTypes = new Vector();
	// Passed to the helper each time a type is added to a schema; this class only reads it.
	protected static boolean fieldOverwriteTypes = false;
	// Input message-field rows keyed by MID label plus "_Page" plus page number. Each row is a
	// String array of device field label, length, literal, label and literal justification, with
	// an optional fill character at index 8 and justification at index 9.
	protected static Hashtable MID_xmi_mfld_table = null;
	// Output message-field rows keyed by MOD label plus "_Page" plus page number. Each row holds
	// device field label, length, literal and system literal, optionally followed at indexes 4 to
	// 7 by label, data length, attribute-modification flag and extended attribute bytes.
	protected static Hashtable MOD_xmi_mfld_table = null;
	// Maps a converted device field label to its length string. The populate methods fill it and
	// populateTypeDescriptorAppInfo reads it, so a page's table rows must be processed before its
	// fields are visited.
	protected static Hashtable length_table = null;

	// Device field labels already written by populateMID_MFLD_info. It is cleared only in the
	// constructor, so a label is written once per run even across several input pages.
	protected static Vector existing_dfld_table;
	// Written as defaultCodepage into every platformInfo element.
	protected static String codepage = null;

	// Type-descriptor prototypes built by getTDinfo. Their accessor, bit, alignment, address-unit
	// and encoding values fill the td appinfo elements.
	protected static SimpleInstanceTD simpleInstanceTD = null;
	protected static StringTD stringTD = null;
	// Sum of the written input field lengths plus 4. populateMID_MFLD_info resets it to 0 at the
	// start of each call, so 0 afterwards means the key had no rows.
	protected static int lengthOfEntireInputMessage = 0;
	// Set by the output populate methods only when the key has rows; otherwise it keeps the value
	// left by the previous call.
	protected static int lengthOfEntireOutputMessage = 0;

	// Makes the response selection type be built at most once per constructor call, on the first
	// non-input message.
	protected static boolean output_selection_populated;

	// Target namespace for the output schema; when null, the output schema uses namespace_xsd.
	protected static String outputTypeforNamespace;

	// Response type whose choice receives one element per output message; null until visitTypes
	// builds it.
	protected static XSDTypeDefinition outputSelectionTypes;

	// Label of the most recent input message. visitTypes uses it to look up the output message
	// name for the response type, so an input message has to be visited before the output
	// messages.
	protected static String mid_name = null;

	// Source URI set on every appinfo element created here.
	public static String namespace_source = "http://www.vendor.example/cam/2007/mfs";
	// Supplies the error texts that are printed to standard error or thrown for bad lengths.
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
	// Target namespace for xsdSchema and the input schema, and for the output schema when
	// outputTypeforNamespace is null. It stays null unless a caller sets it before importTypes.
	public String namespace_xsd = null;

	// Stores the work list, both field tables and the codepage in static fields. It also resets
	// the per-run state: both name maps, the response-type flag and type, the duplicate-label list
	// and the length table. The schemas themselves are created only by importTypes.
	public MFSTypes2XSDCommand(Vector xsd_resource, Hashtable MID_table, Hashtable MOD_table,
			String cp) {
		super();
		MID_xmi_mfld_table = MID_table;
		MOD_xmi_mfld_table = MOD_table;
		codepage = cp;
		fieldTypes = xsd_resource;
		xsdFactory = XSDFactory.eINSTANCE;
		xsdHelper = new XSDHelper();
		util = new GeneralUtil();
		typeHelper = new MFSTypeHelper();
		formatTypes = new HashMap();
		fieldXSDTypes = new HashMap();
		output_selection_populated = false;

		outputSelectionTypes = null;
		existing_dfld_table = new Vector();
		length_table = new Hashtable();

	}

	// Returns the schema created from schemaModelResource, not the input or output schema that
	// receive the generated types.
	public XSDSchema getSchema() {
		return xsdSchema;
	}

	// Creates the three schemas, then visits every entry of fieldTypes except index 1. The output
	// schema is created last, so schemaTargetNS ends up as outputTypeforNamespace when that is
	// set. For the list [MID, 2, MOD], index 0 becomes input page 2 and index 2 becomes an output
	// type.
	public void importTypes() {
		xsdSchema = loadOrCreateInitializedSchemaForSchemaResource(schemaModelResource, null);
		input_xsdSchema = loadOrCreateInitializedSchemaForSchemaResource(null, null);
		output_xsdSchema = loadOrCreateInitializedSchemaForSchemaResource(null, outputTypeforNamespace);

		// Entry 1 holds the logical page number, not a message
		for (int i = 0; i < fieldTypes.size(); i++) {
			if (i != 1) {
				visitTypes(i);
			}
		}
	}

	// Builds a fresh schema through the factory and initializes it through XSDHelper. The target
	// namespace is outputType, or namespace_xsd when outputType is null, and the chosen namespace
	// is also left in schemaTargetNS for the output type builders.
	protected XSDSchema loadOrCreateInitializedSchemaForSchemaResource(Resource schemaModelResource,
			String outputType) {
		XSDSchema schema = null;
		schema = xsdFactory.createXSDSchema();

		EList extent = new BasicEList();
		extent.add(schema);
		schemaTargetNS = namespace_xsd;
		if (outputType != null) {
			schemaTargetNS = outputType;
		}
		xsdHelper.initializeSchema(schema, schemaTargetNS);
		return schema;
	}

	// Replaces only the static xsdSchema; the input and output schemas are untouched.
	public void setSchema(XSDSchema newSchema) {
		xsdSchema = newSchema;
	}

	// Affects only types built after the call, and importTypes overwrites the value each time it
	// creates a schema.
	public void setSchemaTargetNS(String ns) {
		schemaTargetNS = ns;
	}

	// Converts the message at messageIndex and records the result under its type name in both
	// maps. Input messages use the page number at index 1, and output messages are also added as
	// elements of the response type when one exists. Any failure is printed and swallowed, so one
	// bad message does not stop importTypes from visiting the rest.
	private void visitTypes(int messageIndex) {
		MFSMessage message = null;
		MFSMessage inputMessage = null;
		MFSMessage outputMessage = null;
		XSDTypeDefinition inputTypes = null;
		XSDTypeDefinition outputTypes = null;
		String operationName = "";

		// Initializes the Ecore, TDLang and MFS packages before any model object is read.
		EcorePackageImpl.init();
		TDLangPackageImpl.init();
		MFSPackageImpl.init();
		if (fieldXSDTypes == null) {
			fieldXSDTypes = new HashMap();
		}

		try {
			message = (MFSMessage) fieldTypes.get(messageIndex);
			if (message.getType().getValue() == MFSMessageType.INPUT.getValue()) {
				inputMessage = message;
				mid_name = inputMessage.getLabel();
				// Unboxes the Integer at index 1, so the list must hold one there.
				int LPNo = (Integer) fieldTypes.get(1);
				inputTypes = visitInputMFSMessage(inputMessage, LPNo);
				fieldXSDTypes.put(inputTypes.getName(), inputTypes);
				formatTypes.put(inputTypes.getName(), inputTypes);
			} else {
				int FieldCount = fieldTypes.size();
				// The response type is built only when there are more than three entries, such as
				// [MID, page, MOD1, MOD2]. It is created on the first non-input message and reused
				// for the later ones.
				if ((FieldCount > 3) && !output_selection_populated) {
					// The name is derived from the input message label saved in mid_name, which an
					// earlier visit must have set.
					operationName = MFSImporterSOA.getAssociatedMODName_from_MIDName(mid_name);
					outputSelectionTypes = createOutputSelectionType(operationName);
					fieldXSDTypes.put(outputSelectionTypes.getName(), outputSelectionTypes);
					formatTypes.put(outputSelectionTypes.getName(), outputSelectionTypes);
					output_selection_populated = true;
				}
				if (message.getType().getValue() == MFSMessageType.OUTPUT.getValue()) {
					outputTypes = visitOutputMFSMessage(message);
					if (outputSelectionTypes != null) {
						// Adds an element named after this output type to the response type's
						// choice.
						addElement(outputSelectionTypes, outputTypes);
					}
					fieldXSDTypes.put(outputTypes.getName(), outputTypes);
					formatTypes.put(outputTypes.getName(), outputTypes);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

	}

	// Builds the type named label plus "_Page" plus logicalPageNo, for example MIDA_Page2, from
	// the first device of the message's format, which must have at least one device. Its
	// annotation carries the type-descriptor block, the message-field layout, the function keys
	// and the device type. Its sequence receives the fields of the one logical page whose 1-based
	// position equals logicalPageNo.
	public XSDTypeDefinition visitInputMFSMessage(MFSMessage message, int logicalPageNo)
			throws Exception, Throwable {

		String midName = message.getLabel();
		XSDComplexTypeDefinition topComplexType = xsdFactory.createXSDComplexTypeDefinition();
		topComplexType.setName(midName + "_Page" + logicalPageNo);
		XSDModelGroup topChoiceGroup = xsdFactory.createXSDModelGroup();
		topChoiceGroup.setCompositor(XSDCompositor.CHOICE_LITERAL);
		MFSDevice device = message.getFormat().getDevices().get(0);
		MFSFunctionKeyList keyList = device.getFunctionKeyList();
		// Set only when the device has a function key list; the field it names is later left
		// without attribute elements.
		MFSDeviceField pfKeyField = null;
		if (keyList != null) {
			pfKeyField = keyList.getDeviceField();
		}

		int logicalPageIndex = 0;

		XSDModelGroup logicalSequenceGroup = xsdFactory.createXSDModelGroup();
		logicalSequenceGroup.setCompositor(XSDCompositor.SEQUENCE_LITERAL);

		// Put the sequence group in a particle
		XSDParticle topSequencePart = xsdFactory.createXSDParticle();
		topSequencePart.setContent(logicalSequenceGroup);

		topComplexType.setContent(topSequencePart);
		// The type is added to the input schema before its sequence is filled. Fields appended to
		// logicalSequenceGroup later still end up in this type because the same group object is
		// shared.
		xsdHelper.addComplexTypeOrGroupToSchema(topComplexType, input_xsdSchema, fieldOverwriteTypes);

		XSDElementDeclaration TD_elementDec = xsdFactory.createXSDElementDeclaration();

		// The annotation is obtained through a new element declaration and then set on the complex
		// type.
		XSDAnnotation annotation = createAnnotation(TD_elementDec);
		topComplexType.setAnnotation(annotation);
		Element TD_appInfoElement = annotation.createApplicationInformation(namespace_source);
		TD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");

		annotation.getElement().appendChild(TD_appInfoElement);

		// Plain DOM elements built in the annotation's owner document, nested as typeDescriptorCT,
		// aggregateInstanceTD and platformInfo.
		Element typedescriptorCT_element = annotation.getElement().getOwnerDocument()
				.createElement("td:typeDescriptorCT");
		Element aggregate_instance_element = annotation.getElement().getOwnerDocument()
				.createElement("td:aggregateInstanceTD");
		aggregate_instance_element.setAttribute("accessor", "readWrite");

		TD_appInfoElement.appendChild(typedescriptorCT_element);
		typedescriptorCT_element.appendChild(aggregate_instance_element);

		Element platform_info_element = annotation.getElement().getOwnerDocument()
				.createElement("td:platformInfo");
		platform_info_element.setAttribute("defaultCodepage", codepage);
		platform_info_element.setAttribute("language", "MFS");

		aggregate_instance_element.appendChild(platform_info_element);

		Element MFLD_appInfoElement = annotation.createApplicationInformation(namespace_source);
		MFLD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");

		annotation.getElement().appendChild(MFLD_appInfoElement);

		// Written only when the message names a follow-on message.
		Element nextmesg_element = null;
		if (message.getNextMessage() != null) {
			nextmesg_element = annotation.getElement().getOwnerDocument()
					.createElement("mfs:nextMessage");
			nextmesg_element.setAttribute("name", message.getNextMessage().getLabel());
		}

		Element lpage_element = annotation.getElement().getOwnerDocument()
				.createElement("mfs:logicalPage");
		Element seg_element = annotation.getElement().getOwnerDocument()
				.createElement("mfs:segment");

		String key = midName + "_Page" + logicalPageNo;
		// Must run before the fields are visited. It fills length_table, which supplies each
		// field's width in populateTypeDescriptorAppInfo, and it sets lengthOfEntireInputMessage
		// for the check below.
		populateMID_MFLD_info(key, annotation, seg_element);

		lpage_element.appendChild(seg_element);
		// This relies on populateMID_MFLD_info having just set the static length, which is 0 when
		// the key was absent.
		if (lengthOfEntireInputMessage > 0) {
			lpage_element.setAttribute("length",
					String.valueOf(lengthOfEntireInputMessage));
		} else {
			System.err.println(propertiesFile.getPropertyName("INPUT_MESSAGE_LENGTH_ERROR")); //$NON-NLS-1$
		}
		if (nextmesg_element != null) {
			MFLD_appInfoElement.appendChild(nextmesg_element);
		}
		MFLD_appInfoElement.appendChild(lpage_element);

		if (keyList != null) {
			populateMID_PFKEY_info(annotation, MFLD_appInfoElement, keyList);
		}
		// The device type and its first enabled feature are always written, after the function
		// keys.
		populateMID_DEVICETYPE_FEATURE_info(annotation, MFLD_appInfoElement, device);

		Iterator logicalPageIterator = message.getLogicalPages().iterator();
		while (logicalPageIterator.hasNext()) {
			logicalPageIndex++;
			// Labels already visited on this logical page. The list is shared across the page's
			// device pages, so a field present in several device pages is emitted once.
			List addedDeviceField = new ArrayList();
			MFSLogicalPage logicalPage = (MFSLogicalPage) logicalPageIterator.next();
			
			// Every page other than the requested one is skipped; with logicalPageNo 2, only the
			// second page is processed.
			if(logicalPageIndex != logicalPageNo) {
				continue;
            }
			if (logicalPage == null) {
                break;
            }

			// Iterate over input device pages
			Iterator dpage_iterator = logicalPage.getDevicePages().iterator();

			while (dpage_iterator.hasNext()) {
				MFSDevicePage devicePage = (MFSDevicePage) dpage_iterator.next();

				visitInputMFSLogicalPages(keyList, devicePage, pfKeyField, logicalPage,
						logicalSequenceGroup, addedDeviceField);
			}
		}

		return topComplexType;

	}

	// Builds a type named operationName plus "ResponseType" in the output schema, with an empty
	// choice to which addElement later appends one element per output message. Its annotation
	// marks the message as multiple output with a multipleOutput element containing true.
	public XSDTypeDefinition createOutputSelectionType(String operationName)
			throws Exception {

		XSDComplexTypeDefinition topComplexType = xsdFactory.createXSDComplexTypeDefinition();
		topComplexType.setName(operationName + "ResponseType");
		XSDModelGroup topChoiceGroup = xsdFactory.createXSDModelGroup();
		topChoiceGroup.setCompositor(XSDCompositor.CHOICE_LITERAL);
		xsdHelper.addComplexTypeOrGroupToSchema(topComplexType, output_xsdSchema, fieldOverwriteTypes);

		// This declaration only serves to obtain the annotation that is set on the type.
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		elementPart.setContent(elementDec);

		XSDAnnotation annotation = createAnnotation(elementDec);
		topComplexType.setAnnotation(annotation);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns",
				"namespace");
		annotation.getElement().appendChild(appInfoElement);
		populateMultipleOutput(annotation, appInfoElement);

		XSDParticle topChoicePart = xsdFactory.createXSDParticle();
		topChoicePart.setContent(topChoiceGroup);

		topComplexType.setContent(topChoicePart);

		return topComplexType;
	}

	// Appends to complexType's model group an element named after element's type name and typed by
	// it, so a MOD1 type becomes a MOD1 element. complexType must be a complex type whose content
	// is a particle holding a model group, as createOutputSelectionType builds; otherwise the
	// casts fail.
	public void addElement(XSDTypeDefinition complexType, XSDTypeDefinition element) {

		XSDParticle complexParticle = (XSDParticle) ((XSDComplexTypeDefinition) complexType)
				.getContent();
		XSDModelGroup complexGroup = (XSDModelGroup) complexParticle.getContent();

		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		elementDec.setName(element.getName());
		elementPart.setContent(elementDec);
		elementDec.setTypeDefinition(element);
		complexGroup.getContents().add(elementPart);
	}

	// Builds a type named after the message label that holds a sequence of one element,
	// label_Pages, occurring one or more times. The type label_Pages is a choice with one element
	// per logical page, each named by the page label or label_PageN and typed by
	// visitOutputMFSLogicalPages. Both outer types are added to the output schema before the loop
	// fills the choice.
	public XSDTypeDefinition visitOutputMFSMessage(MFSMessage message) throws Exception,
			Throwable {

		String modName = message.getLabel();

		XSDComplexTypeDefinition topComplexType = xsdFactory.createXSDComplexTypeDefinition();
		topComplexType.setName(modName);
		XSDModelGroup topSequenceGroup = xsdFactory.createXSDModelGroup();
		topSequenceGroup.setCompositor(XSDCompositor.SEQUENCE_LITERAL);

		XSDParticle topElementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration topElementDec = xsdFactory.createXSDElementDeclaration();
		topElementDec.setName(modName + "_Pages");
		// Minimum one and unbounded maximum, so a response can carry any number of pages.
		topElementPart.setMinOccurs(1);
		topElementPart.setMaxOccurs(XSDParticle.UNBOUNDED);
		topElementPart.setContent(topElementDec);

		// Add this element to the top sequence group
		topSequenceGroup.getContents().add(topElementPart);
		XSDParticle topSequencePart = xsdFactory.createXSDParticle();
		topSequencePart.setContent(topSequenceGroup);
		topComplexType.setContent(topSequencePart);


		XSDComplexTypeDefinition logicalPagesComplexType = xsdFactory.createXSDComplexTypeDefinition();
		logicalPagesComplexType.setName(modName + "_Pages");
		logicalPagesComplexType.setTargetNamespace(schemaTargetNS);
		topElementDec.setTypeDefinition(logicalPagesComplexType);
		XSDModelGroup logicalPagesChoiceGroup = xsdFactory.createXSDModelGroup();
		logicalPagesChoiceGroup.setCompositor(XSDCompositor.CHOICE_LITERAL);

		// Iterate over the logical pages
		Iterator logicalPageIterator = message.getLogicalPages().iterator();
		MFSLogicalPage logicalPage = null;
		MFSDevicePage devicePage = null;
		int logicalPageIndex = 0;
		XSDParticle logicalPagesChoicePart = xsdFactory.createXSDParticle();
		logicalPagesChoicePart.setContent(logicalPagesChoiceGroup);
		logicalPagesComplexType.setContent(logicalPagesChoicePart);
		xsdHelper.addComplexTypeOrGroupToSchema(topComplexType, output_xsdSchema, fieldOverwriteTypes);
		xsdHelper.addComplexTypeOrGroupToSchema(logicalPagesComplexType, output_xsdSchema, fieldOverwriteTypes);

		while (logicalPageIterator.hasNext()) {
			// 1-based page index, used both in names and in the table keys built by the page
			// visitor.
			logicalPageIndex++;
			logicalPage = (MFSLogicalPage) logicalPageIterator.next();

			if (logicalPage == null) {
                break;
            }

			XSDParticle logicalPagesElementPart = xsdFactory.createXSDParticle();
			XSDElementDeclaration logicalPagesElementDec = xsdFactory.createXSDElementDeclaration();

			if (logicalPage.getLabel() != null) {
				logicalPagesElementDec.setName(logicalPage.getLabel());
			} else {
				logicalPagesElementDec.setName(modName + "_Page" + logicalPageIndex);
			}
			logicalPagesElementPart.setContent(logicalPagesElementDec);

			logicalPagesChoiceGroup.getContents().add(logicalPagesElementPart);

			// Only the first device page of each logical page is used for the output fields.
			if (logicalPage.getDevicePages() != null && !logicalPage.getDevicePages().isEmpty()) {
				devicePage = logicalPage.getDevicePages().get(0);
			}

			if (devicePage != null) {
				visitOutputMFSLogicalPages(devicePage, logicalPageIndex, logicalPage,
						logicalPagesElementDec, modName);
			}
		}

		return topComplexType;
	}

	// Appends an element, plus its attribute elements, for each device field of every physical
	// page in devicePage that matchDeviceField assigns to logicalPage. Physical pages are numbered
	// from 1, and when there is more than one the element names get a PPn_ prefix.
	public void visitInputMFSLogicalPages(MFSFunctionKeyList keyList,
			MFSDevicePage devicePage, MFSDeviceField pfKeyField, MFSLogicalPage logicalPage,
			XSDModelGroup logicalSequenceGroup, List addedDeviceField)
			throws Throwable {

		Iterator physicalPagesIterator = devicePage.getPhysicalPages().iterator();

		int physicalPageIndex = 0;
		// With a single physical page, field names stay plain; otherwise they are prefixed with PP
		// and the page number.
		boolean onlyOnePage = false;

		if (devicePage.getPhysicalPages().size() == 1) {
			onlyOnePage = true;
		}
		while (physicalPagesIterator.hasNext()) {
			MFSPhysicalPage physicalPage = (MFSPhysicalPage) physicalPagesIterator.next();

			physicalPageIndex += 1;

			// Iterate over the device fields
			Iterator deviceFieldIterator = physicalPage.getDeviceFields().iterator();

			MFSDeviceField deviceField = null;

			while (deviceFieldIterator.hasNext()) {
				deviceField = (MFSDeviceField) deviceFieldIterator.next();
				// Visit just the device fields that are in the corresponding
				// page
				if (typeHelper.matchDeviceField(deviceField, logicalPage)) {
					// The label is recorded before the field is visited, and a later field with
					// the same label is skipped. With fields A and B on page 1 and A on page 2,
					// only A and B are emitted.
					if (!addedDeviceField.contains(deviceField.getLabel())) {
						addedDeviceField.add(deviceField.getLabel());
					} else {
                        continue;
                    }
					visitMFSSimpleType(deviceField, logicalSequenceGroup, physicalPageIndex,
							onlyOnePage, pfKeyField);
				}
			}
		}
	}

	// Builds the page type, named modName_label or modName_PageN, as a sequence of one element per
	// segment, each typed by its own complex type holding the segment's fields. The page
	// annotation receives a logicalPage element with every segment layout, a length equal to the
	// sum of the segment lengths, and an optional condition. Each segment annotation repeats its
	// own layout together with its length.
	public void visitOutputMFSLogicalPages(MFSDevicePage devicePage, int logicalPageNo,
			MFSLogicalPage logicalPage, XSDElementDeclaration logicalPagesElementDec,
			String modName) throws Throwable {
		XSDComplexTypeDefinition logicalPageComplexType = xsdFactory.createXSDComplexTypeDefinition();
		if (logicalPage.getLabel() != null) {
			logicalPageComplexType.setName(modName + "_" + logicalPage.getLabel());
		} else {
			logicalPageComplexType.setName(modName + "_Page" + logicalPageNo);
		}
		logicalPageComplexType.setTargetNamespace(schemaTargetNS);
		logicalPagesElementDec.setTypeDefinition(logicalPageComplexType);
		XSDModelGroup logicalPageSequenceGroup = xsdFactory.createXSDModelGroup();
		logicalPageSequenceGroup.setCompositor(XSDCompositor.SEQUENCE_LITERAL);
		XSDParticle logicalPageGroupPart = xsdFactory.createXSDParticle();
		logicalPageGroupPart.setContent(logicalPageSequenceGroup);
		logicalPageComplexType.setContent(logicalPageGroupPart);
		xsdHelper.addComplexTypeOrGroupToSchema(logicalPageComplexType, output_xsdSchema, fieldOverwriteTypes);

		XSDElementDeclaration TD_elementDec = xsdFactory.createXSDElementDeclaration();

		XSDAnnotation annotation = createAnnotation(TD_elementDec);
		logicalPageComplexType.setAnnotation(annotation);
		Element TD_appInfoElement = annotation.createApplicationInformation(namespace_source);
		TD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");

		annotation.getElement().appendChild(TD_appInfoElement);

		// getTDinfo runs the first time the prototypes are needed; they supply the accessor
		// attribute.
		if ((simpleInstanceTD == null) || (stringTD == null)) {
            getTDinfo();
        }

		Element typedescriptorCT_element = annotation.getElement().getOwnerDocument()
				.createElement("td:typeDescriptorCT");
		Element aggregate_instance_element = annotation.getElement().getOwnerDocument()
				.createElement("td:aggregateInstanceTD");
		aggregate_instance_element.setAttribute("accessor",
				simpleInstanceTD.getAccessor().toString());

		TD_appInfoElement.appendChild(typedescriptorCT_element);
		typedescriptorCT_element.appendChild(aggregate_instance_element);

		Element platform_info_element = annotation.getElement().getOwnerDocument()
				.createElement("td:platformInfo");
		platform_info_element.setAttribute("defaultCodepage", codepage);
		platform_info_element.setAttribute("language", "MFS");

		aggregate_instance_element.appendChild(platform_info_element);

		Element MFLD_appInfoElement = annotation.createApplicationInformation(namespace_source);
		MFLD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(MFLD_appInfoElement);
		Element lpage_element = annotation.getElement().getOwnerDocument()
				.createElement("mfs:logicalPage");

		Iterator segmentsIterator = logicalPage.getSegments().iterator();
		int segmentNum = logicalPage.getSegments().size();
		// Indexed by the 1-based segment number. Slot 0 stays 0, so summing the slots before
		// segment 1 gives 0.
		int[] lengthOfSegment = new int[segmentNum + 1];
		int segmentIndex = 0;
		boolean onlyOneSegment = false;
		if (logicalPage.getSegments().size() == 1) {
            onlyOneSegment = true;
        }
		while (segmentsIterator.hasNext()) {
			segmentIndex++;
			MFSSegment segment = (MFSSegment) segmentsIterator.next();

			Element seg_element = annotation.getElement().getOwnerDocument()
					.createElement("mfs:segment");
			// Appending a node that is already a child moves it to the end instead of duplicating
			// it, so the page element stays single across iterations.
			MFLD_appInfoElement.appendChild(lpage_element);
			lpage_element.appendChild(seg_element);
			String key = modName + "_Page" + logicalPageNo;
			int segmentsLength = 0;
			// First call: writes the segment's message fields into the page-level segment element
			// and fills lengthOfSegment[segmentIndex] and length_table.
			populateMOD_SEG_info(key, annotation, seg_element, segment, segmentIndex,
					lengthOfSegment);
			if (segment == null) {
                break;
            }

			XSDParticle segmentElementPart = xsdFactory.createXSDParticle();

			XSDElementDeclaration segmentElementDec = xsdFactory.createXSDElementDeclaration();

			// Names end in _Seg plus the 1-based index, for example MODA_Page1_Seg2, with the page
			// label inserted after the MOD name when present; a lone segment always ends in _Seg1.
			if (logicalPage.getSegments().size() > 1) {
				if (logicalPage.getLabel() == null) {
					segmentElementDec.setName(modName + "_Page" + logicalPageNo + "_Seg"
							+ segmentIndex);
				} else {
                    segmentElementDec.setName(modName + "_" + logicalPage.getLabel() + "_Page"
                            + logicalPageNo + "_Seg" + segmentIndex);
                }
			} else {
				if (logicalPage.getLabel() == null) {
                    segmentElementDec.setName(modName + "_Page" + logicalPageNo + "_Seg1");
                } else {
                    segmentElementDec.setName(modName + "_" + logicalPage.getLabel() + "_Page"
                            + logicalPageNo + "_Seg1");
                }
			}

			segmentElementPart.setContent(segmentElementDec);
			logicalPageSequenceGroup.getContents().add(segmentElementPart);

			XSDComplexTypeDefinition segmentComplexType = xsdFactory.createXSDComplexTypeDefinition();
			if (logicalPage.getSegments().size() > 1) {
				if (logicalPage.getLabel() == null) {
					segmentComplexType.setName(modName + "_Page" + logicalPageNo + "_Seg"
							+ segmentIndex);
				} else {
					segmentComplexType.setName(modName + "_" + logicalPage.getLabel()
							+ "_Page" + logicalPageNo + "_Seg" + segmentIndex);
				}
			} else {
				if (logicalPage.getLabel() == null) {
					segmentComplexType.setName(modName + "_Page" + logicalPageNo + "_Seg1");
				} else {
					segmentComplexType.setName(modName + "_" + logicalPage.getLabel()
							+ "_Page" + logicalPageNo + "_Seg1");
				}
			}
			segmentComplexType.setTargetNamespace(schemaTargetNS);
			segmentElementDec.setTypeDefinition(segmentComplexType);

			XSDModelGroup logicalSequenceGroup = xsdFactory.createXSDModelGroup();
			logicalSequenceGroup.setCompositor(XSDCompositor.SEQUENCE_LITERAL);
			XSDParticle groupPart = xsdFactory.createXSDParticle();
			groupPart.setContent(logicalSequenceGroup);

			segmentComplexType.setContent(groupPart);
			xsdHelper.addComplexTypeOrGroupToSchema(segmentComplexType, output_xsdSchema, fieldOverwriteTypes);

			XSDElementDeclaration segmentTD_elementDec = xsdFactory.createXSDElementDeclaration();

			XSDAnnotation segmentAnnotation = createAnnotation(segmentTD_elementDec);
			segmentComplexType.setAnnotation(segmentAnnotation);
			Element segmentTD_appInfoElement = segmentAnnotation
					.createApplicationInformation(namespace_source);
			segmentTD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns",
					"namespace");

			segmentAnnotation.getElement().appendChild(segmentTD_appInfoElement);

			if ((simpleInstanceTD == null) || (stringTD == null)) {
                getTDinfo();
            }

			Element segmentTypedescriptorCT_element = segmentAnnotation.getElement()
					.getOwnerDocument().createElement("td:typeDescriptorCT");
			Element segmentAggregate_instance_element = segmentAnnotation.getElement()
					.getOwnerDocument().createElement("td:aggregateInstanceTD");
			segmentAggregate_instance_element.setAttribute("accessor", simpleInstanceTD
					.getAccessor().toString());

			segmentTD_appInfoElement.appendChild(segmentTypedescriptorCT_element);
			segmentTypedescriptorCT_element.appendChild(segmentAggregate_instance_element);

			Element segmentPlatform_info_element = segmentAnnotation.getElement()
					.getOwnerDocument().createElement("td:platformInfo");
			segmentPlatform_info_element.setAttribute("defaultCodepage", codepage);
			segmentPlatform_info_element.setAttribute("language", "MFS");

			segmentAggregate_instance_element.appendChild(segmentPlatform_info_element);

			Element segmentMFLD_appInfoElement = segmentAnnotation
					.createApplicationInformation(namespace_source);
			segmentMFLD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
					"xmlns:ns", "namespace");
			segmentAnnotation.getElement().appendChild(segmentMFLD_appInfoElement);
			Element segmentSeg_element = segmentAnnotation.getElement().getOwnerDocument()
					.createElement("mfs:segment");

			segmentMFLD_appInfoElement.appendChild(segmentSeg_element);

			Iterator segmentPhysicalPagesIterator = devicePage.getPhysicalPages().iterator();
			int segmentPhysicalPageIndex = 0;
			boolean segmentOnlyOnePage = false;
			if (devicePage.getPhysicalPages().size() == 1) {
                segmentOnlyOnePage = true;
            }
			boolean segment_done_populate_MOD_MFLD_info = false;
			if (!segment_done_populate_MOD_MFLD_info) {
				String segmentKey = modName + "_Page" + logicalPageNo;
				// Second call: writes the same layout into the segment's own annotation and
				// recomputes the same length. lengthOfEntireOutputMessage, which this call has
				// just set, becomes the segment's length attribute.
				populateMOD_SEG_info(segmentKey, segmentAnnotation, segmentSeg_element, segment,
						segmentIndex, lengthOfSegment);
				segmentSeg_element.setAttribute("length",
						String.valueOf(lengthOfEntireOutputMessage));
				segment_done_populate_MOD_MFLD_info = true;

			}
			while (segmentPhysicalPagesIterator.hasNext()) {
				MFSPhysicalPage segmentPhysicalPage = (MFSPhysicalPage) segmentPhysicalPagesIterator
						.next();

				segmentPhysicalPageIndex += 1;

				// Iterate over the device fields
				Iterator segmentDeviceFieldIterator = segmentPhysicalPage.getDeviceFields()
						.iterator();

				MFSDeviceField segmentDeviceField = null;
				// Device fields of this segment's message fields, rebuilt for each physical page,
				// decide which of the page's matched fields belong to this segment.
				Iterator segmentMFlds = segment.getMessageFields().iterator();
				List segmentPPageDFldList = new ArrayList();
				while (segmentMFlds.hasNext()) {
					MFSMessageField segmentMFld = (MFSMessageField) segmentMFlds.next();
					Iterator segmentPPageDFlds = segmentMFld.getDeviceFields().iterator();
					while (segmentPPageDFlds.hasNext()) {
						MFSDeviceField segmentDFld = (MFSDeviceField) segmentPPageDFlds.next();
						segmentPPageDFldList.add(segmentDFld);
					}
				}
				while (segmentDeviceFieldIterator.hasNext()) {
					segmentDeviceField = (MFSDeviceField) segmentDeviceFieldIterator.next();
					// Visit just the device fields that are in the corresponding
					// page
					if (typeHelper.matchDeviceField(segmentDeviceField, logicalPage)) {
						if (segmentPPageDFldList.contains(segmentDeviceField)) {
							// A null PF key field means attribute elements are created for every
							// output field.
							visitMFSSimpleType(segmentDeviceField, logicalSequenceGroup,
									segmentPhysicalPageIndex, segmentOnlyOnePage, null);
						}
					}
				}
			}
		}
		// Sums every slot; with segments of length 22 and 10, the page length is 32.
		int messageLengthwithSegment = 0;
		for (int j = 0; j < (segmentNum + 1); j++) {
			messageLengthwithSegment += lengthOfSegment[j];
		}
		lpage_element.setAttribute("length", String.valueOf(messageLengthwithSegment));
		// A page condition is written with its value, operator and message field label, each only
		// when present.
		MFSLogicalPageCondition lpage_condition = logicalPage.getCondition();
		if (lpage_condition != null) {
			Element condition_element = annotation.getElement().getOwnerDocument()
					.createElement("mfs:condition");
			if (lpage_condition.getValue() != null) {
				condition_element.setAttribute("value", lpage_condition.getValue());
			}
			if (lpage_condition.getOperator() != null) {
				condition_element.setAttribute("operator", lpage_condition
						.getOperator().toString());
			}
			if (lpage_condition.getMessageField() != null) {
				condition_element.setAttribute("messageField", lpage_condition
						.getMessageField().getLabel());
			}
			lpage_element.appendChild(condition_element);
		}

	}

	// Adds an element for deviceField to parent whose type is an anonymous restriction of
	// xs:string with a length facet. The element is annotated with the physical page number, the
	// type descriptor, the initial value and the DBCS mark. Attribute elements follow unless the
	// field is the PF key field.
	public void visitMFSSimpleType(MFSDeviceField deviceField, XSDModelGroup parent,
			int physicaPageIndex, boolean onlyOnePage, MFSDeviceField pfKeyField)
			throws Throwable {
		String mfsLenVal = "1";
		boolean DBCS = false;
		String mfsType = "string";
		boolean MIX = false;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		String fieldName = deviceField.getLabel();
		// The converted label is also the single-page lookup key into length_table.
		fieldName = util.getUnicodeJavaNameFromXMLName(fieldName);
		if (onlyOnePage) {
            elementDec.setName(fieldName);
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + fieldName));
        }
		elementPart.setContent(elementDec);

		String mfsInitVal = deviceField.getValue();

		if (deviceField.getExtendedAttributes() != null) {
			// EGCS marks a pure double-byte field, and any of MIX, MIXD or MIXS marks a mixed
			// field.
			DBCS = deviceField.getExtendedAttributes().isEGCS();
			if (deviceField.getExtendedAttributes().isSetMIX()
					|| deviceField.getExtendedAttributes().isSetMIXD()
					|| deviceField.getExtendedAttributes().isSetMIXS()) {
                MIX = true;
            }
		}

		// The element is added before its type is finished, so each field precedes its own
		// attribute elements in the group.
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();

		// xs:string is resolved from the schema-for-schema matching xsdSchema's namespace, which
		// requires importTypes to have run.
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", mfsType);
		xsdSimType.setBaseTypeDefinition(simType);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);

		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            // The lookup key matches the element name, so the width comes from the length_table
            // entry for this field.
            populateTypeDescriptorAppInfo(annotation, fieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + fieldName));
        }
		if (mfsInitVal != null) {
			populateInitial(mfsInitVal, annotation, appInfoElement);
		}
		if (DBCS || MIX) {
			populateDBCS(DBCS, MIX, annotation, appInfoElement);
		}

		// The length comes from the explicit length, which must not be negative, or else from the
		// length of the initial value, or else defaults to 1.
		if (deviceField.isSetLength()) {
			int fieldLen = deviceField.getLength();
			if (fieldLen < 0) {
				throw new Throwable(propertiesFile.getPropertyName("DEVICE_FIELD_LENGTH_ERROR") + fieldLen); //$NON-NLS-1$
			}
			mfsLenVal = new String(new StringBuilder().append(fieldLen).toString());
		} else {
			if (deviceField.isSetValue()) {
				mfsLenVal = new StringBuilder().append(deviceField.getValue().length()).toString();
			} else {
                mfsLenVal = "1";
            }
		}

		// Mixed fields get a maxLength facet. A pure DBCS field counts double-byte characters, so
		// 10 becomes 5 and 7 becomes 3 through integer division. All other fields keep the byte
		// count as an exact length.
		if (MIX) {
			XSDMaxLengthFacet lenFacet = xsdFactory.createXSDMaxLengthFacet();
			lenFacet.setLexicalValue(mfsLenVal);
			xsdSimType.getFacetContents().add(lenFacet);
		} else {
			if (DBCS) {
				mfsLenVal = new StringBuilder().append((int) Math
						.floor(new Integer(mfsLenVal).intValue() / 2)).toString();
			}
			XSDLengthFacet lenFacet = xsdFactory.createXSDLengthFacet();
			lenFacet.setLexicalValue(mfsLenVal);
			xsdSimType.getFacetContents().add(lenFacet);
		}
		// Only the field named by the function key list is left without attribute elements.
		if (pfKeyField != null) {
			if (!deviceField.getLabel().equals(pfKeyField.getLabel())) {
				create_element_for_Attributes_and_ExtendedAttributes(deviceField, fieldName,
						parent, physicaPageIndex, onlyOnePage);
			}
		} else {
            create_element_for_Attributes_and_ExtendedAttributes(deviceField, fieldName, parent,
					physicaPageIndex, onlyOnePage);
        }
	}

	// Appends an appinfo block holding typeDescriptorElement, an initialValue of kind SPACE, and a
	// simpleInstanceTD with a shared stringTD. The length from length_table fills contentSize,
	// size and width. When the key is missing, an error is printed and -9999 is written instead.
	// The prototypes are rebuilt by getTDinfo on every call.
	private void populateTypeDescriptorAppInfo(XSDAnnotation annotation, String key) {
		getTDinfo();
		int len = -9999;
		if (length_table.containsKey(key)) {
			len = Integer.parseInt(length_table.get(key).toString());
		} else {
			System.err.println(propertiesFile.getPropertyName("LENGTH_TABLE_KEY_ERROR")); //$NON-NLS-1$
		}

		Element TD_appInfoElement = annotation.createApplicationInformation(namespace_source);
		TD_appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(TD_appInfoElement);

		Element typedescriptor_element = annotation.getElement().getOwnerDocument()
				.createElement("td:typeDescriptorElement");
		Element initial_val_element = annotation.getElement().getOwnerDocument()
				.createElement("td:initialValue");
		initial_val_element.setAttribute("kind", "SPACE");
		Element simple_instanceTD_element = annotation.getElement().getOwnerDocument()
				.createElement("td:simpleInstanceTD");
		simple_instanceTD_element.setAttribute("accessor", simpleInstanceTD
				.getAccessor().toString());
		simple_instanceTD_element.setAttribute("attributeInBit", simpleInstanceTD
				.getAttributeInBit().toString());
		simple_instanceTD_element.setAttribute("contentSize", Integer
				.toString(len));
		simple_instanceTD_element.setAttribute("size", Integer.toString(len));
		Element sharedType_element = annotation.getElement().getOwnerDocument()
				.createElement("td:sharedType");
		Element stringTD_element = annotation.getElement().getOwnerDocument()
				.createElement("td:stringTD");
		stringTD_element.setAttribute("addrUnit", stringTD.getAddrUnit().toString());
		stringTD_element.setAttribute("alignment", stringTD.getAlignment()
				.toString());
		stringTD_element.setAttribute("characterSize", Integer.toString(stringTD
				.getCharacterSize()));
		stringTD_element.setAttribute("lengthEncoding", stringTD
				.getLengthEncoding().toString());
		stringTD_element.setAttribute("paddingCharacter", " ");
		stringTD_element.setAttribute("prefixLength", Integer.toString(stringTD
				.getPrefixLength()));
		stringTD_element.setAttribute("width", Integer.toString(len));
		TD_appInfoElement.appendChild(typedescriptor_element);
		typedescriptor_element.appendChild(initial_val_element);
		typedescriptor_element.appendChild(simple_instanceTD_element);
		simple_instanceTD_element.appendChild(sharedType_element);
		sharedType_element.appendChild(stringTD_element);

	}

	// Initializes the type-descriptor package so it can be fetched from the registry under
	// "TypeDescriptor.xmi". It then creates new SimpleInstanceTD and StringTD objects with the
	// factory defaults and links the string descriptor as the shared type; these defaults are what
	// the appinfo attributes carry.
	private void getTDinfo() {
		TypeDescriptorPackageImpl.init();

		TypeDescriptorPackage typeDescriptorPackage = (TypeDescriptorPackage) EPackage.Registry.INSTANCE
				.getEPackage("TypeDescriptor.xmi");
		TypeDescriptorFactory typeDescriptorFactory = typeDescriptorPackage
				.getTypeDescriptorFactory();
		simpleInstanceTD = typeDescriptorFactory.createSimpleInstanceTD();

		stringTD = typeDescriptorFactory.createStringTD();

		simpleInstanceTD.setSharedType(stringTD);

	}

	// Adds sibling elements after the field. Intensity and Detectable are added when present, and
	// Protected, Modified and Numeric always, false when unset; all of these are marked as
	// attributes. Color, Highlighting, the four Outlining flags and Validation are added when
	// present and marked as extended attributes.
	private void create_element_for_Attributes_and_ExtendedAttributes(
			MFSDeviceField deviceField, String fieldName, XSDModelGroup parent,
			int physicaPageIndex, boolean onlyOnePage) {
		MFSExtendedAttributes eAttri = deviceField.getExtendedAttributes();
		MFSAttributes Attri = deviceField.getAttributes();

		if (Attri != null) {
			MFSIntensity intensity = Attri.getIntensity();
			if (intensity != null) {
				create_intensity_element(intensity, fieldName, parent, Attri.isSetIntensity(),
						true, physicaPageIndex, onlyOnePage);
			}
			// Protected, Modified and Numeric are always emitted, so every attributed field
			// carries all three flags.
			if (Attri.isSetProtected()) {
				create_boolean_element("Protected", Attri.isProtected(), fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			} else {
				create_boolean_element("Protected", false, fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			}

			if (Attri.isSetModified()) {
				create_boolean_element("Modified", Attri.isModified(), fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			} else {
				create_boolean_element("Modified", false, fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			}

			if (Attri.isSetNumeric()) {
				create_boolean_element("Numeric", Attri.isNumeric(), fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			} else {
				create_boolean_element("Numeric", false, fieldName, parent, true,
						physicaPageIndex, onlyOnePage);
			}

			MFSDetectability detectable = Attri.getDetectable();
			if (detectable != null) {
				create_detectable_element(detectable, fieldName, parent,
						Attri.isSetDetectable(), true, physicaPageIndex, onlyOnePage);
			}
		}

		if (eAttri != null) {
			MFSColor color = eAttri.getColor();
			if (color != null) {
				create_color_element(color, fieldName, parent, eAttri.isSetColor(), false,
						physicaPageIndex, onlyOnePage);
			}
			MFSHighlighting highlighting = eAttri.getHighlighting();
			if (highlighting != null) {
				create_highlighting_element(highlighting, fieldName, parent,
						eAttri.isSetHighlighting(), false, physicaPageIndex, onlyOnePage);
			}
			MFSOutlining outlining = eAttri.getOutlining();
			if (outlining != null) {
				create_outlining_element(outlining, fieldName, parent, eAttri.isSetOutlining(),
						physicaPageIndex, onlyOnePage);
			}
			MFSValidation validation = eAttri.getValidation();
			if (validation != null) {
				create_validation_element(validation, fieldName, parent,
						eAttri.isSetValidation(), false, physicaPageIndex, onlyOnePage);
			}
		}

	}

	// Adds an element named field name plus suffix, such as ACCTProtected, or a converted
	// PP2_ACCTProtected on multi-page devices, whose type restricts xs:string to "true" and
	// "false". The type-descriptor key is the field's own name, so the flag reuses the field's
	// width from length_table, and the initial value is the given flag.
	private void create_boolean_element(String name, boolean value,
			String deviceFieldName, XSDModelGroup parent, boolean isAttri,
			int physicaPageIndex, boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + name);
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + name));
        }
		elementPart.setContent(elementDec);

		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();

		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");

		xsdSimType.setBaseTypeDefinition(simType);

		XSDEnumerationFacet enumeration_true = xsdFactory.createXSDEnumerationFacet();
		enumeration_true.setLexicalValue("true");
		xsdSimType.getFacetContents().add(enumeration_true);
		XSDEnumerationFacet enumeration_false = xsdFactory.createXSDEnumerationFacet();
		enumeration_false.setLexicalValue("false");
		xsdSimType.getFacetContents().add(enumeration_false);
		elementDec.setAnonymousTypeDefinition(xsdSimType);
		XSDAnnotation annotation = createAnnotation(elementDec);

		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);
		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (value == true) {
			populateInitial("true", annotation, appInfoElement);
		} else {
            populateInitial("false", annotation, appInfoElement);
        }

		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);
	}

	// Same layout as the boolean elements, with the values normal, high and nondisplayable. The
	// initial value is the model value when it is set in the source, otherwise normal.
	private void create_intensity_element(MFSIntensity intensity, String deviceFieldName,
			XSDModelGroup parent, boolean set_in_mfs_source, boolean isAttri, int physicaPageIndex,
			boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + "Intensity");
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + "Intensity"));
        }
		elementPart.setContent(elementDec);
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");
		xsdSimType.setBaseTypeDefinition(simType);
		XSDEnumerationFacet enumeration_normal = xsdFactory.createXSDEnumerationFacet();
		enumeration_normal.setLexicalValue("normal");
		xsdSimType.getFacetContents().add(enumeration_normal);
		XSDEnumerationFacet enumeration_high = xsdFactory.createXSDEnumerationFacet();
		enumeration_high.setLexicalValue("high");
		xsdSimType.getFacetContents().add(enumeration_high);
		XSDEnumerationFacet enumeration_nondisplayable = xsdFactory
				.createXSDEnumerationFacet();
		enumeration_nondisplayable.setLexicalValue("nondisplayable");
		xsdSimType.getFacetContents().add(enumeration_nondisplayable);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);
		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (set_in_mfs_source) {
            populateInitial(intensity.toString(), annotation, appInfoElement);
        } else {
            populateInitial("normal", annotation, appInfoElement);
        }
		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);

	}

	// Same layout, with the values deferred, immediate and nondetectable. The initial value falls
	// back to nondetectable when detectability is not set in the source.
	private void create_detectable_element(MFSDetectability detectable, String deviceFieldName,
			XSDModelGroup parent, boolean set_in_mfs_source, boolean isAttri, int physicaPageIndex,
			boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + "Detectable");
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + "Detectable"));
        }
		elementPart.setContent(elementDec);
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");
		xsdSimType.setBaseTypeDefinition(simType);
		XSDEnumerationFacet enumeration_deferred = xsdFactory.createXSDEnumerationFacet();
		enumeration_deferred.setLexicalValue("deferred");
		xsdSimType.getFacetContents().add(enumeration_deferred);
		XSDEnumerationFacet enumeration_immediate = xsdFactory.createXSDEnumerationFacet();
		enumeration_immediate.setLexicalValue("immediate");
		xsdSimType.getFacetContents().add(enumeration_immediate);
		XSDEnumerationFacet enumeration_nondetectable = xsdFactory
				.createXSDEnumerationFacet();
		enumeration_nondetectable.setLexicalValue("nondetectable");
		xsdSimType.getFacetContents().add(enumeration_nondetectable);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);
		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (set_in_mfs_source) {
            populateInitial(detectable.toString(), annotation, appInfoElement);
        } else {
            populateInitial("nondetectable", annotation, appInfoElement);
        }
		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);

	}

	// Same layout, with eight color values. The initial value falls back to default when no color
	// is set in the source.
	private void create_color_element(MFSColor color, String deviceFieldName,
			XSDModelGroup parent, boolean set_in_mfs_source, boolean isAttri, int physicaPageIndex,
			boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + "Color");
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + "Color"));
        }
		elementPart.setContent(elementDec);
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");
		xsdSimType.setBaseTypeDefinition(simType);
		XSDEnumerationFacet enumeration_blue = xsdFactory.createXSDEnumerationFacet();
		enumeration_blue.setLexicalValue("blue");
		xsdSimType.getFacetContents().add(enumeration_blue);
		XSDEnumerationFacet enumeration_red = xsdFactory.createXSDEnumerationFacet();
		enumeration_red.setLexicalValue("red");
		xsdSimType.getFacetContents().add(enumeration_red);
		XSDEnumerationFacet enumeration_green = xsdFactory.createXSDEnumerationFacet();
		enumeration_green.setLexicalValue("green");
		xsdSimType.getFacetContents().add(enumeration_green);
		XSDEnumerationFacet enumeration_pink = xsdFactory.createXSDEnumerationFacet();
		enumeration_pink.setLexicalValue("pink");
		xsdSimType.getFacetContents().add(enumeration_pink);
		XSDEnumerationFacet enumeration_turquoise = xsdFactory.createXSDEnumerationFacet();
		enumeration_turquoise.setLexicalValue("turquoise");
		xsdSimType.getFacetContents().add(enumeration_turquoise);
		XSDEnumerationFacet enumeration_yellow = xsdFactory.createXSDEnumerationFacet();
		enumeration_yellow.setLexicalValue("yellow");
		xsdSimType.getFacetContents().add(enumeration_yellow);
		XSDEnumerationFacet enumeration_default = xsdFactory.createXSDEnumerationFacet();
		enumeration_default.setLexicalValue("default");
		xsdSimType.getFacetContents().add(enumeration_default);
		XSDEnumerationFacet enumeration_neutral = xsdFactory.createXSDEnumerationFacet();
		enumeration_neutral.setLexicalValue("neutral");
		xsdSimType.getFacetContents().add(enumeration_neutral);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);
		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (set_in_mfs_source) {
            populateInitial(color.toString(), annotation, appInfoElement);
        } else {
            populateInitial("default", annotation, appInfoElement);
        }
		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);

	}

	// Same layout, with the values default, blink, reverse and underline. The initial value is
	// default unless highlighting is set in the source.
	private void create_highlighting_element(MFSHighlighting highlighting,
			String deviceFieldName, XSDModelGroup parent, boolean set_in_mfs_source, boolean isAttri, int physicaPageIndex,
			boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + "Highlighting");
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + "Highlighting"));
        }
		elementPart.setContent(elementDec);
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");
		xsdSimType.setBaseTypeDefinition(simType);
		XSDEnumerationFacet enumeration_default = xsdFactory.createXSDEnumerationFacet();
		enumeration_default.setLexicalValue("default");
		xsdSimType.getFacetContents().add(enumeration_default);
		XSDEnumerationFacet enumeration_blink = xsdFactory.createXSDEnumerationFacet();
		enumeration_blink.setLexicalValue("blink");
		xsdSimType.getFacetContents().add(enumeration_blink);
		XSDEnumerationFacet enumeration_reverse = xsdFactory.createXSDEnumerationFacet();
		enumeration_reverse.setLexicalValue("reverse");
		xsdSimType.getFacetContents().add(enumeration_reverse);
		XSDEnumerationFacet enumeration_underline = xsdFactory.createXSDEnumerationFacet();
		enumeration_underline.setLexicalValue("underline");
		xsdSimType.getFacetContents().add(enumeration_underline);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);

		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (set_in_mfs_source) {
            populateInitial(highlighting.toString(), annotation, appInfoElement);
        } else {
            populateInitial("default", annotation, appInfoElement);
        }
		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);

	}

	// Same layout, with the values default, both, fill and field. The initial value is default
	// unless validation is set in the source.
	private void create_validation_element(MFSValidation validation, String deviceFieldName,
			XSDModelGroup parent, boolean set_in_mfs_source, boolean isAttri, int physicaPageIndex,
			boolean onlyOnePage) {
		String prefix = deviceFieldName;
		XSDParticle elementPart = xsdFactory.createXSDParticle();
		XSDElementDeclaration elementDec = xsdFactory.createXSDElementDeclaration();
		if (onlyOnePage) {
            elementDec.setName(prefix + "Validation");
        } else {
            elementDec.setName(util.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex
					+ "_" + prefix + "Validation"));
        }
		elementPart.setContent(elementDec);
		parent.getContents().add(elementPart);

		XSDSimpleTypeDefinition xsdSimType = xsdFactory.createXSDSimpleTypeDefinition();
		XSDSimpleTypeDefinition simType = XSDSchemaImpl.getSchemaForSchema(
				xsdSchema.getSchemaForSchemaNamespace()).resolveSimpleTypeDefinition(
				"http://www.w3.org/2001/XMLSchema", "string");
		xsdSimType.setBaseTypeDefinition(simType);
		XSDEnumerationFacet enumeration_default = xsdFactory.createXSDEnumerationFacet();
		enumeration_default.setLexicalValue("default");
		xsdSimType.getFacetContents().add(enumeration_default);
		XSDEnumerationFacet enumeration_both = xsdFactory.createXSDEnumerationFacet();
		enumeration_both.setLexicalValue("both");
		xsdSimType.getFacetContents().add(enumeration_both);
		XSDEnumerationFacet enumeration_fill = xsdFactory.createXSDEnumerationFacet();
		enumeration_fill.setLexicalValue("fill");
		xsdSimType.getFacetContents().add(enumeration_fill);
		XSDEnumerationFacet enumeration_field = xsdFactory.createXSDEnumerationFacet();
		enumeration_field.setLexicalValue("field");
		xsdSimType.getFacetContents().add(enumeration_field);
		elementDec.setAnonymousTypeDefinition(xsdSimType);

		XSDAnnotation annotation = createAnnotation(elementDec);
		Element appInfoElement = annotation.createApplicationInformation(namespace_source);
		appInfoElement.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:ns", "namespace");
		annotation.getElement().appendChild(appInfoElement);

		populatePhysicalPageNo(physicaPageIndex, annotation, appInfoElement);
		if (onlyOnePage) {
            populateTypeDescriptorAppInfo(annotation, deviceFieldName);
        } else {
            populateTypeDescriptorAppInfo(annotation, util
					.getUnicodeJavaNameFromXMLName("PP" + physicaPageIndex + "_" + prefix));
        }
		if (set_in_mfs_source) {
            populateInitial(validation.toString(), annotation, appInfoElement);
        } else {
            populateInitial("default", annotation, appInfoElement);
        }
		populateInfoIdentifying_AttributeOrExtendedAttribute(isAttri, annotation, appInfoElement);
	}

	// Emits four boolean elements, OutliningLeft, OutliningOver, OutliningRight and
	// OutliningUnder, marked as extended attributes. Each takes the model flag when outlining is
	// set in the source, otherwise false.
	private void create_outlining_element(MFSOutlining outlining, String deviceFieldName,
			XSDModelGroup parent, boolean set_in_mfs_source, int physicaPageIndex,
			boolean onlyOnePage) {
		if (set_in_mfs_source) {
			create_boolean_element("OutliningLeft", outlining.isLeft(),
					deviceFieldName, parent, false, physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningOver", outlining.isOver(),
					deviceFieldName, parent, false, physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningRight", outlining.isRight(),
					deviceFieldName, parent, false, physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningUnder", outlining.isUnder(),
					deviceFieldName, parent, false, physicaPageIndex, onlyOnePage);
		} else {
			create_boolean_element("OutliningLeft", false, deviceFieldName, parent, false,
					physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningOver", false, deviceFieldName,
					parent, false, physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningRight", false, deviceFieldName, parent, false,
					physicaPageIndex, onlyOnePage);
			create_boolean_element("OutliningUnder", false, deviceFieldName, parent, false,
					physicaPageIndex, onlyOnePage);
		}

	}

	// Returns the declaration's annotation, creating and attaching one when there is none. It also
	// gives xsdSchema a DOM element if it has none yet, because callers create DOM nodes through
	// the annotation right afterwards. xsdSchema must not be null, so importTypes must have run.
	private XSDAnnotation createAnnotation(XSDElementDeclaration elementDec) {
		XSDAnnotation annotation = elementDec.getAnnotation();
		if (annotation == null) {
			annotation = xsdFactory.createXSDAnnotation();
			elementDec.setAnnotation(annotation);
		}

		if (xsdSchema.getElement() == null) {
            xsdSchema.updateElement();
        }

		return annotation;
	}

	// Appends an unprefixed initialValue element with kind string_value and the given text.
	private void populateInitial(String mfsInitVal, XSDAnnotation annotation,
			Element appInfoElement) {
		Element initTag = annotation.getElement().getOwnerDocument()
				.createElement("initialValue");

		initTag.setAttribute("kind", "string_value");
		initTag.setAttribute("value", mfsInitVal);
		appInfoElement.appendChild(initTag);

	}

	// Appends an attributes element whose kind is "attributes" or "extended attributes", telling
	// the two groups of flag elements apart.
	private void populateInfoIdentifying_AttributeOrExtendedAttribute(boolean isAttri,
			XSDAnnotation annotation, Element appInfoElement) {
		Element extra_info = annotation.getElement().getOwnerDocument()
				.createElement("attributes");
		String valKind;
		if (isAttri) {
			valKind = "attributes";
		} else {
            valKind = "extended attributes";
        }
		extra_info.setAttribute("kind", valKind);
		appInfoElement.appendChild(extra_info);
	}

	// Called only when at least one flag is set. MIX is checked second and wins, so a field that
	// is both gives MIXED DBCS.
	private void populateDBCS(boolean DBCS, boolean MIX, XSDAnnotation annotation,
			Element appInfoElement) {
		Element descTag = annotation.getElement().getOwnerDocument()
				.createElement("ns:recognitionDesc");
		String DBCSVal = null;
		if (DBCS) {
            DBCSVal = "DBCS";
        }
		if (MIX) {
            DBCSVal = "MIXED DBCS";
        }

		descTag.setAttribute("pattern", DBCSVal);
		appInfoElement.appendChild(descTag);
	}

	// Appends mfs:mfsElement holding mfs:physicalPage with the 1-based page number.
	private void populatePhysicalPageNo(int physicaPageIndex, XSDAnnotation annotation,
			Element appInfoElement) {
		Element mfs_element = annotation.getElement().getOwnerDocument()
				.createElement("mfs:mfsElement");
		Element pageTag = annotation.getElement().getOwnerDocument()
				.createElement("mfs:physicalPage");
		mfs_element.appendChild(pageTag);
		pageTag.setAttribute("value", new StringBuilder().append(physicaPageIndex).toString());
		appInfoElement.appendChild(mfs_element);
	}

	// Appends ns:multipleOutput with the text true.
	private void populateMultipleOutput(XSDAnnotation annotation, Element appInfoElement) {
		Element multipleOutput = annotation.getElement().getOwnerDocument()
				.createElement("ns:multipleOutput");
		Text text = annotation.getElement().getOwnerDocument().createTextNode("true");
		multipleOutput.appendChild(text);
		appInfoElement.appendChild(multipleOutput);
	}

	// Appends ns:PFKey with the key literal and the counter as its value.
	private void populatePFKey(int pfKeyCounter, String keyLiteral, XSDAnnotation annotation,
			Element appInfoElement) {
		Element pfKeyInfo = annotation.getElement().getOwnerDocument()
				.createElement("ns:PFKey");
		pfKeyInfo.setAttribute("literal", keyLiteral);
		pfKeyInfo.setAttribute("value", new StringBuilder().append(pfKeyCounter).toString());
		appInfoElement.appendChild(pfKeyInfo);

	}

	// Writes one mfs:messageFields element per row of the input table for key, skipping rows whose
	// device field label was already written in this run, and records lengths in length_table.
	// Start positions begin at 4 and advance by each written row's length, and the message length
	// is the total plus 4. Rows of lengths 8 and 2 get start positions 4 and 12 and a message
	// length of 14.
	private void populateMID_MFLD_info(String key, XSDAnnotation annotation, Element parentElement) {
		String dfld_label = null;
		String dfld_length = null;
		String mfld_literal = null;
		String mfld_label = null;
		String mfld_fill_char = null;
		String mfld_justification = null;
		String mfld_literal_justification = null;
		int totalLength = 0;

		int startposition = 4;
		Element mfld_element = null;
		// Reset first, so a key with no table entry leaves 0, which the caller reports as an
		// error.
		lengthOfEntireInputMessage = 0;
		if (MID_xmi_mfld_table.containsKey(key)) {

			Vector mfld_vector = (Vector) MID_xmi_mfld_table.get(key);
			for (int i = 0; i < mfld_vector.size(); i++) {
				mfld_element = annotation.getElement().getOwnerDocument()
						.createElement("mfs:messageFields");

				String[] mfld_attributes = (String[]) mfld_vector.get(i);
				dfld_label = mfld_attributes[0];
				dfld_length = mfld_attributes[1];
				mfld_literal = mfld_attributes[2];
				mfld_label = mfld_attributes[3];
				mfld_literal_justification = mfld_attributes[4];
				// Rows with a null label always pass this check and are never recorded.
				if (!has_duplicates(dfld_label)) {
					mfld_fill_char = null;
					mfld_justification = mfld_literal_justification;
					// Fill and justification columns are optional; without column 9, the literal
					// justification from column 4 is used.
					if (mfld_attributes.length > 8) {
                        mfld_fill_char = mfld_attributes[8];
                    }
					if (mfld_attributes.length > 9) {
                        mfld_justification = mfld_attributes[9];
                    }

					if (dfld_label != null) {
						dfld_label = util.getUnicodeJavaNameFromXMLName(dfld_label);
						mfld_element.setAttribute("deviceField", dfld_label);
					} else {
						if (mfld_literal_justification != null) {
							mfld_element.setAttribute("just", mfld_literal_justification);
						}else{
							mfld_element.setAttribute("just", "L");
						}
					}
					if (dfld_length != null) {
						mfld_element.setAttribute("length", dfld_length);
					}
					if ((dfld_label != null) && (dfld_length != null)) {
						// The key is the converted label, which is the name visitMFSSimpleType
						// looks up for single-page fields.
						length_table.put(dfld_label, dfld_length);
					}
					if (mfld_literal != null) {
						mfld_element.setAttribute("literal", mfld_literal);
					}
					if (mfld_label != null) {
						mfld_element.setAttribute("label", mfld_label);
					}
					if (mfld_fill_char != null) {
						mfld_element.setAttribute("fill", mfld_fill_char);
					}
					// A literal row keeps its literal justification; a row without one gets "L".
					if (mfld_justification != null) {
						mfld_element.setAttribute("just", mfld_justification);
					}else{
						mfld_element.setAttribute("just", "L");
					}
					
					mfld_element.setAttribute("startposition", String.valueOf(startposition));
					// Every written row needs a numeric length; it advances both the next start
					// position and the total.
					startposition += Integer.parseInt(dfld_length);

					parentElement.appendChild(mfld_element);
					totalLength += Integer.parseInt(dfld_length);
				}
			}
			lengthOfEntireInputMessage = totalLength + 4;
		}
	}

	// Returns true when the label was already seen in this run. Otherwise it records the label and
	// returns false, so the first call for a label also registers it. Null labels are never
	// recorded and never count as duplicates.
	private boolean has_duplicates(String dfld_label) {
		if (dfld_label == null) {
            return false;
        }
		for (int i = 0; i < existing_dfld_table.size(); i++) {
			String existing_dfld = existing_dfld_table.elementAt(i).toString();
			if (existing_dfld.equals(dfld_label)) {
                return true;
            }
		}
		existing_dfld_table.add(dfld_label);
		return false;
	}

	// Appends mfs:functionKeyList, naming its device field when one is set, with one
	// mfs:functionKeys child per key that has a non-empty literal. Each literal is passed through
	// the name converter, and null or empty literals are skipped.
	private void populateMID_PFKEY_info(XSDAnnotation annotation, Element MFLD_Element,
			MFSFunctionKeyList PFKList) {
		if ((PFKList == null) || (PFKList.getFunctionKeys() == null)) {
            return;
        }
		MFSDeviceField PFK_dfld = null;
		if (PFKList.isSetDeviceField()) {
            PFK_dfld = PFKList.getDeviceField();
        }
		Element PFKListElement = annotation.getElement().getOwnerDocument()
				.createElement("mfs:functionKeyList");
		if (PFK_dfld != null) {
            PFKListElement
					.setAttribute("deviceField", PFK_dfld.getLabel());
        }
		MFLD_Element.appendChild(PFKListElement);

		Iterator PFKListIterator = PFKList.getFunctionKeys().iterator();
		while (PFKListIterator.hasNext()) {
			MFSFunctionKey PFK = (MFSFunctionKey) PFKListIterator.next();
			String keyLiteral = PFK.getLiteral();
			String command = null;
			PFK.isSetControlFunction();
			if ((keyLiteral == null) || keyLiteral.isEmpty()) {
                continue;
            }
			keyLiteral = util.getUnicodeJavaNameFromXMLName(keyLiteral);
			Element pfk_element = annotation.getElement().getOwnerDocument()
					.createElement("mfs:functionKeys");
			pfk_element.setAttribute("literal", keyLiteral);
			if (command != null) {
                pfk_element.setAttribute("command", command);
            }

			PFKListElement.appendChild(pfk_element);
		}
	}

	// Writes mfs:deviceType with the device type and the first enabled feature, checked in this
	// order: Card, Data Entry Keyboard, Function Keys, Ignore, Pen, then Group n or Line length n
	// when set. With Card set to false and Pen set to true, the feature is Pen.
	private void populateMID_DEVICETYPE_FEATURE_info(XSDAnnotation annotation,
			Element MFLD_Element, MFSDevice device) {

		Element deviceType_element = annotation.getElement().getOwnerDocument()
				.createElement("mfs:deviceType");
		MFSFeatures features = device.getFeatures();
		String selected_feature_by_user = null;
		if (features.isSetCard() && (device.getFeatures().isCard() == true)) {
			selected_feature_by_user = "Card";
		} else if (features.isSetDataEntryKeyboard()
				&& (device.getFeatures().isDataEntryKeyboard() == true)) {
            selected_feature_by_user = "Data Entry Keyboard";
        } else if (features.isSetFunctionKeys()
				&& (device.getFeatures().isFunctionKeys() == true)) {
            selected_feature_by_user = "Function Keys";
        } else if (features.isSetIgnore()
				&& (device.getFeatures().isIgnore() == true)) {
            selected_feature_by_user = "Ignore";
        } else if (features.isSetPen()
				&& (device.getFeatures().isPen() == true)) {
            selected_feature_by_user = "Pen";
        } else if (features.isSetGroup()) {
            selected_feature_by_user = new StringBuilder("Group ").append(features.getGroup()).toString();
        } else if (features.isSetLineLength()) {
            selected_feature_by_user = new StringBuilder("Line length ").append(features.getLineLength()).toString();
        }

		deviceType_element.setAttribute("type", device.getType());
		deviceType_element.setAttribute("feature", selected_feature_by_user);
		MFLD_Element.appendChild(deviceType_element);

	}

	// Writes one mfs:messageField per output table row whose device field label, stripped as
	// described below, belongs to segment, and records lengths in length_table. The first row
	// starts at 4 and each later row starts after the previous row's length. The total plus 4
	// becomes lengthOfEntireOutputMessage.
	private void populateMOD_MFLD_info(String key, XSDAnnotation annotation,
			Element parentElement, MFSSegment segment) {
		String dfld_label = null;
		String mfld_length = null;
		String mfld_literal = null;
		String mfld_system_literal = null;
		String mfld_label = null;
		String mfld_data_length = null;
		String mfld_setATTR = null;
		String mfld_extendedAttributeBytes = null;
		boolean isInitialStartPosition = true;
		Element mfld_element = null;
		int totalLength = 0;
		int startposition = 4;
		int previous_mfld_data_length = 0;
		int previous_mfld_length = 0;
		if (MOD_xmi_mfld_table.containsKey(key)) {
			Vector mfld_vector = (Vector) MOD_xmi_mfld_table.get(key);
			// Labels of every device field linked to the segment's message fields; rows for other
			// fields are ignored.
			List mfld_segment_label = new ArrayList();
			for (int j = 0; j < segment.getMessageFields().size(); j++) {
				MFSMessageField mfld_segment = segment.getMessageFields().get(j);
				for (int k = 0; k < mfld_segment.getDeviceFields().size(); k++) {
					MFSDeviceField mfld_segment_dfld = mfld_segment
							.getDeviceFields().get(k);
					mfld_segment_label.add(mfld_segment_dfld.getLabel());
				}
			}
			for (int i = 0; i < mfld_vector.size(); i++) {
				String[] mfld_attributes = (String[]) mfld_vector.get(i);
				dfld_label = mfld_attributes[0];
				String simple_dfld_label = null;
				// A label containing the converted underscore separator loses everything up to its
				// first occurrence before it is compared with the segment's labels.
				if (dfld_label.contains(util.getUnicodeJavaNameFromXMLName("_"))) {
					simple_dfld_label = dfld_label.split(util
							.getUnicodeJavaNameFromXMLName("_"), 2)[1];
				} else {
                    simple_dfld_label = dfld_label;
                }

				if (mfld_segment_label.contains(simple_dfld_label)) {
					mfld_element = annotation.getElement().getOwnerDocument()
							.createElement("mfs:messageField");

					mfld_length = mfld_attributes[1];
					mfld_literal = mfld_attributes[2];
					mfld_system_literal = mfld_attributes[3];
					if (mfld_attributes.length > 4) {
                        mfld_label = mfld_attributes[4];
                    }
					if (mfld_attributes.length > 5) {
                        mfld_data_length = mfld_attributes[5];
                    }
					if (mfld_attributes.length > 6) {
                        mfld_setATTR = mfld_attributes[6];
                    }
					if (mfld_attributes.length > 7) {
                        mfld_extendedAttributeBytes = mfld_attributes[7];
                    }

					if (dfld_label != null) {
						dfld_label = util.getUnicodeJavaNameFromXMLName(dfld_label);
						mfld_element.setAttribute("deviceField", dfld_label);
					}
					if (mfld_length != null) {
						mfld_element.setAttribute("length", mfld_length);
					}
					if ((dfld_label != null) && (mfld_length != null)) {
						length_table.put(dfld_label, mfld_length);
					}
					if (mfld_literal != null) {
						mfld_element.setAttribute("literal", mfld_literal);
					}
					if (mfld_system_literal != null) {
						mfld_element.setAttribute("systemLiteral", mfld_system_literal);
					}
					if (mfld_label != null) {
						mfld_element.setAttribute("label", mfld_label);
					}
					if (mfld_data_length != null) {
						mfld_element.setAttribute("dataLength", mfld_data_length);
					}
					if (mfld_setATTR != null) {
						mfld_element.setAttribute("attributeModAllowed", mfld_setATTR);
					}
					if (mfld_extendedAttributeBytes != null) {
						mfld_element.setAttribute("extendedAttributeBytes",
								mfld_extendedAttributeBytes);
					}
					// A row with a data length always advances by the previous length, which is 0
					// for the first row, so the first row starts at 4 either way.
					if (mfld_data_length != null) {
						startposition += previous_mfld_length;
					} else {
						if (isInitialStartPosition == true) {
							isInitialStartPosition = false;
						} else {
                            startposition += previous_mfld_length;
                        }
					}
					mfld_element.setAttribute("startposition", String.valueOf(startposition));
					previous_mfld_length = Integer.parseInt(mfld_length);

					parentElement.appendChild(mfld_element);
					totalLength += Integer.parseInt(mfld_length);
				}
			}

			lengthOfEntireOutputMessage = totalLength + 4;
		}
	}

	// Segment-aware form of the output field writer. The first matched row is shifted by the
	// lengths of the earlier segments. Literal and system-literal rows get no start position and
	// add no length. The result is stored in lengthOfSegment[segmentIndex] as well as in
	// lengthOfEntireOutputMessage.
	private void populateMOD_SEG_info(String key, XSDAnnotation annotation, Element parentElement,
			MFSSegment segment, int segmentIndex, int[] lengthOfSegment) {

		String dfld_label = null;
		String mfld_length = null;
		String mfld_literal = null;
		String mfld_system_literal = null;
		String mfld_label = null;
		String mfld_data_length = null;
		String mfld_setATTR = null;
		String mfld_extendedAttributeBytes = null;
		boolean isInitialStartPosition = true;
		Element mfld_element = null;
		int totalLength = 0;
		int startposition = 4;
		int previous_mfld_data_length = 0;
		int previous_mfld_length = 0;
		int previous_seg_length = 0;

		if (MOD_xmi_mfld_table.containsKey(key)) {

			Vector mfld_vector = (Vector) MOD_xmi_mfld_table.get(key);
			// Labels of every device field linked to this segment's message fields; only rows
			// whose stripped label appears here are written.
			List mfld_segment_label = new ArrayList();
			for (int j = 0; j < segment.getMessageFields().size(); j++) {
				MFSMessageField mfld_segment = segment.getMessageFields().get(j);
				for (int k = 0; k < mfld_segment.getDeviceFields().size(); k++) {
					MFSDeviceField mfld_segment_dfld = mfld_segment
							.getDeviceFields().get(k);
					mfld_segment_label.add(mfld_segment_dfld.getLabel());
				}
			}
			for (int i = 0; i < mfld_vector.size(); i++) {
				String[] mfld_attributes = (String[]) mfld_vector.get(i);
				dfld_label = mfld_attributes[0];
				String simple_dfld_label = null;
				if (dfld_label.contains(util.getUnicodeJavaNameFromXMLName("_"))) {
					simple_dfld_label = dfld_label.split(util
							.getUnicodeJavaNameFromXMLName("_"), 2)[1];
				} else {
                    simple_dfld_label = dfld_label;
                }
				if (mfld_segment_label.contains(simple_dfld_label)) {
					mfld_element = annotation.getElement().getOwnerDocument()
							.createElement("mfs:messageField");

					mfld_length = mfld_attributes[1];
					mfld_literal = mfld_attributes[2];
					mfld_system_literal = mfld_attributes[3];
					if (mfld_attributes.length > 4) {
                        mfld_label = mfld_attributes[4];
                    }
					if (mfld_attributes.length > 5) {
                        mfld_data_length = mfld_attributes[5];
                    }
					if (mfld_attributes.length > 6) {
                        mfld_setATTR = mfld_attributes[6];
                    }
					if (mfld_attributes.length > 7) {
                        mfld_extendedAttributeBytes = mfld_attributes[7];
                    }

					if (dfld_label != null) {
						dfld_label = util.getUnicodeJavaNameFromXMLName(dfld_label);
						mfld_element.setAttribute("deviceField", dfld_label);
					}
					if (mfld_length != null) {
						mfld_element.setAttribute("length", mfld_length);
					}
					if ((dfld_label != null) && (mfld_length != null)) {
						length_table.put(dfld_label, mfld_length);
					}
					if (mfld_literal != null) {
						mfld_element.setAttribute("literal", mfld_literal);
					}
					if (mfld_system_literal != null) {
						mfld_element.setAttribute("systemLiteral", mfld_system_literal);
					}
					if (mfld_label != null) {
						mfld_element.setAttribute("label", mfld_label);
					}
					if (mfld_data_length != null) {
						mfld_element.setAttribute("dataLength", mfld_data_length);
					}

					// Attribute modification and extended attribute bytes are written only for
					// data fields, not for literal rows.
					if ((mfld_literal == null) && (mfld_system_literal == null)) {
						if (mfld_setATTR != null) {
							mfld_element.setAttribute("attributeModAllowed", mfld_setATTR);
						}
						if (mfld_extendedAttributeBytes != null) {
							mfld_element.setAttribute("extendedAttributeBytes",
									mfld_extendedAttributeBytes);
						}
					}
					// Adds the lengths of segments 0 to segmentIndex-1; only the value reached at
					// the first matched row is used.
					for (int j = 0; j < segmentIndex; j++) {
						previous_seg_length += lengthOfSegment[j];
					}
					// The first field is offset by the lengths of the preceding segments
					if (isInitialStartPosition == true) {
						isInitialStartPosition = false;
						startposition += previous_seg_length;

					} else {
						if (mfld_data_length != null) {
							startposition += previous_mfld_length;

						} else {
                            startposition += previous_mfld_length;
                        }
					}

					// A literal row resets the carried length to 0, so the next data field starts
					// where the literal would have started. With A of length 10, a literal, then B
					// of length 8 in the first segment, A starts at 4, B at 14, and the segment
					// length is 22.
					previous_mfld_length = 0;
					if ((mfld_literal == null) && (mfld_system_literal == null)) {
						mfld_element.setAttribute("startposition", String.valueOf(startposition));
						previous_mfld_length = Integer.parseInt(mfld_length);

						totalLength += Integer.parseInt(mfld_length);
					}

					parentElement.appendChild(mfld_element);
				}
			}

			lengthOfEntireOutputMessage = totalLength + 4;
			// Feeds the next segment's offset: after a first segment of length 22, the second
			// segment's first field starts at 4 plus 22, that is 26.
			lengthOfSegment[segmentIndex] = lengthOfEntireOutputMessage;
		}
	}

}
