/*
 * Turns parsed MFS message definitions into XML Schema definitions and keeps them as the schema
 * list of a connector data description. parserLoad parses source files into a shared EMF resource
 * set and reports the status of each file. SetSchemaDefinitions with type "input" picks the
 * selected messages, builds field tables per logical page, runs MFSTypes2XSDCommand and serializes
 * its input and output schemas; the generate methods then add business-graph wrapper schemas built
 * as text. Several fields are static and so shared by every instance: the resource set, the
 * selected message list, the serialized schema streams and the QName from the last setName. The
 * name, namespaces and logical page number must be set before the schema steps, and every schema
 * must be added before getSchemaDefinitions is first called.
 */
package com.ibm.ims.mfs.emd.description;

import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSDivision;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSMessage;
import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSMessageType;
import com.ibm.etools.emf.mfs.MFSPackage;
import com.ibm.etools.emf.mfs.MFSPhysicalPage;
import com.ibm.etools.emf.mfs.MFSSegment;
import com.ibm.etools.emf.mfs.impl.MFSPackageImpl;
import com.ibm.etools.mfs.importer.MFSParser;
import com.ibm.etools.mfs.importer.ParseException;
import com.ibm.etools.mfs.importer.TokenMgrError;
import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.etools.tdlang.impl.TDLangPackageImpl;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;
import com.ibm.etools.typedescriptor.StringTD;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.DataDescription;
import commonj.connector.metadata.description.DataFile;
import commonj.connector.metadata.description.SchemaDefinition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;

/**
 * <p>
 * Data description for a set of MFS source files, holding the schema definitions generated from them.
 */

public class MFSDataDescriptionImpl implements DataDescription {

	private final static String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. All Rights Reserved. "; //$NON-NLS-1$

	String dataBindingGeneratorClassName = "com.ibm.ims.mfs.emd.databinding.generator"; //$NON-NLS-1$
	private final static String DATABINDING_CLASS_NAME = "com.ibm.ims.mfs.emd.databinding"; //$NON-NLS-1$
	String genericDataBindingClassName = DATABINDING_CLASS_NAME;

	/**
	 * Set by setName; its namespace URI, trailing "BG" included, becomes the namespace of every
	 * business-graph schema definition, so it must be set before the generate methods run.
	 */
	QName name;
	String comment;
	HashMap dataFilesMap = new HashMap();
	/**
	 * Schema definitions in the order they were added; getSchemaDefinitions copies them once into
	 * schemas.
	 */
	ArrayList list = new ArrayList();
	/**
	 * Cached array built on the first getSchemaDefinitions call and returned unchanged afterwards.
	 */
	SchemaDefinition[] schemas;

	/**
	 * Shared by all instances; prepare_xsd_resource rebuilds it to hold the selected messages,
	 * input first, with the chosen logical page number as an Integer at index 1, and it is handed
	 * to MFSTypes2XSDCommand.
	 */
	protected static Vector fieldTypes = new Vector();
	/**
	 * Shared by all instances; parserLoad loads every parsed file into this set, so parsed content
	 * builds up across calls.
	 */
	public static ResourceSet resourceSet = new ResourceSetImpl();
	/**
	 * Codepage of the first message field met by create_data_table; once set it is kept for the
	 * life of the instance and passed to MFSTypes2XSDCommand.
	 */
	String codepage = null;
	/**
	 * Maps "<message label>_Page<n>" to the field rows of that logical page of an input message;
	 * the MOD table does the same for output messages. Nothing in this class removes entries, so a
	 * later run with the same label and page replaces the earlier rows.
	 */
	Hashtable MID_mfld_dfld_mapping_table = new Hashtable();
	Hashtable MOD_mfld_dfld_mapping_table = new Hashtable();
	protected GeneralUtil util = null;
	/**
	 * Serialized input and output schemas from the last successful prepareSchemaFiles, shared by
	 * all instances; SetSchemaDefinitions reads them even on calls that do not rebuild them.
	 */
	static ByteArrayOutputStream input_xsd_stream = null;
	static ByteArrayOutputStream output_xsd_stream = null;
	/**
	 * Logical page number as text; prepare_xsd_resource parses it with new Integer, so it must
	 * hold a decimal integer, and it is also embedded in the input business-graph type name.
	 */
	public String logical_page_number_selection;
	/**
	 * Copy of the last QName passed to setName on any instance; the generate methods take the
	 * target namespace from it.
	 */
	public static QName xsd_qname = null;
	/**
	 * Namespaces for the generated input and output schemas; a trailing "BG" is stripped before
	 * use, and both must be set before SetSchemaDefinitions.
	 */
	public String input_namespace = null;
	public String output_namespace = null;

	/**
	 * Supplies the message texts, looked up by key, that are used in exceptions and console
	 * output.
	 */
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery(
			"com.ibm.ims.mfs.emd.discovery.properties"); //$NON-NLS-1$

	public MFSDataDescriptionImpl() {
	}

	public String getDataBindingGeneratorClassName() {
		return dataBindingGeneratorClassName;
	}

	public void setUserSelectedLogicalPageNumber(String lpageno) {
		logical_page_number_selection = lpageno;
	}

	public void setDataBindingGeneratorClassName(String dataBindingGeneratorClassName) {
		IMSTMMetadataDiscovery.getLogger()
				.info("dataBindingGenerator Classname is " + dataBindingGeneratorClassName);
		this.dataBindingGeneratorClassName = dataBindingGeneratorClassName;
	}

