/*
 * Loads program data for a device and groups it with ProgramCategorizer into a UIProgramData
 * before handing it to the listener, running under the task key getProgramData.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.seldeno.app.data.ProgramData;
import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.ProgramApi;
import com.seldeno.sdk.ir.ProgramCategorizer;

public class ProgramDataControl2  extends HttpBaseControl {
	/**
	 * Set by getInstance on its first call and returned by every later call.
	 */
	public static ProgramDataControl2 instance;
	public static String programDataTaskKey = "getProgramData";// tag

	public ProgramDataControl2() {

	}
	public static ProgramDataControl2 getInstance() {
		if (instance == null) {
			instance = new ProgramDataControl2();
		}
		return instance;
	}

	public void loadProgramData(final int deviceCode,final String cinfoId,final ControlListener callback) {
		new NetCheckedTask(callback, programDataTaskKey) {

			@Override
			public ControlResponse doInBackground() {
				// The int device code is sent as its decimal string. The server's code and msg are
				// kept, while data is replaced by the categorized form.
				ApiResult<ProgramData> result = ProgramApi.getProgramData(deviceCode + "", cinfoId, null);
				UIProgramData uiProgramData = ProgramCategorizer.buildCategories(result.data);
				ControlResponse<UIProgramData> callbackData =
						new ControlResponse<UIProgramData>(result.code, result.msg,uiProgramData);
				return callbackData;
			}
		}.exec();

	}

}
