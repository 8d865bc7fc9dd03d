/*
 * Provides helpers for building Eclipse XSD schema models: adding named complex types or model
 * group definitions to a schema, reaching the model group inside them, reading names of schema
 * components, and setting up a schema's target namespace and prefixes.
 * addComplexTypeOrGroupToSchema relies on indexInContentsList to find an existing entry of the
 * same kind and name, then either rejects the new one or lets GeneralUtil replace or append it. A
 * single shared instance can be obtained through getInstance, and its properties lookup supplies
 * localized error text.
 */
package com.ibm.ims.mfs.emd.description;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import java.util.List;
import java.util.Map;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSchemaContent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * Utility class for creating and working with XML Schema.
 */
public class XSDHelper {
	private static final String copyright =
		"Licensed Material - Property of IBM "
			+ "5655-J38"
			+ "(C) Copyright IBM Corp. 2007"
			+ "  All Rights Reserved. "
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract with IBM Corp. ";

    /**
     * Lazily created shared instance returned by getInstance; the public constructor still allows
     * separate instances.
     */
    private static XSDHelper thisInstance;
    protected XSDFactory xsdFactory;
    /**
     * Message lookup used to build the name-collision error text.
     */
    public IMSTMMetadataDiscovery propertiesFile;

    
    /**
     * Constructor
     */
    public XSDHelper () {
    	this.propertiesFile = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
        xsdFactory = XSDFactory.eINSTANCE;
    }
    
	/**
	 * When overwriteTypes is false and a same-kind entry with the same name exists, throws an
	 * Exception whose cause carries the message and that name; otherwise passes pos (the match
	 * index, or -1) to GeneralUtil.
	 */
	public void addComplexTypeOrGroupToSchema(XSDSchemaContent schemaContent, XSDSchema schema, boolean overwriteTypes) throws Exception {

        List schemaContents = schema.getContents();
        
        // Only entries of the same kind count, so a group named "A" does not collide with a
        // complex type named "A".
        int pos = indexInContentsList(schemaContents, schemaContent);
        if (pos >= 0) {
            if (pos < 0 || !overwriteTypes) {
            	String errorMsg = "_ERROR_error_types_name_collision";
            	String name = "";
            	if (schemaContent instanceof XSDComplexTypeDefinition) {
                  name = ((XSDComplexTypeDefinition)schemaContent).getName();
                } else if (schemaContent instanceof XSDModelGroupDefinition) {
                  name = ((XSDModelGroupDefinition)schemaContent).getName();
                }
            	throw new Exception(new Exception(propertiesFile.getPropertyName("XSD_NAME_COLLISION_ERROR")+": "+name));
            }
        }
        new GeneralUtil().replaceOrAppendToList(schemaContents,schemaContent, pos);
    }


	/**
	 * Get an instance of the XSDHelper
	 * @return An instance of the XSDHelper class
	 */
	public synchronized static XSDHelper getInstance() {
		
		if (thisInstance == null) {
			thisInstance = new XSDHelper();
		}
		return thisInstance;
    }
	
	
	
	/**
	 * Dispatches on the runtime type; any other schema content yields null.
	 */
	public XSDModelGroup getModelGroup (XSDSchemaContent type) {
	    if (type instanceof XSDComplexTypeDefinition)  {
	      return getModelGroup ((XSDComplexTypeDefinition) type);
	    } else if (type instanceof XSDModelGroupDefinition) {
	      return getModelGroup ((XSDModelGroupDefinition) type);
	    } else {
	    	return null;
	    }
	}
	
	/**
	 * Assumes the complex type's content is a particle wrapping a model group; simple-content
	 * types fail the casts with ClassCastException.
	 */
	public XSDModelGroup getModelGroup (XSDComplexTypeDefinition compType) {
	    return (XSDModelGroup) ((XSDParticle) compType.getContent()).getContent();
	}

