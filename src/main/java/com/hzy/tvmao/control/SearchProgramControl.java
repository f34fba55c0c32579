/*
 * Runs a keyword program search as a single CtrlTask and hands the returned data back, always
 * marked with ServletResult.OK_CODE and an empty message.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;

/**
 * 搜索节目相关业务逻辑控制类
 */
public class SearchProgramControl extends BaseControl {

	public static String TASKKEY_GETSEARCHPROGRAMDATA = "getsearchdata";

	/**
	 * 
	 * 描述:根据关键字查询节目
	 * 
	 * @param name
	 *            关键字
	 * @param controlListener
	 */
	public void GetSearchData(final String name, IControlListener controlListener) {
		// The task key is the search keyword itself, not TASKKEY_GETSEARCHPROGRAMDATA, so a
		// listener sees each search under its own keyword.
		CtrlTask task = new CtrlTask(controlListener, name) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult servletResult = ObjectDataHelper
						.getObjectSearchDataFromNet(name);
				// The server's respCode is not checked; servletResult.data is wrapped as a success
				// even when it is null.
				return new ControlResponseBean(
						ServletResult.OK_CODE, "", servletResult.data);
			}
		};
		task.exec();
	}

}
