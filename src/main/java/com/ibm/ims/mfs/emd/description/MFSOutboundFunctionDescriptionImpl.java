/*
 * Holds the parts of one outbound function as a plain bean: its name and comment, the input and
 * output data descriptions, the interaction spec and the import configuration it came from.
 * Nothing is checked or derived, and each getter returns just what its setter last stored, or null
 * before that.
 */
package com.ibm.ims.mfs.emd.description;

import com.ibm.connector2.ims.ico.IMSInteractionSpec;

import commonj.connector.metadata.description.DataDescription;
import commonj.connector.metadata.description.FunctionDescription;
import commonj.connector.metadata.discovery.MetadataImportConfiguration;

/**
 * One function of the service: the MID's input and the MODs' output data descriptions, and the
 * interaction spec the function runs with.
 */
public class MFSOutboundFunctionDescriptionImpl implements FunctionDescription {

	private String name;

	private String comment;

	private DataDescription inputDataDescription;

	private DataDescription outputDataDescription;

	/**
	 * Typed IMSInteractionSpec, so the Object that getInteractionSpec returns is either null or an
	 * IMSInteractionSpec and a caller can cast it back.
	 */
	private IMSInteractionSpec interactionSpec;

	private MetadataImportConfiguration importConfiguration;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public DataDescription getInputDataDescription() {
		return inputDataDescription;
	}

	/**
	 * Stored by reference, so later changes to the passed description show through this function.
	 */
	public void setInputDataDescription(DataDescription inputDataDescription) {
		this.inputDataDescription = inputDataDescription;
	}

	public DataDescription getOutputDataDescription() {
		return outputDataDescription;
	}

	public void setOutputDataDescription(DataDescription outputDataDescription) {
		this.outputDataDescription = outputDataDescription;
	}

	public Object getInteractionSpec() {
		return interactionSpec;
	}

	public void setInteractionSpec(IMSInteractionSpec interactionSpec) {
		this.interactionSpec = interactionSpec;
	}

	public MetadataImportConfiguration getImportConfiguration() {
		return importConfiguration;
	}

	public void setImportConfiguration(MetadataImportConfiguration importConfiguration) {
		this.importConfiguration = importConfiguration;
	}
}
