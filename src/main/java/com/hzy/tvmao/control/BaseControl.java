package com.hzy.tvmao.control;

import android.os.AsyncTask;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ServletResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the legacy controls: work runs in a CtrlTask on a small pool and the result reaches an
 * IControlListener on the main thread.
 */
public class BaseControl {
    //任务列表
    private static final List<CtrlTask> mTasks = new ArrayList<CtrlTask>();
    //线程池, 最多5个同时执行任务
    private static final ExecutorService LIMITED_TASK_EXECUTOR = Executors.newFixedThreadPool(5);

    /**
     * 结果回调
     */
    public interface IControlListener {
        void onControlResponse(ControlResponseBean r);
    }

    /**
     * Returns an unfinished task with this key, or null.
     */
    public static CtrlTask getTask(String taskKey) {
        synchronized (mTasks) {
            for (CtrlTask task : mTasks) {
                if (taskKey != null && taskKey.equals(task.mTaskKey)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * Ctrl任务
     */
    public abstract static class CtrlTask extends AsyncTask<Void, Integer, ControlResponseBean> {
        private final IControlListener mListener;
        private final String mTaskKey;

        public CtrlTask(IControlListener listener) {
            this(listener, null);
        }

        public CtrlTask(IControlListener listener, String taskKey) {
            mListener = listener;
            mTaskKey = taskKey;
            synchronized (mTasks) {
                mTasks.add(this);
            }
        }

        /**
         * 后台线程执行的任务
         */
        public abstract ControlResponseBean doInBackground() throws Exception;

        @Override
        protected final ControlResponseBean doInBackground(Void... params) {
            try {
                return doInBackground();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public void exec() {
            executeOnExecutor(LIMITED_TASK_EXECUTOR);
        }

        @Override
        protected void onPostExecute(ControlResponseBean result) {
            // A null result (no data or an exception) still reaches the listener, as code 0.
            ControlResponseBean response = result == null ? new ControlResponseBean(ServletResult.ERR_CODE) : result;
            // onPostExecute runs on the main looper, so the listener is called there.
            if (mListener != null) {
                mListener.onControlResponse(response);
            }
            synchronized (mTasks) {
                mTasks.remove(this);
            }
        }
    }
}
