/*
 * Builds a comma-separated list of channel entries, each cid|hd with an optional |ctrid, and
 * toString returns it.
 */
package com.hzy.tvmao.control.param;

import android.text.TextUtils;

import com.seldeno.app.data.api.LineupData;

public class SearchPlayingParam {

	public StringBuilder sb = new StringBuilder();

	public void addChannel(int cid, int hd, String ctrid) {
		if (sb.length() > 0) {
			sb.append(",");
		}
		// Example: (5, 1, null) then (7, 0, "a") gives "5|1,7|0|a"; a null or empty ctrid adds
		// nothing.
		sb.append(cid).append("|").append(hd).append(TextUtils.isEmpty(ctrid) ? "" : "|" + ctrid);
	}

	@Override
	public String toString() {
		return sb.toString();
	}

	public void addChannel(LineupData.Chnnum channel){
		addChannel(channel.cid, channel.hd, channel.ctrid);
	}

}
