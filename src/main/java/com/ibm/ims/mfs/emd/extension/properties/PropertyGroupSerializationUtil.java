package com.ibm.ims.mfs.emd.extension.properties;

import com.ibm.j2ca.extension.emd.EMDUtil;
import com.ibm.j2ca.extension.emd.discovery.properties.WBIDescriptionPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class serializes the EMD properties into an XML string and populates
 * them back from such a string.
 * 
 */
public class PropertyGroupSerializationUtil
{

	/**
	 * Opening angle bracket.
	 */
	public static final String PG_OPENING_TAG = "<";

	/**
	 * Closing angle bracket.
	 */
	public static final String PG_CLOSING_TAG = ">";

	/**
	 * Property element name closing tag.
	 */
	public static final String PD_ENDING_TAG = "/";

	/**
	 * Property Descriptor Name and Value separator
	 */
	public static final String PROPERTY_NAME_VALUE_SEPARATOR = "\u21c2";

	/**
	 * PD Grp Name-Value pair separator
	 */
	public static final String PD_CHILDREN_SEPARATOR = "\u21c3";

	/**
	 * Multi valued property values separator
	 */
	public static final String MVP_PROPERTY_VALUES_SEPARATOR = "\u21d5";

	/**
	 * Version tag string.
	 */
	public static final String PG_VERSION_ATTRIBUTE = " V_";
	/**
	 * Property opening tag.
	 */
	public static final String PROPERTY_GROUP_OPENING_TAG = "<PG";

	/**
	 * Property closing tag.
	 */
	public static final String PROPERTY_GROUP_CLOSING_TAG = "</PG>";

	/**
	 * Property Group version tag.
	 */
	public static final String PROPERTY_GROUP_VERSION_TAG = " VERSION= \"";

	/**
	 * Single Value Property opening tag.
	 */
	public static final String SINGLE_VALUE_OPENING_TAG = "<SVP";

	/**
	 * Single Value Property closing tag.
	 */
	public static final String SINGLE_VALUE_CLOSING_TAG = "</SVP>";

	/**
	 * Table Property opening tag.
	 */
	public static final String TABLE_PROPERTY_OPENING_TAG = "<TP";

	/**
	 * Table Property closing tag.
	 */
	public static final String TABLE_PROPERTY_CLOSING_TAG = "</TP>";
	/**
	 * Tree Property opening tag.
	 */
	public static final String TREE_PROPERTY_OPENING_TAG = "<TREE";

	/**
	 * Tree Property closing tag.
	 */
	public static final String TREE_PROPERTY_CLOSING_TAG = "</TREE>";

	/**
	 * Wrapper Property group opening tag.
	 */
	public static final String WRAPPERPG_PROPERTY_OPENING_TAG = "<WRAPPERPG";

	/**
	 * Wrapper Property group closing tag.
	 */
	public static final String WRAPPERPG_PROPERTY_CLOSING_TAG = "</WRAPPERPG>";

	/**
	 * Wrapper opening tag.
	 */
	public static final String WRAPPER_OPENING_TAG = "<WRAPPER";

	/**
	 * Wrapper closing tag.
	 */
	public static final String WRAPPER_CLOSING_TAG = "</WRAPPER>";
	/**
	 * Function opening tag.
	 */
	public static final String FUNCTION_OPENING_TAG = "<FUNCTION";

	/**
	 * Function closing tag.
	 */
	public static final String FUNCTION_CLOSING_TAG = "</FUNCTION>";

	/**
	 * Businessobject opening tag.
	 */
	public static final String BUSINESSOBJECT_OPENING_TAG = "<BUSINESSOBJECT>";

	/**
	 * Businessobject closing tag.
	 */
	public static final String BUSINESSOBJECT_CLOSING_TAG = "</BUSINESSOBJECT>";

	/**
	 * Node closing tag string tag.
	 */
	public static final String NODE_PROPERTY_CLOSING_TAG = "</NODE>";

