/*
 * Turns the appinfo text stored in the annotations of an EMF class and its features into lookup
 * tables and getters for the data-binding generator. The constructor stores its arguments and then
 * parses the root class's annotation once, line by line. That parse looks for mfs: and td: tags
 * and fills the start-position, literal, length, fill, justification, label, function-key and
 * system-literal tables, plus the logical page condition and host code page. Each per-element
 * getter parses that feature's annotation again into the shared appinfo table, so appinfo only
 * holds the values of the element most recently asked for. Several fields (mfldLiteral,
 * trancodeLiteral, isMID) are set by one step of the parse and read by a later one, so line order
 * in the annotation text matters.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.description.GeneralUtil;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataTree;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Modified Java Adapter for Binding Tool
 * 
 */
public class MFSDataBindingGenerationAdapter {
	private final static String copyright = "Licensed Material - Property of Example Corp 5655-J38(C) "
			+ "Copyright Example Corp 2007  All Rights"
			+ " Reserved. US Government Users Restricted Rights - Use, duplication or"
			+ " disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

	/**
	 * Class whose first annotation is parsed at construction and whose structural features are
	 * searched by name for per-element appinfo.
	 */
	private EClass rootClass_ = null;

	/**
	 * Dotted name; getClassName returns only its last segment.
	 */
	private String qualifiedClassName_ = null;

	private EReference classReference_ = null;

	private boolean importJavaMath_ = false;

	private String className_ = null;

	private String packageName_ = null;

	private String targetNamespace_ = null;

	private String schemaTypeName_ = null;

	private String packageExtension_ = null;

	/**
	 * Replaced with a new table on every successful feature lookup, so values from one element
	 * never mix with another's.
	 */
	private Hashtable appinfo; // to store values in the annotation of a single element
	
	/**
	 * The only key written here is mfs_logicalPage_length; a later segment or logicalPage line
	 * overwrites an earlier one.
	 */
	private Hashtable complexTypeAppinfo; 

	/**
	 * Maps lowercased field names to start-position strings; getInputStartPosition returns "0" for
	 * names that are absent.
	 */
	public Hashtable InputStartPositionTable = null;

	private Hashtable OutputStartPositionTable = null;


	/**
	 * Lowercased field key to its systemLiteral value (for example a date name), read through
	 * isSystemLiteral and getSDATE.
	 */
	private Hashtable SystemLiteralTable = null;
	
	/**
	 * Field key to dataLength; getDataSizeValueOfElement checks it before falling back to the
	 * feature's appinfo size.
	 */
	private Hashtable mfldDataLengthTable = null;
	
	/**
	 * Keys of fields whose line carries attributeModAllowed="yes".
	 */
	private HashSet mfldAttrYesSet = null;
	/**
	 * Becomes true at the first line containing <mfs:messageFields and stays true; only then are
	 * start positions recorded for system-literal and literal fields.
	 */
	private boolean isMID = false;
	
	/**
	 * Field key to extendedAttributeBytes, kept only when the attribute is present and not "0".
	 */
	private Hashtable mfldEattrYesTable = null;
	
	/**
	 * Lowercased field key to the raw fill attribute, which getFillCharacter decodes.
	 */
	private Hashtable mfldFillCharTable = null;
	
	/**
	 * Field key to the just attribute; getJustification returns "L" for keys not in it.
	 */
	private Hashtable mfldJustTable   = null;
	
	/**
	 * Lowercased field key to literal text; a literal with no deviceField is stored under the
	 * fixed key "trancode".
	 */
	private HashMap MfldLiteralMap = null;
	
	private HashMap MfldLengthMap = null;

	/**
	 * Starts from MFSMetadataTree.hostCP and is replaced by the defaultCodepage of a
	 * td:platformInfo line; used as the charset name when hex fill bytes are decoded.
	 */
	private String hostcodepage = null;
	
	/**
	 * Parallel to MfldLengthVector: each literal field line adds one entry to both, so index i
	 * refers to the same field in each.
	 */
	public Vector MfldLiteralVector = null;
	
	public Vector MfldLengthVector = null;

	/**
	 * Literal text of the last literal line without a deviceField, set inside extractKey.
	 */
	private String trancodeLiteral = null;
	
