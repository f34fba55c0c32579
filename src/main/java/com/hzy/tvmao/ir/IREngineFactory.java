/*
 * Builds an IR engine by calling newInstance() on the given BaseIR subclass and logs its
 * getName(); any Throwable is logged and yields null.
 */
package com.hzy.tvmao.ir;

import com.hzy.tvmao.ir.engine.BaseIR;
import com.hzy.tvmao.utils.LogUtil;

public class IREngineFactory {
    public static BaseIR getIR(Class<? extends BaseIR> engineCls) {
        try {
            BaseIR engine = engineCls.newInstance();
            LogUtil.i(engine.getName() + " ir service found");
            return engine;
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.i("IREngineFactory Throwable e.toString="+e.toString());
        }
        return null;
    }
}
