package com.ibm.ims.mfs.emd.description;

import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSSegment;

import java.util.Iterator;

/**
 * Matches the device fields of a format with the message fields of a logical page.
 */
public class MFSTypeHelper {

	/**
	 * True when a message field of the logical page maps the device field; a device field no
	 * message field names (a literal, say) belongs to no page.
	 */
	public boolean matchDeviceField(MFSDeviceField deviceField, MFSLogicalPage logicalPage) {
		// Stops at the first message field that maps the device field. A page with no segments or
		// no message fields gives false.
		for (Iterator segments = logicalPage.getSegments().iterator(); segments.hasNext();) {
			Iterator fields = ((MFSSegment) segments.next()).getMessageFields().iterator();
			while (fields.hasNext()) {
				// The device field list's contains method, which uses equals, decides what counts
				// as the same device field.
				if (((MFSMessageField) fields.next()).getDeviceFields().contains(deviceField))
					return true;
			}
		}
		return false;
	}
}
