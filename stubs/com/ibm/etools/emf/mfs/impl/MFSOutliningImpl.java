// Stand-in for the MFS source tooling the plug-in runs on: field outlining from DFLD EATTR= (BOX is all four sides).
package com.ibm.etools.emf.mfs.impl;

import com.ibm.etools.emf.mfs.MFSOutlining;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class MFSOutliningImpl extends MinimalEObjectImpl.Container implements MFSOutlining {
	private final boolean left;
	private final boolean over;
	private final boolean right;
	private final boolean under;

	public MFSOutliningImpl(boolean left, boolean over, boolean right, boolean under) {
		this.left = left;
		this.over = over;
		this.right = right;
		this.under = under;
	}

	public boolean isLeft() {
		return left;
	}

	public boolean isOver() {
		return over;
	}

	public boolean isRight() {
		return right;
	}

	public boolean isUnder() {
		return under;
	}
}
