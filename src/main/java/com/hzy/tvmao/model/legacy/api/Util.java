/*
 * Holds small app-wide helpers: a lazily cached version name and code read from PackageManager
 * through KKSDK's context, a record of how far a supplied clock time is from the device clock,
 * quiet stream closing, lowercase hex encoding of bytes and hiding the soft keyboard. The version
 * and time values live in static fields shared by every caller.
 */
package com.hzy.tvmao.model.legacy.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hzy.tvmao.utils.DataStoreUtil;
import com.seldeno.sdk.KKSDK;

import java.io.Closeable;
import java.io.IOException;

public final class Util {

	private static String sVersionCode = null;
	private static String sVersionName = null;

	/**
	 * 获取版本名称或者版本code
	 * 
	 * @param isReturnName
	 *            是否返回名称，true返回名称false返回code
	 */
	public static String getVersion(boolean isReturnName) {
		// && binds tighter than ||, so a lookup happens only when the requested value is still
		// null; one lookup fills both fields, and if the package is not found both stay null and
		// the next call tries again.
		if (isReturnName && sVersionName == null || !isReturnName && sVersionCode == null) {
			PackageManager pm = KKSDK.getContext().getPackageManager();
			try {
				PackageInfo info = pm.getPackageInfo(KKSDK.getContext().getPackageName(), 0);
				sVersionName = info.versionName;
				sVersionCode = String.valueOf(info.versionCode);

			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return isReturnName ? sVersionName : sVersionCode;
	}

	private static int localNowTime = -1;
	private static int nowTime = -1;
	private static final String PREF_NOW_TIME = "now_time";

	/**
	 * 设置当前时间（秒）
	 */
	public static void setCurrentTime(int now) {
		// now is in seconds; when it is more than 60 s from the device clock, e.g. now 1000 and
		// local 1100, the pair is saved as "1000|1100" and kept in the fields, otherwise the saved
		// pair is removed and the fields reset to 0 only when removal reports success.
		int localTime = (int) (System.currentTimeMillis() / 1000);
		if (Math.abs(now - localTime) > 60) { // 相差超过一分钟
			String saveStr = now + "|" + localTime;
			DataStoreUtil.i().putString(PREF_NOW_TIME, saveStr);

			nowTime = now;
			localNowTime = localTime;
		} else {
			if (DataStoreUtil.i().remove(PREF_NOW_TIME)) {
				nowTime = 0;
				localNowTime = 0;
			}
		}
	}

	/**
	 * 关闭stream
	 */
	public static void closeStream(Closeable c) {
		try {
			if (c != null)
				c.close();
		} catch (IOException e) {
			// Ignore
		}
	}

	/**
	 * 字节转换成16进制字符串
	 */
	public static final String ex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; ++i) {
			// Masking with 0xFF turns a signed byte into 0 to 255, and values under 16 get a
			// leading zero, so each byte becomes two lowercase hex digits: -1 gives "ff", 10 gives
			// "0a".
			if ((0xFF & bytes[i]) < 0x10)
				sb.append("0");
			sb.append(Long.toString(0xFF & bytes[i], 16));
		}
		return sb.toString();
	}

	public static String bytesToHex(byte[] b) {
		return ex(b);
	}

	private static String sIMEI;


	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftKeyboard(Context context, View... views) {
		// Each view's own window token is used, so views in different windows are all handled.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		for (View v : views)
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

	}

}
