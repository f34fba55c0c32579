package com.seldeno.sdk.ir;

import android.text.TextUtils;
import android.util.Base64;

public class TextCodec {

	/**
     * Decodes the Base64-encoded string at {@code text}.
     */
	public static byte[] decodeBase64(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	/**
	 * The replacements run in this exact order. Reordering them can change the result, because a
	 * later token may match text produced by an earlier one.
	 */
	public static String replaceTokens(String str) {
		return str.replace("ptth","http")
			.replace("nhj",":")
			.replace("lhlh","//")
			.replace("moc","com")
			.replace("oioiojs","example")
			.replace("asfb","sdk2")
			.replace("dot",".");
	}

	public static byte[] hexToBytes(String hex) {
		// Strips everything except hex digits and commas. An odd trailing digit is dropped.
		String realHex = hex.replaceAll("[^0-9,a-f,A-F]","");

		int length = realHex.length() / 2;
	    byte[] bytes = new byte[length];

	    for(int i=0; i < length; i++)
	    {
	        int begin = i * 2;
	        int end = begin + 2;
	        bytes[i] = (byte) Integer.parseInt(realHex.substring(begin, end), 16);
	    }

	    return bytes;
	}

	/**
	 * Two lower-case hex digits per byte; a null array gives "".
	 */
	public static String toHex(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}

	/**
	 * Returns 0 on null or bad input, so 0 cannot be told apart from a failure.
	 */
	public static int parseIntSafe(String str) {
        int i;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }

	/**
	 * 逗号格式的字符串转整数数组
	 */
	public static int[] splitCommaToInts(String str) {
		return splitToInts(str, ",");
	}

	/**
	 * 取消两边的空白
	 *
	 */
	public static String trimOrNull(String s) {
		return s != null ? s.trim() : null;
	}

	/**
	 * 将字符串按分隔符拆分转为整形数组
	 *
	 */
	public static int[] splitToInts(String str, String split) {
		// Returns null, not an empty array, for null or "". The split argument is a regex.
		if(TextUtils.isEmpty(str)) {
			return null;
		}
		String[] s = str.split(split);
		int len = s.length;
		int intArr[] = new int[len];

		for (int i=0; i<len; i++) {
			intArr[i] = parseIntSafe(s[i]);
		}

		return intArr;
	}

	/**
	 * Pads on the left. For example, ("7", 3, '0') gives "007". A str that is already long enough
	 * is returned as is.
	 */
	public static String padLeft(String str, int length, char ch) {
		if(str.length() >= length) {
			return str;
		}

		StringBuilder sb = new StringBuilder(length);
		for (int i = str.length(); i < length; i++) {
			sb.append(ch);
		}
		sb.append(str);
		return sb.toString();
	}
}
