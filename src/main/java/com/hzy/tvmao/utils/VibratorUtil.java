/*
 * Lazily created singleton that wraps the system Vibrator for short haptic feedback. vibrate and
 * vibrateRemote post the vibration through TmAppThread.uiPost, and only when a vibrator was
 * obtained and vibration is enabled. changeVibratorLevel stores the chosen level and sets both the
 * enabled flag and the static HAPTIC_TIME that vibrateRemote reads. The pattern and cancel helpers
 * fetch the system service on each call.
 */
package com.hzy.tvmao.utils;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.common.SpKeys;
import com.seldeno.sdk.KKSDK;

public class VibratorUtil {

	private static VibratorUtil sVibratorUtil;
	private Vibrator sVibrator;
	private boolean enableVibrator = true;

	private VibratorUtil() {
		sVibrator = (Vibrator) KKSDK.getContext().getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static VibratorUtil i() {
		if (null == sVibratorUtil) {
			sVibratorUtil = new VibratorUtil();
		}
		return sVibratorUtil;
	}

	public void vibrate(final long milliseconds) {
		if (null != sVibrator && enableVibrator) {
			TmAppThread.uiPost(new Runnable() {

				@Override
				public void run() {
					sVibrator.vibrate(milliseconds);
				}
			});
		}
	}

	/**
	 * Duration in milliseconds used by vibrateRemote; it is static, so a level change affects
	 * every caller.
	 */
	public static int HAPTIC_TIME = 22;
	public static int baseVibratorValue = 22;
	private int GIONEE_HAPTIC_TIME = 27;
	private int XIAOMI_FOUR = 14;

	public void vibrateRemote() {
		if (null != sVibrator && enableVibrator) {
			TmAppThread.uiPost(new Runnable() {
				@Override
				public void run() {
					sVibrator.vibrate(HAPTIC_TIME);
				}
			});
		}
	}

	public void setEnable(boolean enable) {
		this.enableVibrator = enable;
	}

	/**
	 * Repeat index 1 replays the pattern from its second element after each pass, while -1 plays
	 * it once.
	 */
	public static void vibrate(long[] pattern, boolean isRepead) {
		Vibrator vib = (Vibrator) KKSDK.getContext().getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(pattern, isRepead ? 1 : -1);
	}

	public static void cancleVib() {
		Vibrator vib = (Vibrator) KKSDK.getContext().getSystemService(Service.VIBRATOR_SERVICE);
		vib.cancel();
	}

	public void changeVibratorLevel(int level) {
		DataStoreUtil.i().putInt(SpKeys.KEY_VIBRATOR_LEVEL, level);
		// Durations are truncated to int from baseVibratorValue 22: level 2 gives 11 ms, 3 gives
		// 22, and 4 gives (int) 26.4 = 26; level 1 disables vibration, and any other value
		// restores 22.
		switch (level) {
		case 1:
			VibratorUtil.i().HAPTIC_TIME = 0;
			VibratorUtil.i().setEnable(false);
			break;
		case 2:
			VibratorUtil.i().setEnable(true);
			VibratorUtil.i().HAPTIC_TIME = (int) (0.5 * baseVibratorValue);
			break;
		case 3:
			VibratorUtil.i().setEnable(true);
			VibratorUtil.i().HAPTIC_TIME = 1 * baseVibratorValue;
			break;
		case 4:
			VibratorUtil.i().setEnable(true);
			VibratorUtil.i().HAPTIC_TIME = (int) (1.2 * baseVibratorValue);
			break;
		default:
			VibratorUtil.i().setEnable(true);
			VibratorUtil.i().HAPTIC_TIME = baseVibratorValue;
			break;
		}

	}
}
