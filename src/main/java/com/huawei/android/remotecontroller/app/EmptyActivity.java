/*
 * Runs the EPG channel task from a small, undimmed window and returns its JSON to the caller as
 * the "epg_channel_json" extra with RESULT_OK. onCreate starts the task, whose completion callback
 * copies the JSON and finishes, and also starts a helper thread that waits up to
 * CHANNEL_ASYNCTASK_TIMEOUT ms for it. If that wait times out, is interrupted, fails or is
 * cancelled, the task is cancelled and the activity finishes with whatever JSON is stored, empty
 * by default. jumpToMainThread posts finishAndReturn to the UI thread so every path finishes
 * there.
 */
package com.huawei.android.remotecontroller.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.card.service.FaEpgChannelService;
import com.huawei.android.remotecontroller.util.SingleThreadUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class EmptyActivity extends Activity {
    private static final String TAG = "EmptyActivity";

    private static final int WINDOW_WIDTH = 400;

    private static final int WINDOW_HEIGHT = 400;

    private static final int CHANNEL_ASYNCTASK_TIMEOUT = 10000;

    public FaEpgChannelService.EpgChannelTask epgChannelTask;

    /**
     * Starts empty so a failed or timed-out fetch still returns an empty string rather than null.
     */
    public String epgChannelJson = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        LogUtils.i(TAG, "onCreate");

        // Zero dim and FLAG_NOT_TOUCH_MODAL keep the screen behind visible and let touches outside
        // the 400 x 400 window reach the windows behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0;
        lp.x = 0;
        lp.y = 0;
        lp.width = WINDOW_WIDTH;
        lp.height = WINDOW_HEIGHT;
        getWindow().setAttributes(lp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        epgChannelTask = new FaEpgChannelService.EpgChannelTask();
        epgChannelTask.setEpgChannelCallBack(new FaEpgChannelService.EpgChannelCallBack() {
            @Override
            public void onEpgChannelFinish() {
                // onDestroy may already have cleared the field, so the JSON is read only while the
                // task reference remains.
                if (epgChannelTask != null) {
                    epgChannelJson = epgChannelTask.getEpgChannelJson();
                    LogUtils.i(TAG, "set epgChannelJson success");
                }
                jumpToMainThread();
            }
        });
        epgChannelTask.execute();

        // Stop waiting for the channel task once the timeout expires.
        SingleThreadUtil.createSingleThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Local copy because onDestroy can set the field to null on the UI thread
                    // while this thread runs.
                    FaEpgChannelService.EpgChannelTask task = epgChannelTask;
                    if (task != null) {
                        // Blocks this helper thread, not the UI thread, for at most 10000 ms; a
                        // normal return leaves finishing to the completion callback.
                        task.get(CHANNEL_ASYNCTASK_TIMEOUT, TimeUnit.MILLISECONDS);
                    }
                } catch (TimeoutException e) {
                    cancelChannelInfoTask();
                    LogUtils.e(TAG, "get channel info time out");
                    jumpToMainThread();
                } catch (InterruptedException | ExecutionException e) {
                    cancelChannelInfoTask();
                    LogUtils.e(TAG, "get channel interrupt or execute error");
                    jumpToMainThread();
                } catch (CancellationException ce) {
                    cancelChannelInfoTask();
                    LogUtils.e(TAG, "get channel cancel");
                    jumpToMainThread();
                }
            }
        }, "ChannelTimeoutThread", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != epgChannelTask && !epgChannelTask.isCancelled()) {
            // Cancels with interruption and clears the field, so a later callback skips reading
            // the task's JSON.
            epgChannelTask.cancel(true);
            epgChannelTask = null;
        }
    }

    public final void cancelChannelInfoTask() {
        FaEpgChannelService.EpgChannelTask task = epgChannelTask;
        if (null != task) {
            LogUtils.i(TAG, "isCanceled  ==> ", task.cancel(true));
        }
    }

    public final void jumpToMainThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishAndReturn();
            }
        });
    }

    public final void finishAndReturn() {
        Intent intent = new Intent();
        intent.putExtra("epg_channel_json", epgChannelJson);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