	public String getGenericDataBindingClassName() {
		return genericDataBindingClassName;
	}

	public void setGenericDataBindingClassName(String genericDataBindingClassName) {
		IMSTMMetadataDiscovery.getLogger().info("genericDataBinding Classname is " + genericDataBindingClassName);
		this.genericDataBindingClassName = genericDataBindingClassName;
	}

	public QName getName() {
		return this.name;
	}

	/**
	 * name must not be null, since its parts are logged first; the static xsd_qname is updated as
	 * well, so this call also changes the namespace used by business-graph generation on every
	 * instance.
	 */
	public void setName(QName name) {
		IMSTMMetadataDiscovery.getLogger().info("QName is " + name.getLocalPart() + " " + name.getNamespaceURI());
		this.name = name;
		xsd_qname = name;
	}

	/**
	 * No data files are kept; this always returns null.
	 */
	public DataFile[] getDataFiles() {
		return null;
	}

	public String getComment() {
		return this.comment;
	}

	public void setComment(String comment) {
		IMSTMMetadataDiscovery.getLogger().info("comment is " + comment);
		this.comment = comment;
	}

	/**
	 * The array is built from list only while schemas is still null, so a definition added after
	 * the first call does not appear in later results.
	 */
	public SchemaDefinition[] getSchemaDefinitions() {
		if (schemas == null) {
			schemas = new SchemaDefinition[list.size()];
			list.toArray(schemas);
		}
		return schemas;
	}

	/**
	 * complextypeNames holds the input message name at index 0 and the output name at index 1, and
	 * each gives a relative location, such as "./PAYIN.xsd" for "PAYIN". Only type "input"
	 * rebuilds the schema streams; any other type reuses the streams left by the last build, which
	 * may come from another instance.
	 */
	public void SetSchemaDefinitions(Vector complextypeNames, String type) throws MetadataException {
		try {
			// Only indices 0 and 1 are read, so a vector with fewer than two names fails here and
			// is reported as a MetadataException.
			URI input_uri = new URI("./" + complextypeNames.get(0).toString() + ".xsd"); //$NON-NLS-1$ //$NON-NLS-2$
			System.out.println("input_URI is " + input_uri); //$NON-NLS-1$
			URI output_uri = new URI("./" + complextypeNames.get(1).toString() + ".xsd"); //$NON-NLS-1$ //$NON-NLS-2$
			System.out.println("output_URI is " + output_uri); //$NON-NLS-1$
			if (type.equals("input")) { //$NON-NLS-1$
				prepareSchemaFiles(complextypeNames);
			}

			// Input part of MFS source is added to get input complex type
			MFSSchemaDefinitionImpl input_xsddef = new MFSSchemaDefinitionImpl();
			input_xsddef.setLocation(input_uri);
			// The namespace is stripped the same way as in prepareSchemaFiles, so the definition
			// carries the same namespace that was given to MFSTypes2XSDCommand.
			input_xsddef.setNamespace(input_namespace.replaceFirst("BG$", "")); //$NON-NLS-1$ //$NON-NLS-2$
			input_xsddef.setContent(input_xsd_stream.toString());
			list.add(input_xsddef);

			// Output part of MFS source is added to get Output Response complex type
			MFSSchemaDefinitionImpl output_xsddef = new MFSSchemaDefinitionImpl();
			output_xsddef.setLocation(output_uri);
			output_xsddef.setNamespace(output_namespace.replaceFirst("BG$", "")); //$NON-NLS-1$ //$NON-NLS-2$
			output_xsddef.setContent(output_xsd_stream.toString());
			list.add(output_xsddef);
		} catch (Exception e) {
			// Any failure, including a null namespace, a stream that was never built or an invalid
			// URI, is logged and rethrown as a MetadataException that wraps the cause.
			IMSTMMetadataDiscovery.getLogger()
					.severe("Unable to create defintions" + e.getMessage()); //$NON-NLS-1$
			throw new MetadataException(
					propertiesFile.getPropertyName("SETSCHEMADEFINITIONS_EXCEPTION") //$NON-NLS-1$
							+ e.getMessage(),
					e);
		}
	}

