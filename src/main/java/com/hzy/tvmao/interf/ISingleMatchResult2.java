/*
 * Base for match-result callbacks that are also CallerProviders: it stores the CallerInfo given at
 * construction, null with the no-argument constructor, and gives onCannelled an empty default.
 */
package com.hzy.tvmao.interf;

import com.hzy.tvmao.control.caller.CallerInfo;
import com.seldeno.sdk.ir.CallerProvider;

public abstract class ISingleMatchResult2 implements CallerProvider ,ISingleMatchResult{
    public void onCannelled(){}
    private CallerInfo caller;
    @Override
    public final CallerInfo getCaller() {
        return caller;
    }

    public ISingleMatchResult2(CallerInfo caller) {
        this.caller = caller;
    }

    public ISingleMatchResult2() {
    }
}
