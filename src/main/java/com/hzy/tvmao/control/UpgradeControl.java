/*
 * Runs one control task, keyed TASKKEY_UPGRADE, that has the IR key DAO and then the lineup DAO
 * run encryptWhenUpgrade on their stored data, then reports ServletResult.OK_CODE to the listener.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.dao.IRKeyDao;
import com.hzy.tvmao.model.db.dao.LineupDao;
import com.hzy.tvmao.model.legacy.api.ServletResult;

/**
 * 做升级后的操作，如数据库升级
 * 
 */
public class UpgradeControl extends BaseControl {
	private static final String TASKKEY_UPGRADE = "TASKKEY_UPGRADE";

	public void upgrade(IControlListener listener) {
		new CtrlTask(listener, TASKKEY_UPGRADE) {
			@Override
			public ControlResponseBean doInBackground() {
				IRKeyDao.getInstance().encryptWhenUpgrade();
				LineupDao.getInstance().encryptWhenUpgrade();
				
				return new ControlResponseBean(ServletResult.OK_CODE);
			}
		}.exec();
	}
}
