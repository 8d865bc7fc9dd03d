// Stand-in for the MFS source tooling the plug-in runs on: the formats (FMT) parsed into a resource set, by label.
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSFormat;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MFSFormatTable extends AdapterImpl {
	private final Map<String, MFSFormat> formats = new LinkedHashMap<>();

	/** The table attached to the resource set, attached on first use. */
	public static MFSFormatTable of(ResourceSet resourceSet) {
		for (Adapter adapter : resourceSet.eAdapters()) {
			if (adapter instanceof MFSFormatTable) {
				return (MFSFormatTable) adapter;
			}
		}
		MFSFormatTable table = new MFSFormatTable();
		resourceSet.eAdapters().add(table);
		return table;
	}

	public Map<String, MFSFormat> getFormats() {
		return formats;
	}
}