	/**
	 * Applied Property Group opening tag.
	 */
	public static final String APPLIED_PG_OPENING_TAG = "<APPLIEDPG";

	/**
	 * Applied Property Group closing tag.
	 */
	public static final String APPLIED_PG_CLOSING_TAG = "</APPLIEDPG>";
	/**
	 * Row tag.
	 */
	public static final String ROW_OPENING_TAG = "<ROW>";

	/**
	 * Row end tag.
	 */
	public static final String ROW_CLOSING_TAG = "</ROW>";

	/**
	 * Row highlight tag
	 */
	public static final String ISHIGNLIGHT_OPENING_TAG = "<HIGNLIGHT>";

	/**
	 * Row highlight close tag.
	 */
	public static final String ISHIGNLIGHT_CLOSING_TAG = "</HIGNLIGHT>";

	/**
	 * Row Select tag.
	 */
	public static final String ISSELECTED_OPENING_TAG = "<SELECTED>";

	/**
	 * Row Select closing tag.
	 */
	public static final String ISSELECTED_CLOSING_TAG = "</SELECTED>";

	/**
	 * Multi Value opening
	 */
	public static final String MULTI_VALUE_OPENING_TAG = "<MVP";

	/**
	 * Multi value closing tag.
	 */
	public static final String MULTI_VALUE_CLOSING_TAG = "</MVP>";

	/**
	 * Name attribute opening tag.
	 */
	public static final String NAME_ATTRIBUTE_TAG = " NAME=\"";

	/**
	 * Value attribute opening tag.
	 */
	public static final String VALUE_ATTRIBUTE_OPENING_TAG = "<VALUE>";

	/**
	 * Value attribute closing tag.
	 */
	public static final String VALUE_ATTRIBUTE_CLOSING_TAG = "</VALUE>";

	/**
	 * Closing Tag
	 */
	public static final String PROPERTY_CLOSING_TAG = "\">";

	// Relative path is kept in the String representation even when it is
	// unset or sensitive
	public static final String RELATIVEPATH = "RelativePath";