	/**
	 * Set by extractKey on each literal line and read by interpretComplexType just after that
	 * call, so the call must come first.
	 */
	private String mfldLiteral = null;

	private GeneralUtil util = null;

	public boolean InitialLiteralValueExists; // true if any of the fields contain a literal value
	
	/**
	 * Replaced by getDateFormat when its argument names a known format; left unchanged for any
	 * other argument.
	 */
	public SimpleDateFormat simpleDateFormatter = null;
	
	public DecimalFormat decimalFormatter = null;

	/**
	 * Supplies the message text printed when the host code page is not a supported encoding.
	 */
	public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
	
	/**
	 * Built from the last mfs:condition line whose messageField label maps to a known field; stays
	 * null otherwise.
	 */
	private LPageCondition lPagecondition = null;

	/**
	 * Lowercased label to field key; a condition line can only resolve labels from field lines
	 * read before it.
	 */
	private HashMap<String, String> mfldLabelMap = null;
	
	/**
	 * Literal of each mfs:functionKeys line, in the order read.
	 */
	private ArrayList<String> functionKeylist = null;
	
	private String PFKeyDeviceField = null;
	
	public String getPFKeyDeviceField() {
		return PFKeyDeviceField;
	}

	/**
	 * When non-null, every segment length is appended to its getSegEndpoints list and logicalPage
	 * lines are not used for the page length.
	 */
	private LogicalPage logicalpage = null;

	public String BGpath = null;
	
	private boolean isMPO = false;
	
	public boolean isMPO(){	return this.isMPO; }

	/**
	 * Assignments run before the final parse because interpretComplexType reads logicalpage, and
	 * the host code page default must be set before a platformInfo line can replace it.
	 */
	public MFSDataBindingGenerationAdapter(EClass rootClass,
			String qualifiedClassName, EReference classReference,
			String targetNamespace, String schemaTypeName,
			String packageExtension, LogicalPage logicalpage, boolean isMPO, String BGpath) {

		rootClass_ = rootClass;

		qualifiedClassName_ = qualifiedClassName;

		classReference_ = classReference;

		targetNamespace_ = targetNamespace;

		schemaTypeName_ = schemaTypeName;

		packageExtension_ = packageExtension;
		
		util = new GeneralUtil();

		InitialLiteralValueExists = false;

		hostcodepage = MFSMetadataTree.hostCP;
		
		this.logicalpage = logicalpage;
		this.isMPO = isMPO;
		this.BGpath = BGpath;
		generateHashTableForAppinfoOfComplexType();

		
	}

	/**
	 * Keys are stored in lower case, so callers must pass a lowercased name, as getSDATE does.
	 */
	public boolean isSystemLiteral(String dfld)
	{
		if(SystemLiteralTable.containsKey(dfld))
			return true; 
			else
			return false;
		}
	
	/**
	 * Keeps only the first two underscore-separated tokens joined, so PP1_ORDNO gives PP1ORDNO and
	 * A_B_C gives AB, then matches feature names ignoring case. The value of the first detail
	 * entry of the feature's first annotation is parsed into appinfo. With no matching feature,
	 * appinfo keeps whatever the previous call stored.
	 */
	private void generateHashtableForAppinfo(String element) 
	{    	

		StringTokenizer st = new StringTokenizer(element,"_");

		if (st.countTokens()>1)
		{
			element = st.nextToken() + st.nextToken() ;
		}

		for (Iterator sfIterator = rootClass_.getEStructuralFeatures().iterator(); sfIterator
		.hasNext();) {
			EStructuralFeature sf = (EStructuralFeature) sfIterator.next();

			if(sf.getName().equalsIgnoreCase(element))
			{    //GET APPINFO
				EList annotation_list = sf.getEAnnotations();

				EAnnotation annotation = (EAnnotation) annotation_list.get(0);
				EMap details_map = annotation.getDetails();
				EStringToStringMapEntryImpl etsmel = (EStringToStringMapEntryImpl)details_map.listIterator().next();
				interpretAppinfo(etsmel.getTypedValue());
				break;
			}		   
		}

	}    
	
