package com.ibm.ims.mfs.emd.databinding.generator;

import java.util.Vector;

/**
 * A logical page made up of one or more segments, with its size, the
 * segment names, the segment end points and an optional condition.
 * 
 */
public class LogicalPage {

	/**
	 * Flag indicates whether there are multiple segments or not in this logical
	 * page
	 */
	private boolean isLPageWithMultiSeg;

	/**
	 * size of logical page
	 */
	private int pagesize;

	/**
	 * total number of segment in logical page
	 */
	private int segnum;

	/**
	 * list of names of each segment
	 */
	private Vector<String> segnames;

	/**
	 * list of all segment positions
	 */
	private Vector<String> segEndpoints;

	/**
	 * the condition logic in this page.
	 */
	private LPageCondition condition = null;

	/**
	 * @return Returns the pagesize.
	 */
	public int getPagesize() {
		return pagesize;
	}

	/**
	 * @param pagesize
	 *            The pagesize to set.
	 */
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	/**
	 * @return Returns the segnum.
	 */
	public int getSegnum() {
		return segnum;
	}

	/**
	 * @param segnum
	 *            The segnum to set.
	 */
	public void setSegnum(int segnum) {
		this.segnum = segnum;
	}

	/**
	 * @return Returns the segnames.
	 */
	public Vector<String> getSegnames() {
		return segnames;
	}

	/**
	 * @param segnames
	 *            The segnames to set.
	 */
	public void setSegnames(Vector<String> segnames) {
		this.segnames = segnames;
	}

	/**
	 * Returns the end point of segment segnum (zero-based), parsed from the stored string. Each
	 * call for segnum of 1 or more adds the previous entry to this one and writes the sum back, so
	 * calls must run once each in ascending order: with entries 10, 20, 30, calling 1 then 2
	 * yields 30 and 60.
	 */
	public int getSegEndpoint(int segnum) {
		if (segnum < 1) {
			// if the desired segnum is less than 1 then return the
			// first element in the segEndPoints list
			return Integer.parseInt(segEndpoints.get(0));
		} else {
			// add the previous end point to this one and store the
			// accumulated value back in the list
			int currentend = Integer
					.parseInt(segEndpoints.get(segnum - 1))
					+ Integer.parseInt(segEndpoints.get(segnum));

			// Storing the sum makes the next index build on a running total; a second call for the
			// same index adds again.
			segEndpoints.setElementAt(String.valueOf(currentend), segnum);
			return currentend;
		}
	}

	public Vector<String> getSegEndpoints() {
		return segEndpoints;
	}

	/**
	 * The given list is kept as is, not copied, so later changes by either side are shared.
	 */
	public void setSegEndpoints(Vector<String> segEndpoints) {
		this.segEndpoints = segEndpoints;
	}

	public LPageCondition getCondition() {
		return condition;
	}

	public void setCondition(LPageCondition condition) {
		this.condition = condition;
	}

	/**
	 * Starts empty: no segments, size zero, no condition.
	 */
	public LogicalPage() {
		isLPageWithMultiSeg = false;
		pagesize = 0;
		segnum = 0;
		segnames = new Vector<String>();
		segEndpoints = new Vector<String>();
	}

	public boolean isLPageWithMultiSeg() {
		return isLPageWithMultiSeg;
	}

	public void setLPageWithMultiSeg(boolean isLPageWithMultiSeg) {
		this.isLPageWithMultiSeg = isLPageWithMultiSeg;
	}
}
