// Stand-in for the MFS source tooling the plug-in runs on: one statement (label, operation, operands) after continuation lines are joined.
package com.ibm.etools.mfs.importer;

import java.util.List;

class Statement {
	final int line;
	final String label;
	final String operation;
	final List<Operand> operands;

	Statement(int line, String label, String operation, List<Operand> operands) {
		this.line = line;
		this.label = label;
		this.operation = operation;
		this.operands = operands;
	}

	/** The keyword operand KEY=, or null. */
	Operand get(String key) {
		for (Operand operand : operands) {
			if (key.equals(operand.key)) {
				return operand;
			}
		}
		return null;
	}

	/** The first operand when it is positional, or null. */
	Operand positional() {
		return operands.isEmpty() || operands.get(0).key != null ? null : operands.get(0);
	}
}
