/*
 * Contract for engines that can learn codes from a physical remote. Results arrive through
 * IRLearnCallback: onSuccess receives an IRLearntkey, and onFail receives a message.
 */
package com.hzy.tvmao.ir.engine;

public interface IRLearnable {
	
	static final String LEARN_RESULT_FAIL = "Learn IR Failed";
	static final String LEARN_RESULT_SUCCESS = "Learn IR Success";
	
    public class IRLearntkey {
        public int     frenquency;
        /**
         * As filled by GioneeIRF303, a comma-separated list of microsecond durations.
         */
        public String  pulse;
        public boolean isAdded;
        public String  fkey;
        public String  fname;

        @Override
        public String toString() {
            // Returns fname, which is null unless the caller sets it.
            return fname;
        }
    }

    interface IRLearnCallback {
        void onSuccess(IRLearntkey irLearntkey);

        void onFail(String msg);
    }

    boolean startLearn(IRLearnCallback irLearnCallback);

    boolean cancelLearn();
}
