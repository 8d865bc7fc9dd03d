/*
 * Holds what a generator needs for an MPO data binding: the root EMF class, a simple wrapper class
 * name, the target namespace, a root flag and mpovec, a list of simple names. The constructor
 * stores these and then calls initialize, which cuts each given data binding name down to the text
 * after its last dot. fill is a static padding helper that needs no instance.
 */
package com.ibm.ims.mfs.emd.databinding.generator;

import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class MFSMPODataBindingGenerationAdapter {

	private static final String copyright = "Licensed Material - Property of Acme Systems " +
	        "5655-J38" +
	        "(C) Copyright Acme Systems 2007 " +
	        " All Rights Reserved. US Government Users Restricted " +
	        "Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
	        "Contract with Acme Systems ";
	
	private EClass rootClass_ = null;
	
	Vector mpovec;
	
	String wrapperClassName;
	
	/** The target namespace for this schema. 
	 * */
	private String targetNamespace_ = null;
	
	/**
	 * Defaults to true, but the constructor always overwrites it with isroot.
	 */
	private boolean isRoot = true;
	
	public boolean isRoot() {
		return isRoot;
	}
	
	public MFSMPODataBindingGenerationAdapter(
        EClass rootClass, 
        String className, 
        EReference classReference, 
        String targetNamespace, 
        String schemaTypeName, 
        String packageExtension, Vector databindingnames, boolean isroot) {
        
        rootClass_ = rootClass;
        
        // Keeps only the text after the last dot of className, or null if it has no tokens.
        wrapperClassName = getWrapperClassName(className);
        
        targetNamespace_ = targetNamespace;
        
        isRoot = isroot;
        
        initialize(databindingnames);
    }
    
    private String getWrapperClassName(String fullname) {
        String classname = null;
        StringTokenizer st = new StringTokenizer(fullname, ".");
        while (st.hasMoreTokens()) {
            classname = st.nextToken();
        }
		return classname;
    }
    
    /**
     * Builds a new mpovec in the order of names; with no dot, lastIndexOf gives -1 so +1 keeps the
     * whole string, while a.b.Out becomes Out, and a null element makes toString throw.
     */
    protected void initialize(Vector names) {
    	mpovec = new Vector();
        for (Object obj : names) {
        	String outputdbname = obj.toString();
            mpovec.add(outputdbname.substring(outputdbname.lastIndexOf(".") + 1));
		}
    }
    
    public String getPackageName() {
        return "com.ibm.ims.mfs.emd.databinding";
    }
    
    public String getWrapperClassName() {
        return wrapperClassName;
    }

    /**
     * Pads then truncates to len, so fill("X",' ',3) gives "X" with two trailing spaces.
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
     * Returns the last dot-separated token, which is the whole stripped wrapper name; an empty
     * name makes nextToken throw.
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
}
