/*
 * Matches air-conditioner remotes one code set at a time: match fetches only the brand's list of
 * remote ids, and each id's IR data is downloaded when first needed and cached in a SparseArray
 * keyed by remote id. Test keys sent through onTestKey carry just the current remote id as text;
 * the caller gets pulses separately from getMatchKey or getMatchKey2, which drive the shared
 * KKACManagerV2. reportTestResult walks the fids in allTestFids through keyIndex, and on failure
 * moves to the next remote and back one fid, downloading that remote first when it is not cached.
 * Because the manager holds the active remote's state, resetManager must run for the current index
 * before pulses are built.
 */
package com.seldeno.sdk.flow;

import android.util.SparseArray;

import com.hzy.tvmao.control.BaseControl;
import com.hzy.tvmao.control.TestIrCodeControl;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.KKACManagerV2;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.utils.DeviceKeyUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.RemoteList;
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

public class ACSingleFlow implements BaseFlow {

    /**
     * Static, so each call to match overwrites the device type for every instance.
     */
    private static int mDeviceType = Device.AC;
    private int mIndex = 0;
    private int mCount = 0;
    private int mBrandId;
    private List<Integer> mRemoteList;
    private KKACManagerV2 mACManager = new KKACManagerV2();
    private TestIrCodeControl mTestIrCodeControl = new TestIrCodeControl();
    /**
     * Index into allTestFids; mTestFid always mirrors allTestFids[keyIndex] after preKey or
     * nextKey.
     */
    private int keyIndex;
    private int[] allTestFids = {1, 2};
    /**
     * Cache of downloaded code sets keyed by irData.rid, filled by getRemoteIRData.
     */
    private SparseArray<ACFlowBean> mACSingleRemoteList = new SparseArray<>();

    private int mTestFid = allTestFids[0];

    /**
     * Exposes the shared manager, whose power and mode state the pulse builders change.
     */
    public KKACManagerV2 getACManager() {
        return mACManager;
    }

    @Override
    public void match(int brandId,int deviceType, int areaId, String countryCode, final IMatchResultCallBack callBack) {
        mBrandId = brandId;
        mDeviceType = deviceType;
        LogUtil.d("品牌信息：" + brandId);
        getIRDataFormNet(brandId, countryCode, callBack);
    }

    /**
     * Testing stops after fid 2, or already after fid 1 when the current remote is waveform-type
     * and has no key with fid 2.
     */
    private boolean isTestEnd() {
        boolean isIr = mACManager.getIRType() == Device.IRCODE_TYPE_WAVEFORM;

        boolean hasOffBtn = mACManager.hasACKey(2);

        boolean ifIr = isIr && !hasOffBtn;

        return mTestFid == 2 || (mTestFid == 1 && ifIr) ;
    }

