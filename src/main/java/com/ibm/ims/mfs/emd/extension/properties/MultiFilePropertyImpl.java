package com.ibm.ims.mfs.emd.extension.properties;

import commonj.connector.metadata.MetadataException;

/**
 * Basic implementation of a file as a multi-valued property. The getValues()
 * method from the MultiValuedProperty or MultiValuedPropertyImpl class could 
 * be used to return the file name object[].
 */
public class MultiFilePropertyImpl extends MultiValuedPropertyImpl {  
	
	/**
	 * Multi-valued property with file hints; the type is passed through unchanged.
	 */
	public MultiFilePropertyImpl (String propertyName, Class propertyType) 
		throws MetadataException {

		super(propertyName, propertyType);
	}
	
	/**
	 * Null until set, and held by reference.
	 */
	String [] extension;

	//METHODS TO prepare Return file name values
	public String[] getFileExtensions() {
		return extension;
	}
	
	public void setFileExtensions(String[] extensions){
		extension = extensions;
	}

	/**
	 * Files need not exist when chosen.
	 */
	public boolean mustExist() {
		return false;
	}
}
