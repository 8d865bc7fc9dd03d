/*
 * Provides an outbound MFS connection type that also serves as its own connection configuration
 * and its own beans holder: the create and get methods for those roles return this same object. A
 * default property group is built once, apply stores the group the tool passes in, and
 * openMetadataConnection wraps this object in an MFSMetadataConnection. The sync methods copy the
 * MFS source directory, the device characteristics table and the MFS subgroup's code page and
 * download format values between a property group and the single MFSManagedConnectionFactory. The
 * security helpers copy user name, password and group name by property name between a list and the
 * group. createManagedConnectionFactorySecurityProperties reads appliedProperties, so it must run
 * after a create or apply call has set it.
 */
package com.ibm.ims.mfs.emd.discovery.connection;

import com.ibm.ims.ico.emd.discovery.IMSTMMetadataDiscovery;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMGroupNameProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_ManagedConnectionFactory;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPasswordProperty;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMUserNameProperty;
import com.ibm.ims.mfs.emd.discovery.MFSMetadataImportConfiguration;
import com.ibm.ims.mfs.emd.discovery.properties.MFSDeviceCharTableProperty;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_MFSProperties;
import com.ibm.ims.mfs.emd.discovery.properties.MFSPG_ManagedConnectionFactory;
import com.ibm.ims.mfs.emd.discovery.properties.MFSSourceDirProperty;
import com.ibm.ims.mfs.emd.extension.properties.PropertyGroupMFSImpl;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;
import com.ibm.ims.mfs.extension.emd.MFSManagedConnectionFactory;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.connection.ConnectionType;
import commonj.connector.metadata.discovery.connection.MetadataConnection;
import commonj.connector.metadata.discovery.connection.OutboundConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnectionFactory;

