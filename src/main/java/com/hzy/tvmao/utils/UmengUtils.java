/*
 * Static helpers: init only fetches the SDK context, and reportError logs only while sDisable is
 * true.
 */
package com.hzy.tvmao.utils;

import com.seldeno.sdk.KKSDK;

public class UmengUtils {
	private static boolean sDisable;

	public static void init() {
		KKSDK.getContext();
	}

	public static void reportError(String stackTrace) {
		if (sDisable) {
			LogUtil.d("reportError was disabled " + stackTrace);
		}
	}
}
