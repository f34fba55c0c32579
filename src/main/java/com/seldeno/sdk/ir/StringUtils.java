package com.seldeno.sdk.ir;

public class StringUtils {
	
	public static boolean isNullOrEmpty(String str) {
		return str==null || str.length()==0;
	}
	
	public static boolean isNotEmpty(String str) {
		return str!=null && str.length()>0;
	}

	/**
	 * Digit order is 0-9, then a-z as 10-35, then A-Z as 36-61. The base is clamped to the range
	 * 2..62.
	 */
	public static long parseBaseN(CharSequence cs, int base) {
		if (base < 2) {
			base = 2;
		} else if (base > 62) {
			base = 62;
		}
		long num = 0;
		for (int i = 0; i < cs.length(); i++) {
			int bit = cs.charAt(i);
			if (bit >= 'a') {
				bit = bit - 'a' + 10;
			} else if (bit >= 'A') {
				bit = bit - 'A' + 36;
			} else {
				bit = bit - '0';
			}
			// Uses floating-point pow, so large values can lose precision.
			num += (char) bit * Math.pow(base, cs.length() - 1 - i);
		}
		return num;
	}

}
