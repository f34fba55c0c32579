package com.hzy.tvmao;

import android.text.TextUtils;

import com.hzy.tvmao.ir.ac.ACModelV2;
import com.hzy.tvmao.ir.ac.ACStateV2;
import com.hzy.tvmao.ir.ac.DiscreteValue;
import com.hzy.tvmao.utils.IrDataUtil;
import com.hzy.tvmao.utils.JSONUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.IrData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Air-conditioner engine for key-named IR data (type 2): it keeps an ACStateV2 and sends the key
 * named after the state: "power_off" when off, else "M{mode}_T{temp}_S{speed}" (parts without a
 * value left out), else "power_on". There are no direction, expand or timer keys in this form.
 */
public class KKACManagerV2 {
    private static final String KEY_POWER_ON = "power_on";
    private static final String KEY_POWER_OFF = "power_off";
    private static final int POWER_ON = 0;
    private static final int POWER_OFF = 1;
    private static final int NO_SWING = -1;

    protected ACStateV2 mAcStateV2;
    protected int mRemoteId;
    private IrData mIrData;
    /**
     * Last changed function: 1 power, 2 mode, 3/4 temperature up/down, 5 fan speed.
     */
    private int mFunctionId;

    public void initIRData(IrData irData) {
        mIrData = irData;
        mRemoteId = irData.rid;
        if (mAcStateV2 == null || (mAcStateV2.getAsid() > 0 && mAcStateV2.getAsid() != irData.rid)) {
            mAcStateV2 = new ACStateV2(irData.rid, irData.exts, 1);
        }
    }

    public ACStateV2 getAcStateV2() {
        return mAcStateV2;
    }

    public String getACStateV2InString() {
        if (mAcStateV2 == null) {
            return "";
        }
        return JSONUtil.sGson.toJson(mAcStateV2);
    }

    /**
     * An empty or invalid string keeps the current state, or starts one from the held IrData.
     */
    public void setACStateV2FromString(String state) {
        ACStateV2 restored = null;
        if (!TextUtils.isEmpty(state)) {
            try {
                restored = JSONUtil.sGson.fromJson(state, ACStateV2.class);
            } catch (Exception e) {
                LogUtil.w("invalid ac state", e);
            }
        }
        if (restored != null) {
            mAcStateV2 = restored;
        } else if (mAcStateV2 == null && mIrData != null) {
            mAcStateV2 = new ACStateV2(mIrData.rid, mIrData.exts, 1);
        }
    }

