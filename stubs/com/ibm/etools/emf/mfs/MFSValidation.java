// Stand-in for the MFS source tooling the plug-in runs on: validation from DFLD EATTR= (mandatory fill, mandatory field entry).
package com.ibm.etools.emf.mfs;

public enum MFSValidation {
	DEFAULT, FILL, FIELD, BOTH;

	/** The name the schemas use, e.g. "default". */
	public String toString() {
		return name().toLowerCase();
	}
}
