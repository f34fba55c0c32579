/*
 * Drives an interactive infrared remote matching session for one brand and device type. It fetches
 * the candidate remote ids, asks the server for a round of test keys, reports each key to the
 * caller, and narrows the candidates from the caller's right or wrong answers until one remote is
 * chosen. match must be called first, because it clears the confirmed function ids and stores the
 * brand, type and country code that later requests reuse. Each answer goes through
 * reportTestResult, which either moves within the current round or asks the server for a new
 * round. The session ends either through createRemoteAndCallback, which downloads the matched
 * remote's codes, registers a device and returns a KKRemote, or through onFailure.
 */
package com.seldeno.sdk.flow;

import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.TestIrCodeControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RcTestRemoteKey;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RemoteList;
import com.seldeno.huawei.sdk.match.bean.KKInfrared;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.huawei.sdk.match.bean.KKRemote;
import com.seldeno.sdk.interf.IMatchResultCallBack;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class DeviceFlow implements BaseFlow {

    /**
     * Copy of allRemoteIds split on commas, refreshed whenever a new round of test data is stored.
     */
    private List<String> allRemoteIdList = new ArrayList<>();
    /**
     * Function ids sent as a comma-joined list with each later test request. A key is added when
     * the caller confirms it, and the last key of a fully rejected round is also added. Cleared by
     * match.
     */
    private List<Integer> functionIds = new ArrayList<>();

    /**
     * Current round of test keys from the server; curSingleTestIndex points into its key list.
     */
    private RcTestRemoteKeyList rcTestRemoteKeyList;
    private int mBrandId = 0;
    /**
     * Index of the key last reported through onTestFkey; reset to 0 whenever a new round is
     * stored.
     */
    private int curSingleTestIndex;
    /**
     * Comma-separated ids of every remote in the current round as the server returned them; sent
     * back as the all-ids argument of later requests.
     */
    private String allRemoteIds;
    private TestIrCodeControl mTestIrCodeControl = new TestIrCodeControl();
    /**
     * Set just before createRemoteAndCallback, which reads it to fetch the remote's data.
     */
    private int matchedRemoteid;
    private List<Integer> mRemoteList;
    /**
     * Device power state given by the caller; getSwitchStr sends it as "1" or "0" with each test
     * request.
     */
    private boolean opened;
    private int mDeviceType;
    /**
     * 选择的国家码
     */
    private String chooseCountryCode;

    public int getMatchedRemoteid() {
        return matchedRemoteid;
    }

    public void setDeviceStatus(boolean isOn) {
        this.opened = isOn;
    }

    public List<Integer> getRemoteList() {
        return mRemoteList;
    }

    private String getSwitchStr(){
        return opened? "1": "0";
    }

    /**
     * Handles the caller's verdict on the key last sent through onTestKey. When no key is current,
     * because no round is loaded or the index is past the end, it fails with COMMON_ERROR. A right
     * answer makes that key's remote ids the new candidates. A wrong answer moves to the next key,
     * or on the last key starts a new round from the ids that no key covered.
     */
    @Override
    public void reportTestResult(boolean rightOrWrong,
                                 final IMatchResultCallBack matchResultCallBack) {
        final RcTestRemoteKey rcTestRemoteKey = getCurrentTestRemoteKey();
        if (rcTestRemoteKey == null) {
            checkCallback(matchResultCallBack).onFailure(ISDKCallback.COMMON_ERROR, "reportTestResult：rcTestRemoteKey为空");
            return;
        }

        // Example: a confirmed key with remote ids "12,15" still has two candidates, so
        // testNextKey requests a round limited to them. Ids "15" match remote 15 at once; trim
        // tolerates surrounding spaces around a single id.
        if (rightOrWrong) { //测试成功，当前按键的所有id都是对的,但是不能保证其中哪一个才是对的
            /*1.得到功能id*/
            functionIds.add(rcTestRemoteKey.getFunctionId());
            /*2.判断是否可以直接匹配到遥控器*/
            if (!rcTestRemoteKey.getRemoteIds().contains(",")) {  //remoteIds中没有逗号，说明只剩一个遥控器id
                matchedRemoteid = Integer.parseInt(rcTestRemoteKey.getRemoteIds().trim());
                createRemoteAndCallback(matchResultCallBack, mTestIrCodeControl);
            } else {
                testNextKey(mDeviceType, mBrandId, chooseCountryCode, rcTestRemoteKey.getRemoteIds(), mTestIrCodeControl, matchResultCallBack);
            }
        } else { //当前按键验证错误，那么分2种情况

            /*1.最后一次测试，记录去除最后一次按键剩下的有可能成功键集合*/
            /*1.1.如果当前测试的是最后一项，那么我们要继续往下测试*/
            if (rcTestRemoteKeyList.getRemoteKeyList().size() == curSingleTestIndex + 1) {
                // The remaining candidates are all ids of the round minus every id carried by any
                // key in it. Example: all ids "1,2,3,4,5" with keys carrying "1,2" and "3" leave
                // [4, 5]. If the keys cover every id, the list is empty and null is sent as the
                // candidate ids.
                List<Integer> remoteIds = new ArrayList<>(getIntegerListFromString(rcTestRemoteKeyList.getAllRemoteIds()));
                List<RcTestRemoteKey> list = rcTestRemoteKeyList.getRemoteKeyList();
                for (RcTestRemoteKey r : list) {
                    List<Integer> integerList = getIntegerListFromString(r.getRemoteIds());
                    remoteIds.removeAll(integerList);
                }

                // Adds the rejected key's function id unless it is already the newest entry, so
                // the same function is not listed twice in a row.
                if (functionIds.size() == 0 ||
                        !functionIds.get(functionIds.size() - 1).equals(rcTestRemoteKey.getFunctionId())) {
                    functionIds.add(rcTestRemoteKey.getFunctionId());
                }

                mTestIrCodeControl.getSingleKeyTestIrDataV2(mDeviceType + "", getSwitchStr(), remoteIds.size() == 0 ? null : joinList(remoteIds), joinList(functionIds), allRemoteIds,
                        chooseCountryCode, new BaseControl.IControlListener() {
                            @Override
                            public void onControlResponse(ControlResponseBean response) {
                                // A failed request or missing data ends the session with
                                // SERVER_ERROR.
                                if (!response.isOk() || response.getData() == null) {
                                    matchResultCallBack.onFailure(ISDKCallback.SERVER_ERROR, "获取单键测试数据失败");
                                    return;
                                }
                                /*1.自动匹配成功*/
                                RcTestRemoteKeyList list = (RcTestRemoteKeyList) response.getData();
                                // A positive default remote id means the server chose the remote
                                // itself, so no further keys are tested.
                                if (list.getDefaultRemoteId() > 0) {
                                    matchedRemoteid = list.getDefaultRemoteId();
                                    createRemoteAndCallback(matchResultCallBack, mTestIrCodeControl);
                                    return;
                                }

                                /*2.返回结果为空,说明没有可用红外信号*/
                                if (list.getRemoteKeyList().size() == 0) {
                                    matchResultCallBack.onFailure(ISDKCallback.MATCH_FAILURE, "没找到");
                                    return;
                                }
                                /*3.更新一轮数据*/
                                rcTestRemoteKeyList = (RcTestRemoteKeyList) response.getData();
                                allRemoteIds = rcTestRemoteKeyList.getAllRemoteIds();
                                allRemoteIdList.clear();
                                allRemoteIdList.addAll(Arrays.asList(allRemoteIds.split(",")));
                                printInfo();
                                curSingleTestIndex = 0;
                                onTestFkey(matchResultCallBack);
                            }
                        });
            } else {
                /* 2.当前按键不是最后一次测试，继续往下测*/
                curSingleTestIndex++;
                onTestFkey(matchResultCallBack);//上报到外面
            }
        }
    }

    /**
     * Fetches the data for matchedRemoteid and turns each of its keys into a KKIrKey. Each KKIrKey
     * carries one KKInfrared built from that key's pulse and the remote's shared carrier
     * frequency. It then registers the remote as a new device and passes onSuccess a KKRemote
     * holding the new device id, the matched remote id and the device type.
     */
    private void createRemoteAndCallback(final IMatchResultCallBack matchResultCallBack, TestIrCodeControl tc) {
        tc.getRemoteIdData(matchedRemoteid + "", new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {
                // Only the first entry of the returned list is used. A failed request or an empty
                // list is reported as a failure.
                IrDataList irDataList = response.isOk() ? (IrDataList) response.getData() : null;
                if (irDataList == null || irDataList.getIrDataList() == null || irDataList.getIrDataList().size() == 0) {
                    matchResultCallBack.onFailure(ISDKCallback.SERVER_ERROR, "获取遥控器数据失败");
                    return;
                }
                IrData irData = irDataList.getIrDataList().get(0);
                List<IrData.IrKey> keys = irData.keys;
                int fre = irData.fre;
                List<KKIrKey> kkIrKeyList = new ArrayList<KKIrKey>();
                for (int i = 0; i < keys.size(); i++) {
                    IrData.IrKey key = keys.get(i);
                    KKIrKey kkIrKey = new KKIrKey(key.fname, key.fid, key.fkey);
                    KKInfrared kkInfrared = new KKInfrared(key.pulse, fre);
                    kkIrKey.addInfrared(kkInfrared);
                    kkIrKeyList.add(kkIrKey);
                }
                int addIrDevId = addMatchingRemote(irData, null);
                KKRemote kkRemote = new KKRemote(addIrDevId, matchedRemoteid, mDeviceType, "", null, kkIrKeyList);
                matchResultCallBack.onSuccess(kkRemote);
            }
        });
    }

    /**
     * Registers the remote data through IRControl with empty name fields, no lineup, and the
     * session's device type and brand, and returns the device id that call gives back.
     */
    private int addMatchingRemote(IrData irData, String deviceName) {
        return IRControl.i().addNewIRDevice(irData, "", "", IRControl.NULL_LINEUP, mDeviceType, mBrandId, null);
    }

    /**
     * Returns true when this round ends the session: a nonzero default remote id starts
     * createRemoteAndCallback, and an empty key list fails with MATCH_FAILURE. False means the
     * round's keys should be reported.
     */
    private boolean checkTestResult(RcTestRemoteKeyList rcTestRemoteKeyList, final IMatchResultCallBack matchResultCallBack) {
        if (rcTestRemoteKeyList.getDefaultRemoteId() != 0) {   /*1.自动匹配成功*/
            matchedRemoteid = rcTestRemoteKeyList.getDefaultRemoteId();
            createRemoteAndCallback(matchResultCallBack, mTestIrCodeControl);
            return true;
        } else {
            if (rcTestRemoteKeyList.getRemoteKeyList().size() == 0) {  /*2.返回结果为空,说明没有可用红外信号*/
                matchResultCallBack.onFailure(ISDKCallback.MATCH_FAILURE, "空列表，没有匹配到");
                return true;
            }
            return false;
        }
    }

    /**
     * 获取当前正在测试的按键 ，如果为空，测说明测试已经结束
     */
    private RcTestRemoteKey getCurrentTestRemoteKey() {
        // An index at or past the end yields null; reportTestResult turns that into COMMON_ERROR
        // and onTestFkey reports nothing.
        if (rcTestRemoteKeyList == null || rcTestRemoteKeyList.getRemoteKeyList() == null ||
                rcTestRemoteKeyList.getRemoteKeyList().size() <= curSingleTestIndex) {
            return null;
        }

        return rcTestRemoteKeyList.getRemoteKeyList().get(curSingleTestIndex);
    }

    /**
     * 继续测试下去
     */
    private void testNextKey(final int deviceType, final int brandId, final String chooseCountryCode, String remoteIds, TestIrCodeControl tc, final IMatchResultCallBack matchResultCallBack) {

        // Requests a round limited to the given remote ids, sending along the confirmed function
        // ids and the previous round's all-ids string.
        tc.getSingleKeyTestIrDataV2(deviceType + "", getSwitchStr(), remoteIds, joinList(functionIds), allRemoteIds, chooseCountryCode, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {
                if (!response.isOk() || response.getData() == null) {
                    matchResultCallBack.onFailure(ISDKCallback.SERVER_ERROR, "获取单键测试数据失败");
                    return;
                }
                // The round and its all-ids string are stored before checkTestResult, so even an
                // auto-matched or empty result replaces the previous round.
                rcTestRemoteKeyList = (RcTestRemoteKeyList) response.getData();
                allRemoteIds = rcTestRemoteKeyList.getAllRemoteIds();
                allRemoteIdList.clear();
                allRemoteIdList.addAll(Arrays.asList(allRemoteIds.split(",")));
                curSingleTestIndex = 0;
                // A result that is auto-matched or empty ends the session before any key is
                // reported.
                if (checkTestResult(rcTestRemoteKeyList, matchResultCallBack)) {
                    return;
                }
                onTestFkey(matchResultCallBack);              //上报到外面
            }
        });
    }

    /**
     * 测试当前的key(上报当前的key)
     */
    private void onTestFkey(IMatchResultCallBack matchResultCallBack) {
        if (matchResultCallBack != null) {
            RcTestRemoteKey curRemote = getCurrentTestRemoteKey();
            if (curRemote == null) {
                return;
            }
            // Builds the test key from the current entry and attaches its candidate remote ids and
            // one KKInfrared made from its pulse data and frequency. onTestKey then gets the
            // zero-based index, the round's key count and this key.
            KKIrKey kkIrKey = new KKIrKey(curRemote.getDisplayName(),
                    curRemote.getFunctionId(), curRemote.getFunctionName());
            kkIrKey.setRemoteIds(curRemote.getRemoteIds());
            KKInfrared kkInfrared = new KKInfrared(curRemote.getPulseData(), curRemote.getFrequency());
            kkIrKey.addInfrared(kkInfrared);
            matchResultCallBack.onTestKey(curSingleTestIndex, rcTestRemoteKeyList.getRemoteKeyList().size(), kkIrKey);
        }
    }


    /**
     * Parses a comma-separated id string such as "4,5" into [4, 5]. Each part must be a plain
     * integer: spaces or an empty string make Integer.parseInt throw NumberFormatException.
     */
    private static List<Integer> getIntegerListFromString(String string) {
        String[] strs = string.split(",");
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < strs.length; i++) {
            idList.add(Integer.parseInt(strs[i]));
        }
        return idList;
    }

    /**
     * Joins the elements with commas, so [3, 7, 9] gives "3,7,9"; a null or empty list gives null
     * rather than an empty string.
     */
    private static String joinList(List list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (Object id : list) {
            sb.append(id);
            if (index != list.size() - 1) {
                sb.append(",");
            }
            index++;
        }
        return sb.toString();
    }

    /**
     * Requests the remote ids for a device type, brand, area and country code, and answers through
     * checkCallback so that a null callback is tolerated.
     */
    private void getCommonRemoteIds(int type, int brandId, int areaId, String chooseCountryCode, final ISDKCallback<RemoteList> callback) {
        mTestIrCodeControl.getHuaweiRemoteIds(type, brandId, areaId, chooseCountryCode, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {
                if (response.isOk()) {
                    RemoteList remoteList = (RemoteList) response.getData();
                    // An empty id list is reported as BRAND_NO_REMOTE (2). A response that is not ok
                    // is reported as SERVER_ERROR (1).
                    int len = remoteList.rids.size();
                    if (len == 0) {
                        checkCallback(callback).onFailure(ISDKCallback.BRAND_NO_REMOTE, "获取remoteid列表为空");
                        return;
                    }
                    checkCallback(callback).onSuccess(remoteList);
                } else {
                    checkCallback(callback).onFailure(ISDKCallback.SERVER_ERROR, "获取remoteid失败");
                }
            }
        });
    }

    /**
     * 匹配的入口函数
     * 根据厂商品牌ID得到遥控器
     */
    @Override
    public void match(final int brandId, final int deviceType, int areaId, String chooseCountryCode, final IMatchResultCallBack callBack) {
        // Stores the session parameters and clears the confirmed function ids before any request,
        // so a new match starts without answers from an earlier session.
        mBrandId = brandId;
        functionIds.clear();
        mDeviceType = deviceType;
        this.chooseCountryCode = chooseCountryCode;
        getCommonRemoteIds(deviceType, brandId, areaId, chooseCountryCode, new ISDKCallback<RemoteList>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                callBack.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(RemoteList remoteList) {
                matchInner(deviceType, brandId, remoteList.rids, chooseCountryCode, callBack);
            }
        });
    }

    /**
     * Starts the first round with the full id list as both the candidate ids and the all-ids
     * argument, and with no function ids.
     */
    private void matchInner(int deviceType, int brandId, List<Integer> remoteList, String chooseCountryCode, final IMatchResultCallBack callBack) {
        mRemoteList = remoteList;
        final String remoteIds = joinList(remoteList);

        mTestIrCodeControl.getSingleKeyTestIrDataV2(deviceType + "", getSwitchStr(), remoteIds, null, remoteIds, chooseCountryCode, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean response) {   /*1.第一次得到测试数据*/
                if (!response.isOk()) {
                    callBack.onFailure(ISDKCallback.SERVER_ERROR, "第一次获取单键测试数据失败");
                    return;
                }
                /*2.判定是否数据异常*/
                rcTestRemoteKeyList = (RcTestRemoteKeyList) response.getData();
                curSingleTestIndex = 0;
                // A match or an empty result ends the session here, before setup and reporting.
                if (checkTestResult(rcTestRemoteKeyList, callBack)) {
                    return;
                }

                /*3.开始测试后,要保存所有的remoteIds和首次的按键集合数据; rcTestRemoteKeyList里有所有的remoteid数据 */
                allRemoteIds = rcTestRemoteKeyList.getAllRemoteIds();
                allRemoteIdList.clear();
                allRemoteIdList.addAll(Arrays.asList(allRemoteIds.split(",")));
                /*4.上报第一个UI测试按键*/
                onTestFkey(callBack);
                printInfo();
            }
        });
    }

    @Override
    public KKIrKey getMatchKey(int funcId) {
        return null;
    }

    @Override
    public KKIrKey getMatchKey2(int funcId, Set<Integer> set) {
        return null;
    }

    /**
     * Substitutes a callback that ignores both results when none is given, so callers can invoke
     * it without a null check.
     */
    private static <T>ISDKCallback<T> checkCallback(final ISDKCallback<T> callback) {
        return callback == null ? new ISDKCallback<T>() {
            public void onSuccess(T result) {
            }

            public void onFailure(int errorCode, String msg) {
            }
        }: callback;
    }

    public void printInfo() {
    }

}
