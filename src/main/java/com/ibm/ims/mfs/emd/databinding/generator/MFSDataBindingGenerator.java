/*
 * Generates MFS data binding descriptions for one complex type in an XSD schema. A "BG" suffix on
 * the type name is stripped and recorded in the static genBG flag, and the schema file is loaded
 * and converted to an Ecore model. generateDatabinding then walks the root class's page and
 * segment references in depth-first order. For each page it picks a single-segment or
 * multi-segment emitter, and where there is more than one page it adds a wrapper binding over
 * them. Generated page class names also collect in databindingnames, which
 * getDataBindingClassNames returns, so that method reflects only earlier generateDataBinding calls
 * on the same instance.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.mfs.emd.description.GeneralUtil;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.description.DataBindingDescription;
import commonj.connector.metadata.description.DataBindingGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.ecore.XSDEcoreBuilder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Data Binding Generator
 */
public class MFSDataBindingGenerator implements DataBindingGenerator {
	
	private static final String copyright = "Licensed Material - Property of IBM "
			+ "5655-J38(C) Copyright IBM Corp. 2007  " + "All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with IBM Corp. ";
	
    /**
     * Supplies localized message text by key for the MetadataException instances thrown below.
     */
    public IMSTMMetadataDiscovery propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
    
    /**
     * Grows with each page-level class name generated by this instance and is never cleared, so
     * repeated generation calls keep adding to it.
     */
    public Vector databindingnames = new Vector();
    static String hostcodepage = null;
    /**
     * Static, so the value set by the most recently constructed generator is what isWID() reports
     * for every instance.
     */
    private static boolean  isWID = true; //true to support WID package
    /**
     * Static and reassigned by each generateDataBinding call, so it reflects the latest call on
     * any instance.
     */
    public static boolean genBG = false; //true to support generating BGDeviceFormat


