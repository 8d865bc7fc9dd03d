// Stand-in for the MFS source tooling the plug-in runs on: system literal of an output MFLD, e.g. (dfld,DATE2).
package com.ibm.etools.emf.mfs;

public enum MFSSystemLiteral {
	LTSEQ(0, "LTSEQ"),
	LTNAME(1, "LTNAME"),
	TIME(2, "TIME"),
	DATE1(3, "DATE1"),
	DATE2(4, "DATE2"),
	DATE3(5, "DATE3"),
	DATE4(6, "DATE4"),
	DATE1Y4(7, "DATE1Y4"),
	DATE2Y4(8, "DATE2Y4"),
	DATE3Y4(9, "DATE3Y4"),
	DATE4Y4(10, "DATE4Y4"),
	YYDDD(11, "YYDDD"),
	MMDDYY(12, "MMDDYY"),
	DDMMYY(13, "DDMMYY"),
	YYMMDD(14, "YYMMDD"),
	YYYYDDD(15, "YYYYDDD"),
	MMDDYYYY(16, "MMDDYYYY"),
	DDMMYYYY(17, "DDMMYYYY"),
	YYYYMMDD(18, "YYYYMMDD"),
	LPAGENO(19, "LPAGENO"),
	LTMSG(20, "LTMSG");

	private final int value;
	private final String name;

	MFSSystemLiteral(int value, String name) {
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
