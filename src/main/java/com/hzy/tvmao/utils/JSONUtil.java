/*
 * Reads typed values from JSON without throwing. Each getter takes either a parsed JSONObject or
 * raw JSON text, plus a key and a fallback. On a null object, a rejected key, a missing or
 * mistyped value, or unparseable text, the getter returns the fallback and prints the stack trace
 * when isPrintException is set. Text overloads parse the text and delegate to the JSONObject
 * overloads, and primitive-default overloads box their default and delegate to the boxed ones. The
 * map helpers flatten one object level into a String-to-String map. The shared sGson instance
 * serializes beans and reads them back, with ContentValues written and read through an "mMap"
 * wrapper object.
 */
package com.hzy.tvmao.utils;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {
    /**
     * This switch is shared by every accessor and affects only whether swallowed errors are
     * printed; the returned fallback is the same either way.
     */
    public static boolean isPrintException = true;

    /**
     * Dates are read as epoch milliseconds or in Gson's default format; the adapter covers deserialization only, so Gson's
     * default format is still used when writing dates.
     */
    public static Gson sGson = new GsonBuilder().registerTypeAdapter(java.util.Date.class, new JsonDeserializer<java.util.Date>() {
        @Override
        public java.util.Date deserialize(JsonElement json, Type typeOfT,
                                          JsonDeserializationContext context) throws JsonParseException {
            try {
                // getAsLong accepts a JSON number or a numeric string; a non-numeric string throws
                // NumberFormatException and falls to the catch, while a non-primitive such as an
                // object throws IllegalStateException, which is not caught here.
                return new java.util.Date(json.getAsJsonPrimitive().getAsLong());
            } catch (NumberFormatException e) {
                // A plain Gson without this adapter is used, so the fallback cannot recurse back
                // into this deserializer.
                return new Gson().fromJson(json, java.util.Date.class);
            }
        }
    }).create();

    /**
     * Returns defaultValue for a null object, a key that StringUtil.isNull rejects, a missing key,
     * or a value org.json cannot coerce to long; a numeric string such as "42" is coerced to 42.
     */
    public static Long getLong(JSONObject json, String key, Long defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        }
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * Parses the text first, so malformed JSON and a missing key both yield defaultValue, as every
     * String overload below does.
     */
    public static Long getLong(String result, String key, Long defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getLong(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * The boxed overload returns either a coerced value or this boxed default, so the unboxing
     * here never meets null.
     */
    public static long getLong(JSONObject json, String key, long defaultValue) {
        return getLong(json, key, Long.valueOf(defaultValue));
    }

    public static long getLong(String result, String key, long defaultValue) {
        return getLong(result, key, Long.valueOf(defaultValue));
    }

    public static Integer getInt(JSONObject json, String key, Integer defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        }
        try {
            // org.json truncates fractional numbers, so 3.9 comes back as 3.
            return json.getInt(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Integer getInt(String result, String key, Integer defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getInt(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        return getInt(json, key, Integer.valueOf(defaultValue));
    }

    public static int getInt(String result, String key, int defaultValue) {
        return getInt(result, key, Integer.valueOf(defaultValue));
    }

    public static Double getDouble(JSONObject json, String key, Double defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        }
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Double getDouble(String result, String key, Double defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getDouble(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static double getDouble(JSONObject json, String key, double defaultValue) {
        return getDouble(json, key, Double.valueOf(defaultValue));
    }

    public static double getDouble(String result, String key, double defaultValue) {
        return getDouble(result, key, Double.valueOf(defaultValue));
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        } else {
            try {
                // Non-string values come back in their text form, so a stored 5 gives "5".
                return json.getString(key);
            } catch (JSONException e) {
                if (isPrintException) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static String getString(String result, String key, String defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getString(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static String[] getStringArray(JSONObject json, String key, String[] defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        } else {
            try {
                // getJSONArray throws when the value is not an array, and a failure on any element
                // returns the whole default, never a partial array.
                JSONArray jsonArray = json.getJSONArray(key);
                if (jsonArray != null) {
                    String[] data = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        data[i] = jsonArray.getString(i);
                    }
                    return data;
                } else {
                    return defaultValue;
                }

            } catch (JSONException e) {
                if (isPrintException) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static String[] getStringArray(String result, String key, String[] defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getStringArray(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        } else {
            try {
                return json.getJSONObject(key);
            } catch (JSONException e) {
                if (isPrintException) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static JSONObject getJSONObject(String result, String key, JSONObject defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getJSONObject(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        } else {
            try {
                return json.getJSONArray(key);
            } catch (JSONException e) {
                if (isPrintException) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static JSONArray getJSONArray(String result, String key, JSONArray defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getJSONArray(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * Every fallback path unboxes the default, so defaultValue must be non-null or those paths
     * throw NullPointerException.
     */
    public static boolean getBoolean(JSONObject json, String key, Boolean defaultValue) {
        if (json == null || StringUtil.isNull(key)) {
            return defaultValue;
        } else {
            try {
                // org.json also accepts the strings "true" and "false" here.
                return json.getBoolean(key);
            } catch (JSONException e) {
                if (isPrintException) {
                    e.printStackTrace();
                }
                return defaultValue;
            }
        }
    }

    public static boolean getBoolean(String result, String key, Boolean defaultValue) {
        if (StringUtil.isNull(result)) {
            return defaultValue;
        }
        try {
            return getBoolean(new JSONObject(result), key, defaultValue);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    /**
     * Reads the key as text and parses that text as an object, so this works whether the value is
     * a nested object or a string holding JSON; a missing key gives null.
     */
    public static Map<String, String> getMap(JSONObject json, String key) {
        return parseKeyAndValueToMap(getString(json, key, null));
    }

    public static Map<String, String> getMap(String result, String key) {
        // Unlike the other accessors there is no fallback: null text gives null, empty text gives
        // an empty map, and malformed JSON gives null.
        if (result == null) {
            return null;
        }
        if (result.length() == 0) {
            return new HashMap<>();
        }
        try {
            return getMap(new JSONObject(result), key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static Map<String, String> parseKeyAndValueToMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys that StringUtil.isNull rejects are skipped, and each value goes through
            // getString with an empty-string fallback, so numbers and nested objects are kept as
            // their text.
            if (StringUtil.isNull(key)) {
                continue;
            }
            map.put(key, getString(jsonObject, key, ""));
        }
        return map;
    }

    public static Map<String, String> parseKeyAndValueToMap(String result) {
        if (StringUtil.isNull(result)) {
            return null;
        }
        try {
            return parseKeyAndValueToMap(new JSONObject(result));
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Wraps the entries under "mMap" so that readValue's ContentValues branch can find them; the
     * output looks like {"mMap":{"name":"x"}}.
     */
    public static String writeValueAsString(ContentValues cv) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> cvMap = new HashMap<>();
        map.put("mMap", cvMap);
        for (Map.Entry<String, Object> s : cv.valueSet()) {
            cvMap.put(s.getKey(), s.getValue());
        }
        return sGson.toJson(map);
    }

    public static String writeValueAsString(Object bean) {
        return sGson.toJson(bean);
    }

    public static <T> T readValue(Class<T> valueType, String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // ContentValues has its own branch because its entries have to be rebuilt one by one
        // through the typed put overloads.
        if (ContentValues.class.equals(valueType)) {
            Map<String, Map<String, Object>> map =
                    sGson.fromJson(data,
                            new TypeToken<HashMap<String, Map<String, Object>>>() {
                            }.getType());
            ContentValues cv = new ContentValues();
            if (map.containsKey("mMap")) {
                Map<String, Object> cvMap = map.get("mMap");
                // With Gson's untyped map reading, JSON numbers arrive as Double, text as String
                // and booleans as Boolean; a value of any other runtime type, such as an array
                // read as a list, matches no branch and is left out.
                for (Map.Entry<String, Object> s : cvMap.entrySet()) {
                    if (s.getValue() instanceof Integer) {
                        cv.put(s.getKey(), (Integer) s.getValue());
                    } else if (s.getValue() instanceof String) {
                        cv.put(s.getKey(), (String) s.getValue());
                    } else if (s.getValue() instanceof Boolean) {
                        cv.put(s.getKey(), (Boolean) s.getValue());
                    } else if (s.getValue() instanceof Long) {
                        cv.put(s.getKey(), (Long) s.getValue());
                    } else if (s.getValue() instanceof Float) {
                        cv.put(s.getKey(), (Float) s.getValue());
                    } else if (s.getValue() instanceof Short) {
                        cv.put(s.getKey(), (Short) s.getValue());
                    } else if (s.getValue() instanceof Double) {
                        cv.put(s.getKey(), (Double) s.getValue());
                    } else if (s.getValue() instanceof Byte) {
                        cv.put(s.getKey(), (Byte) s.getValue());
                    } else if (s.getValue() instanceof byte[]) {
                        cv.put(s.getKey(), (byte[]) s.getValue());
                    }
                }
            } else {
                // Without an "mMap" key the result is null rather than an empty ContentValues.
                cv = null;
            }
            return (T) cv;
        } else {
            return sGson.fromJson(data, valueType);
        }
    }

    public static <T> T readValue(TypeToken<?> type, String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        // Empty or null text gives null; otherwise the token's full generic type drives parsing,
        // which covers element types that a Class alone cannot express.
        return sGson.fromJson(data, type.getType());
    }
}