	/**
	 * The root class's appinfo text is the value of the first detail entry of its first
	 * annotation.
	 */
	private void generateHashTableForAppinfoOfComplexType()
	{
		// get appinfo details of the root class.

		EAnnotation annotation = rootClass_.getEAnnotations().get(0);
		EMap details_map = annotation.getDetails();
		EStringToStringMapEntryImpl etsmel = (EStringToStringMapEntryImpl)details_map.listIterator().next();
		interpretComplexType(etsmel.getTypedValue());
	}
	
	/**
	 * Each line is matched by substring, and indexOf > 0 means a tag found at column 0 is not
	 * matched. The else-if chain gives each line to one branch. The order of the three
	 * messageField branches matters: systemLiteral= does not contain the case-sensitive text
	 * literal=, so a system-literal line would also satisfy the second branch if the first were
	 * not tried before it.
	 */
	private void interpretComplexType(String anno_data)
	{
		// method to store the string containing appinfo tags in a hashtable.
		
		complexTypeAppinfo = new Hashtable();
		InputStartPositionTable = new Hashtable();
		OutputStartPositionTable = new Hashtable();
		SystemLiteralTable = new Hashtable();
		MfldLiteralMap = new HashMap();
		MfldLengthMap = new HashMap();
		MfldLiteralVector = new Vector();
		MfldLengthVector = new Vector();
		mfldDataLengthTable = new Hashtable();
		mfldFillCharTable = new Hashtable();
		mfldJustTable = new Hashtable();
		mfldAttrYesSet = new HashSet();
		mfldEattrYesTable = new Hashtable();
		mfldLabelMap = new HashMap();
		functionKeylist = new ArrayList();
		
		String line = null;
	
		BufferedReader br = new BufferedReader(new StringReader(anno_data));

		GeneralUtil util = new GeneralUtil();
		try {

			while ((line = br.readLine()) != null) {
				// Not part of the else-if chain, so the same line still goes through the branches
				// below.
				if (line.indexOf("<mfs:messageFields")>0) 
				{
					isMID = true;
				}
				
				// For segments of length 80 then 120, the page length ends as "120" and, with a
				// logical page, its endpoint list gets "80" then "120".
				if(line.indexOf("<mfs:segment ")>0)
				{
					complexTypeAppinfo.put("mfs_logicalPage_length", decode(line,"length"));
					if(logicalpage!= null)
						logicalpage.getSegEndpoints().add(decode(line,"length"));
				}
				else if((line.indexOf("<mfs:logicalPage")>0)&&(logicalpage==null))
				{
					complexTypeAppinfo.put("mfs_logicalPage_length", decode(line,"length"));
				}
				else if ((line.indexOf("<mfs:messageField")>0)&&(line.indexOf("systemLiteral=")>0)&&(line.indexOf("deviceField=")>0))
				{
					String key = extractKey(line);
					SystemLiteralTable.put(key.toLowerCase(), decode(line,"systemLiteral"));
					if (isMID)
						InputStartPositionTable.put(util.getUnicodeJavaNameFromXMLName(key.toLowerCase()).toLowerCase(), decode(line,"startposition"));
					if (line.indexOf("dataLength") > 0)
						mfldDataLengthTable.put(key, decode(line,"dataLength"));
					if (line.indexOf("attributeModAllowed=\"yes\"") > 0)
						mfldAttrYesSet.add(key);
					if (line.indexOf("extendedAttributeBytes")>0 && line.indexOf("extendedAttributeBytes=\"0\"")<0)
						mfldEattrYesTable.put(key, decode(line,"extendedAttributeBytes"));
				}
				else if (((line.indexOf("<mfs:messageField")>0) && line.indexOf("literal=")<0 && line.indexOf("deviceField=")>0))
 				{
					String key = extractKey(line);

					InputStartPositionTable.put(util.getUnicodeJavaNameFromXMLName(key.toLowerCase()).toLowerCase(),decode(line,"startposition"));
					MfldLengthMap.put(key, decode(line,"length"));
					if (line.indexOf("dataLength") > 0)
						mfldDataLengthTable.put(key, decode(line,"dataLength"));
					if (line.indexOf("fill") > 0)
						mfldFillCharTable.put(key.toLowerCase(), decode(line,"fill"));
					if (line.indexOf("just") > 0)
						mfldJustTable.put(key, decode(line,"just"));  	
					if (line.indexOf("attributeModAllowed=\"yes\"") > 0)
						mfldAttrYesSet.add(key);
					if (line.indexOf("extendedAttributeBytes")>0 && line.indexOf("extendedAttributeBytes=\"0\"")<0)
						mfldEattrYesTable.put(key, decode(line,"extendedAttributeBytes"));
					if (line.indexOf("label")>0)
						mfldLabelMap.put(decode(line,"label").toLowerCase(),key);
					}
				else if ((line.indexOf("<mfs:messageField")>0) && (line.indexOf("literal=")>0))
				{					
					InitialLiteralValueExists = true;
					String key = extractKey(line);
				
					// With a deviceField, the start position is stored under both the field key
					// and the literal text, so it can be found by either name.
					if(line.indexOf("deviceField=") > 0)
					{
						MfldLiteralMap.put(key.toLowerCase(),mfldLiteral);
						MfldLiteralVector.add(mfldLiteral);
						MfldLengthMap.put(key,decode(line,"length"));	
						MfldLengthVector.add(decode(line,"length"));
						if (isMID){ 
							InputStartPositionTable.put(key.toLowerCase(),decode(line,"startposition"));
							InputStartPositionTable.put(mfldLiteral.toLowerCase(), decode(line,"startposition"));
						}
					}
					else
					{
						MfldLiteralMap.put("trancode",trancodeLiteral);	
						MfldLiteralVector.add(trancodeLiteral);
						MfldLengthMap.put(key,decode(line,"length"));
						MfldLengthVector.add(decode(line,"length"));
						if (isMID)
							InputStartPositionTable.put(key.toLowerCase(), decode(line,"startposition"));
					}
					if (line.indexOf("dataLength") > 0)
						mfldDataLengthTable.put(key, decode(line,"dataLength"));
					if (line.indexOf("attributeModAllowed=\"yes\"") > 0)
						mfldAttrYesSet.add(key);
					if (line.indexOf("extendedAttributeBytes")>0 && line.indexOf("extendedAttributeBytes=\"0\"")<0)
						mfldEattrYesTable.put(key, decode(line,"extendedAttributeBytes"));
					if (line.indexOf("fill") > 0)
						mfldFillCharTable.put(key.toLowerCase(), decode(line,"fill"));
					if (line.indexOf("just") > 0)
						mfldJustTable.put(key, decode(line,"just"));
					}
				else if(line.indexOf("<mfs:condition") >0)
				{			
					String label = decode(line,"messageField");
					String field = mfldLabelMap.get(label.toLowerCase());
					if(field != null)
					{
						int start = Integer.parseInt(getInputStartPosition(util.getUnicodeJavaNameFromXMLName(field.toLowerCase())));
						int fieldlength = Integer.parseInt(getContentSizeValueOfElement(field));
						String operator = decode(line,"operator");
						String value = decode(line,"value");
						lPagecondition = new LPageCondition(field, start, fieldlength, operator, value);
					}
				}
				else if(line.indexOf("<td:platformInfo")>0)
				{
					hostcodepage = decode(line,"defaultCodepage");
					MFSDataBindingGenerator.hostcodepage = hostcodepage;
				}
				else if(line.indexOf("<mfs:functionKeys ")>0)
				{
					functionKeylist.add(decode(line,"literal"));
				}
				else if(line.indexOf("<mfs:functionKeyList ")>0)
				{
					PFKeyDeviceField = decode(line,"deviceField");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
			 
	}
	
	/**
	 * Returns the text between the first key=" and the next quote; for `<mfs:segment length="80">`
	 * and key length it gives "80". Matching is case-sensitive, so length=" does not match
	 * dataLength=".
	 */
	private String decode(String line,String key)
	{
		String token = line.substring(line.indexOf(key+"=\"")+key.length()+2,line.length());
		return token.substring(0, token.indexOf("\""));
	}
	
	/**
	 * Chooses the map key for a field line: the literal text when there is no deviceField,
	 * otherwise the deviceField name without its underscores, as the field's feature is named
	 * (PP1_ORDNO gives PP1ORDNO). Returns null when neither attribute is present; callers pass
	 * only lines with one of them.
	 */
	private String extractKey(String line)
	{
		String key = null;
		if((line.indexOf("literal=\"")>0) && line.indexOf("deviceField=")<0)
		{
			String token = line.substring(line.indexOf("literal=\"")+9,line.length());
			StringTokenizer st2 = new StringTokenizer(token,"\""); 
			key = st2.nextToken();
			// Recorded for interpretComplexType, which reads it right after this call.
			mfldLiteral = key;
			if(line.indexOf("deviceField=")<0)
				trancodeLiteral = mfldLiteral;
		}
		else if((line.indexOf("literal=\"")>0) && line.indexOf("deviceField=")>0)
		{
			String token = line.substring(line.indexOf("literal=\"")+9,line.length());
			StringTokenizer st2 = new StringTokenizer(token,"\"");
			mfldLiteral = st2.nextToken();
			String token2 = line.substring(line.indexOf("deviceField=\"")+13,line.length());
			StringTokenizer st3 = new StringTokenizer(token2,"\""); 
			// Underscores are removed so that the key matches the feature name used elsewhere.
			key = st3.nextToken().replace("_", "");
			if(line.indexOf("deviceField=")<0)
				trancodeLiteral = mfldLiteral;
		}
		else if(line.indexOf("deviceField=")>0)
		{
			String token = line.substring(line.indexOf("deviceField=\"")+13,line.length());
			StringTokenizer st2 = new StringTokenizer(token,"\"");
			key = st2.nextToken().replace("_", "");
		}
		return key;
	}

	public EClass getRootClass() {

		return rootClass_;

	}

	public String getPackageName() {
		// fixed package name
		return "com.ibm.ims.mfs.emd.databinding";
	}

	/**
	 * Returns the last dot-separated segment: a.b.Order gives Order, and a name without dots is
	 * returned whole.
	 */
	public String getClassName() {
		StringTokenizer st = new StringTokenizer(qualifiedClassName_,".");
		int number_of_tokens = st.countTokens();
		for(int i=0;i<number_of_tokens-1;i++) st.nextToken();		
		return st.nextToken();
	}

	/**
	 * Maps system-literal names, ignoring case, to SimpleDateFormat patterns and also sets
	 * simpleDateFormatter; DATE2 or MMDDYY gives MM/dd/yy. LPAGENO and unknown names return "" and
	 * leave the formatter unchanged.
	 */
	public String getDateFormat(String s)
	{
		String SDATE = s;	
		String decodedSystemLiteral = "";
		if(SDATE.equalsIgnoreCase("time"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("HH:mm:ss");
			decodedSystemLiteral = "HH:mm:ss";
		}
		else if (SDATE.equalsIgnoreCase("date1") || SDATE.equalsIgnoreCase("YY.DDD"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("yy.DDD");
			decodedSystemLiteral = "yy.DDD";
		}
		else if (SDATE.equalsIgnoreCase("date2")|| SDATE.equalsIgnoreCase("MMDDYY"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("MM/dd/yy");
			decodedSystemLiteral = "MM/dd/yy";
		}
		else if(SDATE.equalsIgnoreCase("date3")|| SDATE.equalsIgnoreCase("DDMMYY"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("dd/MM/yy");
			decodedSystemLiteral = "dd/MM/yy";
		}
		else if(SDATE.equalsIgnoreCase("date4")|| SDATE.equalsIgnoreCase("YYMMDD"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("yy/MM/dd");
			decodedSystemLiteral = "yy/MM/dd";
		}
		else if(SDATE.equalsIgnoreCase("date1y4")|| SDATE.equalsIgnoreCase("DATEJUL")||SDATE.equalsIgnoreCase("YYYYDDD"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("yyyy.DDD");
			decodedSystemLiteral = "yyyy.DDD";
		}
		else if(SDATE.equalsIgnoreCase("date2y4")|| SDATE.equalsIgnoreCase("DATEUSA")||SDATE.equalsIgnoreCase("MM/DD/YYYY"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("MM/dd/yyyy");
			decodedSystemLiteral = "MM/dd/yyyy";
		}
		else if(SDATE.equalsIgnoreCase("date3y4")|| SDATE.equalsIgnoreCase("DATEEUR")||SDATE.equalsIgnoreCase("DD/MM/YYYY"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("dd/MM/yyyy");
			decodedSystemLiteral = "dd/MM/yyyy";
		}
		else if(SDATE.equalsIgnoreCase("date4y4")|| SDATE.equalsIgnoreCase("DATEISO")||SDATE.equalsIgnoreCase("YYYY/MM/DD"))
		{
			simpleDateFormatter = new java.text.SimpleDateFormat("yyyy/MM/dd");
			decodedSystemLiteral = "yyyy/MM/dd";	
		}
		else if(SDATE.equalsIgnoreCase("LPAGENO"))
		{
		}
		return decodedSystemLiteral;
	}

	/**
	 * Returns "" when the feature is not a system literal.
	 */
	public String getSDATE(String featureName) {
		String SDATE = "";
		if (isSystemLiteral(featureName.toLowerCase())) {
			SDATE = (String) SystemLiteralTable.get(featureName.toLowerCase());
		}

		return SDATE;
	}


	// Returns total length of whole logical page.
	public String getTotalLength() {
		return (String) complexTypeAppinfo.get("mfs_logicalPage_length");
	}

	public String getTranCodeLiteral() {
		return trancodeLiteral;
	}

	public String getTranCodeLiteralLengthValue() {
		return (String) complexTypeAppinfo
				.get("mfs_messagefield_trancode_length");
	}

	/**
	 * Always a single space.
	 */
	public String getTranCodeLiteralPaddingCharacter() {
		return " ";
	}
	
	public String getCodePage()
	{
		return hostcodepage;
	}

	/**
	 * The name is lowercased before lookup; for device fields pass the Java-name form, since that
	 * is the form stored.
	 */
	public String getInputStartPosition(String element)
	{
		return (InputStartPositionTable.get(element.toLowerCase()) == null)? "0" : (String) InputStartPositionTable.get(element.toLowerCase());
	}

	/**
	 * Like every element getter below that takes this path, it re-parses the feature's annotation
	 * and replaces appinfo first, so a value is null when the element's appinfo lacks that tag.
	 */
	public String getInitialValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("mfs_initialvalue");
	}

	public String getPhysicalPageValueOfElement(String element) {
		generateHashtableForAppinfo(element);

		return (String) appinfo.get("mfs_physicalpage");
	}

	public String getAccessorValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_simpleInstanceTD_accessor");
	}

	public String getAttributeInBitValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_simpleInstanceTD_attributeinbit");
	}

	public String getContentSizeValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_simpleInstanceTD_contentsize");
	}

	public String getSizeValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_simpleInstanceTD_size");
	}
	
	/**
	 * A dataLength from the message field takes priority; only without one is the feature's
	 * simpleInstanceTD size used.
	 */
	public String getDataSizeValueOfElement(String element) {
		if(mfldDataLengthTable.get(element) != null)
		{
			return (String) mfldDataLengthTable.get(element);
		}
		else
		{
			generateHashtableForAppinfo(element);
			return (String) appinfo.get("td_simpleInstanceTD_size");
		}
	}

	public String getAddrUnitValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_addrunit");
	}

	public String getAlignmentValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_alignment");
	}

	public String getCharacterSizeValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_charactersize");
	}

	public String getLengthEncodingValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_lengthencoding");
	}

	/**
	 * Lookup is by lowercased key. NULL gives "", C'x' gives x after splitting on apostrophes, and
	 * any other form such as X'hh' becomes a single byte decoded in the host code page. Fields
	 * with no fill attribute get a space.
	 */
	public String getFillCharacter(String element) {
		if((mfldFillCharTable.get(element.toLowerCase()))!=null)
		{
			String fill = (String) mfldFillCharTable.get(element.toLowerCase());
			if(fill.equals("NULL")) return "";
			StringTokenizer st = new StringTokenizer(fill,"'");
			if(st.nextToken().equalsIgnoreCase("C"))
				return st.nextToken();
			else
			{
				String hex_number = st.nextToken();
				return convertToStringFromHex("0x" + hex_number);
			} 
		}
		else
			return " ";
	}
	
	/**
	 * Integer.decode accepts the 0x prefix, and byteValue keeps only the low 8 bits. If the code
	 * page is not a supported encoding, a message is printed and a space is returned.
	 */
	private String convertToStringFromHex(String hex_number)
	{
		String encoding = this.getCodePage();
		
		Integer intVal = Integer.decode(hex_number);
		
		byte byteVal = intVal.byteValue();
		
		String s = " ";
		try {
				byte[] b = {byteVal};
				s = new String(b,encoding);
				
		}catch(UnsupportedEncodingException e) { System.err.println(propertiesFile.getPropertyName("ENCODING_EXCEPTION")); } 
		
		return s;
}

	/**
	 * The key is matched exactly as stored by interpretComplexType, which does not lowercase it.
	 */
	public String getJustification(String element) 
	{
		if((mfldJustTable.get(element))!=null)
			return (String) mfldJustTable.get(element);
		else return "L";
	}
	
	public String getPrefixLengthValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_prefixlength");
	}

	public String getWidthValueOfElement(String element) {
		generateHashtableForAppinfo(element);
		return (String) appinfo.get("td_stringTD_width");
	}

	/**
	 * Each tag test is independent rather than else-if, so one td:simpleInstanceTD or td:stringTD
	 * line fills several keys, each read by position. Any exception, such as a line with too few
	 * quoted values, is printed and leaves the table partly filled.
	 */
	private void interpretAppinfo(String data) {
		// method to store the string containing appinfo tags in a hashtable.

		appinfo = new Hashtable();
		String line = null;

		BufferedReader br = new BufferedReader(new StringReader(data));

		try {

			while ((line = br.readLine()) != null) {

				if (line.indexOf("<mfs:physicalPage") > 0) {

					appinfo.put("mfs_physicalpage",
							getValueOfPhysicalPage(line));

				}

				if (line.indexOf("<initiablValue") > 0) {

					appinfo.put("mfs_initialvalue_kind",
							getKindOfInitialValue(line));

				}

				if (line.indexOf("<initialValue") > 0) {

					appinfo.put("mfs_initialvalue",
							getValueOfInitialValue(line));

				}

				if (line.indexOf("<attributes") > 0) {

					appinfo.put("mfs_attributes_kind",
							getKindOfAttributes(line));

				}

				if (line.indexOf("<td:initialValue") > 0) {

					appinfo.put("td_initialvalue", getKindOfInitialValue(line));

				}

				if (line.indexOf("<td:simpleInstanceTD") > 0) {

					appinfo.put("td_simpleInstanceTD_accessor",
							getAccessorOfSimpleInstanceTD(line));

				}

				if (line.indexOf("<td:simpleInstanceTD") > 0) {

					appinfo.put("td_simpleInstanceTD_attributeinbit",
							getAttributeInBitOfSimpleInstanceTD(line));

				}

				if (line.indexOf("<td:simpleInstanceTD") > 0) {

					appinfo.put("td_simpleInstanceTD_contentsize",
							getContentSizeOfSimpleInstanceTD(line));

				}

				if (line.indexOf("<td:simpleInstanceTD") > 0) {

					appinfo.put("td_simpleInstanceTD_size",
							getSizeOfSimpleInstanceTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_addrunit", getAddrUnitOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_alignment", getAlignmentOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_charactersize", getCharacterSizeOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_lengthencoding", getLengthEncodingOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_paddingcharacter", getPaddingCharacterOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_prefixlength", getPrefixLengthOfStringTD(line));

				}

				if (line.indexOf("<td:stringTD") > 0) {

					appinfo.put("td_stringTD_width", getWidthOfStringTD(line));

				}

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * This helper and those below split on quotes, so odd-index tokens are attribute values;
	 * skipping 2k+1 tokens and taking the next returns the (k+1)th value. For `<t a="x" b="y"`,
	 * skipping 3 returns y. The result depends on attribute order in the line.
	 */
	private String getValueOfPhysicalPage(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String value = null;

		for (int i = 0; i < 1; i++) {

			value = st.nextToken();

		}

		value = st.nextToken();

		return value;

	}

	private String getKindOfInitialValue(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String kindOfValue = null;

		for (int i = 0; i < 1; i++) {

			kindOfValue = st.nextToken();

		}

		kindOfValue = st.nextToken();

		return kindOfValue;

	}

	private String getValueOfInitialValue(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String value = null;

		for (int i = 0; i < 3; i++) {

			value = st.nextToken();

		}

		value = st.nextToken();

		return value;

	}

	private String getKindOfAttributes(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String kindOfValue = null;

		for (int i = 0; i < 1; i++) {

			kindOfValue = st.nextToken();

		}

		kindOfValue = st.nextToken();

		return kindOfValue;

	}

	private String getAccessorOfSimpleInstanceTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String accessor = null;

		for (int i = 0; i < 1; i++) {

			accessor = st.nextToken();

		}

		accessor = st.nextToken();

		return accessor;

	}

	private String getAttributeInBitOfSimpleInstanceTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String attributeinbit = null;

		for (int i = 0; i < 3; i++) {

			attributeinbit = st.nextToken();

		}

		attributeinbit = st.nextToken();

		return attributeinbit;

	}

	private String getContentSizeOfSimpleInstanceTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String contentsize = null;

		for (int i = 0; i < 5; i++) {

			contentsize = st.nextToken();

		}

		contentsize = st.nextToken();

		return contentsize;

	}

	private String getSizeOfSimpleInstanceTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String size = null;

		for (int i = 0; i < 7; i++) {

			size = st.nextToken();

		}

		size = st.nextToken();

		return size;

	}

