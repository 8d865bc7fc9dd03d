// Stand-in for the MFS source tooling the plug-in runs on: relational operator of LPAGE COND=.
package com.ibm.etools.emf.mfs;

public enum MFSConditionOperator {
	EQUAL(0, "equal"),
	NOT_EQUAL(1, "notEqual"),
	LESS_THAN(2, "lessThan"),
	LESS_THAN_OR_EQUAL(3, "lessThanOrEqual"),
	GREATER_THAN(4, "greaterThan"),
	GREATER_THAN_OR_EQUAL(5, "greaterThanOrEqual");

	private final int value;
	private final String name;

	MFSConditionOperator(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
