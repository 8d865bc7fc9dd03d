// Stand-in for the resource adapter extension's description property.
package com.ibm.j2ca.extension.emd.discovery.properties;

import commonj.connector.metadata.discovery.properties.PropertyDescriptor;

/** A read-only text shown among the properties. It holds no value, so it is never set or saved. */
public class WBIDescriptionPropertyImpl implements PropertyDescriptor {

	private final String name;

	private final String displayName;

	private final String description;

	public WBIDescriptionPropertyImpl(String name, String displayName, String description) {
		this.name = name;
		this.displayName = displayName;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isSet() {
		return false;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
