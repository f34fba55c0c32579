/*
 * Adapts OkHttp's Callback to a ResponseCallback by turning each outcome into an onResult code, a
 * message and optional data. Transport failure gives -2, a missing response or missing target type
 * gives -1, and HTTP errors or a null body give the status code. Success gives 0. The target type
 * is read from the callback once, at construction, and decides whether a successful body is kept
 * as a raw string or parsed by FastJsonUtils.
 */
package com.huawei.android.remotecontroller.https;

import android.text.TextUtils;

import com.huawei.android.remotecontroller.util.FastJsonUtils;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解析OkHttp响应并转交给ResponseCallback
 *
 * @param <T> 类型
 */
public class CommonCallback<T> implements Callback {
    public ResponseCallback<T> mResponseCallback;

    public Type mType;

    /**
     * 构造方法
     *
     * @param callback 回调
     */
    public CommonCallback(ResponseCallback<T> callback) {
        this.mResponseCallback = callback;
        mType = callback.getType();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (mResponseCallback == null) {
            LogUtils.e("CommonCallback", "onFailure mResponseCallback is null");
            return;
        }
        // The IOException is not passed on; callers only see -2 with an empty message.
        mResponseCallback.onResult(-2, "", null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (mResponseCallback == null) {
            LogUtils.e("CommonCallback", "mResponseCallback is null");
            return;
        }

        if (response == null) {
            mResponseCallback.onResult(-1, "", null);
            return;
        }
        int code = response.code();
        if (response.isSuccessful()) {
            ResponseBody body = response.body();

            if (body == null) {
                LogUtils.e("CommonCallback", "body is null");
                mResponseCallback.onResult(code, "", null);
                return;
            }

            // string() reads the whole body and closes it, so the body can be consumed only once
            // per response.
            String result = body.string();
            Object data = null;
            // An empty body skips the type check and parsing and still reports 0 with null data,
            // as for a 204 with no content.
            if (!TextUtils.isEmpty(result)) {
                if (mType == null) {
                    mResponseCallback.onResult(-1, "syntax error", null);
                    return;
                }

                // Identity comparison: only exactly String.class bypasses JSON parsing.
                if (mType == String.class) {
                    data = result;
                } else {
                    data = FastJsonUtils.parseObject(result, mType);
                }
            }
            mResponseCallback.onResult(0, "", (T) data);
        } else {
            // Non-2xx responses report their status code, such as 404, and their body is never
            // read.
            mResponseCallback.onResult(code, "", null);
        }
    }
}