	/**
	 * The steps must run in this order: prepare_xsd_resource fills the static fieldTypes, and
	 * prepare_xmi_information fills the field tables and the codepage, before the command is built
	 * from them.
	 */
	protected void prepareSchemaFiles(Vector complextypeNames) throws MetadataException {
		ByteArrayOutputStream input_baos = new ByteArrayOutputStream();
		ByteArrayOutputStream output_baos = new ByteArrayOutputStream();

		try {
			this.prepare_xsd_resource(complextypeNames);
			this.prepare_xmi_information();
			MFSTypes2XSDCommand mfstypes2xsdcommand = new MFSTypes2XSDCommand(fieldTypes,
					MID_mfld_dfld_mapping_table, MOD_mfld_dfld_mapping_table, codepage);

			// The "BG" marker is removed from the namespaces. For example, "urn:PayBG" becomes
			// "urn:Pay". Only a trailing "BG" is removed.
			mfstypes2xsdcommand.namespace_xsd = input_namespace.replaceFirst("BG$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			MFSTypes2XSDCommand.outputTypeforNamespace = output_namespace.replaceFirst("BG$", ""); //$NON-NLS-1$ //$NON-NLS-2$
			mfstypes2xsdcommand.importTypes();

			// The command leaves its results in its static input_xsdSchema and output_xsdSchema;
			// each is serialized from its DOM element as UTF-8 bytes.
			XSDResourceImpl.serialize(input_baos, MFSTypes2XSDCommand.input_xsdSchema.getElement(), "UTF-8"); //$NON-NLS-1$
			XSDResourceImpl.serialize(output_baos, MFSTypes2XSDCommand.output_xsdSchema.getElement(), "UTF-8"); //$NON-NLS-1$
		} catch (Exception e) {
			IMSTMMetadataDiscovery.getLogger().severe("Unable to create schema files"); //$NON-NLS-1$
			System.err.println(propertiesFile.getPropertyName("CREATE_SCHEMA_FILES_EXCEPTION")); //$NON-NLS-1$
			e.printStackTrace();
			throw new MetadataException(propertiesFile.getPropertyName("CREATE_SCHEMA_FILES_EXCEPTION") + e.getMessage(), e); //$NON-NLS-1$
		}
		// The shared streams are replaced only after both serializations succeed, so a failure
		// leaves the previous streams in place.
		input_xsd_stream = input_baos;
		output_xsd_stream = output_baos;
	}

	/**
	 * Builds the input business-graph schema as text. For names[0] "PAYIN" and page "2" it
	 * declares type "PAYIN_Page2BG", which holds an optional verb and an element "PAYIN_Page2" of
	 * type bons0:PAYIN_Page2, imports ./PAYIN.xsd, and is stored at "./PAYINBG.xsd". setName and
	 * setUserSelectedLogicalPageNumber must be called first.
	 */
	public void generateInputBusinessGraphXSDFile(Vector complextypeNames) {
		String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$
		StringBuffer stringbuffer = new StringBuffer();

		// Generate text for Business Graph for input file

		stringbuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		// The target namespace keeps the "BG" suffix, while the bons0 prefix and the import use
		// the stripped namespace, which matches the namespace of the imported message schema.
		stringbuffer.append("<xsd:schema targetNamespace=\"" + xsd_qname.getNamespaceURI() + "\"" //$NON-NLS-1$ //$NON-NLS-2$
				+ " xmlns:bons0=" + '"' + xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + '"' + //$NON-NLS-1$ //$NON-NLS-2$
				" xmlns:wbibg=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"); //$NON-NLS-1$
		stringbuffer.append("<xsd:import schemaLocation=\"" + complextypeNames.get(0).toString() + ".xsd\"  namespace=\"" //$NON-NLS-1$ //$NON-NLS-2$
				+ xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$

		// BusinessGraph.xsd is imported for the wbibg:BusinessGraph base type that the complex
		// type below extends.
		stringbuffer.append("<xsd:import namespace=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" schemaLocation=\"BusinessGraph.xsd\"/>"); //$NON-NLS-1$
		stringbuffer.append("<xsd:complexType name=\"" + complextypeNames.get(0).toString() + "_Page" //$NON-NLS-1$ //$NON-NLS-2$
				+ this.logical_page_number_selection + "BG\">"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("  <xsd:complexContent>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("   <xsd:extension base=\"wbibg:BusinessGraph\">"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("      <xsd:sequence>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		// verb is optional and limited to the five enumerated values that follow.
		stringbuffer.append("\t\t\t<xsd:element maxOccurs=\"1\" minOccurs=\"0\" name=\"verb\">"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("          <xsd:simpleType>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("            <xsd:restriction base=\"xsd:string\">"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("              <xsd:enumeration value=\"Create\"/>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("              <xsd:enumeration value=\"Retrieve\"/>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("              <xsd:enumeration value=\"Update\"/>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("              <xsd:enumeration value=\"Delete\"/>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("              <xsd:enumeration value=\"UpdateWithDelete\"/>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("            </xsd:restriction>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("          </xsd:simpleType>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("        </xsd:element>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("        <xsd:element name=\"" + complextypeNames.get(0).toString() + "_Page" //$NON-NLS-1$ //$NON-NLS-2$
				+ this.logical_page_number_selection + "\" type=\"bons0:" //$NON-NLS-1$
				+ complextypeNames.get(0).toString() + "_Page" + this.logical_page_number_selection + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		stringbuffer.append(NL);
		stringbuffer.append("      </xsd:sequence>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("    </xsd:extension>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("  </xsd:complexContent>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("</xsd:complexType>"); //$NON-NLS-1$
		stringbuffer.append(NL);
		stringbuffer.append("</xsd:schema>"); //$NON-NLS-1$

		// Add Input Business Graph XSD File from the text generated above

		try {
			// A failure here is only printed to standard error; the definition is then not added
			// and no exception reaches the caller.
			MFSSchemaDefinitionImpl inputBGXSDdef = new MFSSchemaDefinitionImpl();
			URI uri = new URI("./" + complextypeNames.get(0).toString() + "BG.xsd"); //$NON-NLS-1$ //$NON-NLS-2$
			inputBGXSDdef.setLocation(uri);
			inputBGXSDdef.setNamespace(this.name.getNamespaceURI());
			inputBGXSDdef.setContent(stringbuffer.toString());
			list.add(inputBGXSDdef);
		} catch (Exception e) {
			System.err.println(e);
		}
	}

	/**
	 * Builds a single response business-graph schema for index 1, since the loop runs only for i =
	 * 1. For "PAYOUT" it declares type "PAYOUTResponseTypeBG" wrapping an element
	 * "PAYOUTResponseType" and is stored at "./PAYOUTResponseTypeBG.xsd".
	 */
	public void generateOutputMPOBusinessGraphXSDFile(Vector complextypeNames) {
		String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$

		// Generate text for Business Graph for MPO output file

		for (int i = 1; i < 2; i++) {

			// Generate text for Single Business Graph for output file

			StringBuffer stringbuffer = new StringBuffer();
			stringbuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
			stringbuffer.append("<xsd:schema targetNamespace=\"" + xsd_qname.getNamespaceURI() + "\"" //$NON-NLS-1$ //$NON-NLS-2$
					+ " xmlns:bons0=" + '"' + xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + '"' + //$NON-NLS-1$ //$NON-NLS-2$
					" xmlns:wbibg=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"); //$NON-NLS-1$
			stringbuffer.append("<xsd:import schemaLocation=\"" + complextypeNames.get(1).toString() //$NON-NLS-1$
					+ ".xsd\"  namespace=\"" + xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$

			stringbuffer.append("<xsd:import namespace=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" schemaLocation=\"BusinessGraph.xsd\"/>"); //$NON-NLS-1$
			// These names carry "ResponseType", unlike those in
			// generateOutputBusinessGraphXSDFile, so the imported schema must define a type
			// "<name>ResponseType" for the element below to resolve.
			stringbuffer.append("<xsd:complexType name=\"" + complextypeNames.get(i).toString() + "ResponseTypeBG\">"); //$NON-NLS-1$ //$NON-NLS-2$
			stringbuffer.append(NL);
			stringbuffer.append("  <xsd:complexContent>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("   <xsd:extension base=\"wbibg:BusinessGraph\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("      <xsd:sequence>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("\t\t\t<xsd:element maxOccurs=\"1\" minOccurs=\"0\" name=\"verb\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("          <xsd:simpleType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("            <xsd:restriction base=\"xsd:string\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Create\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Retrieve\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Update\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Delete\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"UpdateWithDelete\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("            </xsd:restriction>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("          </xsd:simpleType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("        </xsd:element>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("        <xsd:element name=\"" + complextypeNames.get(i).toString() //$NON-NLS-1$
					+ "ResponseType\" type=\"bons0:" //$NON-NLS-1$
					+ complextypeNames.get(i).toString() + "ResponseType\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("      </xsd:sequence>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("    </xsd:extension>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("  </xsd:complexContent>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("</xsd:complexType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("</xsd:schema>"); //$NON-NLS-1$

			// Add Output Business Graph XSD File from the text generated above

			try {
				MFSSchemaDefinitionImpl outputBGXSDdef = new MFSSchemaDefinitionImpl();
				URI uri = new URI("./" + complextypeNames.get(i).toString() + "ResponseTypeBG.xsd"); //$NON-NLS-1$ //$NON-NLS-2$
				outputBGXSDdef.setLocation(uri);
				outputBGXSDdef.setNamespace(this.name.getNamespaceURI());
				outputBGXSDdef.setContent(stringbuffer.toString());
				list.add(outputBGXSDdef);
			} catch (Exception e) {
				System.err.println(e);
			}
		}
	}

	/**
	 * Builds one business-graph schema for each name from index 1 to the end; for example,
	 * "PAYOUT" gives type "PAYOUTBG" wrapping element "PAYOUT", stored at "./PAYOUTBG.xsd".
	 * Failures are printed per name and do not stop the loop.
	 */
	public void generateOutputBusinessGraphXSDFile(Vector complextypeNames) {
		String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$

		// Generate text for Business Graph for output files

		for (int i = 1; i < complextypeNames.size(); i++) {

			// Generate text for Single Business Graph for output file

			StringBuffer stringbuffer = new StringBuffer();
			stringbuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
			stringbuffer.append("<xsd:schema targetNamespace=\"" + xsd_qname.getNamespaceURI() + "\"" //$NON-NLS-1$ //$NON-NLS-2$
					+ " xmlns:bons0=" + '"' + xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + '"' + //$NON-NLS-1$ //$NON-NLS-2$
					" xmlns:wbibg=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"); //$NON-NLS-1$
			// The import uses the name at index 1 for every i, so each schema built here refers to
			// that one file for its bons0 types.
			stringbuffer.append("<xsd:import schemaLocation=\"" + complextypeNames.get(1).toString() //$NON-NLS-1$
					+ ".xsd\"  namespace=\"" //$NON-NLS-1$
					+ xsd_qname.getNamespaceURI().replaceFirst("BG$", "") + "\"/>"); //$NON-NLS-1$ //$NON-NLS-2$

			stringbuffer.append("<xsd:import namespace=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\" schemaLocation=\"BusinessGraph.xsd\"/>"); //$NON-NLS-1$
			stringbuffer.append("<xsd:complexType name=\"" + complextypeNames.get(i).toString() + "BG\">"); //$NON-NLS-1$ //$NON-NLS-2$
			stringbuffer.append(NL);
			stringbuffer.append("  <xsd:complexContent>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("   <xsd:extension base=\"wbibg:BusinessGraph\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("      <xsd:sequence>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("\t\t\t<xsd:element maxOccurs=\"1\" minOccurs=\"0\" name=\"verb\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("          <xsd:simpleType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("            <xsd:restriction base=\"xsd:string\">"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Create\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Retrieve\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Update\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"Delete\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("              <xsd:enumeration value=\"UpdateWithDelete\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("            </xsd:restriction>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("          </xsd:simpleType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("        </xsd:element>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("        <xsd:element name=\"" + complextypeNames.get(i).toString() //$NON-NLS-1$
					+ "\" type=\"bons0:" //$NON-NLS-1$
					+ complextypeNames.get(i).toString() + "\"/>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("      </xsd:sequence>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("    </xsd:extension>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("  </xsd:complexContent>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("</xsd:complexType>"); //$NON-NLS-1$
			stringbuffer.append(NL);
			stringbuffer.append("</xsd:schema>"); //$NON-NLS-1$

			// Add Output Business Graph XSD File from the text generated above

			try {
				MFSSchemaDefinitionImpl outputBGXSDdef = new MFSSchemaDefinitionImpl();
				URI uri = new URI("./" + complextypeNames.get(i).toString() + "BG.xsd"); //$NON-NLS-1$ //$NON-NLS-2$
				outputBGXSDdef.setLocation(uri);
				outputBGXSDdef.setNamespace(this.name.getNamespaceURI());
				outputBGXSDdef.setContent(stringbuffer.toString());
				list.add(outputBGXSDdef);
			} catch (Exception e) {
				System.err.println(e);
			}
		}
	}

	/**
	 * Sorts every message of MFSImporterSOA.resourceSet into a field table. Messages with a
	 * non-input type go to the MOD table, and messages whose type is input or missing go to the
	 * MID table. The MFS package is found in the global registry under "MFS.xmi".
	 */
	private void prepare_xmi_information() {
		Iterator iterator = MFSImporterSOA.resourceSet.getResources().iterator();
		Resource res = null;
		MFSMessage message = null;
		EPackage.Registry reg = EPackage.Registry.INSTANCE;
		MFSPackage mfsPackage = (MFSPackage) reg.getEPackage("MFS.xmi"); //$NON-NLS-1$

		while (iterator.hasNext()) {
			res = (Resource) iterator.next();

			List list = res.getContents();
			// Each resource is expected to hold an MFSMessage; the one found by type is the
			// message that is processed.
			message = (MFSMessage) EcoreUtil.getObjectByType(list, mfsPackage.getMFSMessage());
			// A message type other than 0 is an output message
			if (message.getType() != null && message.getType().getValue() != MFSMessageType.INPUT.getValue()) {
				create_data_table(message, MOD_mfld_dfld_mapping_table);
			} else {
				create_data_table(message, MID_mfld_dfld_mapping_table);
			}
		}
	}

	/**
	 * Builds the field rows of each logical page of message into table under "<label>_Page<n>",
	 * with n counting from 1. A literal field with no device fields gives one 5-element row, and
	 * each device field of a message field gives a 10-element row. A field with no literal and no
	 * device fields adds nothing.
	 */
	private void create_data_table(MFSMessage message, Hashtable table) {
		Vector mfld_list = new Vector();
		int logical_page_number = 0;

		util = new GeneralUtil();

		// The iterator and the index loop cover the same logical pages; the iterator supplies each
		// page, while the index only counts.
		Iterator lpage_iterator = message.getLogicalPages().iterator();

		for (int i = 0; i < message.getLogicalPages().size(); i++) {
			logical_page_number += 1;
			Iterator seg_iterator = ((MFSLogicalPage) lpage_iterator.next()).getSegments().iterator();
			while (seg_iterator.hasNext()) {
				Iterator mfld_iterator = ((MFSSegment) seg_iterator.next()).getMessageFields().iterator();
				while (mfld_iterator.hasNext()) {
					MFSMessageField mfld = (MFSMessageField) mfld_iterator.next();
					// The codepage is taken from the first message field seen.
					if (codepage == null) {
						SimpleInstanceTD inst_td = mfld.getInstanceTDBase();
						StringTD string_td = inst_td.getSharedType();
						codepage = string_td.getCodepage();
					}
					// The 5-element row holds [0] null, [1] length, [2] literal, [3] label and [4]
					// "R" or "L" justification.
					if (mfld.isSetLiteral() && mfld.getDeviceFields().size() == 0) {
						String mfld_properties[] = new String[5];

						mfld_properties[0] = null;
						// A zero length falls back to the literal's own length, so a literal
						// "TOTAL" with no length gives "5".
						if (mfld.getLength() != 0)
							mfld_properties[1] = Integer.toString(mfld.getLength());
						else
							mfld_properties[1] = Integer.toString(mfld.getLiteral().length());
						mfld_properties[2] = mfld.getLiteral();

						if (mfld.isSetLabel())
							mfld_properties[3] = mfld.getLabel();
						if (mfld.isSetJustify()) {
							if (mfld.getJustify().getName().equalsIgnoreCase("right")) //$NON-NLS-1$
								mfld_properties[4] = "R"; //$NON-NLS-1$
							else
								mfld_properties[4] = "L"; //$NON-NLS-1$
						}

						mfld_list.add(mfld_properties);
					}
					Iterator dfld_iterator = mfld.getDeviceFields().iterator();

					while (dfld_iterator.hasNext()) {
						MFSDeviceField dfld = (MFSDeviceField) dfld_iterator.next();
						// The 10-element row holds [0] name, [1] length, [2] literal, [3] system
						// literal, [4] label, [5] data length, [6] attribute flag, [7] extended
						// attribute bytes, [8] fill and [9] justification; entries that are not
						// set stay null.
						String mfld_properties[] = new String[10];
						// A result of -1 keeps the plain device field label; any other page number
						// n prefixes it, so page 2 and label "AMT" give "PP2_AMT" before
						// conversion to a Java name.
						int ppnum = getPhysicalPageNumber(message, dfld);

						if (ppnum != -1) {
							mfld_properties[0] = util.getUnicodeJavaNameFromXMLName(new StringBuilder("PP") //$NON-NLS-1$
									.append(getPhysicalPageNumber(message, dfld)).append("_") //$NON-NLS-1$
									.append(dfld.getLabel()).toString());

						} else
							mfld_properties[0] = dfld.getLabel();

						if (mfld.isSetLength())
							mfld_properties[1] = Integer.toString(mfld.getLength());
						else
							mfld_properties[1] = Integer.toString(dfld.getLength());

						if (mfld.isSetLiteral())
							mfld_properties[2] = mfld.getLiteral().toString();

						if (mfld.isSetSystemLiteral())
							mfld_properties[3] = mfld.getSystemLiteral().toString();

						if (mfld.isSetLabel())
							mfld_properties[4] = mfld.getLabel();

						// A data length is stored only when attributes or extended attributes are
						// set. With an explicit length it is reduced by the attribute bytes, so
						// length 20 with attributes and 2 extended attributes gives 20 - (2 + 4) =
						// 14; otherwise the device field length is used unchanged.
						if (mfld.isSetAttributes() || mfld.isSetExtendedAttributes()) {
							if (mfld.isSetLength())
								mfld_properties[5] = Integer.toString(getDataLength(mfld.getLength(),
										mfld.isSetAttributes() && mfld.isAttributes(),
										mfld.getExtendedAttributes()));

							else
								mfld_properties[5] = Integer.toString(dfld.getLength());

						}

						if (mfld.isSetAttributes() && mfld.isAttributes())
							mfld_properties[6] = "yes"; //$NON-NLS-1$
						else
							mfld_properties[6] = "no"; //$NON-NLS-1$
						// Each extended attribute takes 2 bytes, so 3 extended attributes give
						// "6".
						if (mfld.isSetExtendedAttributes())
							mfld_properties[7] = Integer
									.toString(Integer.valueOf(mfld.getExtendedAttributes()).intValue() * 2);
						else
							mfld_properties[7] = "0"; //$NON-NLS-1$

						if (mfld.isSetFill())
							mfld_properties[8] = mfld.getFill();

						if (mfld.isSetJustify()) {
							if (mfld.getJustify().getName().equalsIgnoreCase("right")) //$NON-NLS-1$
								mfld_properties[9] = "R"; //$NON-NLS-1$
							else
								mfld_properties[9] = "L"; //$NON-NLS-1$
						}

						mfld_list.add(mfld_properties);
					}
				}
			}
			// Rows are stored per logical page, and a new vector is started afterwards, so pages
			// never share rows.
			String key = message.getLabel() + "_Page" + logical_page_number; //$NON-NLS-1$
			table.put(key, mfld_list);
			mfld_list = new Vector();
		}
	}

	/**
	 * Returns the bytes left for data after the attribute bytes: 2 when attributes may be
	 * modified, plus 2 for each extended attribute. For totalLength 20, (true, 2) gives 14,
	 * (false, 2) gives 16, (true, 0) gives 18 and (false, 0) gives 20. A negative extended count
	 * is treated like zero.
	 */
	private int getDataLength(int totalLength, boolean modifyAttributesAllowed, int number_of_extended_attributes) {
		if (modifyAttributesAllowed && number_of_extended_attributes > 0)
			return totalLength - (2 + (number_of_extended_attributes * 2));
		else if (!modifyAttributesAllowed && number_of_extended_attributes > 0)
			return totalLength - (number_of_extended_attributes * 2);
		else if (modifyAttributesAllowed && number_of_extended_attributes <= 0)
			return totalLength - (2);
		else
			return totalLength;
	}

	/**
	 * Finds, by object identity, the physical page holding target_dfld across every device,
	 * division and device page of the message's format. On a device page with several physical
	 * pages it returns the 1-based page index, and on one with at most one physical page it
	 * returns -1. If the field is not found, the result depends on the last device page visited:
	 * -1 when that page had at most one physical page, otherwise its physical-page count.
	 */
	private int getPhysicalPageNumber(MFSMessage message, MFSDeviceField target_dfld) {
		Iterator division_iterator;
		Iterator dpage_iterator;
		Iterator ppage_iterator;
		Iterator device_iterator;
		Iterator dfld_iterator;
		MFSDevice device;
		MFSDevicePage dpage;
		MFSDivision division;
		MFSPhysicalPage ppage;
		MFSDeviceField dfld;
		boolean onlyOnePage = true;

		int ppage_number = 0;

		device_iterator = message.getFormat().getDevices().iterator();

		while (device_iterator.hasNext()) {
			device = (MFSDevice) device_iterator.next();
			division_iterator = device.getDivisions().iterator();

			while (division_iterator.hasNext()) {
				division = (MFSDivision) division_iterator.next();
				dpage_iterator = division.getDevicePages().iterator();

				while (dpage_iterator.hasNext()) {
					dpage = (MFSDevicePage) dpage_iterator.next();
					// The count restarts for each device page, so the index counts only the
					// physical pages of the page being searched.
					ppage_number = 0;
					ppage_iterator = dpage.getPhysicalPages().iterator();

					// This branch reads element 0 directly, so every device page must have at
					// least one physical page.
					if (dpage.getPhysicalPages().size() <= 1) {
						onlyOnePage = true;
						ppage = dpage.getPhysicalPages().get(0);
						dfld_iterator = ppage.getDeviceFields().iterator();

						while (dfld_iterator.hasNext()) {
							dfld = (MFSDeviceField) dfld_iterator.next();
							if (dfld == target_dfld) {
								ppage_number = -1;
								return ppage_number;
							}
						}
					} else
						onlyOnePage = false;

					if (dpage.getPhysicalPages().size() > 1) {
						while (ppage_iterator.hasNext()) {
							ppage_number += 1;
							ppage = (MFSPhysicalPage) ppage_iterator.next();
							dfld_iterator = ppage.getDeviceFields().iterator();

							while (dfld_iterator.hasNext()) {
								dfld = (MFSDeviceField) dfld_iterator.next();
								if (dfld == target_dfld)
									return ppage_number;
							}
						}
					}
				}
			}
		}

		// onlyOnePage holds its value from the last device page searched, and it stays true when
		// the format has no device pages, so the fallback is -1 in that case.
		if (onlyOnePage)
			ppage_number = -1;
		return ppage_number;
	}

	/**
	 * Rebuilds the static fieldTypes from the messages whose labels match selected_messageNames,
	 * ignoring case. Inputs are put at index 0 and outputs after any input, then the page number
	 * is inserted at index 1; an input A, an output B and page "2" give [A, 2, B] whichever
	 * message is visited first. A name listed twice adds its message twice.
	 */
	private void prepare_xsd_resource(Vector selected_messageNames) {

		fieldTypes = new Vector();
		String messageName = null;
		Iterator iterator = MFSImporterSOA.resourceSet.getResources().iterator();
		Resource res = null;
		boolean lpage_set = false;
		MFSMessage message = null;
		EPackage.Registry reg = EPackage.Registry.INSTANCE;
		MFSPackageImpl mfsPackage = (MFSPackageImpl) reg.getEPackage("MFS.xmi"); //$NON-NLS-1$
		boolean input_in = false;
		fieldTypes.setSize(0);

		while (iterator.hasNext()) {
			res = (Resource) iterator.next();
			List list = res.getContents();
			message = (MFSMessage) EcoreUtil.getObjectByType(list, mfsPackage.getMFSMessage());

			messageName = message.getLabel();

			for (int i = 0; i < selected_messageNames.size(); i++) {
				String selected_messageName = selected_messageNames.get(i).toString();
				if (selected_messageName.equalsIgnoreCase(messageName)) {
					// A message type other than 0 is an output message; input messages go first
					if (message.getType() != null && message.getType().getValue() != MFSMessageType.INPUT.getValue()) {
						if (input_in)
							fieldTypes.add(1, message);
						else
							fieldTypes.add(0, message);
					} else {
						fieldTypes.add(0, message);
						input_in = true;
					}

				}
			}

		}
		// The page number is inserted on every call. With no matching message the vector is empty
		// and the insert at index 1 throws, and a non-numeric page number throws
		// NumberFormatException; prepareSchemaFiles reports both as a MetadataException.
		if (!lpage_set) {
			fieldTypes.add(1, new Integer(this.logical_page_number_selection));
			lpage_set = true;
		}
	}

	/**
	 * Parses each MFS source file into the shared static resourceSet and records a per-file
	 * status: Success, Warning, Not Found, ParseErr or Throwable. The "xmi" extension factory is
	 * registered globally before loading. When any file fails, the summary is thrown.
	 */
	public void parserLoad(Vector filenames, Hashtable options) throws MetadataException {
		boolean parse_warnings = false;
		boolean at_least_one_file_parsed_successfully = true;
		boolean allPassed = true;

		Vector parseResult = new Vector();
		StringBuffer parseOutput = new StringBuffer();

		Vector mfssource = filenames;

		MFSParser parser = new MFSParser();

		TDLangPackageImpl.init();
		MFSPackageImpl.init();

		Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
		Map m = registry.getExtensionToFactoryMap();
		m.put("xmi", new XMIResourceFactoryImpl()); //$NON-NLS-1$

		String currentFile = ""; //$NON-NLS-1$

		// Collects the parser's log output so warnings can be detected
		class MyOutStream extends OutputStream {
			private StringBuffer sb = new StringBuffer();

			public MyOutStream() {
			}

			/**
			 * flush empties the buffer instead of passing bytes on, so any flush of the
			 * PrintStream wrapping it also discards what was captured; the loop calls it before
			 * each file to start with an empty capture.
			 */
			public void flush() {
				sb.delete(0, sb.length());
				sb.setLength(0);
			}

			public String getValue() {
				return sb.toString();
			}

			/**
			 * Each byte is appended as one char in the range 0 to 255, so only single-byte text
			 * reads back unchanged.
			 */
			public void write(int b) {
				sb.append((char) b);
			}
		}

		MyOutStream outStream = new MyOutStream();
		PrintStream ps = new PrintStream(outStream);
		if (ps != null) {
			// The capture stream is put into the caller's options table under "logStream", so the
			// table still holds it after this method returns.
			options.put("logStream", ps); //$NON-NLS-1$
		}

		// A failing file is recorded and the loop goes on, so every file is attempted whatever
		// happened to earlier ones.
		for (int i = 0; i < filenames.size(); i++) {
			outStream.flush();
			try {
				currentFile = (String) filenames.get(i);
				// A missing file throws FileNotFoundException here, before the parser sees it;
				// try-with-resources then closes the stream after the load, even when the load
				// throws.
				FileInputStream fileInputStream = new FileInputStream(new File(currentFile));

				try (fileInputStream) {
					// Files load into the static resourceSet, so parsed messages build up across
					// calls and across instances.
					parser.load(MFSDataDescriptionImpl.resourceSet, null, fileInputStream, options);
				}

				// The value holds everything written since the last flush, which is the output of
				// the current file.
				String warning = outStream.getValue();
				// Any parser log output makes the file a warning rather than a failure, so
				// warnings alone do not make the method throw.
				if (warning.length() != 0) {
					parseResult.add(new String[] { "Warning", currentFile, warning }); //$NON-NLS-1$
					parse_warnings = true;
					at_least_one_file_parsed_successfully = true;
				} else {
					parseResult.add(new String[] { "Success", currentFile }); //$NON-NLS-1$
					at_least_one_file_parsed_successfully = true;
				}

			} catch (OutOfMemoryError e) {
				// An out-of-memory failure marks the run as failed but adds no row, so the summary
				// names no file for it.
				allPassed = false;

				System.err.println(propertiesFile.getPropertyName("FILE_PARSING_OUT_OF_MEMORY")); //$NON-NLS-1$

				IMSTMMetadataDiscovery.getLogger().severe(
						"Out of memory error occurred. This might resulted from an overwhelming large set of MFS source files being parsed."); //$NON-NLS-1$
				IMSTMMetadataDiscovery.getLogger().fine("Try parsing smaller set of MFS source files."); //$NON-NLS-1$

			} catch (FileNotFoundException e) {

				allPassed = false;

				System.err.println(propertiesFile.getPropertyName("FILE_PARSING_NOT_FOUND")); //$NON-NLS-1$
				IMSTMMetadataDiscovery.getLogger().severe("IXFU003I: File not found.  See parse.log."); //$NON-NLS-1$
				parseResult.add(new String[] { "Not Found", currentFile }); //$NON-NLS-1$
			} catch (ParseException e) {
				allPassed = false;
				System.err.println(propertiesFile.getPropertyName("FILE_PARSING_EXCEPTION")); //$NON-NLS-1$
				IMSTMMetadataDiscovery.getLogger().severe("IXFU004E: Parse exception.  See parse.log."); //$NON-NLS-1$
				parseResult.add(new String[] { "ParseErr", currentFile, e.toString() }); //$NON-NLS-1$

			} catch (TokenMgrError e) {
				allPassed = false;
				System.err.println(propertiesFile.getPropertyName("FILE_PARSING_TOKEN_MANAGER_ERROR")); //$NON-NLS-1$
				IMSTMMetadataDiscovery.getLogger().severe("IXFU005E: Parse error.  See parse.log."); //$NON-NLS-1$
				parseResult.add(new String[] { "ParseErr", currentFile, e.toString() }); //$NON-NLS-1$

			} catch (Throwable e) {
				// Any other Throwable is caught here, so one bad file cannot end the loop early.
				allPassed = false;
				System.err.println(propertiesFile.getPropertyName("FILE_PARSING_GENERAL_ERROR")); //$NON-NLS-1$
				IMSTMMetadataDiscovery.getLogger().severe("IXFU006E: Throwable parse error.  See parse.log."); //$NON-NLS-1$
				e.printStackTrace();

				parseResult.add(new String[] { "Throwable", currentFile, e.toString() }); //$NON-NLS-1$
			}
		}

		// The header depends only on allPassed; warnings change only the wording for a passing
		// run.
		if (allPassed) {
			if (!parse_warnings) {
				parseOutput.append("Parse succeeded \n"); //$NON-NLS-1$
			} else {
				parseOutput.append("Parse succeeded with warnings \n"); //$NON-NLS-1$
			}
		} else {
			parseOutput.append("Parse failed \n"); //$NON-NLS-1$
		}

		Enumeration singleResult = parseResult.elements();

		// Warning, ParseErr and Throwable lines append the captured text with no line break of
		// their own, while Success and Not Found lines end in "\n".
		while (singleResult.hasMoreElements()) {
			String[] result = (String[]) singleResult.nextElement();

			if (result[0].equals("Success")) { //$NON-NLS-1$
				parseOutput.append(result[1] + " parsed successfully \n"); //$NON-NLS-1$

			} else {
				if (result[0].equals("Warning")) { //$NON-NLS-1$
					parseOutput.append(result[1] + " Returned a warning message: " + result[2]); //$NON-NLS-1$
				}

				if (result[0].equals("ParseErr")) //$NON-NLS-1$
				{
					parseOutput.append(result[1] + " Returned a parse error: " + result[2]); //$NON-NLS-1$
				}

				if (result[0].equals("Throwable")) //$NON-NLS-1$
				{
					parseOutput.append(result[1] + " Returned a throwable error: " + result[2]); //$NON-NLS-1$
				}

				if (result[0].equals("Not Found")) //$NON-NLS-1$
				{
					parseOutput.append(result[1] + " not found \n"); //$NON-NLS-1$
				}
			}
		}

		// The summary leaves this method only inside the exception; a run with no failures,
		// including one with warnings, returns normally and the summary is dropped.
		if (!allPassed) {
			throw new MetadataException(parseOutput.toString());
		}

	}

	/**
	 * No binding configuration is named; this always returns null.
	 */
	public String getBindingConfigurationName() {
		return null;
	}

}
