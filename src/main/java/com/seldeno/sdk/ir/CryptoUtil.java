package com.seldeno.sdk.ir;

import android.util.Base64;

import com.hzy.tvmao.model.legacy.api.EncryptDataUtil2;

public class CryptoUtil {

    public static int decryptInt(String encryptData) throws Exception {
        return Integer.parseInt(decryptString(encryptData));
    }

	public static String decryptString(String encryptData) throws Exception {
        // Expects Base64 without padding or line wraps, the same flags encryptString uses.
        byte[] orig = EncryptDataUtil2.dec(Base64.decode(encryptData, Base64.NO_PADDING | Base64.NO_WRAP));
        return new String(orig, "UTF-8");
    }

    public static String encryptInt(int data) throws Exception {
        return encryptString(""+data);
    }

	public static String encryptString(String data) throws Exception {
        return Base64.encodeToString(EncryptDataUtil2.enc(data.getBytes("UTF-8")), Base64.NO_PADDING | Base64.NO_WRAP);
	}

    /**
     * The payload is already raw bytes, with no Base64 step.
     */
    public static String decryptBytes(byte[] payload) throws Exception {
        byte[] data = EncryptDataUtil2.dec(payload);
        return new String(data, "UTF-8");
    }
}
