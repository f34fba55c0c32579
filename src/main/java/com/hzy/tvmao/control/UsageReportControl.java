/*
 * Gathers the objects of a batch of ReportParam entries into one JSON array and posts its text as
 * the logs field to /m/uas from a NetCheckedTask.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.param.ReportParam;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.HttpRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class UsageReportControl extends HttpBaseControl {
	public void uploadReports(final ReportParam[] params,  ControlListener callback) {

		new NetCheckedTask(callback) {
			@Override
			public ControlResponse doInBackground() {

				// The array keeps the order of params, and an empty params array sends the text
				// "[]".
				JSONArray array = new JSONArray();
				List<Object> objs = new ArrayList<Object>();
				for (int i=0; i<params.length; i++) {
					objs.add(params[i].getObj());
				}

				for (int i=0,count=objs.size(); i<count; i++) {
					array.put(objs.get(i));
				}
				String logs = array.toString();

				Map<String, String> mapObjParam = new HashMap<String, String>();
				mapObjParam.put("logs", logs);

				ControlResponse<String> data = null;
				try {
					data = new ControlResponse<String>(
							HttpRequester.request(
									RequestUtils.buildApiUrl("/m/uas"),
									mapObjParam,String.class));

				} catch (Exception e) {
					e.printStackTrace();
					// Any request failure yields a response built from null instead of letting the
					// exception reach the listener.
					data = new ControlResponse<String>(null);
				}
				return data;
			}
		}.exec();

	}
}