	private String getAddrUnitOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String addrunit = null;

		for (int i = 0; i < 1; i++) {

			addrunit = st.nextToken();

		}

		addrunit = st.nextToken();

		return addrunit;

	}

	private String getAlignmentOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String alignment = null;

		for (int i = 0; i < 3; i++) {

			alignment = st.nextToken();

		}

		alignment = st.nextToken();

		return alignment;

	}

	private String getCharacterSizeOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String charactersize = null;

		for (int i = 0; i < 5; i++) {

			charactersize = st.nextToken();

		}

		charactersize = st.nextToken();

		return charactersize;

	}

	private String getLengthEncodingOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String lengthencoding = null;

		for (int i = 0; i < 7; i++) {

			lengthencoding = st.nextToken();

		}

		lengthencoding = st.nextToken();

		return lengthencoding;

	}

	private String getPaddingCharacterOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String paddingcharacter = null;

		for (int i = 0; i < 9; i++) {

			paddingcharacter = st.nextToken();

		}

		paddingcharacter = st.nextToken();

		// StringTokenizer drops empty tokens, so an empty padding value shifts the next attribute
		// name into this position; that case is returned as "".
		if (paddingcharacter.equalsIgnoreCase(" prefixLength="))

			return "";

		else

			return paddingcharacter;

	}

	private String getPrefixLengthOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String prefixlength = null;

		for (int i = 0; i < 11; i++) {

			prefixlength = st.nextToken();

		}

		prefixlength = st.nextToken();

		return prefixlength;

	}

	private String getWidthOfStringTD(String line) {

		StringTokenizer st = new StringTokenizer(line, "\"");

		String width = null;

		for (int i = 0; i < 13; i++) {

			width = st.nextToken();

		}

		width = st.nextToken();

		return width;

	}
	
    /**
     * Right-pads to len and then cuts to len: fill("AB",'*',4) gives AB** and fill("ABCDE",' ',3)
     * gives ABC.
     */
    public static String fill( String string, char pad, int len )
    {
        StringBuffer stringBuffer = new StringBuffer( string );
        for( int i = 0; i < len - string.length(); i++ )
            stringBuffer.append( pad );
        return stringBuffer.substring( 0, len );
    }

	public String getTargetNamespace() {

		return targetNamespace_;

	}
	
	/**
	 * Returns the adapter's own set, not a copy, so changes made by callers are seen here.
	 */
	public HashSet getMfldAttrYesSet(){
		return mfldAttrYesSet;
	}
	
	public Hashtable getMfldEattrYesTable()
	{
		return mfldEattrYesTable;
	}
	
	public boolean isMID() {
		return isMID;
	}

	/**
	 * The parse has already run in the constructor, so changing this affects only later readers of
	 * isMID().
	 */
	public void setMID(boolean isMID) {
		this.isMID = isMID;
	}
	
	public String getSchemaTypeName() {
		
		return this.schemaTypeName_;
		
	}
	
	public LPageCondition getLPageCondition()
	{
		return lPagecondition;
	}
	
	
	public LogicalPage getLogicalPage()
	{
		return logicalpage;
	}
	
	public ArrayList<String> getFunctionKeylist() {
		return functionKeylist;
	}
	
	public HashMap getMfldLengthMap()
	{
		return MfldLengthMap;
	}
	
	public HashMap getMfldLiteralMap()
	{
		return MfldLiteralMap;
	}
}
