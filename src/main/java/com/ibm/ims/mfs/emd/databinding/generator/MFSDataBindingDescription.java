package com.ibm.ims.mfs.emd.databinding.generator;

import commonj.connector.metadata.description.DataBindingDescription;

/**
 * One data-binding class made by MFSDataBindingGenerator: its fully qualified name and its Java
 * source.
 */
public class MFSDataBindingDescription implements DataBindingDescription {

	private String className;

	private String definition;

	/**
	 * @param className
	 *            fully qualified name of the generated class
	 * @param definition
	 *            Java source of the class
	 * @param isRoot
	 *            true for the one class of a generation that binds the requested complex type
	 *            itself (the wrapper, or the page class that takes the root's name when there
	 *            is a single page); false for the page and segment classes it is built from.
	 *            Nothing reads it, so it is not kept.
	 * @param isGenerated
	 *            true at every call site: the source is generated here. Nothing reads it, so
	 *            it is not kept.
	 */
	public MFSDataBindingDescription(String className, String definition, boolean isRoot,
			boolean isGenerated) {
		// Only the name and source are kept; both flags are dropped.
		this.className = className;
		this.definition = definition;
	}

	/**
	 * Fully qualified with dots, so a caller making a file path replaces each dot.
	 */
	public String getName() {
		return className;
	}

	/**
	 * The whole Java source as one string.
	 */
	public String getSource() {
		return definition;
	}
}
