package com.hzy.tvmao.ir.engine;

import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

public class LGEIR implements BaseIR {
	public LGEIR() {
		// When the SDK is unsupported mIR stays null and later calls depend on the retry inside
		// sendIr.
		if (IRBlaster.isSdkSupported(KKSDK.getContext())) {
			// Get an instance of the IRBlaster.
			mIR = IRBlaster.getIRBlaster(KKSDK.getContext(), mIrBlasterReadyCallback);
		}		
	}

	private IRBlaster mIR;

	@Override
	public void start() {

	}

	@Override
	public void stop() {
		if (mIR != null) {
			// Always close the IRBlaster when your application
			// is exiting, or if you know you won't be using it any time soon.
			mIR.close();
		}
	}

	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
		// Not used.
		@Override
		public void failure(int reason) {

		}

		// Not used.
		@Override
		public void IRBlasterReady() {

		}

		// Not used.
		@Override
		public void learnIRCompleted(int errorCode) {

		}

		// Not used.
		@Override
		public void newDeviceId(int oldId) {
			
		}

	};

	@Override
	public void sendIr(int Freq, int[] Code) {
		if (mIR == null) {
			// Get an instance of the IRBlaster.
			if (IRBlaster.isSdkSupported(KKSDK.getContext())) {
				mIR = IRBlaster.getIRBlaster(KKSDK.getContext(),
						mIrBlasterReadyCallback);
			}
		}
		// If the SDK is still unsupported mIR is null here and nothing is sent.
		if (mIR == null) {
			return;
		}
		long now = System.currentTimeMillis();
		mIR.sendIRPattern(Freq, Code);
		// 1. get diff
		long deltaTimeUsuallyNearZero = System.currentTimeMillis() - now;

		// 2. sum up the elapsed time of the IrSendData
		int totalDuration = 0;
		for (int index = 0; index < Code.length; index++) {
			totalDuration += Code[index];
		}

		// 3. compute the final chill time
		long chillTime = totalDuration - deltaTimeUsuallyNearZero;

		// 4. cause this thread to sleep ( ms) within the specified range
		try {
			// totalDuration is in microseconds, so dividing by 1000 gives the sleep in
			// milliseconds; a negative value would make sleep throw IllegalArgumentException.
			Thread.sleep(chillTime / 1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		LogUtil.d("sendIR spend time " + totalDuration);
	}

	@Override
	public String getName() {
		return "LGEIR";
	}

}
