/*
 * Fetches replacement-key data for a broken remote-control key, either one key by rid and fid or a
 * remote list by did, rid and fid. Both tasks ignore the server's own response code: they wrap
 * result.data with ServletResult.OK_CODE and an empty message. Any exception during the request
 * makes the task return null instead of a bean.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;

/**
 * 遥控器替代键
 * 
 **/
public class ReplaceBrokenKeyControl extends BaseControl {

	/**
	 * 获取单个替代键数据
	 * 
	 * @param rid
	 * @param fid
	 * @param ctrlcListener
	 */
	public void getSingleBrokenIrData(final String rid, final String fid,
			IControlListener ctrlcListener) {
		CtrlTask task = new CtrlTask(ctrlcListener, "getSingleBrokenIrData") {

			@Override
			public ControlResponseBean doInBackground() {
				try {
					// A raw ServletResult is used, so result.data is passed on without a type.
					ServletResult result = ObjectDataHelper
							.getSingleBrokenIrKey(rid, fid);
					return new ControlResponseBean(
							ServletResult.OK_CODE, "", result.data);
				} catch (Exception e) {
					// Returns null instead of a failure bean when any exception is thrown,
					// including one from reading result.data.
					return null;
				}
				
			}
		};
		task.exec();
	}

	/**
	 * 获取替代键数据
	 * 
	 * @param did
	 * @param rid
	 * @param fid
	 * @param ctrlcListener
	 */
	public void getBrokenKeyRemoteList(final String did, final String rid,
			final String fid, IControlListener ctrlcListener) {
		// Same pattern as getSingleBrokenIrData, with the literal task key
		// "getBrokenKeyRemoteList".
		CtrlTask task = new CtrlTask(ctrlcListener, "getBrokenKeyRemoteList") {
			@Override
			public ControlResponseBean doInBackground() {
				try {
					ServletResult result = ObjectDataHelper
							.getReplaceBrokenKeyRemoteList(did, rid, fid);
					return new ControlResponseBean(
							ServletResult.OK_CODE, "", result.data);
				} catch (Exception e) {
					return null;
				}
			}
		};
		task.exec();
	}
}
