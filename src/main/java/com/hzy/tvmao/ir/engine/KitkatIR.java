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
public class KitkatIR implements BaseIR {

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public KitkatIR() throws NoClassDefFoundError {

		mConsumerIrManager = (ConsumerIrManager) KKSDK.getContext()
				.getSystemService(Context.CONSUMER_IR_SERVICE);

		// A missing manager or a device without an emitter is reported as NoClassDefFoundError, so
		// engine selection can move on to another implementation.
		if ((mConsumerIrManager == null) || !mConsumerIrManager.hasIrEmitter())
			throw new NoClassDefFoundError();
	}

	public ConsumerIrManager mConsumerIrManager;

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void sendIr(int Freq, int[] Code) {
		if (mConsumerIrManager != null) {
			LogUtil.i("sending IR frequency: " + Freq + "======== Code: "
					+ Arrays.toString(Code));
			// The pattern goes to the platform unchanged, so Code must already be in microseconds
			// as ConsumerIrManager expects.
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
		return "KitkatIR";
	}

}
