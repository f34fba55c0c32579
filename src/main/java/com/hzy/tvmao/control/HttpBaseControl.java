/*
 * Provides the task machinery shared by the control classes. A CtrlTask wraps an AsyncTask and
 * registers itself in the static mTasks list. It reports PENDING, RUNNING, FINISHED and CANCELED
 * states to its ControlListener and hands that listener the final ControlResponse. Subclasses
 * implement the no-argument doInBackground, and exec either runs it inline when the listener asked
 * for sync or schedules it as an AsyncTask. NetCheckedTask puts a connectivity check in front of
 * exec.
 */
package com.hzy.tvmao.control;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.hzy.tvmao.control.caller.CallerInfo;
import com.hzy.tvmao.interf.TaskState;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.DeviceInfo;
import com.seldeno.sdk.ir.NetworkUtil;
import com.seldeno.sdk.ir.SdkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Http caller base class.
 */
public abstract class HttpBaseControl {
	//任务列表
	public static List<CtrlTask> mTasks = new ArrayList<CtrlTask>();
	//线程池
	private static ExecutorService LIMITED_TASK_EXECUTOR = (ExecutorService) Executors
			.newFixedThreadPool(5);// 一个工程最多5个同时执行任务

	//检查网络连接
	public static boolean checkNetWork() {
		// True only when NetworkUtil reports a connection.
		boolean hasNet = NetworkUtil.isNetworkConnected();
		if (!hasNet) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 联网Task
	 */
	public static abstract class NetCheckedTask extends CtrlTask {
		public NetCheckedTask(ControlListener listener) {
			super(listener);
		}

		public NetCheckedTask(ControlListener listener, String taskKey) {
			super(listener, taskKey);
		}

		@Override
		public void exec() {
			// With no network the task never starts: onPostExecute(null) runs on the calling
			// thread, so the listener gets a code-0 response and the task leaves mTasks without
			// reporting RUNNING.
			if (!checkNetWork()) {
				this.onPostExecute(null);
				return;
			}
			super.exec();
		}
	}

	/**
	 * 抽象监听回调
	 */
	public static abstract class ControlListener {
		private final String callerName;
		/**
		 * The CtrlTask constructor reads this flag, so setRunSync must be called before the
		 * listener is handed to a task.
		 */
		private boolean runSync = false;

		public ControlListener(CallerInfo callerInfo) {
			// The caller's class name becomes the default task key for tasks built without an
			// explicit key.
			callerName = callerInfo.getClassName();
		}

		public String getCallerName() {
			return callerName;
		}

		//设置是否同步
		public ControlListener setRunSync(boolean sync) {
			runSync = sync;
			return this;
		}

		/**
		 * 状态回调
		 */
		public void onStatus(TaskState state, String t) {
		}

		/**
		 * 结果回调
		 */
		public abstract void onControlResponse(ControlResponse mResponse);
	}

	/**
	 * Ctrl任务
	 */
	public abstract static class CtrlTask extends
			AsyncTask<Void, Integer, ControlResponse> {

		/**
		 * Fixed at construction from the listener's flag; a null listener means async.
		 */
		public final boolean runSync; //是否同步

		public ControlListener mModelListener;//模型监听器
		public final long timestamp = System.currentTimeMillis();//时间戳
		public String mTaskKey;//任务KEY
		public final String taskUUID = UUID.randomUUID().toString();//任务唯一标识

		public CtrlTask(ControlListener mModelListener) {
			this(mModelListener, null);
		}

		public CtrlTask(ControlListener modelListener,
				String taskKey) {
			mModelListener = modelListener;
			this.runSync = (mModelListener != null && mModelListener.runSync);
			// Without an explicit key the listener's caller name is used, or null when there is no
			// listener.
			if (taskKey == null) {
				taskKey = modelListener != null ? modelListener.getCallerName():null;
			}
			this.mTaskKey = taskKey;
			// Registration happens at construction, and removal happens only in onPostExecute and
			// onCancelled.
			mTasks.add(this);
			onStatus(TaskState.PENDING, taskUUID);//任务状态等待执行
		}

		/**
		 * 后台线程执行的任务
		 */
		public abstract ControlResponse doInBackground();

		/**
		 * 返回最终的后台任务的执行结果onPostExecute
		 */
		@Override
		public final ControlResponse doInBackground(
				Void... params) {
			// An exception from the subclass body becomes a null result, which onPostExecute
			// replaces with code 0.
			try {
				return doInBackground();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * 通过AsyncTask执行任务，如果是Android 3.0以上，使用有限线程池
		 * LIMITED_TASK_EXECUTOR
		 */
		@SuppressLint("NewApi")
		public void exec() {
			SdkLog.logDebug("Running Task "
					+ (runSync ? "Sync " : "Async ") + mTaskKey
					+ " " + taskUUID);
			// Sync mode runs the body and the delivery on the calling thread and reports no
			// RUNNING state.
			if (runSync) {
				onPostExecute(doInBackground());
			} else {
				// Below API 11 plain execute is used; from 11 on, tasks share the fixed pool of
				// five threads.
				if (DeviceInfo.sdkInt < 11) {
					this.execute(new Void[]{});
				} else {
                    executeOnExecutor(LIMITED_TASK_EXECUTOR);  
				}
				// RUNNING is reported after scheduling, so on the pool the body may already have
				// started.
				onStatus(TaskState.RUNNING, taskUUID);//状态设为执行中
			}
		}

		/**
		 * 任务被取消时执行
		 */
		@Override
		public void onCancelled() {
			SdkLog.logDebug("Task: " + taskUUID + " Has been cancled");
			super.onCancelled();
			// Cancellation reaches the listener as code -2 with an empty data string.
			ControlResponse resp = new ControlResponse(
					-2, "任务被取消", "");
			if (mModelListener != null) {
				mModelListener.onControlResponse(resp);
			}
			mTasks.remove(this);
			onStatus(TaskState.CANCELED, taskUUID);//状态设为取消
		}

		/**
		 * 任务被完成时执行
		 */
		@Override
		public void onPostExecute(ControlResponse result) {
			// A null result becomes ControlResponse(0), so the listener never receives null from
			// here.
			if (result == null) {
				result = new ControlResponse(0);
			}
			// Errors from setTaskKey or the listener are caught, so the task is still removed from
			// mTasks and FINISHED is still reported.
			try {
				result.setTaskKey(mTaskKey);
				if (mModelListener != null) {
					mModelListener.onControlResponse(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mTasks.remove(this);
			onStatus(TaskState.FINISHED, taskUUID);//状态设为结束
		}

		/**
		 * 状态回调
		 */
		private void onStatus(TaskState state, String t) {
			if (mModelListener != null) {
				mModelListener.onStatus(state, t);
			}
		}

		@Override
		public String toString() {
			return "CtrlTask{" +
					"mTaskKey='" + mTaskKey + '\'' +
					", taskUUID='" + taskUUID + '\'' +
					", timestamp=" + timestamp +
					'}';
		}
	}

}
