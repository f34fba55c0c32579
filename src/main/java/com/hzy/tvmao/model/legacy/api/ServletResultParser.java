/*
 * Turns server replies shaped as a JSON array [code, message, payload...] into ServletResult
 * objects. getData posts the parameters with HttpUtil and reads the transport status, cookie and
 * optional encrypted bytes from the map it returns. It then picks how to decode the payload from
 * the classtype argument. The shorter overloads fix the login-cookie and encryption flags to
 * false. parse applies the same array layout to a string already in hand.
 */
package com.hzy.tvmao.model.legacy.api;

import com.google.gson.reflect.TypeToken;
import com.hzy.tvmao.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServletResultParser {
    /**
     * Casts each element unchecked, so elements keep whatever type JSONArray.get returns, and a
     * wrong T only fails where an element is used.
     */
    public static <T> List<T> jsonArrayToList(JSONArray array) throws Exception {
        int count = array.length();
        List<T> list = new ArrayList<T>(count);
        for (int i = 0; i < count; i++) {
            list.add((T) array.get(i));
        }
        return list;
    }

    public static ServletResult<JSONObject> parse(String str) throws Exception {
        JSONArray array = new JSONArray(str);
        ServletResult<JSONObject> result = new ServletResult<JSONObject>();
        result.respCode = array.getInt(0);
        result.respMsg = array.getString(1);
        // The payload at index 2 is read only on success; other codes leave data null.
        if (result.isOk() && array.length() > 2) {
            result.data = array.getJSONObject(2);
        }
        return result;
    }

    public static ServletResult<JSONObject> getJSONObjectData(String url, Map<String, String> params) throws Exception {
        return getData(url, params, null, false, false);
    }

    public static ServletResult<List<Object>> getListData(String url, Map<String, String> params) throws Exception {
        return getData(url, params, Object.class, false, false);
    }

    public static ServletResult getData(String url, Map<String, String> params, Object classtype) throws Exception {
        return getData(url, params, classtype, false, false);
    }

    /**
     * classtype selects the payload form. Null gives a JSONObject, and Object.class gives a list
     * of all elements after the message. A Class or TypeToken is handed to JSONUtil.readValue, and
     * any other value leaves data null. For example, the content [1,"ok",5,"x"] with Object.class
     * yields data [5,"x"].
     */
    public static ServletResult getData(String url, Map<String, String> params, Object classtype, boolean allowLoginCookise, boolean allowEncryptResponse) throws Exception {
        HttpUtil httpUtil = new HttpUtil(true);
        httpUtil.setLoginCookie(allowLoginCookise);
        httpUtil.needEncryptData(allowEncryptResponse);

        if (params != null) {
            httpUtil.addParams(params);
        }

        Map<String, Object> ret = httpUtil.doPostRequest(url, false);
        // Only the string "0" counts as transport success. Any other errno becomes an ERR_CODE
        // result whose message is the content text, or the default text if that is null.
        if (ret.get("errno").equals("0")) {
            String strJsonArr = (String) ret.get("content");
            JSONArray array = new JSONArray(strJsonArr);

            ServletResult result = new ServletResult();
            result.respCode = array.getInt(0);
            result.respMsg = array.getString(1);
            String cookie = (String) ret.get("Cookie");
            if (cookie != null) {
                result.cookie = cookie;
            }

            // Code 2 is not OK by ServletResult's rules, yet it returns the third element as a raw
            // string, or "" if absent, without applying classtype.
            if (result.respCode == 2) {
                result.data = array.length() > 2 ? array.getString(2) : "";
                if (allowEncryptResponse) {
                    result.encryptData = (byte[]) ret.get("encrypt_data");
                }
                return result;
            } else if (result.isOk()) {
                String jsonstr = array.length() > 2 ? array.getString(2) : "";
                if (classtype == null) {
                    result.data = jsonstr.length() > 0 ? new JSONObject(jsonstr) : new JSONObject();
                } else if (classtype == Object.class) {
                    // Converts the whole array and then skips the code and message. With only two
                    // elements the list is empty.
                    List<Object> objList = jsonArrayToList(array);
                    result.data = objList.subList(2, objList.size());
                } else if (classtype instanceof Class) {
                    result.data = JSONUtil.readValue((Class) classtype, jsonstr);
                } else if (classtype instanceof TypeToken) {
                    result.data = JSONUtil.readValue((TypeToken) classtype, jsonstr);
                }

                if (allowEncryptResponse) {
                    result.encryptData = (byte[]) ret.get("encrypt_data");
                }
            }
            return result;
        } else {
            return ServletResult.createErrorResult(ServletResult.ERR_CODE, (String) ret.get("content"));
        }
    }
}