    @Override
    public void reportTestResult(boolean isSuc, IMatchResultCallBack callBack) {
        // Both guards report MATCH_FAILURE (3) when no list or no downloaded remote data exists
        // yet.
        if (mRemoteList == null || mRemoteList.isEmpty()) {
            callBack.onFailure(ISDKCallback.MATCH_FAILURE, "遥控器列表无数据");
            return;
        }

        if (mACSingleRemoteList == null || mACSingleRemoteList.size() == 0) {
            callBack.onFailure(ISDKCallback.MATCH_FAILURE, "无单键测试数据");
            return;
        }

        // When isTestEnd is true the current remote is registered and returned; otherwise success
        // only advances to the next fid.
        if (isSuc && isTestEnd()) {

            // Assumes the current remote's data is already cached; a missing entry would make
            // acFlowBean null here.
            int listedRemoteId = mRemoteList.get(mIndex);
            ACFlowBean acFlowBean = mACSingleRemoteList.get(listedRemoteId);
            KKRemote kkRemote;
            IrData irData;

            LogUtil.d("匹配到遥控器：" + acFlowBean.getRemoteId());

            irData = acFlowBean.getIrData();

            int remoteId = addMatchingRemote(null, irData, acFlowBean.getIrType());

            if (acFlowBean.getIrType() == Device.IRCODE_TYPE_COMBINED) {
                // The KKRemote takes the id from the remote list, not irData.rid, as its second
                // argument.
                kkRemote = new KKRemote(remoteId, listedRemoteId, mDeviceType, "", null, remoteId);
            } else {
                int fre = irData.fre;
                List<IrData.IrKey> irKeys = irData.keys;
                List<KKIrKey> kkIrKeys = new ArrayList<>();
                for (int i = 0; i < irKeys.size(); i++) {
                    IrData.IrKey key = irKeys.get(i);
                    KKIrKey kkIrKey = new KKIrKey(key.fname, key.fid, key.fkey);
                    KKInfrared kkInfrared = new KKInfrared(key.pulse, fre);
                    kkIrKey.addInfrared(kkInfrared);
                    kkIrKeys.add(kkIrKey);
                }
                kkRemote = new KKRemote(remoteId, listedRemoteId, mDeviceType, "", null, kkIrKeys);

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
        } else if (!isSuc) {
            // The post-increment moves to the next remote and compares the old index, so mIndex 1
            // becomes 2; the clamp applies only when the old index equals mCount.
            if (mIndex++ == mCount) {
                mIndex = mCount - 1;
            }
            // Steps back one fid, so a failure on fid 2 restarts at fid 1; at keyIndex 0 the fid
            // stays unchanged.
            preKey();
            LogUtil.d("测试下一套码");
            LogUtil.d("测试上一个键：" + mTestFid);
            int remoteId = mRemoteList.get(mIndex);

            int index = mACSingleRemoteList.indexOfKey(remoteId);

            // Uncached remotes are downloaded first, and getRemoteIRData then prepares the manager
            // and sends the test key itself.
            if (index < 0) {
                getRemoteIRData(remoteId, callBack);
            } else {
                resetManager(mIndex);
                callBack.onTestKey(mIndex, mCount, getTestKey(mIndex));
            }
        }
    }

    /**
     * A -1 id means the device was not added; otherwise combined-type remotes also save the
     * manager's current AC state under the new id.
     */
    private int addMatchingRemote(String brandName, IrData irData, int type) {
        int remoteId;
        remoteId = IRControl.i().addNewIRDevice(irData, "", "", mDeviceType, mBrandId, null);
        if (remoteId != -1 && type == Device.IRCODE_TYPE_COMBINED) {
            mACManager.saveRemoteSate(remoteId);
        }
        return remoteId;
    }

    /**
     * Returns false and keeps mTestFid when already on the first fid.
     */
    private boolean preKey() {
        if (keyIndex - 1 >= 0) {
            mTestFid = allTestFids[--keyIndex];
            return true;
        }
        return false;
    }

    /**
     * Returns false and keeps mTestFid when already on the last fid; with two fids, keyIndex 1
     * cannot advance.
     */
    private boolean nextKey() {
        if (keyIndex + 1 < allTestFids.length) {
            mTestFid = allTestFids[++keyIndex];
            return true;
        }
        return false;
    }

    private void getIRDataFormNet(int brandId, String countryCode, final IMatchResultCallBack callBack) {

        // Asynchronous; a null callBack means neither success nor failure is reported.
        mTestIrCodeControl.getHuaweiRemoteIds(mDeviceType, brandId, 0, countryCode, new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean respBean) {
                if (respBean.isOk() && callBack != null) {
                    RemoteList remoteList = (RemoteList) respBean.getData();
                    List<Integer> rids = remoteList.rids;
                    LogUtil.d("遥控器的个数：" + rids.size());
                    if (rids.size() > 0) {

                        mRemoteList = rids;
                        mCount = mRemoteList.size();

                        // Only the first remote's data is downloaded now; the rest are fetched as
                        // the index moves.
                        getRemoteIRData(mRemoteList.get(mIndex), callBack);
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
     * On success the response is cached and the manager is prepared for mIndex, so mIndex must
     * still point at remoteId when the response arrives.
     */
    private void getRemoteIRData(int remoteId, IMatchResultCallBack callBack) {
        LogUtil.d("下载遥控器：" + remoteId);
        mTestIrCodeControl.getRemoteIdData(String.valueOf(remoteId), new BaseControl.IControlListener() {
            @Override
            public void onControlResponse(ControlResponseBean dataBean) {
                if (dataBean.isOk()) {
                    IrDataList irResultList = (IrDataList) dataBean.getData();
                    List<IrData> irDataList = irResultList.getIrDataList();

                    // Only the first entry of the response is cached; an empty list reports
                    // COMMON_ERROR (0).
                    if (irDataList.size() > 0) {
                        regroupACIRCode(irDataList.get(0), mACSingleRemoteList);
                        resetManager(mIndex);
                        LogUtil.d("callBack onTestKey");
                        callBack.onTestKey(mIndex, mCount, getTestKey(mIndex));
                    } else {
                        callBack.onFailure(ISDKCallback.COMMON_ERROR, "红外数据是空");
                    }
                } else {
                    callBack.onFailure(ISDKCallback.SERVER_ERROR, dataBean.getRespMsg());
                }
            }
        });
    }

    /**
     * put replaces any earlier bean with the same rid; lookups by a listed id find it only if
     * irData.rid equals that id.
     */
    private void regroupACIRCode(IrData irData, SparseArray<ACFlowBean> acKeyInfos) {
        int remoteId = irData.rid;
        ACFlowBean bean = new ACFlowBean(irData);
        if (bean.getIrType() == Device.IRCODE_TYPE_COMBINED) {
            ACStateV2 acStateV2 = KKACManagerV2.createMatchACState(irData.exts);
            bean.setAcStateV2(acStateV2);
        }
        acKeyInfos.put(remoteId, bean);
    }

    /**
     * Carries no pulses, only the remote id at currentIndex; pulses come from getMatchKey or
     * getMatchKey2.
     */
    private KKIrKey getTestKey(int currentIndex) {
        String testKeyName = DeviceKeyUtil.getKeyName(mTestFid);
        String testFname = DeviceKeyUtil.getFkey(mTestFid);
        KKIrKey kkIrKey = new KKIrKey(testKeyName, mTestFid, testFname);
        kkIrKey.setRemoteIds(getTestRemoteId(currentIndex));
        LogUtil.d("生成kkIrKey");
        return kkIrKey;
    }

    /**
     * Returns an empty string when the list is missing or the index is out of range.
     */
    private String getTestRemoteId(int currentIndex) {
        if (mRemoteList == null || currentIndex > (mRemoteList.size() - 1) || currentIndex < 0) {
            LogUtil.d("mRemoteList == null || index > (mRemoteList.size() - 1");
            return "";
        }
        int remoteId = mRemoteList.get(currentIndex);
        return remoteId + "";
    }

    /**
     * Adds nothing and returns quietly when the index is out of range or the remote's data is not
     * cached yet.
     */
    private void getKeyPulse(int currentIndex, int fid, KKIrKey kkIrKey, boolean dc, Set<Integer> blackModes) {

        if (mRemoteList == null || currentIndex > (mRemoteList.size() - 1) || currentIndex < 0) {
            LogUtil.d("mRemoteList == null || index > (mRemoteList.size() - 1");
            return;
        }

        LogUtil.d("空调生成波形");

        int remoteId = mRemoteList.get(currentIndex);
        ACFlowBean bean = mACSingleRemoteList.get(remoteId);

        if (bean == null) {
            return;
        }

        IrData irData = bean.getIrData();
        if (irData == null) {
            return;
        }
        // Waveform remotes take the stored pattern for fid from the manager, so nothing is added
        // when that fid has no stored key.
        if (bean.getIrType() == Device.IRCODE_TYPE_WAVEFORM) {
            IrData.IrKey irKey = mACManager.getWaveFormACPattern(fid);
            if (irKey != null) {
                kkIrKey.addInfrared(new KKInfrared(irKey.pulse, irData.fre));
            } else {
                LogUtil.e("irkey is null");
            }
        } else {
            // Fid 1 toggles power, so consecutive calls alternate between off and on frames.
            if (fid == 1) {
                mACManager.changePowerState();
                kkIrKey.addInfrared(new KKInfrared(getKeyPulse(), irData.fre));
            } else {
                // Other fids force power on before cycling to the next mode.
                mACManager.setPowerState(true);
                mACManager.changeACModel();
                if (dc) {
                    // skip blacklisted modes, at most 10 times
                    int curI = 0;
                    // If every mode is blacklisted, the frame is built from whatever mode is
                    // current when the loop stops.
                    while (blackModes != null && blackModes.contains(mACManager.getCurModelType()) && curI < 10) {
                        mACManager.changeACModel();
                        curI++;
                    }
                }
                kkIrKey.addInfrared(new KKInfrared(getKeyPulse(), irData.fre));
            }
        }
    }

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
     * Precondition: the bean for this position's remote is already cached, since its IrData is
     * loaded into the manager.
     */
    private void resetManager(int position) {

        if (mRemoteList == null || position > (mRemoteList.size() - 1) || position < 0) {
            LogUtil.e("mRemoteList == null || position > (mRemoteList.size() - 1");
            return;
        }

        int remoteId = mRemoteList.get(position);
        ACFlowBean seldenoACData = mACSingleRemoteList.get(remoteId);
        // The previous remote is released before loading the new one; both types are loaded, and
        // combined-type remotes then get their starting state.
        mACManager.onPause();
        LogUtil.d("释放上个遥控器");
        LogUtil.d("第" + mIndex + "个遥控器的remoteId：" + seldenoACData.getRemoteId());

        mACManager.initAC(seldenoACData.getIrData());
        if (seldenoACData.getIrType() == Device.IRCODE_TYPE_COMBINED) {

            mACManager.setACStateV2(seldenoACData.getAcStateV2());
        }

    }

    /**
     * Each call changes the manager's power or mode state, so repeated calls emit successive
     * states rather than the same frame.
     */
    public KKIrKey getMatchKey(int fid) {
        KKIrKey kkIrKey = getTestKey(mIndex);
        getKeyPulse(mIndex, fid, kkIrKey, false, null);
        return kkIrKey;
    }

    /**
     * Same as getMatchKey, but mode changes skip modes in blackModes.
     */
    public KKIrKey getMatchKey2(int fid, java.util.Set<Integer> blackModes) {
        KKIrKey kkIrKey = getTestKey(mIndex);
        getKeyPulse(mIndex, fid, kkIrKey, true, blackModes);
        return kkIrKey;
    }
}
