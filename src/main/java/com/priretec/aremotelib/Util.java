package com.priretec.aremotelib;

import com.hzy.tvmao.utils.LogF;

/**
 * Formats byte arrays as unsigned values and writes them through LogF.logd under the tag
 * "RemoteIr".
 */
public class Util {
	public static void logs(String value) {
		LogF.logd("RemoteIr", value);
	}
	
	public static void logByteArrayToHex(String head, byte[] bo) {
		String hex = head + " :";
		for (int i = 0; i < bo.length; i++) {
			// Each byte becomes a comma and two hex digits, e.g. -1 gives ",ff".
			hex += String.format(",%02x", (bo[i] & 0xFF));
		}
		logs(hex);
	}
	
	public static void logByteArrayToSplitedString(String head, byte[] bo) {
		String array = head + " :";;
		for (int i = 0; i < bo.length; i++) {
			int code = bo[i];
			// Maps negative bytes to 128–255, e.g. -128 prints as 128.
			if ( code < 0 ) code += 256;
			array += String.format("%d ", code);
		}
		logs(array);
	}
}
