package com.ibm.ims.mfs.emd.discovery;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.MetadataObject;
import commonj.connector.metadata.discovery.MetadataObjectResponse;
import commonj.connector.metadata.discovery.mutable.ObjectWizard;
import commonj.connector.metadata.discovery.mutable.Operation;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

public class MFSMetadataObject implements MetadataObject{

	private static final String copyright = "Licensed Material - Property of Example Vendor" //$NON-NLS-1$
            + " 5655-J38(C) Copyright Example Vendor Inc. 2007 " //$NON-NLS-1$
            + " All Rights Reserved. US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
            + "Contract with Example Vendor Inc. ";
	
	private String dispName,desc,name;
	private Logger logger = null;
	private String [] columns = null;
	private boolean hasChildren = true, selectImport = true, mutable = true;
	public MetadataObjectType type = null;

	/**
	 * An object that holds attributes/properties of the metadataObject
	 */
	private LinkedHashMap attributes = new LinkedHashMap();
	/**This is the location of the MFS where it is kept in the tree 
	 * in the import UI wizard*/
	private String location = null;
	private String boName = null;
	
	/**The parent of the current metadata object in the tree*/
	public MetadataObject parent = null;
	
	/**The object this metadata object represents; set to its display name
	 */
	public Object componentObject = null;
	
	public MetadataImportConfiguration importConf = null;
	
	public MFSMetadataObject(String objectName, Logger logger) {
		super();
		this.name=objectName;
		this.logger = logger;
	}
	
	/**
	 * componentObject doubles as the marker that a configuration exists; getChildren also sets it,
	 * so a call after that returns importConf, which it creates too.
	 */
	public MetadataImportConfiguration createImportConfiguration() throws MetadataException {
		/**
		 * If the import configuration was already created, the existing one is returned
		 * so that the existing settings are retained
		 * */
		if (componentObject == null) {
		Object compInterface=null;
		try {
			compInterface=this.getDisplayName();
		} catch (Exception e) {
			IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
			throw new MetadataException(e.getMessage(),e);
		}
		this.setComponentObject(compInterface);
			
		IMSTMMetadataDiscovery.getLogger().finest("In createImportConfiguration MID name ==="+(this.getDisplayName()==null)); 
		MFSMetadataImportConfiguration mfsConfig = 
			new MFSMetadataImportConfiguration(this,logger);
		mfsConfig.setLocation(this.getLocation());
		this.setMetadataImportConfiguration(mfsConfig);
		return mfsConfig;
		}else {
			return this.getImportConfiguration();
		}

	}
	public MetadataImportConfiguration getImportConfiguration() 
	throws MetadataException {	
		return importConf;		
	}
	public void setMetadataImportConfiguration(MetadataImportConfiguration conf)
	{
		this.importConf = conf;
	}
	protected void setComponentObject(Object obj)
	{
		this.componentObject = obj;
	}

	private void populateTopLevelObject(Object compInterface, MFSMetadataObject metadata) 
	                          throws MetadataException{
		try {
			metadata.setComponentObject(compInterface);
			//Create an import config object for this top level object
			MFSMetadataImportConfiguration conf = 
				new MFSMetadataImportConfiguration(metadata,logger);
			conf.setLocation(metadata.getLocation());
			metadata.setMetadataImportConfiguration(conf);
			
		} catch (Exception e) {
			IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
			throw new MetadataException(e.getMessage(),e);
		}

	}
	/**
	 * Returns the MID and MOD children of this metadata object.
	 */
	public MetadataObjectResponse getChildren(PropertyGroup filterParameters) throws MetadataException {
				
		// With no parent, this is the top-level object; it gets an import configuration on the
		// first call, as createImportConfiguration does, and keeps it on later calls.
		if (this.getParentLocation() == null && componentObject == null) {
			// This means this is the first time the getChildren() is
			// being invoked
			Object compInterface=null;
			try {
				compInterface=this.getDisplayName();
			} catch (Exception e) {
				IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
				throw new MetadataException(e.getMessage(),e);
			}
			populateTopLevelObject(compInterface,this);
		}
		MFSMetadataObjectIterator iterator = null;
		MFSMetadataObjectResponse response = null;

		/**Get the MID and MOD names*/
		objects.clear();
		inputComps.clear();
		outputComps.clear();
		displayName = getDisplayName();
		modName = MFSImporterSOA.getAssociatedMODName_from_MIDName(displayName);
		int midSize = MFSMetadataTree.midList.size();
		String[] midValues = new String[midSize];
		// midName is left as the last list entry once the loop ends, so the MID child, when made,
		// is named for the match found.
		for(int i=0;i < midSize;i++){
			midValues[i] = (String)MFSMetadataTree.midList.get(i);
			midName = midValues[i];
			if (displayName.trim().equals(midName.trim())) {
			midObjects = getInputComps();
			}
		}
		// The MOD child is added only when the MID has an associated MOD; the response is still
		// built from whatever objects holds.
		if (modName != null){		
			modObjects = getOutputComps();
		}
		else {
			response = null;
		}
		iterator = new MFSMetadataObjectIterator(objects, logger);
		response = new MFSMetadataObjectResponse(objects.toString(), iterator, logger);	
		return response;
	}
	
