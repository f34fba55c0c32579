package com.seldeno.sdk.ir;

import com.seldeno.app.data.RemoteList;

import java.util.ArrayList;

public class RemoteIdFilter {
	/**
	 * Replaces any existing rids list instead of appending to it, and returns the same object it
	 * was given.
	 */
	public static RemoteList addDefaultRids(RemoteList rids) {
		rids.rids = new ArrayList<Integer>();

		rids.rids.add(10797);
		rids.rids.add(10692);
		rids.rids.add(11242);
		rids.rids.add(11037);
		rids.rids.add(11912);
		rids.rids.add(11252);
		rids.rids.add(11722);
		rids.rids.add(11087);
		rids.rids.add(9292);
		rids.rids.add(10792);
		rids.rids.add(11657);
		rids.rids.add(12240);
		rids.rids.add(10617);

		return rids;
	}
}