	public static boolean isWID() {
		return isWID;		
	}

	
	/**
	 * isWID is static; each constructor sets it to false when the configuration lists
	 * GENERATED_RECORDS and to true otherwise.
	 */
	public MFSDataBindingGenerator() {
		// Reset before the scan so a configuration without GENERATED_RECORDS leaves the flag true.
		isWID = true;
		if (IMSTMMetadataDiscovery.configuration!=null){
			MetadataConfigurationType configs[] = IMSTMMetadataDiscovery.configuration;
			    for (int i = 0; i < configs.length; i++){
		            if (configs[i] == MetadataConfigurationType.GENERATED_RECORDS){
		            	isWID = false;
                   }
		      }
		      return;
		}
		
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see commonj.connector.metadata.description.DataBindingGenerator#generateDataBinding(javax.xml.namespace.QName,java.net.URL)
	 */
	public DataBindingDescription[] generateDataBinding(QName complexTypeName,
            URL schemaURL) throws MetadataException {
		// The ResponseTypeBG case is tested first because its schema file name loses
		// "ResponseTypeBG" while the type name keeps "ResponseType"; for example type
		// "InqResponseTypeBG" in "InqResponseTypeBG.xsd" becomes type "InqResponseType" in
		// "Inq.xsd".
		if(complexTypeName.getLocalPart().endsWith("ResponseTypeBG") ){
			genBG = true;
			// Only the trailing "BG" is stripped; for example "MyBGPageBG" becomes "MyBGPage".
			complexTypeName = new QName(complexTypeName.getNamespaceURI().replaceFirst("BG$", ""), complexTypeName.getLocalPart().replaceFirst("BG$", ""));
			try{
				// If the rewritten URL is malformed, the trace is printed and the original
				// schemaURL is kept.
				schemaURL = new URL(schemaURL.toString().replaceFirst("ResponseTypeBG\\.xsd$", ".xsd"));
			}catch(MalformedURLException e){
				e.printStackTrace();
			}
		}
		else 
			if(complexTypeName.getLocalPart().endsWith("BG") ){
				// Plain BG case: type "FooBG" in "FooBG.xsd" becomes type "Foo" in "Foo.xsd", and
				// a trailing "BG" on the namespace is dropped as well.
				genBG = true;
				complexTypeName = new QName(complexTypeName.getNamespaceURI().replaceFirst("BG$", ""), complexTypeName.getLocalPart().replaceFirst("BG$", ""));
				try{
					schemaURL = new URL(schemaURL.toString().replaceFirst("BG\\.xsd$", ".xsd"));
				}catch(MalformedURLException e){
					e.printStackTrace();
				}
			}
			else
			   genBG = false;
		
		
		MFSXSDFileHelper xsdhelper = null;
		
		
		try {
           // Remove the leading '/' on Windows
           String schemaFileName = schemaURL.getFile();
           // A file URL path such as "/C:/dir/a.xsd" becomes "C:/dir/a.xsd" only when the platform
           // separator is a backslash.
           if (File.separatorChar == '\\'
               && schemaFileName.startsWith("/"))
               schemaFileName = schemaFileName.substring(1);

           // Split %20 back into ' ' for 'My Document' in file path
           String decoded_schemaFileName = URLDecoder.decode(schemaFileName, "UTF-8");
           // Converts a regular pathname into a file URI
           URI schemaFileLocation = URI.createFileURI(decoded_schemaFileName);

           //the class to access the XSD Schema model
           xsdhelper =
               new MFSXSDFileHelper(schemaFileLocation);
		} catch (Exception e) {
		    e.printStackTrace();
			// Any failure while decoding the path or loading the schema surfaces as a
			// MetadataException with the SCHEMA_FILE_URL_ERROR message text.
			throw new MetadataException(this.propertiesFile.getPropertyName("SCHEMA_FILE_URL_ERROR"));
		}

		XSDSchema schema = xsdhelper.getSchema();
		String ctTargetNS = schema.getTargetNamespace();
		XSDComplexTypeDefinition rootTypeDefinition = null;
		// The namespace used for matching comes from the requested QName, after any BG stripping,
		// not from the schema.
		ctTargetNS = complexTypeName.getNamespaceURI();
		String rootXSDType = complexTypeName.getLocalPart();
		
		// Find source type 
		for (Iterator iter = xsdhelper.getSchema().getTypeDefinitions().iterator(); iter.hasNext();) {
			XSDTypeDefinition element = (XSDTypeDefinition) iter.next();
			if (!(element instanceof XSDComplexTypeDefinition)) {
				continue;
			} else {
				XSDComplexTypeDefinition typeDef = (XSDComplexTypeDefinition) element;
				if (ctTargetNS.equals(typeDef.getTargetNamespace()) &&
				        rootXSDType.equals(typeDef.getName())) {
					rootTypeDefinition = typeDef;
					break;
				}
			}
		}
		
		if (rootTypeDefinition == null)
			throw new MetadataException(propertiesFile.getPropertyName("ROOT_TYPE_DEFINITION_ERROR"));
		
		/* Use Eclipse XSD to ECore generator methods to populate the Map 
	     * of XSDComponents to EModelElements
		 */
		XSDEcoreBuilder builder = new XSDEcoreBuilder();
		// The whole schema is converted so the map below can resolve the root type to its
		// generated Ecore element.
		builder.generate(schema);
		EModelElement rootModelElem = builder.getXSDComponentToEModelElementMap().get(rootTypeDefinition);
		if (!(rootModelElem instanceof EClass))
			throw new MetadataException(propertiesFile.getPropertyName("ROOT_MODEL_ELEMENT_ERROR"));
		
		EClass rootClass = (EClass) rootModelElem; 
        String language = new String("mfs");
		String classXMLName = ExtendedMetaData.INSTANCE.getName(rootClass);
		String targetNamespace = ExtendedMetaData.INSTANCE.getNamespace(rootClass);

		ArrayList generatedFiles = new ArrayList();
        
		// Each class name is the fixed package prefix plus the Ecore class name, for example
		// "com.ibm.ims.mfs.emd.databinding.InqResponseType".
		String className = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(this.getDataBindingName(rootClass)).toString();
		/*
		 * check whether the MPO wrapper is to be generated
		 */
		if(className.indexOf("ResponseType") > 0){//MPO case
			EList references = rootClass.getEReferences();     //check all the page reference
		    Vector  refnames = new Vector();
		    EReference reference;
		    EClass childClass;
		    
		    // Only direct references are visited here; each child is generated as a non-root
		    // binding and appends its own top-level name to refnames for the wrapper.
		    for (Iterator iterator=references.iterator(); iterator.hasNext();)
		    {
		        reference = (EReference)iterator.next();
		        EClassifier cf = reference.getEType();
		        if(cf instanceof EClass) {
		        	childClass = (EClass)cf;
		        	this.generateDatabinding(generatedFiles, childClass,false, refnames);
		        }
		    }
		    // The multiple-output wrapper is emitted under the root class name and lists every
		    // child binding name gathered in refnames.
		    MFSMPODataBindingGenerationAdapter mpoadapter = new MFSMPODataBindingGenerationAdapter(rootClass, className,
		           null, targetNamespace, classXMLName, language,refnames, true); 
            String definition = generateWrapper(mpoadapter);
            MFSDataBindingDescription dds = new MFSDataBindingDescription(className,definition,true,true);
            generatedFiles.add(dds);
		}
		else
		   this.generateDatabinding(generatedFiles, rootClass,true , null);

		// Every element added to generatedFiles is an MFSDataBindingDescription, so the typed
		// array copy succeeds.
		return (MFSDataBindingDescription[]) generatedFiles.toArray(new MFSDataBindingDescription[generatedFiles.size()]);
	}
	
	private String getDataBindingName( EClass rootClass) {
    
        return rootClass.getName();

	}
    
    
			
	/**
	 * Get the physicalPage tag value for the provided field element
	 * 
	 * @param fieldElement
	 * @return
	 */
	private int getPhysicalPageNumber(XSDElementDeclaration fieldElement) {

		// The field must carry an XSD annotation; each appinfo element is searched for a
		// physicalPage tag under any of three spellings.
		XSDAnnotation annotation = fieldElement.getAnnotation();
	    EList appInfoList = annotation.getApplicationInformation();

	    for (Iterator appInfoIterator = appInfoList.iterator(); appInfoIterator.hasNext();) {

	        Element appInfo = (Element) appInfoIterator.next();

	            NodeList physicalPageNodeList = appInfo.getElementsByTagName("*");
	            int nodeLen = physicalPageNodeList.getLength();
	            if (nodeLen == 0)
	                continue;

	            // Check if there is are any physicalPage tags in this MFS app
	            // info
	            Element physicalPageElement;
	            String physicalPageString;
	            for (int j = 0; j < nodeLen; j++) {
	                if (((Element) physicalPageNodeList.item(j)).getTagName().equals("ns:physicalPage") ||         
	                	((Element) physicalPageNodeList.item(j)).getTagName().equals("physicalPage") ||         
	        	        ((Element) physicalPageNodeList.item(j)).getTagName().equals("mfs:physicalPage")) {         
	                    physicalPageElement = (Element) physicalPageNodeList.item(j);
	                    physicalPageString = physicalPageElement.getAttribute("value");
	                    // The first matching tag's value attribute is parsed, so a non-numeric
	                    // value raises NumberFormatException.
	                    return Integer.parseInt(physicalPageString);
	                }
	            }
	       
	    }
	                
	    // A field with no physicalPage tag is treated as page 1.
	    return 1;
	}

	// collect all the children of the root class, reference and class  
	private void getAllChildEReferences( ArrayList referenceList, EClass parentClass){
    	// Builds a depth-first preorder list: each class-typed reference is added before its own
    	// descendants, so a page reference is immediately followed by its segment references,
    	// which generateDatabinding relies on.
    	EList references = parentClass.getEReferences();     
    	EReference reference;
    	EClass childClass;
    	for (Iterator iterator=references.iterator(); iterator.hasNext();)
        {
            reference = (EReference)iterator.next();
            EClassifier cf = reference.getEType();
            if(cf instanceof EClass) {
                referenceList.add(reference);
                childClass = (EClass)cf;
            	getAllChildEReferences(referenceList, childClass);
            }
        }
	}
	
	/**
	 * The three generate methods share one pattern: run a JET emitter over an adapter and turn any
	 * failure into a MetadataException carrying the cause's localized message.
	 */
	protected String generateWrapper(MFSMPODataBindingGenerationAdapter adapter) throws MetadataException {

		try {
			MFSMultipleOutputWrapperDataBindingEmitterJET wemitter = new MFSMultipleOutputWrapperDataBindingEmitterJET();
			return wemitter.generate(adapter);
		} catch (Exception exc) {
			Throwable targetException = exc;
			targetException.printStackTrace();
			throw new MetadataException(targetException.getLocalizedMessage());

		}
	}

	protected String generate(MFSDataBindingGenerationAdapter adapter)	throws MetadataException {
	    
		try {
			MFSDataBindingEmitterJET emitter = new MFSDataBindingEmitterJET();
			return  emitter.generate(adapter);
		} catch (Exception exc) {
			Throwable targetException = exc;
			targetException.printStackTrace();
			throw new MetadataException(targetException.getLocalizedMessage());

		}
	}
	
	protected String generateMultiSegLPage(MFSDataBindingMultiSegLogicalPageAdaper adapter) throws MetadataException {

		try {
			MFSMultiSegLogicalPageDataBindingEmitterJET emitter = new MFSMultiSegLogicalPageDataBindingEmitterJET();
			return  emitter.generate(adapter);
		} catch (Exception exc) {
			Throwable targetException = exc;
			targetException.printStackTrace();
			throw new MetadataException(targetException.getLocalizedMessage());

		}
	}
	

	/**
	 * Retrieves the databindingnames from the vector into a String array.
	 * 
	 * @param arg0
	 * @param arg1
	 * @return String[]
	 * @throws MetadataException
     * @see commonj.connector.metadata.description.DataBindingGenerator#getDataBindingClassNames(javax.xml.namespace.QName,
     *      java.net.URL)
	 */
	//get all the possible target class name
	public String[] getDataBindingClassNames(QName arg0, URL arg1) throws MetadataException {
		
		// Both arguments are ignored; the result lists the page-level names collected so far,
		// possibly with duplicates, and is empty before any generation.
		String[] dbstringarray=new String[this.databindingnames.size()];
		this.databindingnames.toArray(dbstringarray);
		
		return dbstringarray;
	}

	/**
	 * Precondition: the class needs at least one EAnnotation with at least one detail entry, since
	 * the first entry's value is read as the MFS annotation text.
	 */
	public LogicalPage checkLpageWithMultiseg( EClass rootClass_){
	    // new LogicalPage object to keep Logical page attributes 
	    EAnnotation annotation = rootClass_.getEAnnotations().get(0);
	    EMap details_map = annotation.getDetails();
	    EStringToStringMapEntryImpl etsmel = (EStringToStringMapEntryImpl) details_map.listIterator().next();

	    String line = null;
	    
	    BufferedReader br = new BufferedReader(new StringReader(etsmel.getTypedValue()));
	    int segnum = 0;
	    LogicalPage logicalpage = new LogicalPage();
	    GeneralUtil util = new GeneralUtil();
	    // These maps are filled in reading order, so a condition line resolves only against
	    // message fields that appear before it in the text.
	    HashMap<String, String> InputStartPositionTable = new HashMap();
		HashMap<String, String> InputLengthTable = new HashMap();
		HashMap<String, String> mfldLabelMap = new HashMap();

	    try {
	    	// Get the information from annotation	    	
	    	while ((line = br.readLine()) != null) {
	    		// Matching uses indexOf > 0, so each tag must be preceded by at least one
	    		// character, such as indentation, on its line.
	    		if(line.indexOf("<mfs:logicalPage" )>0){
	    			logicalpage.setPagesize( Integer.parseInt(decode(line, "length")));
	    		}else 	if(line.indexOf("<mfs:segment" )>0){
	    			segnum++;	 
	    		}else if (line.indexOf("<mfs:messageField") > 0 && line.indexOf("literal=") < 0 && line.indexOf("deviceField=") > 0){
	    				/* extract key */
	    			    		String key = extractKey(line);
	    			    		
	    			    		// Start position and length are keyed by the lowercased Java name
	    			    		// derived from the deviceField value; literal fields are left out.
	    			    		InputStartPositionTable.put(util.getUnicodeJavaNameFromXMLName(key.toLowerCase()).toLowerCase(), decode(line, "startposition"));
	    			    		InputLengthTable.put(util.getUnicodeJavaNameFromXMLName(key.toLowerCase()).toLowerCase(), decode(line, "length"));
	    			        	// The label map holds the lowercased label and maps it to the Java
	    			        	// name, so condition lookups by messageField label find the field
	    			        	// name.
	    			        	if (line.indexOf("label") > 0 )
	    			        		mfldLabelMap.put(decode(line, "label").toLowerCase(), util.getUnicodeJavaNameFromXMLName(key));
	    		}else if (line.indexOf("<mfs:condition") > 0){	    			    				    				    				    			    				    			    	
	    				String label = decode(line, "messageField");
	    				String field =  mfldLabelMap.get(label.toLowerCase());
	    				// A condition is recorded only when its label resolves to a field whose
	    				// start position and length were both captured.
	    				if (field != null && InputStartPositionTable.get(field.toLowerCase()) != null && InputLengthTable.get(field.toLowerCase()) != null){
	    					int start = Integer.parseInt(InputStartPositionTable.get(field.toLowerCase()));
	    					int fieldlength = Integer.parseInt(InputLengthTable.get(field.toLowerCase()));
	    					String operator = decode(line, "operator");
	        				String value = decode(line, "value");
	    					logicalpage.setCondition(new LPageCondition(field,start,fieldlength,operator,value));
	    	
	    				}
	    			
	    		}
	    	}
	    	
    		// Segment count and the multi-segment flag are set only for two or more segment tags;
    		// for example three "<mfs:segment" lines give segnum 3, while one leaves both at their
    		// LogicalPage defaults.
    		if(segnum > 1){
	    		logicalpage.setSegnum(segnum);
    			logicalpage.setLPageWithMultiSeg(true);
	    	}
    		
	    	return logicalpage;	
	    } catch (IOException e) {
	    	e.printStackTrace();
	    }
	    // Reached only after an IOException from the reader, returning whatever was parsed before
	    // it.
	    return logicalpage;
	}
	
	private String extractKey(String line) {
		String key = null;
		if (line.indexOf("deviceField=") > 0) {
			// Skips the 13 characters of `deviceField="` and takes text up to the next quote; for
			// example `deviceField="DFLD1" length="8"` yields "DFLD1", and a line without the
			// attribute yields null.
			String token = line.substring(line.indexOf("deviceField=\"") + 13, line.length());
			StringTokenizer st2 = new StringTokenizer(token, "\"");
			key = st2.nextToken();

		}
		return (key);
	}

	private String decode(String line, String key) {
		// Same approach for any attribute: skip the key, the equals sign and the opening quote,
		// then read up to the closing quote; decode(`start length="80"`, "length") returns "80".
		String token = line.substring(line.indexOf(key + "=\"")		+ key.length() + 2,	line.length());
		StringTokenizer st = new StringTokenizer(token, "\"");
		return (st.nextToken());
	}
	private boolean matchPageN(String classname){
	    // Finds "Page" followed by one or more digits anywhere in the name: "InqPage2Seg1"
	    // matches, "InqPages" does not.
	    String pattern= "Page\\d+"; 
	    Pattern wordPattern = Pattern.compile(pattern);
	    Matcher wordMatcher = wordPattern.matcher(classname);
	    if (wordMatcher.find())
	      return true;
	    else
	      return false;
	}

	/**
	 * True exactly when one reference type has "Seg" in its name after the first character.
	 */
	private boolean isOnePagewithOneSeg(ArrayList referenceList) {
		 
		EClass childClass;
	    int num= 0;  
		for (int i = 0; i < referenceList.size(); i++) {
		        childClass = (EClass)((EReference)referenceList.get(i)).getEType();
		        if( (childClass.getName().indexOf("Seg")>0)){	
		           num++;
		        }
	    }
		if (num == 1)   
			  return true;
		   else return false;
	}
	/**
	 * Any type name containing "Page2" after the first character counts as a second page.
	 */
	private boolean withMultiplePage(ArrayList referenceList) {
		EClass childClass;
		for (int i = 0; i < referenceList.size(); i++) {
		        childClass = (EClass)((EReference)referenceList.get(i)).getEType();
		        if( (childClass.getName().indexOf("Page2")>0)){	
		          return true;
		        }
	    }
		return false;
	}
	
	/**
	 * subClassNames must be non-null when isroot is false, since the binding name chosen for this
	 * class is appended to it at the end.
	 */
	private void generateDatabinding(ArrayList generatedFiles, EClass rootClass,boolean  isroot, Vector subClassNames) throws MetadataException{
        ArrayList referenceList = new ArrayList();
		getAllChildEReferences(referenceList, rootClass);

        String language = new String("mfs");
		String classXMLName = ExtendedMetaData.INSTANCE.getName(rootClass);
		String targetNamespace = ExtendedMetaData.INSTANCE.getNamespace(rootClass);
		boolean  isonepageoneseg = false;
		
		/*
		 * check whether there is any page 2; if NOT, then it is one page one seg
		 */
		if (isroot){
			// A root with no second page is generated as one class carrying the root's own name.
			if(!withMultiplePage(referenceList))
			   isonepageoneseg = true;
			else isonepageoneseg = false;
		}else
			isonepageoneseg =false;
        
		String className = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(this.getDataBindingName(rootClass)).toString();
		// BGpath is built as "rootXml/", then "pagesXml[1]/" for each Pages container, and finally
		// the page's own XML name is appended for the adapter.
		String BGpath = classXMLName+ "/";
		EClass childClass;
		Vector refnames = new Vector(); 
        String singleSegParentxmlName= "";
		String name = null;
		LogicalPage logicalpage = null;
		LogicalPage lPagewithSingleSeg = null;
		int counter_for_data_binding_names_stringarray =0;
		if(referenceList.size() > 0){
		    for (int i = 0; i < referenceList.size(); i++) {
		        childClass = (EClass)((EReference)referenceList.get(i)).getEType();
		        // Containers whose names include "Pages" only extend the path; they get no binding
		        // of their own.
		        if (childClass.getName().indexOf("Pages") > 0){
		        	BGpath = BGpath + ExtendedMetaData.INSTANCE.getName(childClass) +"[1]"+"/";
		        } else {
		        	// Every other reference, including segment classes, has its annotation parsed
		        	// here before the multi-segment test.
		        	logicalpage = checkLpageWithMultiseg(childClass);
		        	if( (logicalpage.isLPageWithMultiSeg())) {
		        	
		        		// The segments of a multi-segment page are expected at positions i+1
		        		// through i+segnum of the preorder list; each one matching PageN and Seg
		        		// gets its own non-root binding and is recorded in the logical page's
		        		// segment names.
		        		for(int k = 1; k <= logicalpage.getSegnum() ;k++){
			        		EClass childsegClass = (EClass)((EReference)referenceList.get(i+k)).getEType() ;
			    		    if( matchPageN(childsegClass.getName()) && (childsegClass.getName().indexOf("Seg") > 0)	){	
			    		    	String segName = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(childsegClass.getName()).toString();
	    					    logicalpage.getSegnames().add(childsegClass.getName());
	    					    String segclassXMLName = ExtendedMetaData.INSTANCE.getName(childsegClass);
	    					    String segtargetNamespace = ExtendedMetaData.INSTANCE.getNamespace(childsegClass);
	    					   MFSDataBindingGenerationAdapter child_adapter = new MFSDataBindingGenerationAdapter(childsegClass, segName,
					    	           null, segtargetNamespace, segclassXMLName, language,logicalpage, false,null);
					          String child_definition = generate(child_adapter);
					          MFSDataBindingDescription child_dds = new MFSDataBindingDescription(segName,child_definition,false,true);
					          generatedFiles.add(child_dds);
			    		    } 
		        		}
			
		    			String sub_className = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(childClass.getName()).toString();
		    			if(isonepageoneseg)//if PAGE1 and only 1 segment, use single class with same name with root
		    				sub_className = className;
					    databindingnames.add( sub_className);
					    refnames.add(sub_className);
					    String sub_classXMLName = ExtendedMetaData.INSTANCE.getName(childClass);
					    String sub_targetNamespace = ExtendedMetaData.INSTANCE.getNamespace(childClass);
					    MFSDataBindingMultiSegLogicalPageAdaper child_adapter = new MFSDataBindingMultiSegLogicalPageAdaper(childClass, sub_className,
					    	           null, sub_targetNamespace, sub_classXMLName, language,logicalpage,isroot?false:true,BGpath + sub_classXMLName);
					    String child_definition = generateMultiSegLPage(child_adapter);
					    MFSDataBindingDescription child_dds = null;
						if(isonepageoneseg)//if PAGE1 and only 1 segment, use single class with same name with root
							   child_dds = new MFSDataBindingDescription(sub_className,child_definition,true,true);
							else
							   child_dds = new MFSDataBindingDescription(sub_className,child_definition,false,true);
					    generatedFiles.add(child_dds);
					    // Advances past the segment references just handled, including any that
					    // did not match the name test, so the loop's own increment lands on the
					    // next sibling.
					    i += logicalpage.getSegnum(); //skip segment Class
					    
		        }else{
	        					// A non-segment page followed directly by a segment is only
	        					// remembered here; its binding is emitted when that segment is
	        					// reached, under the page's name but built from the segment class.
	        					if( i<referenceList.size()-1  //exclude the last sibling
	        							&& (childClass.getName().indexOf("Seg") < 0) && ( ((EClass)((EReference)referenceList.get(i+1)).getEType()).getName().indexOf("Seg") > 0)){
	        						name = childClass.getName();
	        						lPagewithSingleSeg = logicalpage;
	        						singleSegParentxmlName = ExtendedMetaData.INSTANCE.getName(childClass)+"/";	//become parent element after removing Segments
	        					} else
	        						if( matchPageN(childClass.getName()) ) {
	        						  	String sub_className = null;	       	
    		    					    // For example, with references [XPages, XPage1,
    		    					    // XPage1Seg1], XPage1 is remembered, and at XPage1Seg1 the
    		    					    // class name uses "XPage1", or the root name when the root
    		    					    // has a single page.
    		    					    if(name != null){
    		    					    	sub_className = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(name).toString();
    		    					    }else
        								   sub_className = new StringBuilder().append("com.ibm.ims.mfs.emd.databinding.").append(childClass.getName()).toString();
        		    					            	    				       	
        		    					    if(isonepageoneseg)//if PAGE1 and only 1 segment, use single class with same name with root
        		    					    	sub_className = className;
        								    databindingnames.add( sub_className);
        								    refnames.add(sub_className);
        								    counter_for_data_binding_names_stringarray ++;
        								    String sub_classXMLName = ExtendedMetaData.INSTANCE.getName(childClass);
        								    String sub_targetNamespace = ExtendedMetaData.INSTANCE.getNamespace(childClass);
        								    MFSDataBindingGenerationAdapter child_adapter = new MFSDataBindingGenerationAdapter(childClass, sub_className,
    		    					    	           null, sub_targetNamespace, sub_classXMLName, language,lPagewithSingleSeg,(isroot?false:isOnePagewithOneSeg(referenceList)),BGpath+singleSegParentxmlName +sub_classXMLName);	                     			    					    	
			    						    String child_definition = generate(child_adapter);
			    						    MFSDataBindingDescription child_dds = null;
			    						  if(isonepageoneseg)//if PAGE1 and only 1 segment, use single class with same name with root
			    							   child_dds = new MFSDataBindingDescription(sub_className,child_definition,true,true);
			    							else
			    							   child_dds = new MFSDataBindingDescription(sub_className,child_definition,false,true);
			    						    generatedFiles.add(child_dds);
		    					            	    				        	
		    				            	// Cleared so a following page without a segment does
		    				            	// not inherit this page's name, logical page or path.
		    				            	name = null;
		    				            	singleSegParentxmlName = "";
		    				            	lPagewithSingleSeg = null;
        							} 
		            }
		        }
		    }
		}

		boolean isWrapper; 
		// multiple pages need a wrapper around them
		if (refnames.size() > 1)
			isWrapper = true; //Wrapper 
		else isWrapper = false;
		MFSDataBindingGenerationAdapter adapter=null;
		MFSMPODataBindingGenerationAdapter mpoadapter=null;

            // More than one page gets a wrapper named after this class; no pages gets a plain
            // binding of the class itself; exactly one page needs neither, because that page's
            // binding stands in for it.
            if(isWrapper){
	            mpoadapter = new MFSMPODataBindingGenerationAdapter(rootClass, className,
			           null,targetNamespace, classXMLName, language, refnames, isroot);
	            String definition = generateWrapper(mpoadapter);
                MFSDataBindingDescription dds = new MFSDataBindingDescription(className,definition,isroot,true);
                generatedFiles.add(dds);
            }else
            	if(refnames.size() < 1) {//case where segment is not a Pages
            		adapter = new MFSDataBindingGenerationAdapter(rootClass, className,
     			           null, targetNamespace, classXMLName, language,null, isroot,classXMLName);
            		String definition = generate(adapter);
            		MFSDataBindingDescription dds = new MFSDataBindingDescription(className,definition,isroot,true);
            		generatedFiles.add(dds);
       		
            }     
        	
            // A nested call reports its single page name, or its own wrapper or class name, so the
            // caller's wrapper can reference it.
            if(!isroot) 
        	    if(refnames.size() == 1)
                    subClassNames.add(refnames.get(0));
                else subClassNames.add(className);
	}
}
