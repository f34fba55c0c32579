/*
 * Masks text for log output: fuzzyInfo picks from the length how many leading and trailing
 * characters stay visible, and fuzzy replaces the rest with one asterisk per hidden character.
 */
package com.huawei.remotecontroller.appfeature;

import android.text.TextUtils;

/**
 * Util for process personal data before print to log.
 */
public class FuzzLogUtil {
    private static final int SENSITIVE_START_INDEX_ONE = 1;
    private static final int SENSITIVE_START_INDEX_TWO = 2;

    private static final String ASTERISK = "*";
    private static final String ASTERISK_SIX = "******";

    private static final int SENSITIVE_LEN_ONE = 1;
    private static final int SENSITIVE_LEN_TWO = 2;
    private static final int SENSITIVE_LEN_THREE = 3;
    private static final int SENSITIVE_LEN_FIVE = 5;

    /**
     * Get fuzzy data.
     *
     * @param info information
     * @return String
     */
    public static String fuzzyInfo(String info) {
        // Null or empty input comes back unchanged, and a single character becomes "*".
        if (TextUtils.isEmpty(info)) {
            return info;
        }
        int length = info.length();
        if (length <= SENSITIVE_LEN_ONE) {
            return ASTERISK;
        }
        if (length <= SENSITIVE_LEN_THREE) {
            // Lengths 2 and 3 keep the first character and at most one trailing one, so "ab"
            // becomes "a*" and "abc" becomes "a*c".
            return fuzzy(info, SENSITIVE_START_INDEX_ONE, length - SENSITIVE_LEN_TWO);
        }
        if (length <= SENSITIVE_LEN_FIVE) {
            // Lengths 4 and 5 give "a**d" and "a**de".
            return fuzzy(info, SENSITIVE_START_INDEX_ONE, length - SENSITIVE_LEN_THREE);
        }
        // Longer data keeps the first two characters and masks about a third of it.
        int ceil = (int) Math.ceil(length / 3.0);
        // For length 9, ceil is 3, which keeps 2 leading and 4 trailing characters, so "abcdefghi"
        // becomes "ab***fghi".
        return fuzzy(info, SENSITIVE_START_INDEX_TWO, length - ceil - SENSITIVE_LEN_TWO);
    }

    /**
     * endIndex counts trailing characters kept, not a position; if the kept parts cover the whole
     * string, the result is the leading part followed by six asterisks.
     */
    private static String fuzzy(final String data, int startIndex, final int endIndex) {
        int dataLen = data.length();
        StringBuilder result = new StringBuilder(data);
        if (dataLen > startIndex + endIndex) {
            int len = dataLen - startIndex - endIndex;
            StringBuilder asterisk = new StringBuilder();
            for (int i = 0; i < len; i++) {
                asterisk.append(ASTERISK);
            }
            result.replace(startIndex, dataLen - endIndex, asterisk.toString());
            return result.toString();
        }
        if (dataLen > startIndex) {
            String substring = data.substring(0, startIndex);
            return substring + ASTERISK_SIX;
        }
        return ASTERISK_SIX;
    }

}