	public XSDModelGroup getModelGroup (XSDModelGroupDefinition groupType) {
	    return groupType.getModelGroup();
	}
	
	public List getModelGroupContents(XSDComplexTypeDefinition ct) {
        return ((XSDModelGroup)((XSDParticle)ct.getContent()).getContent()).getContents();
	}
	
	/**
	 * Returns null for content kinds other than the four checked here.
	 */
	public String getNameForXSDSchemaContent(XSDSchemaContent con) {
		
		String retVal = null;
		
		if (con instanceof XSDElementDeclaration) {
			retVal = ((XSDElementDeclaration)con).getName();
		} else if (con instanceof XSDSimpleTypeDefinition) {
		    retVal = ((XSDSimpleTypeDefinition) con).getName();
		} else if (con instanceof XSDComplexTypeDefinition) {
		    retVal = ((XSDComplexTypeDefinition) con).getName();
		} else if (con instanceof XSDModelGroupDefinition) {
		    retVal = ((XSDModelGroupDefinition) con).getName();
		} 
		
		return retVal;
	}
	
	
	/**
	 * An empty targetNS is replaced by a default namespace, but null is not; the namespace is only
	 * applied when the schema has none yet.
	 */
	public void initializeSchema(XSDSchema schema,  String targetNS) {
		if ("".equals(targetNS)) {
	    	targetNS = "http://www.ibm.com/xmlns/prod/ims/mfs/sca/unSpecified";
	    }
	    if (schema.getTargetNamespace() == null) {
	      schema.setTargetNamespace(targetNS);
	    }
	    Map prefixNSMap = schema.getQNamePrefixToNamespaceMap();
	    // Adds the XML Schema binding only if no prefix already maps to that namespace, so
	    // existing prefixes are kept.
	    if (!prefixNSMap.containsValue("http://www.w3.org/2001/XMLSchema")) {
	      prefixNSMap.put( schema.getSchemaForSchemaQNamePrefix(), "http://www.w3.org/2001/XMLSchema");
	    }
	    // The "td" and "mfs" prefixes are added only together with "xsd1"; e.g. a schema whose
	    // target namespace is already bound gets neither.
	    if  (!prefixNSMap.containsValue(schema.getTargetNamespace())) {
	      prefixNSMap.put("xsd1", schema.getTargetNamespace() );
	      prefixNSMap.put("td", "http://www.w3.org/2001/TypeDescriptor");
	      prefixNSMap.put("mfs", "http://www.ibm.com/ims/soa/mfs");
	    }
	}
	

	/**
	 * Returns the first index whose entry has the same kind and an equal name, else -1; objects
	 * that are neither groups nor complex types always give -1.
	 */
	public int indexInContentsList(List list, Object newEle) {

	    int index = -1;
	    
	    if (newEle instanceof XSDModelGroupDefinition) {

	        XSDModelGroupDefinition newGroup = (XSDModelGroupDefinition) newEle;

	        for (int i=0; i < list.size(); i++) {
	          Object obj = list.get(i);
	          if (obj instanceof XSDModelGroupDefinition) {
	          	XSDModelGroupDefinition group = (XSDModelGroupDefinition) obj;
	            // Same-kind entries in the list must have non-null names, since getName() is
	            // dereferenced for each.
	            if (group.getName().equals(newGroup.getName())) {
	                index = i;
	                return index;
	            }
	          }
	        }

	    } else if (newEle instanceof XSDComplexTypeDefinition) {

	          XSDComplexTypeDefinition newCT = (XSDComplexTypeDefinition) newEle;

	          for (int i=0; i < list.size(); i++) {
		          Object obj = list.get(i);
		          if (obj instanceof XSDComplexTypeDefinition) {
	                XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition) obj;
	                if (ct.getName().equals(newCT.getName())) {
	                    index = i;
	                    return index;
	                }
	              }
	            }
	        }
	    return index;
	}
}
