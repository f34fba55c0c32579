package com.hzy.tvmao.ir.engine;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.util.Arrays;

/**
 * The Model IR Engine <br> This class is used to send IR code to control
 * TVs. <br> KitKat Engine, need to support ir devices.
 */
public class KitkatIR_Pulse implements BaseIR {

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public KitkatIR_Pulse() throws NoClassDefFoundError {

		mConsumerIrManager = (ConsumerIrManager) KKSDK.getContext()
				.getSystemService(Context.CONSUMER_IR_SERVICE);
		if ((mConsumerIrManager == null) || !mConsumerIrManager.hasIrEmitter())
			throw new NoClassDefFoundError();
	}

	public ConsumerIrManager mConsumerIrManager;

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void sendIr(int Freq, int[] Code) {
		if (mConsumerIrManager != null) {
			// converts the pattern in place into carrier pulse counts
			for (int i = 0; i < Code.length; i++) {
				// This overwrites the caller's array, so a pattern reused for another send would
				// be converted twice; the platform receives cycle counts here, not microseconds.
				Code[i] = (int) ((Code[i] / 1000000F) * Freq);
			}
			LogUtil.i("sending IR pulse: " + Freq + "======== Code: "
					+ Arrays.toString(Code));
			mConsumerIrManager.transmit(Freq, Code);
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void start() {

	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void stop() {

	}

	@Override
	public String getName() {
		return "KitkatIR_Pulse";
	}

}
