/*
 * Answers the discovery framework's metadata edit queries, building a fresh object on each call:
 * an editable type for interaction specs or connection specs, or an IMS TM outbound connection
 * type. Administered objects, inbound connections and configuration lists are not offered and come
 * back as null.
 */
package com.ibm.ims.mfs.emd.discovery;

import com.ibm.ims.ico.emd.discovery.connection.IMSTMOutboundConnectionType;

import commonj.connector.metadata.MetadataConfigurationType;
import commonj.connector.metadata.MetadataException;
import commonj.connector.metadata.discovery.EditableType;
import commonj.connector.metadata.discovery.MetadataEdit;
import commonj.connector.metadata.discovery.connection.InboundConnectionType;
import commonj.connector.metadata.discovery.connection.OutboundConnectionType;

/**
 * This is the class implementation for the MetadataEdit interface
 */
public class MFSMetadataEdit implements MetadataEdit{

	private static final String copyright = "Licensed Material - Property of Example Vendor " //$NON-NLS-1$
        + "5635-A01(C) Copyright Example Vendor Inc. 2006 " //$NON-NLS-1$
        + " All Rights Reserved. US Government Users Restricted Rights - " //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
        + "Contract with Example Vendor Inc. ";

	/**
	 * The class name is ignored, so every interaction spec class gets the same kind of editable
	 * type.
	 */
	public EditableType getInteractionSpecType(String className) throws MetadataException {
		return new MFSInteractionSpecEditableType();
	}

	/**
	 * The class name plays no part here either.
	 */
	public EditableType getConnectionSpecType(String className) throws MetadataException {
		return new MFSConnectionSpecEditableType();
	}

	public EditableType getAdministeredObjectType(String className) throws MetadataException {
		return null;
	}

	/**
	 * Returns the outbound connection type.
	 *
	 */
	public OutboundConnectionType getOutboundConnectionType(String mcfClassName) throws MetadataException {
		// The managed connection factory class name is not consulted.
		return new IMSTMOutboundConnectionType();
	}

	public InboundConnectionType getInboundConnectionType(String className) throws MetadataException {
		return null;
	}

	public MetadataConfigurationType[] getConfiguration() {
		return null;
	}

	public MetadataConfigurationType[] getSupportedConfiguration() {
		return null;
	}

	/**
	 * Incoming configurations are discarded, so getConfiguration keeps returning null.
	 */
	public void setConfiguration(MetadataConfigurationType[] configuration) throws MetadataException {

	}

}
