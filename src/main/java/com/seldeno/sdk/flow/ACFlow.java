/*
 * Matches air-conditioner remotes for a brand by downloading every candidate code set in one
 * request and stepping through them while the user reports whether each test key worked. match
 * must run first; its asynchronous response fills mAllRemoteList and mCount, prepares the manager
 * and sends the first test key through onTestKey. reportTestResult then moves on: success on fid 1
 * switches to fid 2, success on fid 2 registers the remote and returns a KKRemote, and failure
 * moves to the next code set and back to fid 1. The shared KKACManagerV2 holds the current
 * combined-type set's state, so resetManager has to run whenever mIndex changes, before pulses are
 * built.
 */
package com.seldeno.sdk.flow;

import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.TestIrCodeControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.model.db.dao.ACRemoteStateDao;
import com.hzy.tvmao.utils.DeviceKeyUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.huawei.sdk.match.bean.KKInfrared;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;
import com.seldeno.huawei.sdk.match.bean.KKRemote;
import com.seldeno.sdk.bean.ACFlowBean;
import com.seldeno.sdk.interf.IMatchResultCallBack;
import com.seldeno.sdk.interf.ISDKCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class ACFlow implements BaseFlow {

    /**
     * Static, so each call to match overwrites the device type for every instance of this class.
     */
    private static int mDeviceType = Device.AC;

    /**
     * Position of the code set under test in mAllRemoteList; mCount is that list's size once the
     * download completes.
     */
    private int mIndex = 0;
    private int mCount = 0;
    private int mBrandId;

    private KKACManagerV2 mACManager = new KKACManagerV2();
    private List<ACFlowBean> mAllRemoteList;
    private TestIrCodeControl mTestIrCodeControl = new TestIrCodeControl();

    /**
     * Fid of the key being tested; only 1 and 2 are used, set by preKey and nextKey.
     */
    private int mTestFid = 1;

    @Override
    public void match(int brandId,int deviceType, int areaId, String countryCode, final IMatchResultCallBack callBack) {
        mBrandId = brandId;
        mDeviceType = deviceType;
        LogUtil.d("品牌信息：" + brandId);
        getIRDataFormNet(brandId, countryCode, callBack);
    }

    @Override
    public void reportTestResult(boolean isSuc, IMatchResultCallBack callBack) {
        // Success on the second key ends matching with the current set; success on the first key
        // only advances to the second key.
        if (isSuc && mTestFid == 2) {
            ACFlowBean acFlowBean = mAllRemoteList.get(mIndex);
            LogUtil.d("匹配到遥控器：" +  acFlowBean.getRemoteId());
            IrData irData = acFlowBean.getIrData();
            // On a combined-type set this also stores the manager's current AC state, i.e. the
            // state reached by the test keys.
            int remoteId = addMatchingRemote(null, irData,acFlowBean.getIrType());
            KKRemote kkRemote;
            // Combined-type remotes pass the new device id as the last argument; otherwise each
            // stored key becomes a KKIrKey carrying one KKInfrared of its pulse at the set's
            // frequency.
            if (acFlowBean.getIrType() == Device.IRCODE_TYPE_COMBINED) {
                kkRemote = new KKRemote(remoteId,irData.rid,mDeviceType,"",null,remoteId);
            }else {
                int fre = irData.fre;
                List<IrData.IrKey> irKeys = irData.keys;
                List<KKIrKey> kkIrKeys = new ArrayList<>();
                for (int i = 0;i < irKeys.size();i++) {
                    IrData.IrKey key = irKeys.get(i);
                    KKIrKey kkIrKey = new KKIrKey(key.fname,key.fid,key.fkey);
                    KKInfrared kkInfrared = new KKInfrared(key.pulse,fre);
                    kkIrKey.addInfrared(kkInfrared);
                    kkIrKeys.add(kkIrKey);
                }
                kkRemote = new KKRemote(remoteId,irData.rid,mDeviceType,"",null,kkIrKeys);
            }
            callBack.onSuccess(kkRemote);
        } else if (isSuc) {
            nextKey();
            LogUtil.d("测试下一个键：" + mTestFid);
            callBack.onTestKey(mIndex, mCount, getTestKey(mIndex));
        } else if (!isSuc && mIndex == (mCount - 1)) {
            LogUtil.d("没有匹配到遥控器");
            String message = "没有匹配到遥控器";
            int errorType = ISDKCallback.MATCH_FAILURE;
            callBack.onFailure(errorType, message);
        }else if (!isSuc) {
            // The post-increment advances mIndex by one, and the comparison sees the old value, so
            // mIndex 0 becomes 1 with mCount 3; the clamp applies only when the old index already
            // equals mCount.
            if (mIndex++ == mCount) {
                mIndex = mCount - 1;
            }
            preKey();
            LogUtil.d("测试下一套码");
            LogUtil.d("测试上一个键：" + mTestFid);
            // The manager must be reloaded for the new set before getTestKey builds its pulses.
            resetManager(mIndex);
            callBack.onTestKey(mIndex, mCount, getTestKey(mIndex));
        }
    }

    /**
     * Returns the id from IRControl, where -1 means the device was not added and no AC state is
     * saved.
     */
    private int addMatchingRemote(String brandName, IrData irData,int type) {
        int remoteId;
        remoteId = IRControl.i().addNewIRDevice(irData, "", "", mDeviceType, mBrandId, null);
        if (remoteId != -1 && type == Device.IRCODE_TYPE_COMBINED) {
            ACRemoteStateDao.i().insert(remoteId, mACManager.getACStateV2InString());
        }
        return remoteId;
    }

    private void preKey() {
        mTestFid = 1;
    }

    private void nextKey() {
        mTestFid = 2;
    }

    private void getIRDataFormNet(int brandId, String countryCode, final IMatchResultCallBack callBack) {

        // Asynchronous: nothing reaches the caller until onControlResponse runs, and a null
        // callBack means no result is reported at all.
        mTestIrCodeControl.getACRemotes(mDeviceType, brandId, 0, 0, countryCode, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean respBean) {
                if (respBean.isOk() && callBack != null) {
                    IrDataList irResultList = (IrDataList) respBean.getData();
                    List<IrData> irDataList = irResultList.getIrDataList();
                    LogUtil.d("遥控器的个数：" + irDataList.size());
                    if (irDataList.size() > 0) {
                        mAllRemoteList = regroupIRCode(irDataList);
                        mCount = mAllRemoteList.size();
                        // Starts at the current mIndex, which is 0 unless a previous run left it
                        // elsewhere.
                        resetManager(mIndex);
                        callBack.onTestKey(mIndex, mCount, getTestKey(mIndex));
                    } else {
                        String message = "该品牌下的没有遥控器";
                        int errorType = ISDKCallback.BRAND_NO_REMOTE;
                        callBack.onFailure(errorType, message);
                    }
                } else if (callBack != null) {
                    int errorType = ISDKCallback.SERVER_ERROR;
                    callBack.onFailure(errorType, respBean.getRespMsg());
                }
            }
        });

    }

    /**
     * Builds a KKIrKey named after mTestFid through DeviceKeyUtil, then attaches the pulses of the
     * set at currentIndex.
     */
    private KKIrKey getTestKey(int currentIndex) {
        String testKeyName = DeviceKeyUtil.getKeyName(mTestFid);
        String testFname = DeviceKeyUtil.getFkey(mTestFid);
        KKIrKey kkIrKey = new KKIrKey(testKeyName, mTestFid, testFname);
        getKeyPulse(currentIndex, kkIrKey);
        return kkIrKey;
    }

    private void getKeyPulse(int currentIndex, KKIrKey kkIrKey) {
        ACFlowBean acFlowBean = mAllRemoteList.get(currentIndex);
        IrData irData = acFlowBean.getIrData();
        // Waveform sets replay the stored pulse for mTestFid; combined sets generate frames from
        // the manager's current state, which these calls change.
        if (acFlowBean.getIrType() == Device.IRCODE_TYPE_WAVEFORM) {
            kkIrKey.addInfrared(new KKInfrared(IRControl.getPulseByFid(irData.keys, mTestFid), irData.fre));
        } else {
            // For fid 1 two frames are added, first with power off (index 0) and then with power
            // on (index 1), leaving the manager powered on.
            if (mTestFid == 1) {
                mACManager.setPowerState(false);
                kkIrKey.addInfrared(new KKInfrared(0, getKeyPulse(), irData.fre));
                mACManager.setPowerState(true);
                kkIrKey.addInfrared(new KKInfrared(1, getKeyPulse(), irData.fre));
            } else {
                // Each call cycles to the next AC mode, so repeated fid 2 keys emit successive
                // modes.
                mACManager.changeACModel();
                kkIrKey.addInfrared(new KKInfrared(getKeyPulse(), irData.fre));
            }
        }
    }

    /**
     * Arrays.toString yields a bracketed list such as "[9000, 4500]", and the substring strips the
     * brackets to give "9000, 4500"; a null pattern gives null.
     */
    private String getKeyPulse() {
        int[] acPatternIntArray = mACManager.getACIRPatternIntArray();
        if (acPatternIntArray == null) {
            return null;
        } else {
            String str = Arrays.toString(acPatternIntArray);
            return str.substring(1, str.length() - 1);
        }
    }

    /**
     * Keeps the download order so list indexes match the server's order; only combined-type sets
     * get an initial ACStateV2 from their exts.
     */
    private List<ACFlowBean> regroupIRCode(List<IrData> irDataList) {
        List<ACFlowBean> irDatas = new ArrayList<>();
        for (IrData irData : irDataList) {
            ACFlowBean bean = new ACFlowBean(irData);
            if (bean.getIrType() == Device.IRCODE_TYPE_COMBINED) {
                ACStateV2 acStateV2 = KKACManagerV2.createMatchACState(irData.exts);
                bean.setAcStateV2(acStateV2);
            }
            irDatas.add(bean);
        }
        return irDatas;
    }

    private void resetManager(int index) {

        ACFlowBean acFlowBean = mAllRemoteList.get(index);

        LogUtil.d("第" + mIndex + "个遥控器的remoteId：" + acFlowBean.getRemoteId());

        // Combined sets load their IrData and starting state into the manager; any other set only
        // pauses the manager.
        if (acFlowBean.getIrType() == Device.IRCODE_TYPE_COMBINED) {
            mACManager.initAC(acFlowBean.getIrData());
            mACManager.setACStateV2(acFlowBean.getAcStateV2());
        } else {
            mACManager.onPause();
        }
    }



    public KKIrKey getMatchKey(int fid) {
        return null;
    }

    public KKIrKey getMatchKey2(int fid, Set<Integer> blackModes) {
        return null;
    }
}
