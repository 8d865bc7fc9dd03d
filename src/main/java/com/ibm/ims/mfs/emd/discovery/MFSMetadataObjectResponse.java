package com.ibm.ims.mfs.emd.discovery;

import commonj.connector.metadata.discovery.MetadataObjectResponse;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * The metadata objects listed by the tree or a MID. The identifier they were listed under is not
 * kept: nothing reads it.
 */
public class MFSMetadataObjectResponse implements MetadataObjectResponse {

	private final MFSMetadataObjectIterator iterator;

	public MFSMetadataObjectResponse(String responseIdentifier, MFSMetadataObjectIterator iterator, Logger logger) {
		this.iterator = iterator;
	}

	/**
	 * The same iterator is returned every time. A second caller continues where the first stopped.
	 */
	public Iterator getObjectIterator() {
		return iterator;
	}
}