	/**
	 * Converts a {@link PropertyGroupMFSImpl} into the {@link String}
	 * representation.
	 * @param propertyGroup the <code>PropertyGroupMFSImpl</code>
	 * @param version the version of the Property Group
	 * @return the <code>String</code> representation of the given
	 *         <code>PropertyGroupImpl</code>
	 */
	public static String convertPropertyGroupToString(PropertyGroupMFSImpl propertyGroup, String version)
	{
		// Builds the group as "<PG NAME="x" VERSION= "v">" followed by the serialized children and
		// "</PG>". The children are written in the order returned by getProperties().
		StringBuffer pgstring = new StringBuffer();
		pgstring.append(getPGOpeningTag(propertyGroup.getName(), version));
		PropertyDescriptor[] children = propertyGroup.getProperties();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof SingleTypedPropertyImpl)
			{
				SingleTypedPropertyImpl prop = (SingleTypedPropertyImpl) children[i];
				// Skip sensitive or unset properties, except the relative path
				if ((prop.getPropertyType().isSensitive() || !prop.isSet())
					&& !prop.getName().equalsIgnoreCase(RELATIVEPATH))
				{
					continue;
				}
				if (prop instanceof SingleValuedPropertyImpl)
				{
					pgstring.append(convertSingleValueToString(prop));

				}
				else if (prop instanceof MultiValuedPropertyImpl)
				{
					pgstring.append(convertMultiValueToString(prop));
				}
			}
			// A child that is a single-typed property has already been handled above. This check
			// is separate from that branch, so a group child is still caught here.
			if (children[i] instanceof PropertyGroupMFSImpl)
			{
				PropertyGroupMFSImpl pg = (PropertyGroupMFSImpl) children[i];
				pgstring.append(convertPgToString(pg, version));
			}
			// Description properties are not serialized.
			else if (children[i] instanceof WBIDescriptionPropertyImpl)
			{
				WBIDescriptionPropertyImpl tempNode = (WBIDescriptionPropertyImpl) children[i];
				// The result of isSet() is discarded, so description properties add nothing to the
				// output.
				tempNode.isSet();
			}
		}
		pgstring.append(getPGClosingTag(propertyGroup.getName()));
		return pgstring.toString();
	}

	/**
	 * Converts a {@link PropertyDescriptorImpl} into the String representation.
	 * @param svp the <code>PropertyDescriptorImpl</code>
	 * @return the <code>StringBuffer</code> representation of the given
	 *         <code>PropertyDescriptorImpl</code>
	 */
	public static StringBuffer convertSingleValueToString(PropertyDescriptorImpl svp)
	{
		StringBuffer pgstring = new StringBuffer();
		pgstring.append(SINGLE_VALUE_OPENING_TAG);

		// The name is placed inside the attribute without escaping. A quote or angle bracket in
		// the name would make the XML unparseable.
		pgstring.append(NAME_ATTRIBUTE_TAG + ((SingleValuedPropertyImpl) svp).getName() + PROPERTY_CLOSING_TAG);
		pgstring.append(VALUE_ATTRIBUTE_OPENING_TAG);
		// A null value is written as an empty <VALUE></VALUE>. When read back, that empty element
		// returns "" rather than null.
		if (((SingleValuedPropertyImpl) svp).getValueAsString() != null)
		{
			pgstring.append(EMDUtil.cleanStringWithUnicode(((SingleValuedPropertyImpl) svp).getValueAsString(), false));
		}
		else
			pgstring.append("");
		pgstring.append(VALUE_ATTRIBUTE_CLOSING_TAG);
		pgstring.append(SINGLE_VALUE_CLOSING_TAG);
		return pgstring;
	}

	/**
	 * Converts a {@link PropertyDescriptorImpl} into the String representation.
	 * @param mvp the <code>PropertyDescriptorImpl</code>
	 * @return the <code>StringBuffer</code> representation of the given
	 *         <code>PropertyDescriptorImpl</code>
	 */
	public static StringBuffer convertMultiValueToString(PropertyDescriptorImpl mvp)
	{
		StringBuffer pgstring = new StringBuffer();

		pgstring.append(MULTI_VALUE_OPENING_TAG);
		pgstring.append(NAME_ATTRIBUTE_TAG + ((MultiValuedPropertyImpl) mvp).getName() + PROPERTY_CLOSING_TAG);

		// Each value gets its own <VALUE> element. An empty array produces an MVP element with no
		// VALUE children.
		String[] values = ((MultiValuedPropertyImpl) mvp).getValuesAsStrings();
		for (int i = 0; i < values.length; i++)
		{
			pgstring.append(VALUE_ATTRIBUTE_OPENING_TAG);
			pgstring.append(EMDUtil.cleanStringWithUnicode(values[i], false));
			pgstring.append(VALUE_ATTRIBUTE_CLOSING_TAG);
		}
		pgstring.append(MULTI_VALUE_CLOSING_TAG);
		return pgstring;
	}

	public static StringBuffer convertPgToString(PropertyGroupMFSImpl pg, String version)
	{

		StringBuffer pgstring = new StringBuffer();
		// First obtain the pgstring and then check whether the opening /
		// ending tags are already present in it.
		String pgContents = pg.convertToString();
		// When the group supplies its own non-empty string, that string is wrapped in PG tags only
		// if it lacks them. An empty or null string falls back to serializing the group's
		// children.
		if (pgContents != null && pgContents.length() > 0)
		{
			StringBuffer defaultTag = getPGOpeningTag(pg.getName(), version);
			// The opening tag is tested by name alone, so a string carrying another version or none
			// gets no second opening tag.
			if (!(pgContents.contains(PROPERTY_GROUP_OPENING_TAG + NAME_ATTRIBUTE_TAG + pg.getName() + "\"")))
			{
				pgstring.append(defaultTag);
			}
			pgstring.append(pgContents);
			StringBuffer endingTag = getPGClosingTag(pg.getName());
			if (!(pgContents.contains(endingTag)))
			{
				pgstring.append(endingTag);
			}
		}
		else
		{
			pgstring.append(convertPropertyGroupToString(pg, version));
		}
		return pgstring;
	}

	public static StringBuffer getPGOpeningTag(String name, String version)
	{
		StringBuffer pgstring = new StringBuffer();
		pgstring.append(PROPERTY_GROUP_OPENING_TAG);
		pgstring.append(NAME_ATTRIBUTE_TAG + name + "\"");
		// Add the version here.
		if (version != null && !version.equalsIgnoreCase(""))
		{
			pgstring.append(PROPERTY_GROUP_VERSION_TAG + version + PROPERTY_CLOSING_TAG);
		}
		else
			pgstring.append(PG_CLOSING_TAG);
		return pgstring;
	}

	/**
	 * Every group gets the same "</PG>" and the name is not used. Nested groups can therefore not
	 * be told apart by their closing tag.
	 */
	public static StringBuffer getPGClosingTag(String name)
	{
		StringBuffer pgstring = new StringBuffer();
		pgstring.append(PROPERTY_GROUP_CLOSING_TAG);
		return pgstring;
	}

	/**
	 * This Method processes the Property Group String and populates the Property
	 * group object
	 * @param grpString String from which the property group objects shall be
	 *            populated
	 * @param grp Property Group object to be populated
	 * @throws MetadataException
	 */
	public static void populatePropertyGroupFromString(String grpString, PropertyGroupMFSImpl grp)
		throws MetadataException
	{
		// Check the incoming grpString to make sure it has some decent
		// contents.
		if (grpString == null || "".equals(grpString) || grpString.length() <= 38)
		{
			return;
		}
		PropertyDescriptor[] children = grp.getProperties();

		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof PropertyGroupMFSImpl)
			{
				((PropertyGroupMFSImpl) children[i]).populateFromString(PropertyGroupSerializationUtil
					.generatePropertyNode(children[i].getName(), grpString));

			}
			else if (children[i] instanceof SingleValuedPropertyImpl)
			{
				// Disabled single-valued properties are enabled only for the assignment, then
				// disabled again, so the stored value is restored without changing their enabled
				// state.
				boolean isEnabled = children[i].isEnabled();
				if (!isEnabled)
				{
					if (children[i] instanceof SingleValuedPropertyImpl)
					{
						((SingleValuedPropertyImpl) children[i]).setEnabled(true);
					}
				}
				String value = PropertyGroupSerializationUtil.populateSingleValuePropertyFromString(
					children[i].getName(), grpString);
				if (value != null && children[i] instanceof SingleValuedPropertyImpl)
				{
					((SingleValuedPropertyImpl) children[i]).setValueAsString(value);
				}

				if (!isEnabled)
				{
					((SingleValuedPropertyImpl) children[i]).setEnabled(false);
				}
				// Path and location properties always come back read-only after loading.
				if (children[i].getName().equalsIgnoreCase(RELATIVEPATH)
					|| children[i].getName().equalsIgnoreCase("BOPath")
					|| children[i].getName().equalsIgnoreCase("ISeriesBOLocation")
					|| children[i].getName().equalsIgnoreCase("BOLocation"))
				{
					((SingleValuedPropertyImpl) children[i]).setReadOnly(true);
				}
			}
			else if (children[i] instanceof MultiValuedPropertyImpl && children[i].isEnabled())
			{
				String[] values = PropertyGroupSerializationUtil.populateMultiValuePropertyFromString(children[i]
					.getName(), grpString);
				((MultiValuedPropertyImpl) children[i]).unSet();
				if (values != null)
				{
					for (int j = 0; j < values.length; j++)
					{
						// The literal text "null" is skipped, so it never becomes a value.
						if (values[j] != null && !values[j].equalsIgnoreCase("null"))
						{
							try
							{
								// A value is added as a File first. If that fails, it is added as
								// a plain string.
								File dir_file = new File(values[j]);
								((MultiValuedPropertyImpl) children[i]).addValue(dir_file);
							}
							catch (Exception e)
							{
								((MultiValuedPropertyImpl) children[i]).addValue(values[j]);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Extracts the value of the Multi Valued property from the string
	 * representation
	 * @param propName name of the property for which we need to extract the
	 *        value
	 * @param grpString String representation from where the property value shall
	 *            be extracted
	 * @return value of the property extracted from the property from String
	 *         representation
	 */
	public static String[] extractMultiValuePropertyValue(String propName, String grpString)
	{
		String extractedPropValue = extractSingleValuePropertyValue(propName, grpString);
		// A property that is not found, or holds "null", gives null, as from the single-value extractor.
		return extractedPropValue == null ? null : extractedPropValue.split(MVP_PROPERTY_VALUES_SEPARATOR);
	}

	/**
	 * Extracts the value of the Single Valued property from the string
	 * representation
	 * @param propName name of the property for which we need to extract the
	 *        value
	 * @param grpString String representation from where the property value shall
	 *            be extracted
	 * @return value of the property extracted from the property from String
	 *         representation
	 */
	public static String extractSingleValuePropertyValue(String propName, String grpString)
	{
		int indexOfName = grpString.indexOf(propName);
		if (indexOfName == -1)
			return null;
		// This expects "name=value" followed by the children separator. The +1 skips one separator
		// character after the name. If no separator follows, indexOf returns -1 and substring
		// throws.
		int indexOfSeparator = grpString.indexOf(PD_CHILDREN_SEPARATOR, indexOfName);
		String truncatedPropString = grpString.substring(indexOfName + propName.length() + 1, indexOfSeparator);
		if(truncatedPropString.equalsIgnoreCase("null"))
		{
			return null;
		}
		return truncatedPropString;
	}

	/**
	 * Generates a String representation for the Property Group
	 * @param name name of the Property Group to generate the String
	 *            representation for
	 * @param grpString String representation of the parent property group
	 *            containing the Property Group
	 * @return the value of the Property Group as a string
	 */
	public static String extractGroupString(String name, String grpString)
	{
		// Locate the opening tag with the name of this property group and
		// skip past it.

		StringBuffer searchText1 = new StringBuffer();
		searchText1.append(PropertyGroupSerializationUtil.PG_OPENING_TAG);
		searchText1.append(name);

		String truncatedString = grpString;
		String pgString;
		if (grpString.indexOf(searchText1.toString()) != -1)
		{
			truncatedString = truncatedString.substring(truncatedString.indexOf(searchText1.toString())
				+ searchText1.length());
			// This skips the rest of the opening tag up to the first ">" after the name.
			truncatedString = truncatedString.substring(truncatedString.indexOf(PG_CLOSING_TAG) + 1);
		}

		// If we find the closing tag for this Property Group,
		// remove everything after it.
		String searchText2 = PropertyGroupSerializationUtil.getPGClosingTag(name).toString();
		int closingIndex = -1;
		// Tags opened inside the group, nested groups among them, are closed before it; its own
		// closing tag is the first "</PG>" met with no tag left open.
		for (int tag = truncatedString.indexOf(PG_OPENING_TAG), open = 0; tag != -1 && closingIndex == -1;
			tag = truncatedString.indexOf(PG_OPENING_TAG, tag + 1))
		{
			if (!truncatedString.startsWith(PD_ENDING_TAG, tag + 1))
				open++;
			else if (open-- == 0 && truncatedString.startsWith(searchText2, tag))
				closingIndex = tag;
		}
		if (closingIndex != -1)
		{
			pgString = truncatedString.substring(0, closingIndex);
		}
		else
		// Otherwise, keep the remaining string
		{
			pgString = truncatedString;
		}
		return pgString;
	}

	/**
	 * Gets the version of the Property Group from the EX XML path object
	 * @param pgName Name of the Property Group
	 * @param pgContents EX XML path object
	 * @return Version of the Property Group as a String
	 */
	public static String getPropertyGroupVersion(String pgName, String pgContents)
	{
		StringBuffer pgstring = new StringBuffer();
		pgstring.append(PG_OPENING_TAG);
		pgstring.append(pgName);
		// The search uses the bare name, not "<name". An earlier occurrence of the name inside
		// other text is matched first.
		int nameTagIndex = pgContents.indexOf(pgName);
		if (nameTagIndex == -1)
			return null;
		int nextVersionTagIndex = pgContents.indexOf(PG_VERSION_ATTRIBUTE, nameTagIndex);
		int nextClosingTagIndex = pgContents.indexOf(PG_CLOSING_TAG, nameTagIndex);
		// If " V_" is missing, nextVersionTagIndex is -1 and the substring starts at index 2 of
		// the whole string.
		String version = pgContents.substring(nextVersionTagIndex + PG_VERSION_ATTRIBUTE.length(), nextClosingTagIndex);
		return version.trim();
	}

	/**
	 * Parses the String representation of the Property group and returns the
	 * parent node of the XML representation
	 * @param grpString String representation of the Property group
	 * @return Parent XML Node of the Property group
	 */
	public static Node getRootNode(String grpString)
	{
		Node root = null;
		try
		{
			DocumentBuilderFactory pgDocBuilderFactory = DocumentBuilderFactory.newInstance();
			// Reject DOCTYPE declarations so no external entities are resolved
			pgDocBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			pgDocBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder pgDocBuilder = null;
			// Create input steam from the String form of the Property Group
			ByteArrayInputStream pgInputStream = new ByteArrayInputStream(grpString.getBytes("UTF-8"));
			Document pgDocument = null;
			// Short strings are not parsed and null is returned, which gives callers an empty
			// lookup.
			if (grpString.length() > 38)
			{
				pgDocBuilder = pgDocBuilderFactory.newDocumentBuilder();
				pgDocument = pgDocBuilder.parse(pgInputStream);
				root = pgDocument.getDocumentElement();
			}
		}
		catch (ParserConfigurationException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}
		catch (SAXException e)
		{
			throw new RuntimeException("===>" + grpString + "<===", e);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}

		return root;
	}

	/**
	 * Gets the property node from the XML tree.
	 * @param nodeName name of the Node
	 * @param rootNode Parent Node of the XML Tree
	 * @return the first child element whose NAME attribute matches, or null
	 */
	public static Node getPropertyNode(String nodeName, Node rootNode)
	{
		Node propertyNode = null;
		Node pgNode;
		String name;
		if (rootNode != null)
		{
			NodeList pgNodes = rootNode.getChildNodes();
			for (int i = 0; i < pgNodes.getLength(); i++)
			{
				pgNode = pgNodes.item(i);
				if (pgNode.getNodeType() == Node.ELEMENT_NODE)
				{
					// Every element child must carry a NAME attribute. An element without one
					// causes a NullPointerException.
					name = pgNode.getAttributes().getNamedItem("NAME").getNodeValue();
					if (name.equals(nodeName))
					{
						propertyNode = pgNode;
						break;
					}
				}
			}
		}
		return propertyNode;
	}

	/**
	 * Generates the string representation of the property node supplied
	 * @param nodeName name of the Node
	 * @param grpString String representation of the parent property node
	 * @return String representation of the generated node
	 */
	public static String generatePropertyNode(String nodeName, String grpString)
	{
		Node root = getRootNode(grpString);
		Node propertyNode = PropertyGroupSerializationUtil.getPropertyNode(nodeName, root);
		String xmlStr = "";
		TransformerFactory pgNodeTranFactory = TransformerFactory.newInstance();
		try
		{
			Transformer pgNodeTransformer = null;
			pgNodeTransformer = pgNodeTranFactory.newTransformer();

			ByteArrayOutputStream pgNodeOutputStream = new ByteArrayOutputStream();
			// If the property is not found, a null node is passed to DOMSource. The result then
			// depends on the transformer, not on this code.
			pgNodeTransformer.transform(new DOMSource(propertyNode), new StreamResult(pgNodeOutputStream));
			xmlStr = pgNodeOutputStream.toString("UTF-8");
		}
		catch (TransformerConfigurationException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);

		}
		catch (TransformerException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}
		return xmlStr;
	}

	/**
	 * Generates the String representation of a Property Node
	 * @param node The XML property node for which the string representation has to
	 *            be generated
	 * @return String representation of the generated node
	 */
	public static String generatePropertyNode(Node node)
	{
		String xmlStr = "";
		TransformerFactory pgNodeTranFactory = TransformerFactory.newInstance();
		try
		{
			Transformer pgNodeTransformer = null;
			pgNodeTransformer = pgNodeTranFactory.newTransformer();

			ByteArrayOutputStream pgNodeOutputStream = new ByteArrayOutputStream();
			pgNodeTransformer.transform(new DOMSource(node), new StreamResult(pgNodeOutputStream));
			xmlStr = pgNodeOutputStream.toString("UTF-8");
		}
		catch (TransformerConfigurationException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);

		}
		catch (TransformerException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException("Error in parsering the xml EX file during Edit Binding", e);
		}
		return xmlStr;
	}

	/**
	 * Populates the value of a Single Valued Property from the String
	 * representation of the Property Group in which the property resides
	 * @param propertyName Name of the property
	 * @param svpString String representation of the Property Group in which the
	 *            property resides
	 * @return Value of the Single Valued Property
	 */
	public static String populateSingleValuePropertyFromString(String propertyName, String svpString)
	{
		Node root = getRootNode(svpString);
		Node propertyNode = getPropertyNode(propertyName, root);
		Node valueNode;
		if (propertyNode != null)
		{
			NodeList valueNodes = propertyNode.getChildNodes();
			String value = "";
			// The last child's text wins. Any child with no content, such as an empty VALUE,
			// returns "" at once.
			for (int i = 0; i < valueNodes.getLength(); i++)
			{
				valueNode = valueNodes.item(i);
				if (valueNode.getFirstChild() == null)
					return "";
				value = valueNode.getFirstChild().getNodeValue();
			}
			return value;
		}
		return null;
	}

	/**
	 * Populates the value of a Multi Valued Property from the String
	 * representation of the Property Group in which the property resides
	 * @param propertyName Name of the property
	 * @param mvpString String representation of the Property Group in which the
	 *            property resides
	 * @return Value of the Multi Valued Property
	 */
	public static String[] populateMultiValuePropertyFromString(String propertyName, String mvpString)
	{
		Node root = getRootNode(mvpString);
		Node propertyNode = getPropertyNode(propertyName, root);
		Node valueNode;
		String[] values = null;
		if (propertyNode != null)
		{
			NodeList valueNodes = propertyNode.getChildNodes();

			// The array is sized by all child nodes, including whitespace text nodes. An empty VALUE
			// has no first child and gives "", as for a single-valued property.
			values = new String[valueNodes.getLength()];
			for (int i = 0; i < valueNodes.getLength(); i++)
			{
				valueNode = valueNodes.item(i);
				values[i] = valueNode.getFirstChild() == null ? "" : valueNode.getFirstChild().getNodeValue();
			}
			return values;
		}
		return values;
	}
}
