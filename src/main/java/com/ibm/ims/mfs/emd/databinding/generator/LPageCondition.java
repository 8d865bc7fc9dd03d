package com.ibm.ims.mfs.emd.databinding.generator;

/**
 * The condition that selects an output logical page: the message field it tests, where that
 * field lies in the page buffer, the comparison operator and the value compared with. The
 * operator is one of equal, notEqual, lessThan, lessThanOrEqual, greaterThan and
 * greaterThanOrEqual.
 */
public class LPageCondition {

	/**
	 * name of the tested field (its device field name)
	 */
	private String messageField;

	/**
	 * offset of the field in the page buffer
	 */
	private int startPosition;

	/**
	 * length of the field in bytes
	 */
	private int length;

	/**
	 * One of the six names above. The emitter compares equal and notEqual as strings and the rest
	 * as numbers.
	 */
	private String operator;

	/**
	 * Kept as text; for the four ordering operators it must parse as a number.
	 */
	private String value;

	public LPageCondition(String messageField, int startPosition, int length, String operator,
			String value) {
		this.messageField = messageField;
		this.startPosition = startPosition;
		this.length = length;
		this.operator = operator;
		this.value = value;
	}

	public String getMessageField() {
		return messageField;
	}

	public int getStartPosition() {
		return startPosition;
	}

	public int getLength() {
		return length;
	}

	public String getOperator() {
		return operator;
	}

	public String getValue() {
		return value;
	}
}
