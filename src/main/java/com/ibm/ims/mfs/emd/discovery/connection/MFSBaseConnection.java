/*
 * Supplies the fixed defaults that an MFS metadata connection falls back on. These are constant
 * name, description, display name and id text, setters and sync hooks that do nothing, a new IMS
 * adapter type or resource adapter bean on each call, and helpers that read one property value as
 * a string or an int. The only state is the logger. The constructor sets it, and setToolContext or
 * setLogger can replace it later, so the most recent of these calls decides which logger is used.
 */
package com.ibm.ims.mfs.emd.discovery.connection;

import com.ibm.connector2.ims.ico.IMSResourceAdapter;
import com.ibm.ims.ico.emd.discovery.IMSTMAdapterType;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.AdapterType;
import commonj.connector.metadata.discovery.connection.ConnectionConfiguration;
import commonj.connector.metadata.discovery.connection.ConnectionPersistence;
import commonj.connector.metadata.discovery.properties.PropertyGroup;
import commonj.connector.tool.ToolContext;

import java.util.logging.Logger;

import javax.resource.spi.ResourceAdapter;

public abstract class MFSBaseConnection {

	private static final String copyright = 
		  "Licensed Material - Property of Sample Vendor 5655-J38(C) Copyright Sample Vendor Ltd. 2007  All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
		+ "Schedule Contract with Sample Vendor Ltd. ";
	/**
	 * Package-private so subclasses in this package can log through it. The constructor,
	 * setToolContext and setLogger each overwrite it.
	 */
	Logger logger;

	public MFSBaseConnection(Logger lgr)
	{
		this.logger = lgr;
	}

	public void close() throws MetadataException {
	}

	public void setToolContext(ToolContext context) {
		 
		// The context must not be null. Its logger replaces the one given to the constructor.
		this.logger = context.getLogger();
	}

	public boolean applyResourceAdapterProperties(PropertyGroup properties) {
		// Reports that nothing was applied. The group is not read and no state changes.
		return false;
	}

	public PropertyGroup createResourceAdapterProperties() {
		return null;
	}

	public String getDescription() {
		return "MFS connection";
	}

	public String getName() {
		return "MFS connection";
	}

	/**
	 * The argument is ignored, so getDescription keeps returning its fixed text.
	 */
	public void setDescription(String description) {}

	public void setName(String name) {}
	
	public AdapterType getAdapterType()
	{		
		// A new adapter type object is built on every call. Nothing is cached.
		return new IMSTMAdapterType();
	}
	
	public ConnectionPersistence getConnectionPersistence() throws MetadataException {
		return null;
	}
	
	public String getDisplayName() {
		return "MFS connection";
	}

	public String getId() {
		return "MFS connection";
	}

	public boolean isConnectionConfigurationComplete(ConnectionConfiguration cc) {
		//Always return that properties are complete with metadata import
		return true;
	}

	public void synchronizeFromPropertyGroupToResourceAdapter(PropertyGroup pg, ResourceAdapter ra) throws MetadataException {
	}
	
	public void synchronizeFromResourceAdapterToPropertyGroup(ResourceAdapter ra, PropertyGroup pg) throws MetadataException {
	}
	
	
	public ResourceAdapter getResourceAdapterJavaBean() {
		// Each call returns a new IMSResourceAdapter that shares no state with earlier ones.
		return new IMSResourceAdapter();
	}

	public String getStringFromPropertyGroup(PropertyGroup prop, String propName) {
		// The named property must exist and be a SingleValuedPropertyImpl. A missing property
		// gives a NullPointerException on the next line, and another property type gives a
		// ClassCastException.
		SingleValuedPropertyImpl property = (SingleValuedPropertyImpl)prop.getProperty(propName);
		return property.getValueAsString();
	}
	
	public int getIntFromPropertyGroup(PropertyGroup prop, String propName) {
		SingleValuedPropertyImpl property = (SingleValuedPropertyImpl)prop.getProperty(propName);				
		// Parses the string form, so "25" gives 25. Text that is not an integer, such as "abc",
		// throws NumberFormatException.
		return new Integer(property.getValueAsString()).intValue();
	}

	
	public Logger getLogger() {
		return logger;
	}

	public void setLogger(Logger logger) {
		this.logger = logger;
	}
}
