// Stand-in for the MFS source tooling the plug-in runs on: a message field (MFLD).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevice;
import com.ibm.etools.emf.mfs.MFSDeviceField;
import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSFormat;
import com.ibm.etools.emf.mfs.MFSJustify;
import com.ibm.etools.emf.mfs.MFSMessageField;
import com.ibm.etools.emf.mfs.MFSPhysicalPage;
import com.ibm.etools.emf.mfs.MFSSystemLiteral;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSMessageFieldImpl extends MinimalEObjectImpl.Container implements MFSMessageField {
	private final MFSMessageImpl message;
	private final MFSLogicalPageImpl logicalPage;
	private String label;
	private String deviceFieldName;
	private String literal;
	private MFSSystemLiteral systemLiteral;
	private Integer length;
	private MFSJustify justify;
	private Boolean attributes;
	private Integer extendedAttributes;
	private String fill;
	private SimpleInstanceTD instanceTD;

	public MFSMessageFieldImpl(MFSMessageImpl message, MFSLogicalPageImpl logicalPage) {
		this.message = message;
		this.logicalPage = logicalPage;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		label = value;
	}

	public boolean isSetLabel() {
		return label != null;
	}

	public void setDeviceFieldName(String value) {
		deviceFieldName = value;
	}

	/** LTH= when given, else the literal's length, else 1. */
	public int getLength() {
		if (length != null) {
			return length;
		}
		return literal != null ? literal.length() : 1;
	}

	public void setLength(int value) {
		length = value;
	}

	public boolean isSetLength() {
		return length != null;
	}

	public String getLiteral() {
		return literal;
	}

	public void setLiteral(String value) {
		literal = value;
	}

	public boolean isSetLiteral() {
		return literal != null;
	}

	public MFSSystemLiteral getSystemLiteral() {
		return systemLiteral;
	}

	public void setSystemLiteral(MFSSystemLiteral value) {
		systemLiteral = value;
	}

	public boolean isSetSystemLiteral() {
		return systemLiteral != null;
	}

	public MFSJustify getJustify() {
		return justify != null ? justify : MFSJustify.LEFT;
	}

	public void setJustify(MFSJustify value) {
		justify = value;
	}

	public boolean isSetJustify() {
		return justify != null;
	}

	public boolean isAttributes() {
		return Boolean.TRUE.equals(attributes);
	}

	public void setAttributes(boolean value) {
		attributes = value;
	}

	public boolean isSetAttributes() {
		return attributes != null;
	}

	public int getExtendedAttributes() {
		return extendedAttributes != null ? extendedAttributes : 0;
	}

	public void setExtendedAttributes(int value) {
		extendedAttributes = value;
	}

	public boolean isSetExtendedAttributes() {
		return extendedAttributes != null;
	}

	public String getFill() {
		return fill;
	}

	public void setFill(String value) {
		fill = value;
	}

	public boolean isSetFill() {
		return fill != null;
	}

	public SimpleInstanceTD getInstanceTDBase() {
		return instanceTD;
	}

	public void setInstanceTDBase(SimpleInstanceTD value) {
		instanceTD = value;
	}

	/**
	 * Resolved on each call: the device fields named like this field's DFLD operand on the device
	 * pages of its logical page, plus the PFK pseudo field of the first device when named so.
	 */
	public EList<MFSDeviceField> getDeviceFields() {
		EList<MFSDeviceField> result = new BasicEList<>();
		if (deviceFieldName == null) {
			return result;
		}
		for (MFSDevicePage devicePage : logicalPage.getDevicePages()) {
			for (MFSPhysicalPage physicalPage : devicePage.getPhysicalPages()) {
				for (MFSDeviceField deviceField : physicalPage.getDeviceFields()) {
					if (deviceFieldName.equals(deviceField.getLabel())) {
						result.add(deviceField);
					}
				}
			}
		}
		MFSFormat format = message.getFormat();
		if (format != null && !format.getDevices().isEmpty()) {
			MFSDevice device = format.getDevices().get(0);
			if (device.getFunctionKeyList() != null
					&& deviceFieldName.equals(device.getFunctionKeyList().getDeviceField().getLabel())) {
				result.add(device.getFunctionKeyList().getDeviceField());
			}
		}
		return ECollections.unmodifiableEList(result);
	}
}
