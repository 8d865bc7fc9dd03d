package com.ibm.ims.mfs.emd;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;

import javax.resource.cci.Record;

/**
 * This interface represents the MFS SOA adapter specific Record. It gives
 * access to the Interaction Specification needed to run an MFS transaction.
 */
public interface MFSSOARecord extends Record {

	/**
	 * Constant fields in an interface are implicitly public, static and final, so every
	 * implementing class inherits this string.
	 */
	String copyright = "Licensed Material - Property of IBM 5655-J38(C) Copyright IBM Corp. 2007  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

	/**
	 * Set the Interaction Specification object
	 * 
	 * @param ispec
	 *            the Interaction Specification to use
	 */public void setInteractionSpec(IMSInteractionSpec ispec);
}
