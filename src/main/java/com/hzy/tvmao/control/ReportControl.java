/*
 * Lazily created singleton that sends user-action reports to the server on a background thread and
 * logs the server's reply. Reports are skipped entirely when the app is in debug mode. The action
 * "stb_merr" gets the IR engine info appended to its parameters before it is posted.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.TmAppInfo;
import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.ir.IRManager;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.utils.LogUtil;

public class ReportControl extends BaseControl {

	private static ReportControl sReportControl;

	/**
	 * Creates the instance on first call and returns the same one afterwards.
	 */
	public static ReportControl i() {
		if (sReportControl == null)
			sReportControl = new ReportControl();
		return sReportControl;
	}

	public void reportUserAction(final String action, final String params) {
		if (TmAppInfo.APP_DEBUGMODE) {
			LogUtil.d("Will not reportUserAction in debug mode " + action
					+ "  " + params);
			return;
		}
		// TextUtils.equals also accepts a null action; a null action goes to the plain branch.
		if (TextUtils.equals(action, "stb_merr")) {
			TmAppThread.bkgdPost(new Runnable() {
				@Override
				public void run() {
					// The user id is read when the runnable runs, not when the report is queued.
					String userId = "" + UserControl.getUser().id;
					// Appends ",ir:" and the engine info to params. With params "a" this gives
					// "a,ir:" followed by the engine info.
					String newParam = params
							+ ",ir:"
							+ IRManager.i().getEngineInfo();
					LogUtil.d(ObjectDataHelper.postUserAction(
							userId, action, newParam).toString());
				}
			});
		} else {
			TmAppThread.bkgdPost(new Runnable() {
				@Override
				public void run() {
					String userId = "" + UserControl.getUser().id;
					LogUtil.d(ObjectDataHelper.postUserAction(userId,
							action, params).toString());
				}
			});
		}
	}

	public void reportUserAction(String action) {
		// Delegates with null params, which the plain branch forwards to postUserAction as is.
		reportUserAction(action, null);
	}
}
