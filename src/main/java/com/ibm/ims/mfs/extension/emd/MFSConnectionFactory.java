package com.ibm.ims.mfs.extension.emd;

import java.io.Serializable;

import javax.resource.spi.ConnectionManager;

/**
 * The connection factory handed out by MFSManagedConnectionFactory: it holds the managed factory
 * and, when given one, the connection manager.
 */
public class MFSConnectionFactory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Being transient, the connection manager is not serialized and comes back null after
	 * deserialization.
	 */
	private transient ConnectionManager connectionManager;

	private MFSManagedConnectionFactory managedConnectionFactory;

	/**
	 * With this constructor getConnectionManager returns null until the object is serialized or
	 * replaced.
	 */
	public MFSConnectionFactory() {
	}

	public MFSConnectionFactory(ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}

	public ConnectionManager getConnectionManager() {
		return connectionManager;
	}

	public MFSManagedConnectionFactory getManagedConnectionFactory() {
		return managedConnectionFactory;
	}

	public void setManagedConnectionFactory(MFSManagedConnectionFactory managedConnectionFactory) {
		this.managedConnectionFactory = managedConnectionFactory;
	}
}
