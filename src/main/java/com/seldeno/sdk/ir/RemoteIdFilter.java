/*
 * Fills a RemoteList with a fixed list of thirteen remote ids and returns the same object.
 */
package com.seldeno.sdk.ir;

import com.seldeno.app.data.RemoteList;

import java.util.ArrayList;

public class RemoteIdFilter {
	public static RemoteList addDefaultRids(RemoteList remoteList) {
		// Assigns a new list, replacing any rids already on remoteList, so the order below is the
		// final order.
		remoteList.rids = new ArrayList<Integer>();

		remoteList.rids.add(10797);
		remoteList.rids.add(10692);
		remoteList.rids.add(11242);
		remoteList.rids.add(11037);
		remoteList.rids.add(11912);
		remoteList.rids.add(11252);
		remoteList.rids.add(11722);
		remoteList.rids.add(11087);
		remoteList.rids.add(9292);
		remoteList.rids.add(10792);
		remoteList.rids.add(11657);
		remoteList.rids.add(12240);
		remoteList.rids.add(10617);

		return remoteList;
	}
}
