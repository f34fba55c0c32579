/*
 * Sends infrared patterns through the device's "irda" system service by calling its
 * write_irsend(String) method by reflection. The constructor throws NoClassDefFoundError when the
 * service is absent and NoSuchMethodException when the method is absent.
 */
package com.hzy.tvmao.ir.engine;

import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.lang.reflect.Method;

public class SamsungIR implements BaseIR {

	private Object irdaManager = null;
	private Method irsendMethod = null;
	private static final String IRDASERVICENAME = "irda";

	public SamsungIR() throws NoClassDefFoundError, NoSuchMethodException {
		irdaManager = KKSDK.getContext().getSystemService(IRDASERVICENAME);
		if (irdaManager == null) {
			throw new NoClassDefFoundError();
		}
		if (irdaManager != null) {
			irsendMethod = irdaManager.getClass().getMethod("write_irsend",
					String.class);
		}
	}

	@Override
	public void start() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void sendIr(int frequency, int[] pattern) {

		// Turns each duration into a count of carrier cycles, treating durations as microseconds.
		// At 38000 Hz one cycle is about 26.3 μs, so 9000 becomes 342 and the string reads
		// "38000,342,...," with a trailing comma. A frequency of 0 gives an infinite period, so
		// every count truncates to 0.
		double cpmsNum = (1000000.0 / frequency);

		StringBuilder buffer = new StringBuilder(128);
		buffer.append(frequency);
		buffer.append(",");

		for (int duration : pattern) {
			int time = (int) (duration / cpmsNum);
			buffer.append(time);
			buffer.append(',');
		}
		try {
			LogUtil.i("sending IR :" + buffer.toString());
			irsendMethod.invoke(irdaManager, buffer.toString());
		} catch (Exception e) {
			LogUtil.i("SamsungIR" + e.toString());
		}
	}

	@Override
	public String getName() {
		return "SamsungIR";
	}
}
