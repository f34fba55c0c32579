/*
 * Runs the HTTP request described by HttpParams in a background NetCheckedTask and gives the
 * response data, cast to T, to the UI callback.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.caller.CallerInfo;
import com.hzy.tvmao.utils.callback.UICallback;
import com.hzy.tvmao.utils.http.HttpParams;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.HttpRequester;
import com.seldeno.sdk.ir.HttpResult;

public class KKBaseControl extends HttpBaseControl {
	public <T> void exec(final HttpParams<T> params,final UICallback<T> callback,CallerInfo callerInfo){
		NetCheckedTask task = new NetCheckedTask(new ControlListener(callerInfo) {
			@Override
			public void onControlResponse(ControlResponse res) {
				if (callback != null) {
					// A null response delivers null to the callback. The cast to T is unchecked.
					callback.onPostUI((T) (res != null ? res.getData() : null));
				}
			}
		}) {
			@Override
			public ControlResponse doInBackground() {
				try {
					HttpResult res = HttpRequester.request(params.url, params.params, params.valueType);
					return new ControlResponse<>(res.code, res.msg, res.data);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		};
		task.exec();
	}
}
