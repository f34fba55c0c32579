/*
 * Shows toasts through one static Toast. Each call cancels the previous toast before showing the
 * new one, so messages replace each other instead of queueing. ui_toast defers the same call
 * through TmAppThread.uiPost.
 */
package com.hzy.tvmao.utils.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.hzy.tvmao.TmAppThread;
import com.seldeno.sdk.KKSDK;

public class TipsUtil {

	private static Toast sToast;
	private static View toastView;

	public static void ui_toast(final String msg) {

		TmAppThread.uiPost(new Runnable() {
			@Override
			public void run() {
				toast(KKSDK.getContext(), msg, Toast.LENGTH_SHORT);
			}
		});
	}

	public static void toast(String msg) {
		toast(KKSDK.getContext(), msg, Toast.LENGTH_SHORT);
	}

	public static void toast(String msg, int duration) {
		toast(KKSDK.getContext(), msg, duration);
	}

	/**
	 * Unlike the string overloads, a resource id shown this way stays up for Toast.LENGTH_LONG.
	 */
	public static void toast(int id) {
		toast(KKSDK.getContext(), KKSDK.getContext().getString(id), Toast.LENGTH_LONG);
	}

	/**
	 * The string is resolved and shown with KKSDK.getContext(), not with the passed context.
	 */
	public static void toast(Context context, int id, int duration) {
		String str = KKSDK.getContext().getString(id);
		toast(KKSDK.getContext(), str, duration);
	}

	public static void toast(Context context, String msg, int duration) {
		if (null != sToast) {
			sToast.cancel();
		}
		sToast = makeText(context, msg, duration);
		sToast.show();
	}

	private static Toast makeText(Context context, String msg, int duration) {
    return Toast.makeText(context, msg, duration);
	}
}
