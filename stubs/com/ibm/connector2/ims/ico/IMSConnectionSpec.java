// Stand-in for the transaction resource adapter's connection spec bean.
package com.ibm.connector2.ims.ico;

import javax.resource.ResourceException;
import javax.resource.cci.ConnectionSpec;

/** The client and security identity of a connection to IMS. */
public class IMSConnectionSpec implements ConnectionSpec {

	private String clientID;

	private String userName;

	private String groupName;

	private String password;

	public String getClientID() {
		return clientID;
	}

	public void setClientID(String clientID) throws ResourceException {
		this.clientID = clientID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) throws ResourceException {
		this.userName = userName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) throws ResourceException {
		this.groupName = groupName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) throws ResourceException {
		this.password = password;
	}
}
