/*
 * Sends IR patterns and learns codes from a remote through the phone's lattice IR system service,
 * which the constructor fetches from the SDK context. start and stop power the device on and off
 * once each, guarded by isStarted. startLearn powers the device, asks the service to start
 * learning and posts mLearning to the IR thread. mLearning polls every 500 ms until a code
 * arrives, the timeout passes or a cancel clears the session, and hands its result to
 * onFinishLearning. onFinishLearning ends the session and posts the callback to the UI thread;
 * stopFlag is the state shared by these threads.
 */
package com.hzy.tvmao.ir.engine;

import android.hardware.IrSLearingException;
import android.hardware.IrSelflearning;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Model IR Engine <br> This class is used to send IR code or learn
 * infrared code to control TVs. <br> the software infrared algorithm, need to
 * support ir devices. <br> Used for Gionee IRF303 phone.
 */
public class GioneeIRF303 implements BaseIR, IRLearnable {
	/**
	 * Throws NoClassDefFoundError when the service is not available, so a caller can treat this
	 * engine as unsupported on the device.
	 */
	public GioneeIRF303() throws NoClassDefFoundError {
		mIrSelflearning = (IrSelflearning) KKSDK.getContext().getSystemService(LATTICE_IR_SERVICE);
		if (mIrSelflearning == null)
			throw new NoClassDefFoundError();
	}

	private IRLearnCallback mIrLearnCallback;

	 private IrSelflearning mIrSelflearning;

	/**
	 * In milliseconds, compared directly against System.currentTimeMillis() differences.
	 */
	private final int TIMEOUT_MS = 50 * 1000; // 50s
	/**
	 * True means no learning session is running. It is atomic because the polling runnable,
	 * startLearn and cancelLearn read and write it from different threads.
	 */
	private final AtomicBoolean stopFlag = new AtomicBoolean(true);
	/**
	 * Reset on every startLearn, so a repeated call while learning extends the 50 s window.
	 */
	private final AtomicLong startLearningTime = new AtomicLong();

	private boolean isStarted;
	private final String LATTICE_IR_SERVICE = "LatticeIrService";

