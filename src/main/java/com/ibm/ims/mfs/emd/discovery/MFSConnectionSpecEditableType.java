package com.ibm.ims.mfs.emd.discovery;

import com.ibm.connector2.ims.ico.IMSConnectionSpec;
import com.ibm.ims.ico.emd.discovery.properties.IMSTMPG_ConnectionSpec;
import com.ibm.ims.mfs.emd.extension.properties.SingleValuedPropertyImpl;

import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.EditableType;
import commonj.connector.metadata.discovery.properties.PropertyGroup;

import javax.resource.ResourceException;

/**
 * Editable Type implementation class for IMS connection spec
 */
public class MFSConnectionSpecEditableType implements EditableType {

	private static final String copyright = 
		"Licensed Material - Property of IBM "
		+ "5635-A01"
		+ "(C) Copyright IBM Corp. 2006"
		+ "  All Rights Reserved. "
		+ "US Government Users Restricted Rights - "
		+ "Use, duplication or disclosure restricted by GSA ADP "
		+ "Schedule Contract with IBM Corp. ";

	/** object for connection properties */
    public static IMSConnectionSpec cSpec = new IMSConnectionSpec();

    /** Constructor for editable type */
    public MFSConnectionSpecEditableType() {
    }

    /**
     * Creates the property group related to a specified EditableType
     * @return PropertyGroup, or null if it could not be created
     * @see commonj.connector.metadata.discovery.EditableType#createProperties()
     */
    public PropertyGroup createProperties() {
		try {
	        return new IMSTMPG_ConnectionSpec();
		} catch (Exception e) {
			// Failure to build the property group is reported only through the stack trace;
			// callers must handle the null return.
			e.printStackTrace();
			return null;
		}
    }

    /**
     * Synchronize values from the connection spec bean to property group elements
     * @param cSpec
     * @param pg
     * @throws MetadataException
     * @see commonj.connector.metadata.discovery.EditableType#synchronizeFromBeanToPropertyGroup(java.lang.Object,
     *      commonj.connector.metadata.discovery.properties.PropertyGroup)
     */
	public void synchronizeFromBeanToPropertyGroup(Object cSpec, PropertyGroup pg) throws MetadataException {
		((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.CLIENTID_PROPERTY_NAME))
			.setValueAsString(((IMSConnectionSpec) cSpec).getClientID());
		((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.USERNAME_PROPERTY_NAME))
			.setValueAsString(((IMSConnectionSpec) cSpec).getUserName());
		((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.GROUPNAME_PROPERTY_NAME))
			.setValueAsString(((IMSConnectionSpec) cSpec).getGroupName());
		((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.PASSWORD_PROPERTY_NAME))
			.setValueAsString(((IMSConnectionSpec) cSpec).getPassword());
	}

	/**
	 * Synchronize values from property group elements to the connection spec bean
	 * @param pg
	 * @param cSpec
	 * @throws MetadataException
	 * @see commonj.connector.metadata.discovery.EditableType#synchronizeFromPropertyGroupToBean(commonj.connector.metadata.discovery.properties.PropertyGroup,
	 *      java.lang.Object)
	 */
	public void synchronizeFromPropertyGroupToBean(PropertyGroup pg, Object cSpec) throws MetadataException {
		// Fields are copied in order and not rolled back, so a setter failure leaves earlier
		// fields already updated on the bean.
		try {
			((IMSConnectionSpec) cSpec).setClientID(
				((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.CLIENTID_PROPERTY_NAME)).getValueAsString());
			((IMSConnectionSpec) cSpec).setUserName(
				((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.USERNAME_PROPERTY_NAME)).getValueAsString());
			((IMSConnectionSpec) cSpec).setGroupName(
				((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.GROUPNAME_PROPERTY_NAME)).getValueAsString());
			((IMSConnectionSpec) cSpec).setPassword(
				((SingleValuedPropertyImpl) pg.getProperty(IMSTMPG_ConnectionSpec.PASSWORD_PROPERTY_NAME)).getValueAsString());
		} catch(ResourceException re) {
			// ResourceException from a connection spec setter is rewrapped so it fits the
			// MetadataException contract of the interface.
			throw new MetadataException(re.getMessage(), re);
		}
	}

}
