// Stand-in for the MFS source tooling the plug-in runs on: a logical page (LPAGE, or the implicit one of a message without LPAGE).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSDevicePage;
import com.ibm.etools.emf.mfs.MFSDivision;
import com.ibm.etools.emf.mfs.MFSFormat;
import com.ibm.etools.emf.mfs.MFSLogicalPage;
import com.ibm.etools.emf.mfs.MFSLogicalPageCondition;
import com.ibm.etools.emf.mfs.MFSSegment;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSLogicalPageImpl extends MinimalEObjectImpl.Container implements MFSLogicalPage {
	private final MFSMessageImpl message;
	private String label;
	private final List<String> sourceNames = new ArrayList<>();
	private MFSLogicalPageCondition condition;
	private final EList<MFSSegment> segments = new BasicEList<>();

	public MFSLogicalPageImpl(MFSMessageImpl message) {
		this.message = message;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String value) {
		label = value;
	}

	/** The device page names of SOR=. */
	public List<String> getSourceNames() {
		return sourceNames;
	}

	public MFSLogicalPageCondition getCondition() {
		return condition;
	}

	public void setCondition(MFSLogicalPageCondition value) {
		condition = value;
	}

	public EList<MFSSegment> getSegments() {
		return segments;
	}

	/**
	 * Resolved on each call against the first device of the format, so that a device moved first
	 * (see MFSImporterSOA.filterDevices) is the one used. Divisions that do not serve the message's
	 * direction are skipped, unless no division does.
	 */
	public EList<MFSDevicePage> getDevicePages() {
		EList<MFSDevicePage> result = new BasicEList<>();
		MFSFormat format = message.getFormat();
		if (format == null || format.getDevices().isEmpty()) {
			return result;
		}
		List<MFSDevicePage> candidates = new ArrayList<>();
		for (boolean strict : new boolean[] { true, false }) {
			for (MFSDivision division : format.getDevices().get(0).getDivisions()) {
				if (!strict || ((MFSDivisionImpl) division).serves(message.getType())) {
					candidates.addAll(division.getDevicePages());
				}
			}
			if (!candidates.isEmpty()) {
				break;
			}
		}
		if (sourceNames.isEmpty()) {
			result.addAll(candidates);
		}
		for (String name : sourceNames) {
			for (MFSDevicePage page : candidates) {
				if (name.equals(((MFSDevicePageImpl) page).getLabel()) && !result.contains(page)) {
					result.add(page);
				}
			}
		}
		return ECollections.unmodifiableEList(result);
	}
}
