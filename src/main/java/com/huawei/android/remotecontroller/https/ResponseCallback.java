package com.huawei.android.remotecontroller.https;

import com.hzy.tvmao.utils.json.TypeReference;

/**
 * Result of a request made through CommonCallback. The type argument of the anonymous subclass
 * is the type the body is parsed into; String hands over the raw body.
 *
 * @param <T> 类型
 */
public abstract class ResponseCallback<T> extends TypeReference<T> {
    /**
     * Called with 0 on success, -1 when there is no response or no target type, -2 on a transport
     * failure, else the HTTP code.
     *
     * @param responseCode result code
     * @param msg message
     * @param response parsed body, may be null
     */
    public abstract void onResult(int responseCode, String msg, T response);
}
