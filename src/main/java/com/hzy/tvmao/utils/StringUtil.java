package com.hzy.tvmao.utils;

import android.text.TextUtils;

/**
 * Null-safe string checks and the parsing of comma lists such as IR pulse strings.
 */
public class StringUtil {

    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * "9000,4500,560" gives {9000, 4500, 560}; null or empty gives null; a bad token throws
     * NumberFormatException.
     */
    public static int[] parseIntArray(String s) {
        return parseIntArray(s, ",");
    }

    public static int[] parseIntArray(String s, String sep) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String[] parts = s.split(java.util.regex.Pattern.quote(sep));
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }
}
