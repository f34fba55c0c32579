/*
 * Holds one shared instance that cancels control tasks kept in the inherited mTasks list, either
 * by task or by UUID, and removes each cancelled task from that list.
 */
package com.hzy.tvmao.utils;

import com.hzy.tvmao.control.HttpBaseControl;
import com.seldeno.sdk.ir.SdkLog;

public final class TaskManager extends HttpBaseControl {
	private static TaskManager instance = new TaskManager();

	public static TaskManager getInstance() {
		return instance;
	}

	/**
	 * Linear search comparing taskUUID with equals; returns null when the list or uuid is null or
	 * no task matches, and cancelTask ignores a null task.
	 */
	private CtrlTask getTaskByUUID(String uuid) {

		if (mTasks == null || uuid == null) {
			return null;
		}

		for (CtrlTask task : mTasks) {
			if (uuid.equals(task.taskUUID)) {
				return task;
			}
		}

		return null;
	}

	public void cancelAllTask() {
		for (CtrlTask task : mTasks) {
			if (task != null) {
				task.cancel(true);
			}
		}
		mTasks.clear();
	}

	public void cancelTask(CtrlTask task) {
		if (null == task) {
			return;
		}
		// An already cancelled task is only logged as an error and stays in mTasks.
		if (!task.isCancelled()) {
			task.cancel(true);
			boolean succ = mTasks.remove(task);
			SdkLog.logDebug("cancelTask " + task.taskUUID + ": " + succ);
		} else {
			SdkLog.logError("cancelTask " + task.taskUUID + " before start");
		}
	}

	public void cancelTask(String uuid) {
		CtrlTask task = getTaskByUUID(uuid);
		cancelTask(task);
	}
}
