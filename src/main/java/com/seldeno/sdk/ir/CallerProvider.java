package com.seldeno.sdk.ir;

import com.hzy.tvmao.control.caller.CallerInfo;

/**
 * Supplies the caller identity on request.
 */
public interface CallerProvider {

	public CallerInfo getCaller();
	
}