	private ArrayList getInputComps () throws MetadataException {
		try {	
			MFSMetadataObject mid = new MFSMetadataObject(midName,logger);
		mid.setBOName(getDisplayName());
		mid.setDisplayName(midName);
		mid.setHasChildren(false);
		mid.setSelectableForImport(false);
		mid.setLocation(mid.getBOName());
		// Both children hang under this MID and use its display name as their location, pairing
		// the MID and MOD; the tree's table keeps that location for the MID itself.
		mid.setParent(this);
		mid.setType(MetadataObjectType.OBJECT);
		objects.add(mid);
		inputComps.add(mid);
		}catch (Exception e) {
			IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
			throw new MetadataException(e.toString(), e);
		}

	return inputComps;
	}
	
	private ArrayList getOutputComps () throws MetadataException {
		try {
			MFSMetadataObject mod = new MFSMetadataObject(modName,logger);
		mod.setBOName(getDisplayName());
		mod.setDisplayName(modName);
		mod.setHasChildren(false);
		mod.setSelectableForImport(false);
		mod.setLocation(mod.getBOName());
		mod.setParent(this);
		mod.setType(MetadataObjectType.OBJECT);
		objects.add(mod);
		outputComps.add(mod);
		}catch (Exception e) {
			IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
			throw new MetadataException(e.toString(), e);
		}

	return outputComps;
	}	
	
	/**
	 * returns the description associated with the metadataobject.
	 */
	public String getDescription() {
	
		return this.desc;
	}
	/**
	 * Sets the description for the MFS metadata object
	 */
	public void setDescription(String desc) {
	
		this.desc = desc;
	}
	/**
	 * Returns the display name
	 * In case it is an MFS, the display name will be 
	 * the MFS name or
	 * the MFS operation name
	 */
	public String getDisplayName() {

		return this.dispName;
	}
	/**
	 * Sets the display name for the MFS metadata object.
	 * In case it is an MFS, the display name will be 
	 * the MFS name or
	 * the MFS operation name
	 */
	public void setDisplayName(String displayName) {
	this.dispName = displayName;
	}
	
	public PropertyGroup getObjectProperties() {
		return null;
	}
	/**
	 * Returns a newly instantiated empty property group used to hold filtering parameters. 
	 * Returns null if there are no filtering parameters.
	 * 
	 */
	public PropertyGroup createFilteringProperties() {
		return null;
	}
	public PropertyGroup getAppliedFilter() {
		return null;
	}
	public String getParentLocation() {
		if (parent != null) {
		return parent.getLocation();
		}
		return null;
	}
	
	public void setParent(MetadataObject parent) {
			this.parent = parent;
	}
	/**Returns the type - group or an object
	 * 
	 */
	public MetadataObjectType getType() {
		return this.type;
	}
	public void setType(MetadataObjectType type) {
		this.type = type;
	}
	public boolean hasChildren() {
		return hasChildren;
	}
	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}
	
	public boolean isSelectableForImport() {
		return selectImport;
	}
	public void setSelectableForImport(boolean selectImport) {
		this.selectImport = selectImport;
	}
	public boolean isMutable() {
		return mutable;
	}
	public void setMutable(boolean mutable) {
		this.mutable = mutable;
	}
	public void setBOName(String boName){
		/**This is a method used to uniquely identify the MID/MOD pair.
		 * This is not an existing metadata API*/
		this.boName = boName;
	}
	
	public String getBOName(){
		return this.boName;
	}
	
	public String getLocation() {
		return this.location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	
	public Operation[] getOperations() throws MetadataException {
		return null;
	}
	public ObjectWizard beginObjectWizard(Operation operation)
			throws MetadataException {
		return null;
	}
	public String [] getColumns()
	{
		return this.columns;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setAttributes(LinkedHashMap attributes) {
		this.attributes = attributes;
		
	}
	public LinkedHashMap getAttributes() {
		return this.attributes;
	}
	
	/**Business operation name*/
	public String operationName = null;
	public void setBusOperation(String operName){
		operationName = operName ;
	}
	public String getBusOperation(){
		return operationName;
	}
	
	/**
	 * Static, so every instance reads and writes the same MID name; the setter affects all
	 * objects.
	 */
	public static String midName = null;
	public void setMIDName(String inputName){
		midName = inputName;
	}
	public String getMIDName(){
		return midName;
	}
	
	/**
	 * Static like midName, so the MOD name set by any instance is seen by all.
	 */
	public static String modName = null;
	public void setMODName(String outputName){
		modName = outputName;
	}
	public String getMODName(){
		return modName;
	}
	
	public String displayName = null;
	/**
	 * Input components (MIDs) of the technology artifact.
	 */
	public ArrayList inputComps = new ArrayList();
	/**
	 * Output components (MODs) of the technology artifact.
	 */
	public ArrayList outputComps = new ArrayList();	
	/**
	 * An array that holds both the input
	 * and output components of the technology artifact.
	 */
	public ArrayList objects = new ArrayList();
	
	public ArrayList midObjects = new ArrayList();
	
	public ArrayList modObjects = new ArrayList();
	
}