public class MFSOutboundConnectionType extends MFSBaseConnection implements OutboundConnectionType, 
OutboundConnectionConfiguration, OutboundConnectionType.OutboundConnectionBeans
{

	private static final String copyright = 
		    "Licensed Material - Property of Sample Vendor 5655-J38(C) Copyright Sample Vendor Ltd. 2007  All Rights Reserved. "
		  + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		  + "Schedule Contract with Sample Vendor Ltd. ";
	
	/**
	 * Built in the constructor and returned by getManagedConnectionFactoryJavaBean. It is the
	 * target and the source of the sync methods.
	 */
	MFSManagedConnectionFactory managedConnectionFactory;
	
	/**
	 * Holds either the group last passed to applyManagedConnectionFactoryProperties or the default
	 * built by createManagedConnectionFactoryProperties. Both getAppliedProperties and
	 * createManagedConnectionFactorySecurityProperties read it.
	 */
	PropertyGroup appliedProperties;
	
	/**
	 * Each successful createSecurityProperties call replaces this list.
	 */
	private List securityProperties = new ArrayList();
	
	MFSPG_MFSProperties mfsProp;

	private IMSTMPG_ManagedConnectionFactory connFactory;

	public MFSOutboundConnectionType(Logger lgr)
	{
		super(lgr);		
		// Created eagerly, so the beans getter never returns null.
		managedConnectionFactory = new MFSManagedConnectionFactory();
	}
	
	
	//**************CONN CONFIG START
	

	public boolean applyUnifiedProperties(PropertyGroup properties) {
		// The unified and managed connection factory properties are one group here.
		return applyManagedConnectionFactoryProperties(properties);
	}

	public boolean applyManagedConnectionFactoryProperties(PropertyGroup properties) {
		// Keeps a reference to the group, not a copy, and always reports success. Later calls to
		// createManagedConnectionFactoryProperties return this same group.
		this.appliedProperties = properties;
		return true;
	}
	
	public OutboundConnectionConfiguration createOutboundConnectionConfiguration()
	{
		return this;
	}

	public OutboundConnectionType getOutboundConnectionType()
	{
		return this;
	}
	
    public MetadataConnection openMetadataConnection(OutboundConnectionConfiguration connectionConfiguration) throws MetadataException
    {
    	// The argument must be an MFSOutboundConnectionType, such as the object returned by
    	// createOutboundConnectionConfiguration. Any other implementation gives a
    	// ClassCastException.
    	return new MFSMetadataConnection((MFSOutboundConnectionType)connectionConfiguration);
    }
    
    
    //*****************CONN CONFIG END

    public boolean isSupportedAtRuntime()
	{
		return false;
	}

    public boolean isSupportedInMetadataService()
	{
		return true;
	}
    
    
    
    
	//*****************OUT CONFIG BEANS START
	
	public PropertyGroup createManagedConnectionFactoryProperties()
	{
		// The first call builds and stores a default group. Later calls skip this block and return
		// the stored group itself, not a clone.
		if (appliedProperties == null) {
			
			try
			{
				appliedProperties = new MFSPG_ManagedConnectionFactory();
				// Clears the static first_namespace on the import configuration each time a new
				// default group is built.
				MFSMetadataImportConfiguration.first_namespace = null;				
				// The first caller gets a clone, so its edits leave the stored default untouched.
				// If the clone fails, the trace is printed and the uncloned stored group is
				// returned. If construction fails, null is returned.
				return (MFSPG_ManagedConnectionFactory)appliedProperties.clone();
				
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return appliedProperties;
	}
	
	public void synchronizeFromOutboundBeansToUnifiedPropertyGroup(OutboundConnectionBeans connectionBeans, PropertyGroup unifiedProperties) throws MetadataException
	{
		synchronizeFromManagedConnectionFactoryToPropertyGroup(connectionBeans.getManagedConnectionFactoryJavaBean(), unifiedProperties);
	}

	public void synchronizeFromUnifiedPropertyGroupToBeans(PropertyGroup unifiedProperties, OutboundConnectionBeans connectionBeans) throws MetadataException
	{
		synchronizeFromPropertyGroupToManagedConnectionFactory(unifiedProperties, connectionBeans.getManagedConnectionFactoryJavaBean());
	}

	public void synchronizeFromManagedConnectionFactoryToPropertyGroup(ManagedConnectionFactory mcf, PropertyGroup pg) throws MetadataException
	{
		// The source files property may be absent and is skipped; the device table property below
		// has no such check and must be present.
		MFSSourceDirProperty mfsDirpg = (MFSSourceDirProperty)pg.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
		
		if(mfsDirpg != null)
		{
			// Old values are cleared first, so the property ends with exactly one File: the
			// factory's directory.
			mfsDirpg.unSet();
			mfsDirpg.addValue(new File(((MFSManagedConnectionFactory)mcf).getMFSDirectory()));
		}
		
		// Device characteristics table
		
		MFSDeviceCharTableProperty devCharpg = (MFSDeviceCharTableProperty)pg.getProperty(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR);
		
		devCharpg.setValueAsString((((MFSManagedConnectionFactory)mcf).getDeviceCharTab()));			
		
		
		PropertyGroupMFSImpl mfsProppg = (PropertyGroupMFSImpl)pg.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
				
		// The MFS subgroup is optional. When it is present, the host code page, download format
		// and text code page are copied as strings, and the text code page is copied through
		// toString.
		if(mfsProppg != null)
		{
			((SingleValuedPropertyImpl)mfsProppg.getProperty(mfsProp.hostCodePage.HOST_CODEPAGE_PROPERTY_NAME)).setValueAsString((((MFSManagedConnectionFactory)mcf).getHostCodePage()));
			((SingleValuedPropertyImpl)mfsProppg.getProperty(mfsProp.downloadFormatType.DOWNLOAD_FORMAT_PROPERTY_NAME)).setValueAsString((((MFSManagedConnectionFactory)mcf).getDownloadFormat()));
			((SingleValuedPropertyImpl)mfsProppg.getProperty(mfsProp.textCodePage.TEXT_CODEPAGE_PROPERTY_NAME)).setValueAsString((((MFSManagedConnectionFactory)mcf).getTextCodePage().toString()));
		}
	}

	public void synchronizeFromPropertyGroupToManagedConnectionFactory(PropertyGroup pg, ManagedConnectionFactory mcfjb) throws MetadataException
	{	
		try
		{
			MFSSourceDirProperty mfsDirpg = (MFSSourceDirProperty)pg.getProperty(MFSSourceDirProperty.MFS_SOURCE_DIR);
			
			if(mfsDirpg != null)
			{
				// Empty values are skipped so a blank property never clears a value already on the
				// factory.
				if(mfsDirpg.getValues().length != 0)
				{
					((MFSManagedConnectionFactory)mcfjb).setMFSDirectory(mfsDirpg.getValuesAsStrings()[0]);
				}
			}
			// Device characteristics table
			
			MFSDeviceCharTableProperty deviceCharTabpg = (MFSDeviceCharTableProperty)pg.getProperty(MFSDeviceCharTableProperty.MFS_DEVICE_CHAR);
			
			// A missing property, or one with a null value, leaves the factory's current table as
			// it is.
			if(deviceCharTabpg != null)
			{
				if(deviceCharTabpg.getValueAsString() != null)
				{
					((MFSManagedConnectionFactory)mcfjb).setDeviceCharTab(deviceCharTabpg.getValueAsString());
				}
			}
			
			
			PropertyGroupMFSImpl mfspg = (PropertyGroupMFSImpl)pg.getProperty(MFSPG_MFSProperties.MFS_PROPERTY_GROUP);
			if(mfspg != null)
			{
				// Each of the three values is copied only when it is non-null, so a null never
				// overwrites a factory setting.
				if(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.hostCodePage.HOST_CODEPAGE_PROPERTY_NAME)).getValueAsString() != null)
				{
					((MFSManagedConnectionFactory)mcfjb).setHostCodePage(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.hostCodePage.HOST_CODEPAGE_PROPERTY_NAME)).getValueAsString());
				}
				if(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.downloadFormatType.DOWNLOAD_FORMAT_PROPERTY_NAME)).getValueAsString() != null)
				{
					((MFSManagedConnectionFactory)mcfjb).setDownloadFormat(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.downloadFormatType.DOWNLOAD_FORMAT_PROPERTY_NAME)).getValueAsString());
				}
				if(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.textCodePage.TEXT_CODEPAGE_PROPERTY_NAME)).getValueAsString() != null)
				{
					((MFSManagedConnectionFactory)mcfjb).setTextCodePage(((SingleValuedPropertyImpl)mfspg.getProperty(mfsProp.textCodePage.TEXT_CODEPAGE_PROPERTY_NAME)).getValueAsString());
				}
			}
		} 
		catch (ResourceException re)
		{
			// A setter's ResourceException is logged as severe on the discovery logger and then
			// rethrown as a MetadataException with the original exception as its cause.
			IMSTMMetadataDiscovery.getLogger().severe(re.getMessage());
			throw new MetadataException(re.getMessage(), re);
		}
	}

	public OutboundConnectionBeans createOutboundConnectionBeans()
	{
		return this;
	}

	public ManagedConnectionFactory getManagedConnectionFactoryJavaBean()
	{
		return managedConnectionFactory;
	}
	
	//*****************OUT CONFIG BEANS END
	
	
	//*****************OUT CONFIG BEANS TOOL START
	
	public PropertyGroup createUnifiedProperties()
	{
		// Returns the same group as createManagedConnectionFactoryProperties.
		return createManagedConnectionFactoryProperties();
	}
	
	
	public ConnectionType getConnectionType() {
		return this;
	}
	
	public PropertyGroup getAppliedProperties() {
		return appliedProperties;
	}
	
	//*****************OUT CONFIG BEANS TOOL END
		
	public String getName()
	{
		// Returns null instead of the base class's fixed name. The setter below ignores its
		// argument.
		return null;
	}

	public void setName(String name)
	{
	}

	

	
