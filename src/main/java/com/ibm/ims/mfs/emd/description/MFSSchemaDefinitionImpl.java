package com.ibm.ims.mfs.emd.description;

import commonj.connector.metadata.description.SchemaDefinition;

import java.net.URI;

/**
 * One XSD of a data description: the location it is written to, its namespace and its text.
 */
public class MFSSchemaDefinitionImpl implements SchemaDefinition {

	/**
	 * Location, namespace and content start null and are set independently. Nothing here checks
	 * that they agree with each other.
	 */
	private URI location;

	private String namespace;

	private String content;

	public URI getLocation() {
		return location;
	}

	public void setLocation(URI location) {
		this.location = location;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
