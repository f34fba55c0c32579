/*
 * Null-guarded wrappers that pass byte arrays to the same-named StreamHelper methods in three
 * pairs (enc/dec, enc1/dec1, enc2/dec2). The string helpers convert through UTF-8 around enc, dec
 * and enc2. Every method returns null on null input. The byte methods log through LogUtil first,
 * while decToString and encString return null silently.
 */
package com.hzy.tvmao.model.legacy.api;

import android.util.Base64;

import com.hzy.tvmao.utils.LogUtil;

import java.io.UnsupportedEncodingException;

public class EncryptDataUtil {
    public static byte[] dec(byte[] encstr) {
        if (encstr == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.dec(encstr);
    }

    public static byte[] enc(byte[] sourceBytes) {
        if (sourceBytes == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.enc(sourceBytes);
    }

    public static byte[] dec1(byte[] encstr) {
        if (encstr == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.dec1(encstr);
    }

    public static byte[] enc1(byte[] sourceBytes) {
        if (sourceBytes == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.enc1(sourceBytes);
    }

    public static byte[] enc2(byte[] sourceBytes) {
        if (sourceBytes == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.enc2(sourceBytes);
    }

    public static byte[] dec2(byte[] encstr) {
        if (encstr == null) {
            LogUtil.e("bytes is null");
            return null;
        }
        return StreamHelper.dec2(encstr);
    }

    /**
     * Runs the bytes through dec and decodes the result as UTF-8. An encoding failure is printed
     * and reported as null rather than thrown.
     */
    public static String decToString(byte[] ref) {
        if (ref == null)
            return null;
        try {
            return new String(dec(ref), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mirror of decToString: the string's UTF-8 bytes go through enc, not enc1 or enc2.
     */
    public static byte[] encString(String stringCode) {
        if (stringCode == null)
            return null;
        try {
            return enc(stringCode.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chains UTF-8 bytes, enc2 and Base64. With Base64.DEFAULT the text is wrapped into lines, so
     * the result can contain newline characters. Returns null when the input is null or UTF-8 is
     * unavailable.
     */
    public static String enc2ToBase64(String stringCode) {
        if (stringCode == null) {
            LogUtil.e("data is null");
            return null;
        }
        String result = null;
        try {
            result = new String(Base64.encode(enc2(stringCode.getBytes("UTF-8")), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
