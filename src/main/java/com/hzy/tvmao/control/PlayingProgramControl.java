/*
 * Fetches the program now playing on a device, and a device's control data, turning each ApiResult
 * into a ControlResponse inside a NetCheckedTask. The static query builds its parameter map, lets
 * KKSpecControl.replaceParams adjust it, then calls HttpRequester.requestWithOptions on
 * KKSpecControl's playing-program URL.
 */
package com.hzy.tvmao.control;

import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.HttpRequester;
import com.seldeno.sdk.ir.ProgramApi;

import java.util.HashMap;

public class PlayingProgramControl extends HttpBaseControl {

	public static ApiResult queryPlayingProgram(String deviceNum, String cinfoId)
			throws Exception {
		return fetchPlayingProgram(deviceNum, cinfoId);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ApiResult<PlayingProgramData> fetchPlayingProgram(
			String deviceId, String cinfoId) throws Exception {

		HashMap<String ,String> params = new HashMap<String, String>();
		params.put("time", cinfoId);
		params.put("cinfo", deviceId);
		// replaceParams runs after both entries are set, so it sees them and may change them
		// before the request goes out.
		KKSpecControl.replaceParams(params);

		return HttpRequester.requestWithOptions(
				KKSpecControl.URL_API_PLAYINGPROGRAM, params,
				PlayingProgramData.class, false, true);
	}

	public void loadPlayingProgram(final String deviceNum,final String cinfoId, ControlListener listener){
		new NetCheckedTask(listener) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public ControlResponse doInBackground() {
				ControlResponse response = null;
				try {
					ApiResult<PlayingProgramData> apiResult = PlayingProgramControl.queryPlayingProgram(deviceNum, cinfoId);
					// Code, msg and data are passed through; a null apiResult throws
					// NullPointerException, which the catch turns into code 0 "fail".
					response = new ControlResponse(apiResult.code, apiResult.msg, apiResult.data);
				} catch (Exception e) {
					// Any exception, including one thrown by the request, ends as code 0 with
					// message "fail" and no data.
					e.printStackTrace();
					response = new ControlResponse(0, "fail", null);
				}
				return response;
			}
		}.exec();
	}

	public void loadControlData(final String deviceCode,ControlListener listener){
		new NetCheckedTask(listener) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public ControlResponse doInBackground() {
				// There is no try here; the result's code, msg and data go to the listener as
				// returned by ProgramApi.getControlData.
				ApiResult apiResult =ProgramApi.getControlData(deviceCode);
				return new ControlResponse(apiResult.code, apiResult.msg, apiResult.data);
			}

		}.exec();
	}
}
