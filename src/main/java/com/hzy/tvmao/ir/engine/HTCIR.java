/*
 * Sends IR patterns through the HTC CIRControl API, which is created with a main-looper handler
 * that only logs the UUID of each send result. start and stop toggle the control only when its
 * started state differs. sendIr converts microsecond durations into carrier cycles and wraps them
 * in HtcIrData.
 */
package com.hzy.tvmao.ir.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.htc.circontrol.CIRControl;
import com.htc.htcircontrol.HtcIrData;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.util.Arrays;
import java.util.UUID;

public class HTCIR implements BaseIR {
	
	public final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2: // send IR returned
				Bundle bundle = msg.getData();
				UUID uuid = (UUID) bundle.getSerializable("RID");
				LogUtil.i("Send IR Returned UUID: " + uuid);
				break;
			default:
				super.handleMessage(msg);
			}
		}
	};

	private final CIRControl mControl;

	public HTCIR() throws NoClassDefFoundError {

		mControl = new CIRControl(KKSDK.getContext(), mHandler);
	}

	@Override
	public void start() {
		if (!mControl.isStarted())
			mControl.start();
	}

	@Override
	public void stop() {
		if (mControl.isStarted())
			mControl.stop();
	}

	@Override
	public void sendIr(int Freq, int[] Code) {
		// Freq: the special Freq, example:36 KHZ
		// Code:the learning IRCode
		float scale = 1000000F / Freq;

		int[] ir_code = new int[Code.length];
		for (int i = 0; i < Code.length; i++) {
			// scale is microseconds per carrier cycle, e.g. at 38000 Hz it is about 26.3, so 9000
			// us becomes 342 cycles. The log line shows the unconverted Code.
			ir_code[i] = (int) (Code[i] / scale);
		}
		try {
			LogUtil.i("sending IR frequency: " + Freq + "======== Code: "
					+ Arrays.toString(Code));
			
			HtcIrData irData = new HtcIrData(1, Freq, ir_code);
			mControl.transmitIRCmd(irData, false);
		} catch (IllegalArgumentException e) {
			LogUtil.e("send ir error," + e);
		}
	}

	@Override
	public String getName() {
		return "HTCIR";
	}
}
