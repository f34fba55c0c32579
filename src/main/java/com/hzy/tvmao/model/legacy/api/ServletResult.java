/*
 * Response holder pairing a numeric status and message with an optional typed payload, the cookie
 * and any encrypted bytes. Status 1 means success and -1 means login is needed. Every other code
 * counts as an error, including 0 and the 2 that ServletResultParser also handles.
 */
package com.hzy.tvmao.model.legacy.api;

import android.content.Context;

public class ServletResult<T> {
    public static final int OK_CODE = 1;
    public static final int LOGIN_CODE = -1;
    public static final int ERR_CODE = 0;
    public int respCode;
    public String respMsg;
    /**
     * Starts as an empty string rather than null, so callers can read it without a null check when
     * the response carried no cookie.
     */
    public String cookie = "";
    public byte[] encryptData = null;
    public T data = null;

    public boolean isOk() {
        return this.respCode == OK_CODE;
    }

    public boolean isError() {
        return this.respCode != OK_CODE && this.respCode != LOGIN_CODE;
    }

    public boolean isNeedLogin() {
        return this.respCode == LOGIN_CODE;
    }

    public static <T> ServletResult<T> of(int respCode, String respMsg, T data) {
        ServletResult<T> res = new ServletResult<T>();
        res.respCode = respCode;
        // A null message is replaced with the fixed default error text, here and in
        // createErrorResult.
        res.respMsg = (respMsg == null) ? "网络错误" : respMsg;
        res.data = data;
        return res;
    }

    public static ServletResult createErrorResult(int respCode, String respMsg) {
        ServletResult res = new ServletResult();
        res.respCode = respCode;
        res.respMsg = (respMsg == null) ? "网络错误" : respMsg;
        return res;
    }

    public static ServletResult createErrorResult() {
        return createErrorResult(ERR_CODE, "网络错误");
    }

    public void handleHttpError(Context context) {
        if (!isError()) {
            isNeedLogin();
        }
    }
}
