/*
 * Holds one HTTP status code and body text, and parse turns a body shaped as a JSON array of
 * status, message and data into a ControlResponse. Parsing works only on a 200 response with a
 * non-empty body. The third array element is deserialized into the requested class through the
 * SDK's JSON proxy.
 */
package com.seldeno.sdk.ir;

import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;

import org.json.JSONArray;
import org.json.JSONException;

import java.net.HttpURLConnection;

/**
 * 返回结果
 */
public class ApiResponse {
    public int statusCode;
    public final String content;

    public ApiResponse(int statusCode, String content) {
        this.statusCode = statusCode;
        this.content = content;
    }

    public boolean isOk() {
        return HttpURLConnection.HTTP_OK == statusCode;
    }

    @Override
    public String toString() {
        return "statusCode=" + statusCode + ", content='" + content;
    }

    public <T> ControlResponse<T> parse(Class<T> cls) {
        // A non-200 response yields status 0 with toString as the message, so the caller sees the
        // code and the raw body.
        if (!isOk())
            return new ControlResponse<T>(0, toString(), null);

        String content = this.content;
        ControlResponse<T> response = new ControlResponse<T>(0);

        if (TextUtils.isEmpty(content)) {
            response.setMessage("返回为空");
            return response;
        }

        JSONArray array = null;
        try {
            array = new JSONArray(content);
            // Missing elements fall back to defaults: for example, "[1]" gives status 1, an empty
            // message and no data.
            response.setStatus(array.length() > 0 ? array.getInt(0) : 0);
            response.setMessage(array.length() > 1 ? array.getString(1) : "");
            String data = array.length() > 2 ? array.getString(2) : "";
            if (!TextUtils.isEmpty(data)) {
                T t = SeldenoSDK.getJsonProxy().fromJsonByClass(data, cls);
                response.setData(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            response.setMessage("json格式错误");
        }
        return response;
    }
}
