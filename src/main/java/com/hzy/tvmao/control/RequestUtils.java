/*
 * Adapts IRequestResult callbacks to HttpBaseControl.ControlListener. Also offers two small
 * helpers: one opens a stream from a path or URL, and one joins the API base address with an
 * endpoint path.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.control.caller.CallerInfo;
import com.hzy.tvmao.interf.IRequestResult;
import com.hzy.tvmao.interf.IRequestResult2;
import com.hzy.tvmao.interf.ISyncRequest;
import com.hzy.tvmao.interf.TaskState;
import com.seldeno.sdk.ir.ApiEndpoints;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.SdkLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestUtils {

    public static <T> HttpBaseControl.ControlListener toControlCallback(final IRequestResult<T> request) {
        SdkLog.logDebug("parseControlResponseBean: " + request.getClass().getName());

        // Checked once: only requests that also implement IRequestResult2 receive onAttach and
        // onState.
        final IRequestResult2<T> callback2 = request instanceof IRequestResult2 ? (IRequestResult2<T>) request : null;

        return new HttpBaseControl.ControlListener(CallerInfo.from(request)) {
            private String prefix;

            @Override
            public void onControlResponse(ControlResponse resp) {
                // A successful response with null data still goes to onFail, so onSuccess is only
                // ever given non-null data.
                String pfx = prefix == null ? "" : prefix + " ";
                if (resp.isSuccess() && resp.getData() != null) {
                    SdkLog.logDebug(pfx + "before onSuccess " + resp);
                    request.onSuccess(resp.getMessage(), resp.getData());
                } else {
                    SdkLog.logDebug(pfx + "before onFail " + resp);
                    request.onFail(resp.getCode(), resp.getMessage());
                }
            }

            @Override
            public void onStatus(TaskState stage, String taskKey) {
                // The task key seen at PENDING is kept as the log prefix for later responses and
                // passed to onAttach. onState is then called for every stage, PENDING included,
                // after onAttach.
                if (stage == TaskState.PENDING) {
                    prefix = taskKey;
                    if (callback2 != null){
                        callback2.onAttach(taskKey);
                    }

                }
                if (callback2 != null){
                    callback2.onState(stage);
                }
            }
        }.setRunSync(request instanceof ISyncRequest);    // 异步/同步请求
    }

    public static InputStream openInputStream(String pathOrUrl) throws IOException {
        InputStream is;
        // Anything starting with "http" (so https too) opens as a URL. Any other value, including
        // an empty string or null, goes to FileInputStream. The caller must close the returned
        // stream.
        if (!TextUtils.isEmpty(pathOrUrl) && pathOrUrl.startsWith("http")) {
            is = new URL(pathOrUrl).openStream();
        } else {
            is = new FileInputStream(pathOrUrl);
        }
        return is;
    }

    public static String buildApiUrl(String path) {
        // This is plain concatenation, so path must begin with "/" as the callers' paths do, for
        // example "/m/uas".
        return ApiEndpoints.apiBaseUrl + path;
    }
}
