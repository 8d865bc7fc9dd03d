// Stand-in for the MFS source tooling the plug-in runs on: system literal of an output MFLD, e.g. (dfld,DATE2).
package com.ibm.etools.emf.mfs;

public enum MFSSystemLiteral {
	LTSEQ, LTNAME, TIME, DATE1, DATE2, DATE3, DATE4, DATE1Y4, DATE2Y4, DATE3Y4, DATE4Y4,
	YYDDD, MMDDYY, DDMMYY, YYMMDD, YYYYDDD, MMDDYYYY, DDMMYYYY, YYYYMMDD, LPAGENO, LTMSG;
}
