// Stand-in for the MFS source tooling the plug-in runs on: field outlining from DFLD EATTR= (BOX, LEFT, OVER, RIGHT, UNDER).
package com.ibm.etools.emf.mfs;

import org.eclipse.emf.ecore.EObject;

public interface MFSOutlining extends EObject {
	boolean isLeft();

	boolean isOver();

	boolean isRight();

	boolean isUnder();
}