	@Override
	public void start() {
		try {
			// Without the lattice service the device is neither initialised nor marked as started.
			if (!mIrSelflearning.hasLatticeIrService())
				return;
			if (!isStarted) {
				mIrSelflearning.DeviceInit();
				mIrSelflearning.PowerOn();
				isStarted = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stop() {
		if (isStarted) {
			try {
				mIrSelflearning.PowerOff();
				mIrSelflearning.DeviceExit();
				LogUtil.d("LATTICE_IR_SERVICE PowerOff and DeviceExit!");
			} catch (Exception e) {
				e.printStackTrace();
			}
			isStarted = false;
		}
	}

	@Override
	public void sendIr(int Freq, int[] Code) {
		// Freq: the special Freq, example:36 KHZ
		// Code:the learning IRCode
		int[] ir_code = new int[Code.length];

		for (int i = 0; i < Code.length; i++) {
			// Converts each duration from microseconds to carrier cycles, e.g. 9000 us at 38000 Hz
			// gives 0.009 * 38000 = 342.
			ir_code[i] = (int) (((Code[i] / 1000000F) * Freq));
		}
		try {
			LogUtil.i("sending IR frequency: " + Freq + "======== Code: "
					+ Arrays.toString(ir_code));
			mIrSelflearning.transmit(Freq, ir_code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean startLearn(IRLearnCallback irLearnCallback) {
		try {
			// The device is initialised and powered here on every call, whatever isStarted says; a
			// failure is only logged and learning is still attempted.
			mIrSelflearning.DeviceInit();
			mIrSelflearning.PowerOn();
		} catch (IrSLearingException e2) {
			e2.printStackTrace();
		}
		mIrLearnCallback = irLearnCallback;
		// A session is already running: only the timer and the callback are replaced, and
		// StartLearning is not called a second time.
		if (!stopFlag.get()) {
			startLearningTime.set(System.currentTimeMillis());
			LogUtil.d("Already learning");
			return true;
		}
		try {
			// If the service refuses, stopFlag stays true and no polling runnable is posted.
			if (mIrSelflearning.StartLearning()) {
				startLearningTime.set(System.currentTimeMillis());
				// Cleared before posting, so the runnable's loop runs at least one check.
				stopFlag.set(false);
				TmAppThread.irPost(mLearning);
			} else {
				return false;
			}

		} catch (Exception e) {
			LogUtil.d("irlearn()====== catch()" + e.getMessage());
			return false;
		}
		return true;
	}

	@Override
	public boolean cancelLearn() {
		// Returns true when there was nothing to cancel and false after it actually stopped a
		// session.
		if (stopFlag.get()) {
			LogUtil.d("Already canceled learning");
			return true;
		}
		stopFlag.set(true);
		try {
			LogUtil.d("Stopped learning");

			mIrSelflearning.StopLearning();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private final Runnable mLearning = new Runnable() {

		private int rd_c_freq;
		private int[] rd_ir_code;

		@Override
		public void run() {
			try{
			LogUtil.d("start learning! stopFlag is " + stopFlag.get());
			while (!stopFlag.get()) {
				// The timeout is checked before each sleep. onFinishLearning runs while stopFlag
				// is still false, so its cancelLearn call reaches StopLearning.
				if (System.currentTimeMillis() - startLearningTime.get() > TIMEOUT_MS) {
					onFinishLearning("Time out !", null);
					stopFlag.set(true);
					return;
				}
				// poll the learning status
				Thread.sleep(500);
				LogUtil.d("I am learning !");
				if (mIrSelflearning.GetLearningStatus()) {
					// Set before reading, so the loop ends after this pass. It also means the
					// later cancelLearn inside onFinishLearning returns early without calling
					// StopLearning.
					stopFlag.set(true);
					rd_c_freq = mIrSelflearning.ReadIRFrequency();
					rd_ir_code = mIrSelflearning.ReadIRCode();

					// keep the code up to and including the second long (>= 1000) entry
					List<Integer> irCode = new ArrayList<Integer>();
					int learnLength = 0;
					int count = 0;
					// Copies entries up to and including the second one of at least 1000 counts.
					// For example, [342,171,21,63,1500,21,63,1600,21] keeps the first 8 entries.
					for (int i = 0; i < rd_ir_code.length; i++) {
						int current = rd_ir_code[i];
						irCode.add(current);
						
						if (current >= 1000){
							count++;
							if (count == 2){
								break;
							}
						}
					}
					int[] codeArray = new int[irCode.size()];
					for (int i = 0; i < irCode.size(); i++) {
						learnLength += irCode.get(i);
						// learnLength sums the raw carrier counts, while each entry is converted
						// back to microseconds, e.g. 342 * 1000000 / 38000 = 9000.
						codeArray[i] = (int) (irCode.get(i) * 1000000F /rd_c_freq);
					}
					//时间小于2秒
					if ( ( (learnLength*1000 / Long.valueOf(rd_c_freq))+1 ) < 2000){
						// Produces a comma-separated string without spaces or brackets, e.g.
						// "9000,4500,560".
						String result = Arrays.toString(codeArray).replaceAll(" ", "")
								.replaceAll("\\[", "").replaceAll("\\]", "");
						LogUtil.d("LEARNED repeatCount: 1");
						LogUtil.d("LEARNED Freq:" + rd_c_freq);
						LogUtil.d("LEARNED pattern:" + result);

						IRLearntkey learntkey = new IRLearntkey();
						learntkey.pulse = result;
						learntkey.frenquency = rd_c_freq;
						onFinishLearning("Learnt success !", learntkey);
					}else {
						onFinishLearning("Learn IR error = FRUITERRORLEARNHALTED, over 2 secs of IR code, impossilbe!", null);
					}
					
				}
			}
			}catch (Exception e){
				e.printStackTrace();
				stopFlag.set(true);
				onFinishLearning(e.toString(), null);
			}

		}
	};

	private void onFinishLearning(final String msg, final IRLearntkey irKey) {
		LogUtil.d(msg);
		// Runs on the polling thread; only the callback is moved to the UI thread.
		cancelLearn();
		if (mIrLearnCallback != null) {
			TmAppThread.uiPost(new Runnable() {

				@Override
				public void run() {
					// A null key always means failure, and the message becomes the onFail text.
					if (irKey == null) {
						mIrLearnCallback.onFail(msg);
					} else {
						mIrLearnCallback.onSuccess(irKey);
					}

				}
			});
		}

	}

	@Override
	public String getName() {
		return "GioneeIRF303";
	}

}
