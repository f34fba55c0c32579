/*
 * Serializable device record made of type constants, descriptive fields and a list of panels that
 * PannelDao loads on demand. The first call to getPannels, getIPPannel or getIRPannel runs
 * initPannels. initPannels fills the list and, for each IR panel, also fetches that panel's sub
 * panel. getTypeNameZH turns a device type code into its Chinese label.
 */
package com.hzy.tvmao.ir.control.objects;

import com.hzy.tvmao.model.db.dao.PannelDao;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {

    private static final long serialVersionUID = -4552993655300776670L;

    /**
     * Device type codes 1 to 10; getTypeNameZH switches on these values.
     */
    public static final int STB = 1;

    public static final int TV = 2;

    public static final int BOX = 3;

    public static final int DVD = 4;

    public static final int AC = 5;

    public static final int PROJECTOR = 6;

    public static final int AV = 7;

    public static final int FAN = 8;

    public static final int SLR_CAMERA = 9;

    public static final int LIGHT = 10;

    public static final int IRCODE_TYPE_WAVEFORM = 1;

    public static final int IRCODE_TYPE_COMBINED = 2;

    public static final int SP_TYPE_LINE_STB = 0;
    public static final int SP_TYPE_IPTV = 1;
    public static final int SP_TYPE_DVBS = -1;
    public static final int SP_ID_DVBS = -1234;

    /**
     * Null means the panels have not been loaded; each getter checks for this before reading the
     * list.
     */
    private List<Pannel> mPannels;

    /**
     * Set by initPannels or setSubIRPannel; getSubPannel returns it without triggering a load.
     */
    private IRPannel mSubIRPannel;

    private int deviceId;

    private String deviceName;

    private int deviceType;

    private int rank, irType;

    private String brandName, model;

    private int brandId;

    public Device() {
    }

    /**
     * Replaces the panel list with a fresh query. If there are several IR panels, the sub panel of
     * the last one overwrites the earlier ones. If there are none, mSubIRPannel keeps whatever
     * value it had before.
     */
    public void initPannels() {

        mPannels = PannelDao.getInstance().getPannelsByDeviceId(deviceId);
        for (Pannel p : mPannels) {
            if (p instanceof IRPannel) {
                mSubIRPannel = (IRPannel) PannelDao.getInstance().getSubPannelByPannelId(p.getPannelId());
            }
        }
    }

    public List<Pannel> getPannels() {

        if (mPannels == null) {
            initPannels();
        }

        return mPannels;
    }

    /**
     * Gets the IP pannel.
     * 
     * @return the IP pannel
     */
    public IPPannel getIPPannel() {

        if (mPannels == null) {
            initPannels();
        }

        // Returns the first IPPannel in list order, or null when the device has none.
        for (Pannel pannel : mPannels) {
            if (pannel instanceof IPPannel) {
                return (IPPannel) pannel;
            }
        }

        return null;
    }

    public IRPannel getIRPannel() {

        if (mPannels == null) {
            initPannels();
        }

        // Returns the first IRPannel in list order, or null. The sub panel is kept separately in
        // mSubIRPannel.
        for (Pannel pannel : mPannels) {
            if (pannel instanceof IRPannel) {
                return (IRPannel) pannel;
            }
        }

        return null;
    }

    /**
     * Returns null until initPannels or setSubIRPannel has run, even when panels exist in the
     * database.
     */
    public IRPannel getSubPannel() {
        return mSubIRPannel;
    }

    public void setSubIRPannel(IRPannel subIRPannel) {
        this.mSubIRPannel = subIRPannel;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Sets the rank that getRank returns and that Room sorts devices by.
     */
    public void setDeviceRank(int rank) {
        this.rank = rank;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getIrType() {
        return irType;
    }

    public void setIrType(int irType) {
        this.irType = irType;
    }

    @Override
    public String toString() {
        return "Device [mPannels=" + mPannels + ", mSubIRPannel=" + mSubIRPannel + ", deviceId=" + deviceId
                + ", deviceName=" + deviceName + ", deviceType=" + deviceType + ", rank=" + rank + ", brandName="
                + brandName + ", brandId=" + brandId + ", model=" + model + ", irType=" + irType + "]";
    }

    /**
     * Any code that matches no case, for example 0 or 11, gets an empty string.
     */
    public static String getTypeNameZH(int type) {

        String typeName = "";
        switch (type) {
        case Device.STB:
            typeName = "机顶盒";
            break;
        case Device.TV:
            typeName = "电视";
            break;
        case Device.BOX:
            typeName = "盒子";
            break;
        case Device.DVD:
            typeName = "DVD";
            break;
        case Device.AC:
            typeName = "空调";
            break;
        case Device.PROJECTOR:
            typeName = "投影仪";
            break;
        case Device.AV:
            typeName = "功放";
            break;
        case Device.FAN:
            typeName = "风扇";
            break;
        case Device.LIGHT:
            typeName = "灯泡";
            break;
        case Device.SLR_CAMERA:
            typeName = "单反";
            break;
        }
        return typeName;
    }

}
