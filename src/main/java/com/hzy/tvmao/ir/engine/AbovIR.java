/*
 * Drives IR through ARemoteManager: sending passes the pattern straight through, while learning
 * runs on the IR thread, which starts learning mode, polls readiness once a second, reads the
 * captured data and posts the outcome to the UI thread through the callback. The mLearn flag is
 * shared between that loop and cancelLearn; clearing it ends the polling loop.
 */
package com.hzy.tvmao.ir.engine;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;
import com.priretec.aremotelib.ARemoteManager;

public class AbovIR implements BaseIR, IRLearnable {
	
	private static final int MAX_PART = 254;

	public boolean mLearn = false;
	
	private ARemoteManager mARemoteManager = new ARemoteManager(KKSDK.getContext());

	/**
	 * Construction fails with NoClassDefFoundError when the manager reports it is unavailable, so
	 * no instance exists without the service.
	 */
	public AbovIR() {
		if (!mARemoteManager.isAvailable()) {
			throw new NoClassDefFoundError();
		}
	}

	@Override
	public void start() {
		
	}

	@Override
	public void stop() {
		
	}

	@Override
	public void sendIr(int freq, int[] pattern) {
		mARemoteManager.transmit(freq, pattern, null, false, true);
	}

	/**
	 * Returns false at once; the result arrives only through irLearnCallback on the UI thread.
	 */
	@Override
    public boolean startLearn(final IRLearnCallback irLearnCallback) {
        TmAppThread.irPost(new Runnable() {
            @Override
            public void run() {
                mLearn = true;

                final Runnable onFailRunnable = new Runnable() {
                    @Override
                    public void run() {
                        irLearnCallback.onFail("Learn IR Failed:init failed");
                    }
                };

                int init_ret = mARemoteManager.initLearning();

                // A negative result from initLearning reports failure and skips polling.
                if (init_ret < 0) {
                    TmAppThread.uiPost(onFailRunnable);
                    return;
                }

                int count = 0;

                // The readiness check runs after each one-second sleep; count reaches 11 on the
                // twelfth unready check, so failure is reported after about twelve seconds. When
                // cancelLearn clears mLearn the loop ends and the code goes on to receive.
                while (mLearn) {

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    int isReady = mARemoteManager.isLearningReady();

                    if (isReady == 1) {
                        break;
                    }

                    if (count > 10) {
                        Runnable failRunnable = new Runnable() {
                            @Override
                            public void run() {
                                irLearnCallback.onFail("Learn IR Failed:Ready failed");
                            }
                        };
                        TmAppThread.uiPost(failRunnable);
                        mLearn = false;
                        return;
                    }

                    count++;
                }

                StringBuilder sb = new StringBuilder();

                int[] data = mARemoteManager.receive();
                Runnable runnable;

                if (data != null && data.length > 0) {
                    IRLearntkey irlearntkey = new IRLearntkey();
                    // the first element holds the carrier frequency
                    final int freq = data[0];


                    // data[0] is the carrier frequency and the rest are carrier cycle counts;
                    // multiplying by 1000000 / freq gives microseconds, so 20 cycles at 38000 Hz
                    // become 526.
                    double mFrquencyTick = 1000000.0 / freq;

                    for (int i = 1; i < data.length; i++) {
                        int j = (int) (data[i] * mFrquencyTick);
                        sb.append("" + j);
                        sb.append(",");
                    }

                    String result = sb.substring(0, sb.lastIndexOf(","));

                    LogUtil.e("Learn Success " + sb.toString());

                    irlearntkey.frenquency = freq;

                    irlearntkey.pulse = sb.toString();

                    final IRLearntkey learntkey = irlearntkey;
                    runnable = new Runnable() {

                        @Override
                        public void run() {
                            irLearnCallback.onSuccess(learntkey);
                        }
                    };

                } else {
                    LogUtil.e("Learn IR Failed !");
                    runnable = new Runnable() {

                        @Override
                        public void run() {
                            irLearnCallback.onFail("Learn IR Failed:data is empty");
                        }
                    };

                }


                // The flag is cleared on both the success and the empty-data path before the
                // callback is posted.
                mLearn = false;
                TmAppThread.uiPost(runnable);
            }
        });
         
        return false;
    }

	@Override
	public boolean cancelLearn() {

        mLearn = false;
       
        return true;
	}

	@Override
	public String getName() {
		return "AbovIR";
	}

}
