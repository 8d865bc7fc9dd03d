/*
 * Holds what a data-binding generator needs for one multi-segment logical page: the root EMF
 * class, a simple wrapper class name, namespace, schema type name, the LogicalPage, an MPO flag
 * and BGpath, all set by the constructor. The host code page is copied from the static
 * MFSDataBindingGenerator.hostcodepage at construction, so it must be set before then. The getters
 * hand back these stored values.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import java.util.StringTokenizer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class MFSDataBindingMultiSegLogicalPageAdaper {

	private static final String copyright = "Licensed Material - Property of Acme Systems " +
	        "5655-J38" +
	        "(C) Copyright Acme Systems 2007 " +
	        " All Rights Reserved. US Government Users Restricted " +
	        "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
	        "Contract with Acme Systems ";
	
	public LogicalPage getLogicalpage() {
		return logicalpage;
	}
	public void setLogicalpage(LogicalPage logicalpage) {
		this.logicalpage = logicalpage;
	}

	private EClass rootClass_ = null;
	
	private String hostcodepage = null;
	
	private LogicalPage logicalpage = null;
	
	String wrapperClassName;
	
	private String targetNamespace_ = null;
	
	private String schemaTypeName_ = null;
	
	private boolean isMPO = false;
	
	public String BGpath = null;

	public MFSDataBindingMultiSegLogicalPageAdaper(
    		EClass rootClass, 
    		String className, 
    		EReference classReference, 
    		String targetNamespace, 
    		String schemaTypeName, 
    		String packageExtension, 
    		LogicalPage logicalpage, 
    		boolean isMPO, String BGpath) {
        
        rootClass_ = rootClass;
        
        // Keeps only the text after the last dot, so a.b.Page becomes Page.
        wrapperClassName = getWrapperClassName(className);
        
        targetNamespace_ = targetNamespace;
        
        this.schemaTypeName_ = schemaTypeName;
        
        this.logicalpage = logicalpage;
        
        // Read once here, so a later change to the static value is not seen by getCodePage.
        this.hostcodepage = MFSDataBindingGenerator.hostcodepage;
        
        this.isMPO = isMPO;
        
        this.BGpath = BGpath;

    }

	public String getSchemaTypeName_() {
		return schemaTypeName_;
	}

	public boolean isMPO() {
		return isMPO;
	}
    
    /**
     * Returns the last dot-separated token, or null when the name is empty or only dots, because
     * no token is read.
     */
    private String getWrapperClassName(String fullname) {
        String classname = null;
        StringTokenizer st = new StringTokenizer(fullname, ".");
        while (st.hasMoreTokens()) {
            classname = st.nextToken();
        }
		return classname;
    }
    
    public String getPackageName() {
        return "com.ibm.ims.mfs.emd.databinding";
    }
    
    public String getWrapperClassName() {
        return wrapperClassName;
    }

    /**
     * Pads with the given character up to len and then cuts to len, so fill("AB",'*',4) gives
     * "AB**" and fill("ABCDE",'*',3) gives "ABC"; a negative len makes substring throw.
     */
    public static String fill(String string, char pad, int len) {
        StringBuffer stringBuffer = new StringBuffer(string);
        for (int i = 0; i < len - string.length(); i++) {
            stringBuffer.append(pad);
        }
        return stringBuffer.substring(0, len);
    }
    
    /**
     * 
     * @return target namespace
     */
    public String getTargetNamespace() {
        return targetNamespace_;
    }

    /**
     * Since the wrapper name already has its dots stripped, this returns the whole name; an empty
     * name makes nextToken throw NoSuchElementException.
     */
    public String getClassName() {
        StringTokenizer st = new StringTokenizer(wrapperClassName, ".");
        int number_of_tokens = st.countTokens();
        for (int i = 0; i < number_of_tokens - 1; i++) {
            st.nextToken();
        }
        return st.nextToken();
    }

    public EClass getRootClass() {
        return rootClass_;
    }
    
    public String getCodePage() {
    	return hostcodepage;
    }
}