/**
 * For each non-null entry in secProp, copies the value of the property with the same name in
 * mcfProp, which must be an MFSPG_ManagedConnectionFactory. A null list does nothing. Any
 * exception, such as a missing property, is printed and the loop goes on to the next entry.
 */
public void applyManagedConnectionFactoryPropertiesToSecurityProperties(PropertyGroup mcfProp, List secProp) {
		
		String propName;
		if(secProp != null) {
			for(int i=0; i<secProp.size(); i++) {
				SingleValuedPropertyImpl obj = (SingleValuedPropertyImpl)(secProp.get(i));
				if(obj != null) {
					propName = obj.getName();
					try {
									obj.setValue((((SingleValuedPropertyImpl)((MFSPG_ManagedConnectionFactory)mcfProp).getProperty(propName))).getValue());
								} catch (Exception e) {
									e.printStackTrace();
								}
				}
			}
		}
	}

	/**
	 * Copies in the reverse direction, from each list entry into the same-named group property,
	 * with the same null and exception handling as above.
	 */
	public void applySecurityPropertiesToManagedConnectionFactoryProperties(List secProp, PropertyGroup mcfpg) {
		
		String propName;
		
		if(secProp != null) {
			for(int i=0; i<secProp.size(); i++) {
				SingleValuedPropertyImpl obj = (SingleValuedPropertyImpl)(secProp.get(i));
				if(obj != null) {
					propName = obj.getName();
					try {
						(((SingleValuedPropertyImpl)((MFSPG_ManagedConnectionFactory)mcfpg).getProperty(propName))).setValue(obj.getValue());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
/**
 * Create MCF properties group.
 * @param showSecurityProperties A Boolean value to indicate whether to show security properties or not.
 * @return MCF Property Group.
 */
	
	public PropertyGroup createManagedConnectionFactoryProperties(boolean showSecurityProperties) {
		
		// After the first call this is appliedProperties itself, so the hidden flags set below
		// stay on the stored group for later callers.
		PropertyGroup pg = createManagedConnectionFactoryProperties();
		
		if(showSecurityProperties)
			return pg;
			
		// The group must hold these three properties with these exact types, or a cast or null
		// dereference fails.
		IMSTMUserNameProperty username = (IMSTMUserNameProperty)pg.getProperty(IMSTMUserNameProperty.USERNAME_PROPERTY_NAME);
		IMSTMPasswordProperty password = (IMSTMPasswordProperty)pg.getProperty(IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME);
		IMSTMGroupNameProperty groupName = (IMSTMGroupNameProperty)pg.getProperty(IMSTMGroupNameProperty.GROUPNAME_PROPERTY_NAME);
		
		username.setHidden(true);
		password.setHidden(true);
		groupName.setHidden(true);
		
		return pg;
	}

	public List createManagedConnectionFactorySecurityProperties(boolean required) {
		
		// A new list on each call. It is not stored in securityProperties.
		List securityProp = new ArrayList();
		
		try {
			IMSTMUserNameProperty username = new IMSTMUserNameProperty();
			IMSTMPasswordProperty password = new IMSTMPasswordProperty();
			IMSTMGroupNameProperty groupName = new IMSTMGroupNameProperty();
			
			username.setExpert(false);
			password.setExpert(false);
			groupName.setExpert(false);
			// When required is true, only user name and password are marked required. Group name
			// is never required here, whereas createSecurityProperties marks all three.
			if(required) {
				username.setRequired(true);
				password.setRequired(true);
				groupName.setRequired(false);
			}
			else {
				username.setRequired(false);
				password.setRequired(false);
				groupName.setRequired(false);
			}
			
			// Starting values come from appliedProperties, which must already be set. If it is
			// null, a NullPointerException escapes, because only MetadataException is caught.
			username.setValue((((SingleValuedPropertyImpl)appliedProperties.getProperty(IMSTMUserNameProperty.USERNAME_PROPERTY_NAME))).getValue());
			password.setValue((((SingleValuedPropertyImpl)appliedProperties.getProperty(IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME))).getValue());
			groupName.setValue((((SingleValuedPropertyImpl)appliedProperties.getProperty(IMSTMGroupNameProperty.GROUPNAME_PROPERTY_NAME))).getValue());
			
			securityProp.add(username);
			securityProp.add(password);
			securityProp.add(groupName);
			
			} catch (MetadataException e) {
				e.printStackTrace();
			}
			
		return securityProp;
	}

	
	public void applySecurityPropertiesToUnifiedProperties(List secProp, PropertyGroup unifiedProp) {
		// The unified group is the managed connection factory group, so the work is delegated.
		applySecurityPropertiesToManagedConnectionFactoryProperties(secProp, unifiedProp);
	}
	
	public void applyUnifiedPropertiesToSecurityProperties(PropertyGroup unifiedProp, List secProp) {
		applyManagedConnectionFactoryPropertiesToSecurityProperties(unifiedProp, secProp);
	}
	
	public List createSecurityProperties(boolean required) {

		try {
		IMSTMUserNameProperty userName = new IMSTMUserNameProperty();
		IMSTMPasswordProperty password = new IMSTMPasswordProperty();
		IMSTMGroupNameProperty groupname = new IMSTMGroupNameProperty();
		
		// All three properties follow the required flag.
		if(required) {
			userName.setRequired(true);
			password.setRequired(true);
			groupname.setRequired(true);
		}
		else {
			userName.setRequired(false);
			password.setRequired(false);
			groupname.setRequired(false);
		}
		
		// Each call fills a new list with its own three entries.
		securityProperties = new ArrayList();
		securityProperties.add(userName);
		securityProperties.add(password);
		securityProperties.add(groupname);
		
	} catch (MetadataException e) {
		e.printStackTrace();
	}
	
		return securityProperties;
	}
	
	
	/**
	 * Create CCI properties group
	 * @param showSecurityProperties A Boolean value to indicate whether to show security properties or not.
	 * @return CCI Property Group.
	 */
	public PropertyGroup createUnifiedProperties(boolean showSecurityProperties) {
		
		// Follows the same steps as createManagedConnectionFactoryProperties(boolean), including
		// hiding the three security properties when the flag is false.
		PropertyGroup pg = createManagedConnectionFactoryProperties();
		
		if(showSecurityProperties)
			return pg;
			
		IMSTMUserNameProperty username = (IMSTMUserNameProperty)pg.getProperty(IMSTMUserNameProperty.USERNAME_PROPERTY_NAME);
		IMSTMPasswordProperty password = (IMSTMPasswordProperty)pg.getProperty(IMSTMPasswordProperty.PASSWORD_PROPERTY_NAME);
		IMSTMGroupNameProperty groupName = (IMSTMGroupNameProperty)pg.getProperty(IMSTMGroupNameProperty.GROUPNAME_PROPERTY_NAME);
		
		username.setHidden(true);
		password.setHidden(true);
		groupName.setHidden(true);
		
		return pg;
	}
	
}
