/*
 * Sends one key's pulse and info to ProgramApi.matchSingleKey on a CtrlTask under the key
 * MATCH_TASK_SINGLEKEYV3 and passes the wrapped result to the listener.
 */
package com.hzy.tvmao.control;

import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.ProgramApi;

public class SingleKeyMatchControl extends HttpBaseControl {
	public static String matchTaskKey = "MATCH_TASK_SINGLEKEYV3";

	public void matchSingleKey(final String fid, final String pulse, final String info,
			final boolean isForceMatch,ControlListener listener) {
		new CtrlTask(listener,matchTaskKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				// If matchSingleKey throws, the exception is printed and result stays null, and
				// that null is still passed to the ControlResponse constructor.
				ApiResult result = null;
				try {
					result = ProgramApi.matchSingleKey(fid, pulse, info, isForceMatch);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return new ControlResponse(result);
			}
		}.exec();
	}
}
