package com.ibm.ims.mfs.emd.discovery;

import commonj.connector.metadata.discovery.MetadataObjectResponse;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * The metadata objects listed by the tree or a MID, with the identifier they were listed under.
 */
public class MFSMetadataObjectResponse implements MetadataObjectResponse {

	private final String responseIdentifier;

	private final MFSMetadataObjectIterator iterator;

	public MFSMetadataObjectResponse(String responseIdentifier, MFSMetadataObjectIterator iterator, Logger logger) {
		this.responseIdentifier = responseIdentifier;
		this.iterator = iterator;
	}

	public String getResponseIdentifier() {
		return responseIdentifier;
	}

	public Iterator getObjectIterator() {
		return iterator;
	}
}
