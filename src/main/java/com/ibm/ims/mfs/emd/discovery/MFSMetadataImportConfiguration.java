package com.ibm.ims.mfs.emd.discovery;

import com.ibm.etools.mfs.soa.importer.MFSImporterSOA;
import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_InteractionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMRequestTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSBGConversationOptionProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceFeatureProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceTypeProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSLogicalPageProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMIDNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSMODNameProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSNameSpaceProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSOperationProperty;
import com.ibm.ims.mfs.emd.extension.properties.MultiValuedPropertyImpl;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;
import commonj.connector.metadata.discovery.properties.PropertyDescriptor;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

public class MFSMetadataImportConfiguration implements
		MetadataImportConfiguration {
	private static final String copyright = "Licensed Material - Property of Example Vendor" //$NON-NLS-1$
            + " 5655-J38(C) Copyright Example Vendor Inc. 2007 " //$NON-NLS-1$
            + " All Rights Reserved. US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
            + "Contract with Example Vendor Inc. ";
	
	public MFSMetadataObject metadataObject = null;
	
	public PropertyGroup appliedConfigurationProperties = null;
	
	public Logger logger= null;
	
	public String location = null;
	public String selMID = null;
	public String selMOD = null;
	public String[] logicalPage = null;
	public String[] deviceTVal = null;
	public String[] deviceFVal = null;
	
	
	public IMSTMPG_InteractionSpec iSpec =null;

	public String opName = null;
	public Vector modObj = null;
	
	public static String CONFIG_PROPERTY_NAME = "ConfigurationProperties";
	
	public IMSTMMetadataDiscovery propertiesFile = null;
	
	public static String first_namespace = null;
	
	PropertyGroupMFSImpl pg = null;
	
	public MFSMetadataImportConfiguration(MFSMetadataObject mo, Logger logger){
		propertiesFile  = new IMSTMMetadataDiscovery("com.ibm.ims.mfs.emd.discovery.properties");
		this.metadataObject=mo;
		IMSTMMetadataDiscovery.getLogger().finest("Inconstructor MID name ==="+(metadataObject.getDisplayName()==null));           
		this.logger = logger;
	}
	
	/**
	 * Returns an MFSMetadataObject
	 * 
	 * @return MFSMetadataObject.
	 */
	public MFSMetadataObject getMetadataObject(){
		return metadataObject;
	}
	/**
	 * Sets the metaObj as the current metadataObject.
	 * 
	 * @param metaObj
	 */
	public void setMetadataObject(MFSMetadataObject metaObj)
	{
		metadataObject = metaObj;
	}
	 /**
     * Applies the given configuration values to the metadata import configuration settings.
     *        
     * @param configurationValues    A set of configuration values.
     */
    public void applyConfigurationProperties(PropertyGroup configurationValues)throws MetadataException{
    	appliedConfigurationProperties = configurationValues;
    }
 
    /**
     * Returns the configuration values last applied to the metadata import configuration settings.
     * 
     * @return      PropertyGroup
     *                The property group containing the configuration properties that were last
     *                applied to the metadata import configuration settings.
     */
    public PropertyGroup getAppliedConfigurationProperties(){
    	return appliedConfigurationProperties;
    }
    /**
     * Populates and returns the metadata import configuration properties for the metadata object.
     * The property group is created once and returned again on later calls.
     *        
     * @return      PropertyGroup
     *                The property group holding the configuration properties.
     */
	public PropertyGroup createConfigurationProperties(){
		// Once built, the group is returned as it stands, with only the namespace property reset
		// to the shared first_namespace when one is set; later changes to the metadata object or
		// the importer lists do not reach it.
		if (pg != null) {
			MFSNameSpaceProperty nsp = (MFSNameSpaceProperty)pg. getProperty("MFSNameSpaceProp");
			try {
				if (nsp != null && first_namespace != null) {
					nsp.setDefaultValue(first_namespace);
					nsp.setValueAsString(first_namespace);
				}
			} catch (MetadataException e) {
				e.printStackTrace();
				IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
			}
			return pg;
		}
		// modObj is reset here only, so its order is fixed at build time: the associated MOD
		// first, then every other MOD name.
		modObj = new Vector(); 	
		try {
		pg = new PropertyGroupMFSImpl(CONFIG_PROPERTY_NAME);
		pg.setDisplayName(propertiesFile.getPropertyName("CONFIG_PROPERTY_DISPLAY_NAME")); //$NON-NLS-1$
		pg.setDescription(propertiesFile.getPropertyDescription("CONFIG_PROPERTY_DESC")); //$NON-NLS-1$
		
		//getting the MFS operation name						
		MFSOperationProperty operationProp = new MFSOperationProperty(MFSOperationProperty.MFS_OPERATION_PROP, String.class);
		// The operation name and the MID name both come from the metadata object's display name,
		// so both properties start out equal.
		opName = metadataObject.getDisplayName();
		operationProp.setDefaultValue(opName);
		pg.addProperty(operationProp);
		pg.addPropertyChangeListener(operationProp);
	
		// Displaying the MFS MID name in Properties view
		MFSMIDNameProperty midProp = new MFSMIDNameProperty(MFSMIDNameProperty.MFS_MID_NAME, String.class);
		IMSTMMetadataDiscovery.getLogger().finest("XXXXX == "+(metadataObject==null));
		IMSTMMetadataDiscovery.getLogger().finest("select MID name "+(metadataObject.getDisplayName()==null));

		selMID = metadataObject.getDisplayName();
		midProp.setDefaultValue(selMID);
		pg.addProperty(midProp);
		pg.addPropertyChangeListener(midProp);		
	
		
		//getting the Logical Page Property
		MFSLogicalPageProperty logicalPageProp = new MFSLogicalPageProperty(MFSLogicalPageProperty.MFS_LOGICAL_PAGE_PROP, String.class);
		//calls the method from MFSImporterSOA class for getting the logical page range.		
		List lp = MFSImporterSOA.getLogicalPageNumberRange(selMID);
		int lpSize =  lp.size();
		
		logicalPage = new String[lpSize];
		
		// Each pass overwrites the default, so the last page in the range becomes the default; an
		// empty range leaves no default and no valid values.
		for (int i=0; i<lpSize; i++)
		{
			logicalPage[i] = (String)lp.get(i);
			logicalPageProp.setDefaultValue(logicalPage[i]);
		}
		
		logicalPageProp.setValidValues(logicalPage);
		pg.addProperty(logicalPageProp);
		pg.addVetoablePropertyChangeListener(logicalPageProp);
		
		//Property for MOD names
		MFSMODNameProperty modProp = new MFSMODNameProperty(MFSMODNameProperty.MFS_MOD_NAME, String.class);
		selMOD = MFSImporterSOA.getAssociatedMODName_from_MIDName(selMID);
		if (selMOD != null){
		modObj.add(selMOD);
		}
		Vector otherMODs = MFSImporterSOA.getMODNames();		
		// The associated MOD is skipped by trimmed comparison, so it appears only once, at index
		// 0, even when the importer lists it with padding.
		for(int i=0; i< otherMODs.size(); i++){
			if (selMOD != null){
				if(!((String)otherMODs.get(i)).trim().equals(selMOD.trim())){
					modObj.add((String)otherMODs.get(i));
				}
			}
			else{
				modObj.add((String)otherMODs.get(i));
			}
		}
		
		String[] modValues = new String[modObj.size()];

		// When an associated MOD exists, index 0 is added and set as default on every pass;
		// otherwise the literal "DFSMO2" is used, whether or not it is in the list. With no names
		// at all, no value and no default are set.
		for(int i=0;i < modObj.size();i++){
			modValues[i] = modObj.get(i).toString();
			if (selMOD != null){
				modProp.addValueAsString(modValues[0]);
				modProp.setDefaultValue(modValues[0]);
			}
			else{
				modProp.addValueAsString("DFSMO2");
				modProp.setDefaultValue("DFSMO2");				
			}
		}
		modProp.setValidValues(modValues);

		pg.addProperty(modProp);
		pg.addPropertyChangeListener(modProp); 	
		
		//Getting the Device Type Property
		MFSDeviceTypeProperty deviceTProp = new MFSDeviceTypeProperty(MFSDeviceTypeProperty.MFS_DEVICE_TYPE, String.class);
		//calls the method from MFSImporterSOA class for getting the list of device types
		Vector deviceType = MFSImporterSOA.getDeviceTypes();
		int dtSize =  deviceType.size();
		
		deviceTVal = new String[dtSize];
		
		for (int i=0;i < dtSize; i++){		
			deviceTVal[i] = (String) deviceType.get(i);
			// The default is always the first device type; the loop only overrides it with that
			// same value each pass.
			deviceTProp.setDefaultValue(deviceTVal[0]);
		}
		deviceTProp.setValidValues(deviceTVal);
		pg.addProperty(deviceTProp);
		pg.addPropertyChangeListener(deviceTProp);
		
		//getting the device feature property
		MFSDeviceFeatureProperty deviceFProp = new MFSDeviceFeatureProperty(MFSDeviceFeatureProperty.MFS_DEVICE_FEAT, String.class);
		//calls the method from MFSImporterSOA class for getting all the device features of the device types
		Vector deviceFeature = MFSImporterSOA.getAllDeviceFeatures(deviceType);		
		int dfSize = deviceFeature.size();
		
		deviceFVal = new String[dfSize];
				
		for (int i=0;i < dfSize; i++){		
			deviceFVal[i] = (String) deviceFeature.get(i);
			// Feature values are gathered across all device types, and the default is the first
			// one in that combined list.
			deviceFProp.setDefaultValue(deviceFVal[0]);
		}
		deviceFProp.setValidValues(deviceFVal);
		pg.addProperty(deviceFProp);
		pg.addPropertyChangeListener(deviceFProp);
		
		//To check of MetadataConfigurationType is generated Data Binding
		//when set then enable the conversation option.
		MetadataConfigurationType[] configs = IMSTMMetadataDiscovery.configuration;
		// Conversation and namespace properties are added only when the discovery configuration
		// includes generated data binding. A configuration listing it twice would add them twice.
		for(int i =0; i < configs.length; i++)
		{
			if(configs[i] == MetadataConfigurationType.GENERATED_DATA_BINDING)
			{
				//getting the boolean property for conversation.
				MFSBGConversationOptionProperty convProp = new MFSBGConversationOptionProperty(MFSBGConversationOptionProperty.MFS_BG_CONV_PROPERTY, Boolean.class);
				convProp.setValueAsString("true");
				pg.addProperty(convProp);
				pg.addPropertyChangeListener(convProp);
				
				MFSNameSpaceProperty nsprop = new MFSNameSpaceProperty(MFSNameSpaceProperty.MFS_NAMESPACE_PROP, String.class);
				// first_namespace is static, so the first group built in this JVM fixes the
				// namespace; every later group shows it read-only with that value.
				if (first_namespace == null) {
					first_namespace = "http://www.vendor.example/xmlns/prod/ims/mfs/sca";
				}
				else {
					nsprop.setReadOnly(true);
				}
				nsprop.setDefaultValue(first_namespace);
				nsprop.setValueAsString(first_namespace);
				pg.addProperty(nsprop);
				pg.addPropertyChangeListener(nsprop);
			}
		}
		
		
		//creating the interaction spec to include it into the property group
		iSpec = new IMSTMPG_InteractionSpec();
		
		// The map name defaults to the associated MOD, which may be null when the MID has none.
		iSpec.getMapName().setDefaultValue(selMOD);		
		iSpec.getMapName().setReadOnly(true);
		iSpec.getImsRequestType().setDefaultValue(IMSTMRequestTypeProperty.IMS_REQUEST_TYPE_3);
		iSpec.getImsRequestType().setReadOnly(true);
		pg.addProperty(iSpec);
		pg.addPropertyChangeListener(iSpec);
		
		// Values last applied are copied over the fresh defaults, so an earlier selection survives
		// a rebuild.
		if (getAppliedConfigurationProperties() != null) {
			copyValues(getAppliedConfigurationProperties(), pg);
		}
		
			}
			catch(MetadataException e){
				IMSTMMetadataDiscovery.getLogger().severe(e.getMessage()); //$NON-NLS-1$
				// A half-built group is not kept, so the next call builds it again.
				PropertyGroup built = pg;
				pg = null;
				return built;
			}
		return pg;
	}
	
	/**
	 * Split the entire location path of the source file and return only the name of the source file
	 */
	private String getMFSSourceFileName(String entire_path){
		String source_name = null;
		// Only a backslash is a separator; for "a\\b\\X.mfs" this gives "X.mfs", and a path with
		// no tokens gives null.
		StringTokenizer st = new StringTokenizer(entire_path,"\\");
		while (st.hasMoreTokens()) {
			source_name = st.nextToken();
		}

		return source_name;
	}		
 	/**
 	 * Sets the description for the selected operation.
 	 */
	public void setDescription(String desc)
	{
		opName = desc;
	}
	
	/**
	 * Returns the description for the selected operation.
	 */
	public String getDescription()
	{
		return opName;
	}
	
	/**
	 * Set the location of the MFS operation
	 * @param location
	 */
	public void setLocation(String location)
	{
		this.location = location;
	}
	
	/**
	 * Returns the location of the MFS operation
	 * @return the location
	 */
	public String getLocation()
	{
		return location;
	}
	/**
	 * Copy From PropertyGroup to To PropertyGroup
	 * @param fromPG From PropertyGroup
	 * @param toPG To PropertyGroup
	 * @throws MetadataException throws the metadata exceptions
	 */
	public static void copyValues(PropertyGroup fromPG, PropertyGroup toPG)throws MetadataException {
		IMSTMMetadataDiscovery.getLogger().info("Copying values from PG " + fromPG.getName() + "to PG " + toPG.getName());  //$NON-NLS-1$//$NON-NLS-2$			
		String[] arguments = new String[2];
		arguments[0] = fromPG.getName();
		arguments[1] = toPG.getName();	
		PropertyDescriptor[] descriptor = fromPG.getProperties();
		for(int i = 0; i < descriptor.length; i++ )
		{
			PropertyDescriptor prop= descriptor[i];
			// Nested groups are flattened: their leaf properties are matched against the whole
			// target group by name.
			if (prop instanceof PropertyGroup){
				copyValues((PropertyGroup)prop, toPG);					
			}
			else {
				copyValueToPG(prop, toPG);
			}
		}
	}

	private static void copyValueToPG(PropertyDescriptor prop, PropertyGroup toPG) throws MetadataException {
		PropertyDescriptor[] toDescriptor = toPG.getProperties();
		for(int j = 0; j < toDescriptor.length; j++)
		{
			PropertyDescriptor toProp= toDescriptor[j];
			// Disabled target properties, and groups beneath them, are never written.
			if (toProp.isEnabled())
			{
				if (toProp instanceof PropertyGroup){
					copyValueToPG(prop, (PropertyGroup)toProp);					
				}
				else {
					if(prop.getName().equals(toProp.getName())){
						if((prop instanceof SingleValuedPropertyImpl)&& (toProp instanceof SingleValuedPropertyImpl)){
							SingleValuedPropertyImpl singlePropFrom=(SingleValuedPropertyImpl)prop;
							SingleValuedPropertyImpl singlePropTo=(SingleValuedPropertyImpl)toProp;
							// A single value is copied only when both property types are of the
							// same class; otherwise the target keeps its value.
							if (singlePropFrom.getPropertyType().getClass()==singlePropTo.getPropertyType().getClass()) 
								singlePropTo.setValue(singlePropFrom.getValue());
						}
						if((prop instanceof MultiValuedPropertyImpl)&& (toProp instanceof MultiValuedPropertyImpl)){
							MultiValuedPropertyImpl multiPropFrom=(MultiValuedPropertyImpl)prop;
							MultiValuedPropertyImpl multiPropTo=(MultiValuedPropertyImpl)toProp;
							Object[] objects=multiPropFrom.getValues();
							// The copied values replace the existing ones.
							multiPropTo.unSet();
							for(int index=0;index<objects.length;index++){
								multiPropTo.addValue(objects[index]);
							}
						}
					}
				}
			}
		}
	}
}
