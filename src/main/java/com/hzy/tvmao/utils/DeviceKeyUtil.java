/*
 * Maps key codes to DeviceKey entries and picks a display name by language code.
 */
package com.hzy.tvmao.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.hzy.tvmao.ir.control.objects.DeviceKey;

public class DeviceKeyUtil {

	public static SparseArray<DeviceKey> KEYLIST = new SparseArray<DeviceKey>();
	static {
		KEYLIST.put(1, new DeviceKey(1, "power", "电源", "電源", "POWER"));
		KEYLIST.put(2, new DeviceKey(2, "mode", "模式", "模式", "MODE"));
	}

	/**
	 * keycode must be registered in KEYLIST (1 or 2 here). A language code starting with zh and
	 * holding an underscore picks the CN name for CN or HK and the TW name for TW, e.g. zh_TW;
	 * everything else, including empty or plain zh, gets the English name.
	 */
	public static String getKeyName(int keycode) {
		String langCode = SystemUtil.getLanCode();
		DeviceKey irkey = KEYLIST.get(keycode);
		if (TextUtils.isEmpty(langCode)) {
			return irkey.getEn_name();
		} else if (langCode.indexOf("_") != -1 && langCode.startsWith("zh")) {
			if (langCode.contains("CN") || langCode.contains("HK")) {
				return irkey.getCn_name();
			} else if (langCode.contains("TW")) {
				return irkey.getTw_name();
			}
		}
		return irkey.getEn_name();
	}

	public static String getFkey(int keycode){
		return KEYLIST.get(keycode).getFkey();
	}
}
