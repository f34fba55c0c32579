/*
 * Extends the SDK callback so a match run returns a KKRemote and reports each key under test with
 * current and total counts.
 */
package com.seldeno.sdk.interf;

import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.huawei.sdk.match.bean.KKRemote;

public interface IMatchResultCallBack extends ISDKCallback<KKRemote> {
    /**
     * 测试数据的回调
     * @param key
     */
    void onTestKey(int current,int total,KKIrKey key);
}