    public boolean stateIsEmpty() {
        return mAcStateV2 == null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /************************************************************** 电源 */
    public void changePowerState() {
        changePowerState(mAcStateV2.getPower() == POWER_ON ? POWER_OFF : POWER_ON);
    }

    public void changePowerState(int power) {
        mAcStateV2.setPower(power);
        mFunctionId = 1;
    }

    public int getPowerState() {
        return mAcStateV2.getPower();
    }

    /************************************************************** 模式 */
    public void changeACModel() {
        mAcStateV2.nextModel();
        mFunctionId = 2;
    }

    public boolean changeACTargetModel(int model) {
        if (!mAcStateV2.setCurModelType(model)) {
            return false;
        }
        mFunctionId = 2;
        return true;
    }

    public boolean isContainsTargetModel(int model) {
        return mAcStateV2.hasModel(model);
    }

    public int getCurModelType() {
        return mAcStateV2.getCurModelType();
    }

    public ACModelV2 getACCurModel() {
        return new ACModelV2();
    }

    /************************************************************** 温度 */
    public boolean isTempCanControl() {
        return !mAcStateV2.getCurTemp().getValList().isEmpty();
    }

    public int getCurTemp() {
        return mAcStateV2.getCurTemp().getCur();
    }

    public int increaseTmp() {
        mFunctionId = 3;
        return step(mAcStateV2.getCurTemp(), 1, false);
    }

    public int decreaseTmp() {
        mFunctionId = 4;
        return step(mAcStateV2.getCurTemp(), -1, false);
    }

    public boolean setTargetTemp(int temp) {
        return setTarget(mAcStateV2.getCurTemp(), temp);
    }

    public int getMinTemp() {
        List<Integer> list = mAcStateV2.getCurTemp().getValList();
        return list.isEmpty() ? -1 : Collections.min(list);
    }

    public int getMaxTemp() {
        List<Integer> list = mAcStateV2.getCurTemp().getValList();
        return list.isEmpty() ? -1 : Collections.max(list);
    }

    /************************************************************** 风速 */
    public boolean isWindSpeedCanControl() {
        return !mAcStateV2.getCurSpeed().getValList().isEmpty();
    }

    public int getCurWindSpeed() {
        return mAcStateV2.getCurSpeed().getCur();
    }

    public int changeWindSpeed() {
        mFunctionId = 5;
        return step(mAcStateV2.getCurSpeed(), 1, true);
    }

    public boolean setTargetWindSpeed(int speed) {
        return setTarget(mAcStateV2.getCurSpeed(), speed);
    }

    /**
     * Moves cur to the neighbouring allowed value, clamped at the ends or, with cyclic, wrapping;
     * returns the new value (-1 when nothing is allowed).
     */
    private static int step(DiscreteValue value, int direction, boolean cyclic) {
        List<Integer> list = value.getValList();
        if (list.isEmpty()) {
            return -1;
        }
        int index = list.indexOf(value.getCur()) + direction;
        if (cyclic) {
            index = (index + list.size()) % list.size();
        } else {
            index = Math.max(0, Math.min(list.size() - 1, index));
        }
        value.setCur(list.get(index));
        return value.getCur();
    }

    private static boolean setTarget(DiscreteValue value, int target) {
        if (!value.getValList().contains(target)) {
            return false;
        }
        value.setCur(target);
        return true;
    }

    /************************************************************** 风向 */
    public ACStateV2.UDWindDirectType getCurUDDirectType() {
        return mAcStateV2.getUDType();
    }

    public int getCurUDDirect() {
        return mAcStateV2.getUDDirect();
    }

    public List<Integer> getUDWindDirectList() {
        List<Integer> list = new ArrayList<Integer>();
        list.add(0);
        return list;
    }

    public void changeUDWindDirect(ACStateV2.UDWindDirectKey key) {
    }

    public boolean setTargetUDWindDirect(int direct) {
        return false;
    }

    /**
     * This form has no swing key: a symbol outside 0..5, which the status map reports as 8 (none).
     */
    public int getCurUdWindDirectSymbol() {
        return NO_SWING;
    }

    public int getCurLrWindDirectSymbol() {
        return NO_SWING;
    }

    public boolean isSingleUDWindDirectKeyCanControl() {
        return false;
    }

    public void changeSingleUDWindDirect() {
    }

    /************************************************************** 扩展键 */
    public List<IrData.IrKey> getExpandKeys() {
        return new ArrayList<IrData.IrKey>();
    }

    public boolean isExpandCanUse(int fid) {
        return false;
    }

    public void changeExpandKeyState(int fid) {
    }

    public int getExpandKeyState(int fid) {
        return -1;
    }

    public boolean isExpandKeyCanClose(int fid) {
        return false;
    }

    public boolean isUsedAtCurPower(int fid) {
        return false;
    }

    public boolean isUsedAcCurModel(int fid) {
        return false;
    }

    public boolean isSingleStateKey(int fid) {
        return false;
    }

    public boolean isMoreTwoStateKey(int fid) {
        return false;
    }

    public List<Integer> getExpandKeySupportModel(int fid) {
        return new ArrayList<Integer>();
    }

    public int getFunctionId() {
        return mFunctionId;
    }

    /************************************************************** 定时 */
    public boolean isTimeingCanUse() {
        return false;
    }

    public boolean isTimingBeenSet() {
        return false;
    }

    public void operateTimeing(int time) {
    }

    public int getDisplayTime(int type) {
        return 0;
    }

    public int increaseTime(int type) {
        return 0;
    }

    public int decreaseTime(int type) {
        return 0;
    }

    public long getTimeingEndTime(int type) {
        return 0;
    }

    public void timeingCheck() {
    }

    public boolean isUpgradeIR(IrData irData) {
        return false;
    }

    /************************************************************** 波形 */
    public int[] getACIRPatternIntArray() {
        String pulse = getACIRPattern();
        if (pulse == null) {
            return null;
        }
        return IrDataUtil.i().getIRPatterns(pulse);
    }

    /**
     * Pulse text of the key for the current state, or null when the remote has no such key.
     */
    public String getACIRPattern() {
        if (mAcStateV2 == null) {
            return null;
        }
        if (mAcStateV2.getPower() == POWER_OFF) {
            return findPulse(KEY_POWER_OFF);
        }
        StringBuilder name = new StringBuilder("M").append(mAcStateV2.getCurModelType());
        if (getCurTemp() != -1) {
            name.append("_T").append(getCurTemp());
        }
        if (getCurWindSpeed() != -1) {
            name.append("_S").append(getCurWindSpeed());
        }
        String pulse = findPulse(name.toString());
        return pulse != null ? pulse : findPulse(KEY_POWER_ON);
    }

    private String findPulse(String fkey) {
        if (mIrData == null || mIrData.keys == null) {
            return null;
        }
        for (IrData.IrKey key : mIrData.keys) {
            if (fkey.equals(key.fkey)) {
                return key.pulse;
            }
        }
        return null;
    }
}
