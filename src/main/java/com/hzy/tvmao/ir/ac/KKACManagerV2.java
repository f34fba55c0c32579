/*
 * Wraps one air-conditioner remote for the UI: loadRemote or initAC takes an IrData and chooses
 * one of two paths by its type. Combined-code remotes hand the data to the inner KKACManagerIn,
 * and almost every query or change of power, mode, temperature, wind and timer is forwarded to it;
 * getACIRPatternIntArray and sendIR then produce the pulses to send. Waveform remotes instead
 * build a WaveFormACState that maps group fids to the remote's own keys, and getWaveFormACPattern
 * walks that mapping. initAC must run before the other calls, because mIRData and mFrequency are
 * only set there.
 */
package com.hzy.tvmao.ir.ac;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.ir.IRManager;
import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.ir.control.objects.IRPannel;
import com.hzy.tvmao.model.db.bean.ACRemoteState;
import com.hzy.tvmao.model.db.dao.ACRemoteStateDao;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.IrData;
import com.seldeno.huawei.sdk.match.bean.KKIrKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KKACManagerV2 {

    /**
     * Fid of the up-down wind key; in combined mode hasACKey checks it with
     * isUDWindDirectCanControl, and in waveform mode it groups the V_WINDS keys.
     */
    public static final int FUNCTION_UD_WIND = 0x14;
    /**
     * Fid of the left-right wind key; in combined mode it is usable only when the state's
     * expand-key map contains it, and in waveform mode it groups the H_WINDS keys.
     */
    public static final int FUNCTION_LR_WIND = 0x15;
    /**
     * Combined-code engine that owns the ACStateV2; it is created once per wrapper and kept across
     * initAC calls, so initIRData is what reloads it.
     */
    private KKACManagerIn kkacManagerV2 = null;
    /**
     * Built only by initWaveFormAC and null until then; hasACKey and getWaveFormACPattern check it
     * for null before use.
     */
    private WaveFormACState mWaveFormACState;
    private IrData mIRData;
    /**
     * Carrier frequency copied from IrData.fre in initAC and passed unchanged to IRManager in
     * sendIR.
     */
    private int mFrequency;

    public KKACManagerV2() {
        this.kkacManagerV2 = new KKACManagerIn();
    }

    public KKACManagerIn getNewKKACManagerV2() {
        return kkacManagerV2;
    }

    public IrData getIRData() {
        return mIRData;
    }

    /**
     * 获取空调的调控方式
     */
    public int getIRType() {
        // Before initAC has stored any data this returns 0, which matches neither code type, so
        // hasACKey falls through to false.
        if (mIRData == null) {
            LogUtil.e("mIRData is null　have you init　?");
            return 0;
        }
        return mIRData.type;
    }

    /**
     * Returns initAC's result, but first rejects missing data or a non-positive rid; for combined
     * codes it then restores the state that saveRemoteSate stored under the same id, passing an
     * empty string when none exists.
     */
    public boolean loadRemote(int remoteId) {
        IrData irData = getRemoteIrData(remoteId);
        if (irData == null || irData.rid <= 0) {
            LogUtil.e("Error: irdata invalid!");
            return false;
        }
        boolean init = initAC(irData);
        // 2: 组合码
        if (getIRData().type == Device.IRCODE_TYPE_COMBINED) {
            ACRemoteState state = ACRemoteStateDao.i().findStateByDeviceId(remoteId);
            String stateStr = state == null ? "" : state.getState();
            setACStateV2FromString(stateStr);
        }
        return init;
    }

    public boolean initAC(IrData acirData) {
        if (acirData == null) {
            LogUtil.e("irdata is null");
            return false;
        }

        // mIRData and mFrequency are replaced before the type check, so even an unknown type that
        // returns false leaves the new data in place.
        mIRData = acirData;
        mFrequency = acirData.fre;
        if (mIRData.type == Device.IRCODE_TYPE_COMBINED) {
            LogUtil.d("AC IR Type IRCODE_TYPE_COMBINED");
            // The combined path returns true without inspecting anything initIRData produces.
            kkacManagerV2.initIRData(acirData);
            return true;
        } else if (mIRData.type == Device.IRCODE_TYPE_WAVEFORM) {
            LogUtil.d("AC IR Type IRCODE_TYPE_WAVEFORM");
            return initWaveFormAC(mIRData);
        } else {
            return false;
        }
    }

    /**
     * 调控方式未确定前都用此方法
     *
     * @param fid 功能ID
     * @return true可用
     */
    public boolean hasACKey(int fid) {
        // Waveform remotes accept a fid that is either a group fid in mWaveFormACState or a raw
        // key fid; combined remotes accept every fid except the two wind fids, which are checked
        // against the current state; any other type, including an uninitialised wrapper, gives
        // false.
        if (getIRType() == Device.IRCODE_TYPE_WAVEFORM) {
            if (mIRData == null || mIRData.keys == null || mIRData.keys.isEmpty()) {
                LogUtil.e("keys is null,have you init　?");
                return false;
            }

            // Checked before the raw keys because a group fid such as 2 may have no raw key of its
            // own, only member keys registered by initWaveFormAC.
            if (mWaveFormACState != null && mWaveFormACState.hasKey(fid)) {
                LogUtil.d("fid valid " + fid);
                return true;
            }

            for (IrData.IrKey key : mIRData.keys) {
                if (key.fid == fid) {
                    LogUtil.d("fid valid " + fid);
                    return true;
                }
            }
        } else if (getIRType() == Device.IRCODE_TYPE_COMBINED) {
            if (fid == FUNCTION_UD_WIND) {
                if (isUDWindDirectCanControl()) {
                    LogUtil.d("fid valid " + fid);
                    return true;
                }

                LogUtil.e("warnning: fid invalid " + fid);
                return false;
            }
            if (fid == FUNCTION_LR_WIND) {
                if (isLRWindDirectCanUsed()) {
                    LogUtil.d("fid valid " + fid);
                    return true;
                }

                LogUtil.e("warnning: fid invalid " + fid);
                return false;
            }

            // Every other fid counts as valid for combined codes, without consulting any key list.
            LogUtil.d("fid valid " + fid);
            return true;
        }

        LogUtil.d("warnning: fid invalid " + fid);
        return false;
    }

    /**
     * Registers as a status of targetFid each member of fids that the remote actually has, in
     * array order; the target fid itself is added only if it appears in fids.
     */
    private void createStatusWithCurrentFid(Set<Integer> values, int targetFid, int[] fids) {
        for (int fid : fids) {
            if (values.contains(fid)) {
                mWaveFormACState.addKeyStatus(targetFid, fid);
            }
        }
    }

    /**
     * If the remote has a key carrying the target fid itself, that key becomes the only status;
     * otherwise each present member of fids is registered in array order, and nothing is
     * registered when no member is present.
     */
    private void createStatusWithOutCurrentFid(Set<Integer> values, int targetFid, int[] fids) {
        if (values.contains(targetFid)) {
            mWaveFormACState.addKeyStatus(targetFid, targetFid);
        } else {
            for (int fid : fids) {
                if (values.contains(fid)) {
                    mWaveFormACState.addKeyStatus(targetFid, fid);
                }
            }
        }
    }

    private boolean initWaveFormAC(IrData data) {
        if (data.keys == null || data.keys.isEmpty()) {
            LogUtil.e("Invalid keys");
            return false;
        }

        mWaveFormACState = new WaveFormACState();
        // A set, so duplicate fids in the key list count once.
        Set<Integer> values = new HashSet<Integer>();
        for (int i = 0; i < data.keys.size(); i++) {
            values.add(data.keys.get(i).fid);
        }

        // Modes (group 2) and wind speeds (group 5) prefer a dedicated key with the group fid and
        // fall back to individual keys; the two wind directions always register their individual
        // keys.
        createStatusWithOutCurrentFid(values, 2, WaveFormACStatusDefine.MODES);
        createStatusWithOutCurrentFid(values, 5, WaveFormACStatusDefine.WIND_SPEEDS);
        createStatusWithCurrentFid(values, FUNCTION_UD_WIND, WaveFormACStatusDefine.V_WINDS);
        createStatusWithCurrentFid(values, FUNCTION_LR_WIND, WaveFormACStatusDefine.H_WINDS);
        // Returns true even when no group received any status.
        return true;
    }

    /**
     * 波形AC使用
     */
    public IrData.IrKey getWaveFormACPattern(int fid) {
        // Returns null when no data or keys are loaded, and also when no key carries the resolved
        // fid.
        if (mIRData == null || mIRData.keys == null || mIRData.keys.isEmpty()) {
            LogUtil.e("keys is null");
            return null;
        }

        // For a group fid the current status is read first and only then advanced with
        // changeKeyStatus, so the key returned is the one current at the time of the call and the
        // next call for that group sees the advanced status.
        if (mWaveFormACState != null && mWaveFormACState.hasKey(fid)) {
            int state = mWaveFormACState.getKeyStatus(fid);
            mWaveFormACState.changeKeyStatus(fid);
            fid = state;
        }
        for (IrData.IrKey key : mIRData.keys) {
            if (key.fid == fid) {
                return key;
            }
        }
        return null;
    }

    private IrData getRemoteIrData(int remoteid) {
        // Prefers the IrData already attached to the device's panel and only queries
        // IRControl.getIrDataByDeviceid when that yields null.
        IrData remoteIrData = getDataFormCache(remoteid);
        if (remoteIrData == null) {
            LogUtil.d("从数据库获取空调数据");
            remoteIrData = IRControl.i().getIrDataByDeviceid(remoteid);
        }
        return remoteIrData;
    }

    /**
     * 获取空调的IRData
     */
    private IrData getDataFormCache(int remoteId) {
        // A missing device, a missing panel or missing panel data each yields null, which sends
        // getRemoteIrData to its fallback.
        Device device = IRControl.i().getDeviceById(remoteId);
        if (device == null) {
            LogUtil.e("device is null");
            return null;
        }
        IRPannel irPannel = device.getIRPannel();
        if (irPannel == null) {
            LogUtil.e("irPannel is null");
            return null;
        }
        return irPannel.getIRData();
    }

    public void onResume() {
        kkacManagerV2.onResume();
    }

    public void onPause() {
        kkacManagerV2.onPause();
    }

    public String getACIRPattern() {
        return kkacManagerV2.getACIRPattern();
    }

    public int[] getACIRPatternIntArray() {
        return kkacManagerV2.getACIRPatternIntArray();
    }

    /**
     * 谨慎使用
     */
    public ACStateV2 getACStateV2() {
        return kkacManagerV2.getAcStateV2();
    }

    public void setACStateV2(ACStateV2 state) {
        kkacManagerV2.setAcState(state);
    }

    public String getACStateV2InString() {
        return kkacManagerV2.getACStateV2InString();
    }

    /**
     * 通过字符串恢复到当前的调控状态
     *
     * @param state
     */
    public void setACStateV2FromString(String state) {
        kkacManagerV2.setACStateV2FromString(state);
    }

    /**
     * 创建一个匹配用的ACState
     */
    public static ACStateV2 createMatchACState(HashMap<Integer, String> keys) {
        // Static, so matching code can build a state without a loaded remote or an inner engine.
        return new ACStateV2(0, keys, 1);
    }

    public boolean stateIsEmpty() {
        return kkacManagerV2.stateIsEmpty();
    }

    /**
     * 保存匹配到当前的调控状态
     */
    public void saveRemoteSate(int deviceid) {
        String state = getACStateV2InString();
        LogUtil.d("空调保存的状态：" + state);
        // An empty state string is not written, so a previously saved state is kept instead of
        // being cleared.
        if (TextUtils.isEmpty(state)) {
            return;
        }
        ACRemoteStateDao.i().saveOrUpdateState(deviceid, state);
    }

    /**
     * 切换空调的开关机状态
     */
    public void changePowerState() {
        kkacManagerV2.changePowerState();
    }

    /**
     * 获取空调的开关机状态
     *
     * @return 0 开机
     * 1 关机
     */
    public int getPowerState() {
        return kkacManagerV2.getPowerState();
    }

    /**
     * 设置当前的开关机状态
     *
     * @param power 是否要开机
     */
    public void setPowerState(boolean power) {
        // Maps true to 0 and false to 1, the same encoding getPowerState documents (0 on, 1 off).
        kkacManagerV2.changePowerState(power ? 0 : 1);
    }

    /**
     * 获取空调当前的模式
     */
    public ACModelV2 getACCurModel() {
        return kkacManagerV2.getACCurModel();
    }

    /**
     * 获取空调当前的模式
     */
    public int getCurModelType() {
        return kkacManagerV2.getCurModelType();
    }

    /**
     * 切换空调的模式
     */
    public void changeACModel() {
        kkacManagerV2.changeACModel();
    }

    /**
     * 设置目标模式
     */
    public boolean changeACTargetModel(int model) {
        return kkacManagerV2.changeACTargetModel(model);
    }

    /**
     * 判断是否支持目标模式
     *
     * @param model 目标模式
     * @return true 支持
     */
    public boolean isContainsTargetModel(int model) {
        return kkacManagerV2.isContainsTargetModel(model);
    }

    /**
     * 获取当前的上下风向的种类
     *
     * @return 风向的种类
     */
    public ACStateV2.UDWindDirectType getCurUDDirectType() {
        return kkacManagerV2.getCurUDDirectType();
    }

    /**
     * 获取当前的上下风向
     *
     * @return 当前的上下风向
     */
    public int getCurUDDirect() {
        return kkacManagerV2.getCurUDDirect();
    }

    /**
     * 切换空调的上下风向
     */
    public void changeUDWindDirect(ACStateV2.UDWindDirectKey key) {
        kkacManagerV2.changeUDWindDirect(key);
    }

    /**
     * 设置目标的风向
     *
     * @param direct 风向的角度
     * @return 是否设置成功
     */
    public boolean setTargetUDWindDirect(int direct) {
        return kkacManagerV2.setTargetUDWindDirect(direct);
    }

    /**
     * 上下风向是否可以控制
     *
     * @return 是否可以控制
     */
    public boolean isUDWindDirectCanControl() {
        ACStateV2.UDWindDirectType type = kkacManagerV2.getCurUDDirectType();
        // Only UDDIRECT_ONLY_SWING blocks control; any other type, null included, counts as
        // controllable, because equals on the enum constant returns false for null.
        return !ACStateV2.UDWindDirectType.UDDIRECT_ONLY_SWING.equals(type);
    }

    /**
     * 切换上下风向的按键
     */
    public void changeUDWindDirect() {
        // Cycles the up-down direction by choosing which key, FIX or SWING, to press on the inner
        // engine; a remote with no direction list is left unchanged.
        List<Integer> udWindDirectList = kkacManagerV2.getUDWindDirectList();
        if (udWindDirectList == null || udWindDirectList.size() == 0) {
            return;
        }

        // A current direction of 0 takes this branch: FIX is pressed unless the remote supports
        // only swing, in which case nothing happens.
        if (getCurUDDirect() == 0) {
            if (!ACStateV2.UDWindDirectType.UDDIRECT_ONLY_SWING.equals(getCurUDDirectType())) {
                kkacManagerV2.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
            }
        } else {
            // indexOf returns -1 for a value not in the list, which never equals size - 1, so an
            // unknown direction presses FIX.
            int index = udWindDirectList.indexOf(getCurUDDirect());
            // At the last listed direction SWING is pressed, except on fix-only remotes where FIX
            // is pressed again; e.g. with list [1, 2, 3], current 3 presses SWING and current 2
            // presses FIX.
            if (index == udWindDirectList.size() - 1) {
                if (ACStateV2.UDWindDirectType.UDDIRECT_ONLY_FIX.equals(getCurUDDirectType())) {
                    kkacManagerV2.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
                } else {
                    kkacManagerV2.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_SWING);
                }
            } else {
                kkacManagerV2.changeUDWindDirect(ACStateV2.UDWindDirectKey.UDDIRECT_KEY_FIX);
            }
        }
    }

    /**
     * 切换上下风向图标的状态
     */
    public void changeUDFlabellumState() {
        // Delegates to the no-argument changeUDWindDirect, so icon taps follow the same cycle.
        changeUDWindDirect();
    }

    /**
     * 获取上下扇页指示的文字
     *
     * @return 文字对应的符号
     */
    public int getUDFlabellumState() {
        return kkacManagerV2.getCurUdWindDirectSymbol();
    }

    /**
     * 获取当前的上下风向
     */
    private int getUDFlabellumToDirect() {
        return kkacManagerV2.getCurUDDirect();
    }

    /**
     * 判断风速是否可以被修改
     */
    public boolean isWindSpeedCanControl() {
        return kkacManagerV2.isWindSpeedCanControl();
    }

    /**
     * 获取当前风速的ID
     */
    public int getCurWindSpeed() {
        return kkacManagerV2.getCurWindSpeed();
    }

    /**
     * 切换到下一个风速的ID
     */
    public int changeWindSpeed() {
        return kkacManagerV2.changeWindSpeed();
    }

    /**
     * 设置目标的风速
     *
     * @param windspeedID 目标风速
     * @return 设置是否成功
     */
    public boolean setTargetWindSpeed(int windspeedID) {
        return kkacManagerV2.setTargetWindSpeed(windspeedID);
    }

    /**
     * 判断温度是否可以被修改
     */
    public boolean isTempCanControl() {
        return kkacManagerV2.isTempCanControl();
    }

    /**
     * 获取当前温度
     */
    public int getCurTemp() {
        return kkacManagerV2.getCurTemp();
    }

    /**
     * 升高温度
     */
    public int increaseTmp() {
        return kkacManagerV2.increaseTmp();
    }

    /**
     * 降低温度
     */
    public int decreaseTmp() {
        return kkacManagerV2.decreaseTmp();
    }

    /**
     * @param tempDegress 目标温度
     * @return 设置是否成功
     */
    public boolean setTargetTemp(int tempDegress) {
        return kkacManagerV2.setTargetTemp(tempDegress);
    }

    /**
     * 获取最小温度
     *
     * @return 最小温度
     */
    public int getMinTemp() {
        return kkacManagerV2.getMinTemp();
    }

    /**
     * 获取最大温度
     *
     * @return 最大温度
     */
    public int getMaxTemp() {
        return kkacManagerV2.getMaxTemp();
    }

    /**
     * 过滤掉Expand中不合法的按键
     *
     * @param keyList 包含expand键的列表
     * @return 过滤之后的空调expand键
     */
    public ArrayList<IrData.IrKey> getExpandKeys(ArrayList<IrData.IrKey> keyList) {
        // The result is never null; it stays empty when keyList is null or empty or when the
        // current model has no expand keys.
        ArrayList<IrData.IrKey> keys = new ArrayList<IrData.IrKey>();
        Map<Integer, ACExpandKey> mMap = getACCurModel().getExpandKeyMap();
        if (keyList != null && keyList.size() > 0 && mMap.size() > 0) {
            keys = new ArrayList<>();
            for (IrData.IrKey key : keyList) {
                int curKeyId = key.fid;
                //fid 为 22、9、10 的按键不返回
                if (curKeyId == 22 || curKeyId == 9 || curKeyId == 10) {
                    continue;
                }
                //返回的Expand中，剔除那些不在任何模式中支持的Key
                ACExpandKey ac = mMap.get(curKeyId);
                // A key is kept only if the current model's map has an entry for its fid with a
                // non-empty supported-model list; the order follows keyList.
                if (ac != null && ac.getSupportModelList().size() != 0) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /**
     * 获取Expand
     */
    public ArrayList<KKIrKey> getExtKeys() {
        ArrayList<KKIrKey> extKeys = new ArrayList<KKIrKey>();
        // Unlike getExpandKeys, this reads the inner engine's expand keys instead of a passed list
        // and does not check supported models; only fids 22, 9 and 10 are dropped.
        List<IrData.IrKey> keyList = kkacManagerV2.getExpandKeys();
        if (keyList != null && keyList.size() > 0) {
            for (IrData.IrKey key : keyList) {
                int curKeyId = key.fid;
                if (curKeyId == 22 || curKeyId == 9 || curKeyId == 10) {
                    continue;
                }
                // Each IrKey becomes a KKIrKey built from its name, fid and key value, in the
                // original order.
                extKeys.add(new KKIrKey(key.fname, curKeyId, key.fkey));
            }
        }
        return extKeys;
    }

    public boolean isExpandCanUse(int fid) {
        return kkacManagerV2.isExpandCanUse(fid);
    }

    public boolean isUsedAtCurPower(int fid) {
        return kkacManagerV2.isUsedAtCurPower(fid);
    }

    public boolean isUsedAcCurModel(int fid) {
        return kkacManagerV2.isUsedAcCurModel(fid);
    }

    /**
     * 扩展按键状态获取
     *
     * @param fid
     * @return -1代表不可用
     */
    public int getExpandKeyState(int fid) {
        return kkacManagerV2.getExpandKeyState(fid);
    }

    /**
     * 改变对应的Expand的状态
     *
     * @param fid 按键的fid
     */
    public void changeExpandKeyState(int fid) {
        kkacManagerV2.changeExpandKeyState(fid);
    }

    /**
     * 用来判断该key是否可关闭
     *
     * @param fid 目标key的fid
     * @return true代表可关闭
     */
    public boolean isExpandKeyCanClose(int fid) {
        return kkacManagerV2.isExpandKeyCanClose(fid);
    }

    /**
     * 用来判断该key是否只有一种状态
     *
     * @param fid
     */
    public boolean isSingleStateKey(int fid) {
        return kkacManagerV2.isSingleStateKey(fid);
    }

    /**
     * 用来判断该key是否有两种以上的状态
     *
     * @param fid
     */
    public boolean isMoreTwoStateKey(int fid) {
        return kkacManagerV2.isMoreTwoStateKey(fid);
    }

    /**
     * 获取指定Expand Key支持的模式
     *
     * @param fid
     */
    public List<Integer> getExpandKeySupportModel(int fid) {
        return kkacManagerV2.getExpandKeySupportModel(fid);
    }

    /**
     * 判断定时是否可用
     *
     * @return true 可以使用
     */
    public boolean isTimeingCanUse() {
        return kkacManagerV2.isTimeingCanUse();
    }

    /**
     * 判断是否已经设置定时了
     *
     * @return true 已经设置定时
     */
    public boolean isHsBeenSet() {
        return kkacManagerV2.isTimingBeenSet();
    }

    /**
     * 操作定时
     *
     * @param time 定时操作
     */
    public void operateTimeing(int time) {
        kkacManagerV2.operateTimeing(time);
    }

    /**
     * 获取显示的定时时间
     */
    public int getDisplayTime(int type) {
        return kkacManagerV2.getDisplayTime(type);
    }

    /**
     * 增加
     */
    public int increaseTime(int type) {
        return kkacManagerV2.increaseTime(type);
    }

    /**
     * 减少
     */
    public int decreaseTime(int type) {
        return kkacManagerV2.decreaseTime(type);
    }

    /**
     * 对应的Timeing的获取
     */
    public long getTimeingEndTime(int type) {
        return kkacManagerV2.getTimeingEndTime(type);
    }

    /**
     * 定时检测
     */
    public void timeingCheck() {
        kkacManagerV2.timeingCheck();
    }

    /**
     * 获取所有的扩展按键状态
     */
    private SparseIntArray getAllExpandKeyState() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        for (Map.Entry<Integer, ACExpandKey> entry : getACStateV2().getExpandKeysMap().entrySet()) {
            ACExpandKey expandKey = entry.getValue();
            //如果当前的扩展键是单个状态，且这次不与当前的匹配Id相同，则跳过添加
            if (expandKey.keyIsSingleState() && kkacManagerV2.getFunctionId() != expandKey.getFid()) continue;

            int state = expandKey.getExpandKeyState(getPowerState(), getACStateV2().getCurModelType());
            if (state != -1) sparseIntArray.append(expandKey.getFid(), state);
        }

        //定时不存于Expand中
        if (getACStateV2().timeingIsCanUse()) {
            ACTimeKey timeKey = getACStateV2().getCurTimeKey();
            int times = timeKey.getCurSetTime();

            //当前功能不是定时键(10、9)时，取剩余时间
            if (kkacManagerV2.getFunctionId() != 10 && kkacManagerV2.getFunctionId() != 9) {
                times = getACStateV2().cutTimeing();
            }

            sparseIntArray.append(timeKey.getFid(), times);
        }

        return sparseIntArray;
    }

    /**
     * 获取拼接的String
     */
    private String getStringByExpandKey(SparseIntArray sparseIntArray) {
        if (sparseIntArray == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        int key, value;
        for (int i = 0; i < sparseIntArray.size(); i++) {
            key = sparseIntArray.keyAt(i);
            value = sparseIntArray.get(key);
            if (key == FUNCTION_LR_WIND) {
                sb.append("左右扇叶风向：" + getLRFlabellumState() + "," + "左右风向状态：" + value).append("\n");
            } else {
                sb.append(key).append("=").append(value).append("\n");
            }

        }
        return sb.toString();
    }

    /**
     * 判断是否是一个更新的码库
     */
    public boolean isUpgradeIR(IrData irData) {
        return kkacManagerV2.isUpgradeIR(irData);
    }

    /**
     * 空调的底层发送方法
     */
    public boolean sendIR() {
        int[] keyPulse = getACIRPatternIntArray();
        // Sends the pattern built by the inner engine, which initAC loads only for combined codes,
        // at the frequency stored by initAC.
        return IRManager.i().sendIr(mFrequency, keyPulse, 300L);
    }

    public int[] getKeypulse() {
        return getACIRPatternIntArray();
    }

    public int getKeyFrequency() {
        return mFrequency;
    }

    /**
     * 判断左右风向是否可以使用
     *
     * @return true 可以使用
     */
    public boolean isLRWindDirectCanUsed() {
        // False unless a state exists, its expand-key map is non-null and that map contains fid
        // 0x15 (21); support in the current mode is not checked here.
        boolean isUsed = false;
        ACStateV2 acStateV2 = kkacManagerV2.getAcStateV2();
        if (acStateV2 != null) {
            Map<Integer, ACExpandKey> expandMap = acStateV2.getExpandKeysMap();
            if (expandMap != null) {
                isUsed = expandMap.containsKey(FUNCTION_LR_WIND);
            }
        }
        return isUsed;
    }

    /**
     * 切换左右风向的按键的状态
     */
    public void changeLRWindDirectState() {
        changeExpandKeyState(FUNCTION_LR_WIND);
    }

    /**
     * 获取左右风向按键的当前的状态
     *
     * @return 单一状态键则1，否则为扩展键状态
     */
    public int getLRWindDirectState() {
        int lrAngelState = getExpandKeyState(FUNCTION_LR_WIND);
        // Single-state keys always report 1, whatever getExpandKeyState returned, including -1.
        if (isSingleStateKey(FUNCTION_LR_WIND)) {
            lrAngelState = 1;
        }
        return lrAngelState;
    }

    /**
     * 切换左右风向的指示的状态
     */
    public void changeLRFlabellumState() {
        // Advances the state only when isExpandCanUse allows it, unlike changeLRWindDirectState,
        // which forwards unconditionally.
        if (kkacManagerV2.isExpandCanUse(FUNCTION_LR_WIND)) {
            kkacManagerV2.changeExpandKeyState(FUNCTION_LR_WIND);
        }
    }

    /**
     * 获取左右风向指示的文字
     */
    public int getLRFlabellumState() {
        return kkacManagerV2.getCurLrWindDirectSymbol();
    }

    /**
     * 判断上下风扇的按键是否可被控制
     */
    public boolean isSingleUDWindDirectKeyCanControl() {
        return kkacManagerV2.isSingleUDWindDirectKeyCanControl();
    }

    /**
     * 循环改变上下风扇的状态
     */
    public void changeSingleUDWindDirect() {
        kkacManagerV2.changeSingleUDWindDirect();
    }

    /**
     * Extends the engine class of the same simple name in package com.hzy.tvmao and adds
     * setAcState, which guards mRemoteId and mAcStateV2 inherited from it.
     */
    public static class KKACManagerIn extends com.hzy.tvmao.KKACManagerV2 {
        public void setAcState(ACStateV2 state) {
            // A replacement is refused only when the incoming state and remote id are both
            // positive and disagree.
            if (state != null && state.getAsid() > 0 && mRemoteId > 0) {
                // E.g. an incoming asid of 5 with mRemoteId 7 throws, while an asid of 0 or an
                // mRemoteId of 0 lets any state through.
                if (state.getAsid() != mRemoteId) {
                    throw new IllegalArgumentException("ACStateV2 中的rid跟IrData中的rid不匹配");
                }
            }
            // A null state passes the guard and is stored as is.
            mAcStateV2 = state;
        }
    }
}
