/*
 * Converts a DeviceDto to a flat JSON string and back, one named field at a time. toCardJson
 * writes each DeviceDto property through the put helpers, and fromCardJson reads the same keys
 * through the get helpers. The two key lists must stay in step for a round trip to keep every
 * field. Every helper checks for a null object or an empty key and logs instead of throwing, so a
 * bad field falls back to "", 0, false or, for the order, FIRST rather than aborting the
 * conversion.
 */
package com.huawei.android.remotecontroller.util;

import android.text.TextUtils;

import com.huawei.android.remotecontroller.app.DeviceDto;
import com.huawei.remotecontroller.appfeature.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 转换工具类
 *
 */
public class JsonHelper {
    public static final String TAG = "JsonHelper";

    /**
     * 按格式构造json
     *
     * @param remoteDevice remoteDevice
     * @return json
     */
    public static String toCardJson(DeviceDto remoteDevice) {
        // A null device yields an empty string rather than "null" or "{}", and fromCardJson maps
        // that back to a default DeviceDto.
        if (remoteDevice == null) {
            LogUtils.i(TAG, "makeCardJson,remoteDevice is null");
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        putJsonLong(jsonObject, "id", remoteDevice.getId());
        putJsonString(jsonObject, "deviceId", remoteDevice.getDeviceId());
        putJsonString(jsonObject, "name", remoteDevice.getName());
        putJsonString(jsonObject, "deviceType", remoteDevice.getDeviceType());
        putJsonString(jsonObject, "lookupKey", remoteDevice.getLookupKey());
        putJsonInt(jsonObject, "orderId", remoteDevice.getOrderId());
        putJsonLong(jsonObject, "photoId", remoteDevice.getPhotoId());
        putJsonString(jsonObject, "photoData", remoteDevice.getPhotoData());
        // The order is put as an Object; fromCardJson reads it back as a string and matches it
        // against the names FIRST to FOURTH in getOrderValue, so its written form must equal one
        // of those names to survive a round trip.
        putJsonObject(jsonObject, "order", remoteDevice.getOrder());
        putJsonBoolean(jsonObject, "isFavorite", remoteDevice.isFavorite());
        return jsonObject.toString();
    }

    /**
     * 从json读取数据
     *
     * @param cardJson json
     * @return DeviceDto
     */
    public static DeviceDto fromCardJson(String cardJson) {
        // The object is created before the empty check so that callers always receive a non-null
        // DeviceDto, even for empty or unparsable input.
        DeviceDto remoteDevice = new DeviceDto();
        if (TextUtils.isEmpty(cardJson)) {
            LogUtils.i(TAG, "fromCardJson, cardJson is null");
            return remoteDevice;
        }
        try {
            // Only this constructor can reach the catch below, because each get helper handles its
            // own JSONException; malformed text therefore returns the default DeviceDto with no
            // field set.
            JSONObject jsonObject = new JSONObject(cardJson);
            remoteDevice.setId(getJsonLong(jsonObject, "id"));
            remoteDevice.setDeviceId(getJsonString(jsonObject, "deviceId"));
            remoteDevice.setName(getJsonString(jsonObject, "name"));
            remoteDevice.setDeviceType(getJsonString(jsonObject, "deviceType"));
            remoteDevice.setLookupKey(getJsonString(jsonObject, "lookupKey"));
            remoteDevice.setOrderId(getJsonInt(jsonObject, "orderId"));
            remoteDevice.setPhotoId(getJsonLong(jsonObject, "photoId"));
            remoteDevice.setPhotoData(getJsonString(jsonObject, "photoData"));
            remoteDevice.setOrder(getOrderValue(getJsonString(jsonObject, "order")));
            remoteDevice.setFavorite(isJsonBoolean(jsonObject, "isFavorite"));
        } catch (JSONException ex) {
            LogUtils.e(TAG, "fromCardJson, jsonException");
        }
        return remoteDevice;
    }

    /**
     * putJsonString
     *
     * @param obj jsonOject
     * @param name key
     * @param value value
     */
    public static void putJsonString(JSONObject obj, String name, String value) {
        // A null obj or an empty name is logged and ignored, so one bad key drops only that field
        // instead of failing the whole toCardJson call.
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "putJsonString, jsonObject is null or key isEmpty");
            return;
        }
        try {
            // org.json removes the mapping when the value is null, so a null string property is
            // absent from the output and reads back as "" through getJsonString.
            obj.put(name, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, "putJsonString, key = ", name);
        }
    }

    /**
     * putJsonLong
     *
     * @param obj JsonObject
     * @param name name
     * @param value value
     */
    public static void putJsonLong(JSONObject obj, String name, long value) {
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "putJsonLong, jsonObject is null or key isEmpty");
            return;
        }
        try {
            obj.put(name, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, "putJsonLong, key = ", name);
        }
    }

    /**
     * putJsonInt
     *
     * @param obj obj
     * @param name name
     * @param value value
     */
    public static void putJsonInt(JSONObject obj, String name, int value) {
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "putJsonInt, jsonObject is null or key isEmpty");
            return;
        }
        try {
            obj.put(name, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, "putJsonInt, key = ", name);
        }
    }

    /**
     * putJsonBoolean
     *
     * @param obj obj
     * @param name name
     * @param value value
     */
    public static void putJsonBoolean(JSONObject obj, String name, boolean value) {
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "putJsonBoolean, jsonObject is null or key isEmpty");
            return;
        }
        try {
            obj.put(name, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, "putJsonBoolean, key = ", name);
        }
    }

    /**
     * putJsonObject
     *
     * @param obj obj
     * @param name name
     * @param value value
     */
    public static void putJsonObject(JSONObject obj, String name, Object value) {
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "putJsonObject, jsonObject is null or key isEmpty");
            return;
        }
        try {
            obj.put(name, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, "putJsonObject, key = ", name);
        }
    }

    /**
     * getJsonString
     *
     * @param obj obj
     * @param name name
     * @return String
     */
    public static String getJsonString(JSONObject obj, String name) {
        // The empty string is the result for a null object, an empty key, a missing key or a
        // JSONException, so callers cannot tell an absent field from an empty one.
        String value = "";
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "getJsonString, jsonObject is null or key isEmpty");
            return value;
        }
        try {
            value = obj.getString(name);
        } catch (JSONException e) {
            LogUtils.e(TAG, "getJsonString, jsonException key = ", name);
        }
        return value;
    }

    /**
     * getJsonLong
     *
     * @param obj obj
     * @param name name
     * @return long
     */
    public static long getJsonLong(JSONObject obj, String name) {
        // 0 is returned on any failure; getLong also coerces a numeric string, so "42" reads as
        // 42.
        long value = 0L;
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "getJsonLong, jsonObject is null or key isEmpty");
            return value;
        }
        try {
            value = obj.getLong(name);
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException e) {
            LogUtils.e(TAG, "getJsonLong, jsonException key = ", name);
        }
        return value;
    }

    /**
     * getJsonInt
     *
     * @param obj obj
     * @param name name
     * @return int
     */
    public static int getJsonInt(JSONObject obj, String name) {
        // As with getJsonLong, every failure leaves 0, so a stored orderId of 0 and a missing one
        // look the same.
        int value = 0;
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "getJsonInt, jsonObject is null or key isEmpty");
            return value;
        }
        try {
            value = obj.getInt(name);
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException e) {
            LogUtils.e(TAG, "getJsonInt, jsonException key = ", name);
        }
        return value;
    }

    /**
     * isJsonBoolean
     *
     * @param obj obj
     * @param name name
     * @return boolean
     */
    public static boolean isJsonBoolean(JSONObject obj, String name) {
        // A missing or non-boolean value leaves false; getBoolean also accepts the strings "true"
        // and "false".
        boolean value = false;
        if (obj == null || TextUtils.isEmpty(name)) {
            LogUtils.e(TAG, "getJsonBoolean, jsonObject is null or key isEmpty");
            return value;
        }
        try {
            value = obj.getBoolean(name);
        } catch (JSONException | NumberFormatException | ClassCastException | IllegalStateException e) {
            LogUtils.e(TAG, "getJsonBoolean, jsonException key = ", name);
        }
        return value;
    }

    /**
     * Maps an order name back to its enum. Null, unknown or differently cased names such as
     * "first" all fall through to FIRST, so FIRST is also the value for a missing field.
     */
    public static DeviceDto.ORDER getOrderValue(String order) {
        if ("FIRST".equals(order)) {
            return DeviceDto.ORDER.FIRST;
        } else if ("SECOND".equals(order)) {
            return DeviceDto.ORDER.SECOND;
        } else if ("THIRD".equals(order)) {
            return DeviceDto.ORDER.THIRD;
        } else if ("FOURTH".equals(order)) {
            return DeviceDto.ORDER.FOURTH;
        } else {
            return DeviceDto.ORDER.FIRST;
        }
    }
}
