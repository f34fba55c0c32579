// Stand-in for the vendor telemetry event: keeps its values in a map.
package com.huawei.android.app;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class HiEventEx {
    private final int mEventId;
    private final Map<String, Object> mValues = new LinkedHashMap<>();

    public HiEventEx(int eventId) {
        mEventId = eventId;
    }

    public HiEventEx putAppInfo(Context context) {
        mValues.put("package", context.getPackageName());
        return this;
    }

    public HiEventEx putString(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    public HiEventEx putInt(String key, int value) {
        mValues.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "HiEventEx{" + mEventId + " " + mValues + "}";
    }
}
