// Stand-in for the MFS source tooling the plug-in runs on: relational operator of LPAGE COND=.
package com.ibm.etools.emf.mfs;

public enum MFSConditionOperator {
	EQUAL("equal"),
	NOT_EQUAL("notEqual"),
	LESS_THAN("lessThan"),
	LESS_THAN_OR_EQUAL("lessThanOrEqual"),
	GREATER_THAN("greaterThan"),
	GREATER_THAN_OR_EQUAL("greaterThanOrEqual");

	private final String name;

	MFSConditionOperator(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
