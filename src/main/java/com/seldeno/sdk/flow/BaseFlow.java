/*
 * Contract for a remote-matching flow: match starts it, reportTestResult passes each user verdict,
 * and getMatchKey/getMatchKey2 supply a fid's pulses.
 */
package com.seldeno.sdk.flow;

import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.sdk.interf.IMatchResultCallBack;

import java.util.Set;

public interface BaseFlow {

    void match(int brandId, int deviceType, int areaId, String countryCode, IMatchResultCallBack callBack);

    void reportTestResult(boolean isSuc, IMatchResultCallBack callBack);

    KKIrKey getMatchKey(int fid);

    KKIrKey getMatchKey2(int fid, Set<Integer> blackModes);

}
