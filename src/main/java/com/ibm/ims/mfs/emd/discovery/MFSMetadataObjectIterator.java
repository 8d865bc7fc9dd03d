package com.ibm.ims.mfs.emd.discovery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Iterates over the metadata objects of one response, as they stood when it was made.
 */
public class MFSMetadataObjectIterator implements Iterator {

	private final Iterator objects;

	public MFSMetadataObjectIterator(List objects, Logger logger) {
		// The list is copied, so later changes to the caller's list neither show up here nor break
		// the iteration.
		this.objects = new ArrayList(objects).iterator();
	}

	public boolean hasNext() {
		return objects.hasNext();
	}

	public Object next() {
		return objects.next();
	}
}
