/*
 * Describes one remote: its ids, device type, name and brand. Depending on the constructor used,
 * it also holds either a list of KKIrKey entries or no keys at all. irtype is set by the
 * constructor, to WAVEFORM (1) for the key-list form and COMBINED (2) for the other, but every
 * field also has a setter, so callers can change it afterwards.
 */
package com.seldeno.huawei.sdk.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 遥控器数据标准定义格式,请勿修改此类 Remote class
 */
public class KKRemote implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 按键红外码是波形
     */
    public static final int IRCODE_TYPE_WAVEFORM = 1;

    /**
     * 按键红外码是组合码
     */
    public static final int IRCODE_TYPE_COMBINED = 2;

    /**
     * 遥控器ID
     */
    private int remoteId;

    /**
     * 遥控器的红外码类型，可能是单独的波形码或者组合码(wave code or combo ir code)
     */
    private int irtype;

    /**
     * 家电类型
     */
    private int devicetype;
    /**
     * 家电id
     */
    private int deviceid;

    /**
     * 遥控器的名字
     */
    private String name;

    /**
     * 品牌id
     */
    private int brand_id;
    
    private KKDeviceBrand brand;

    /**
     * 此遥控器的所有按键
     */
    private List<KKIrKey> KKIrKeys;

    /**
     * 生成一个波形码类型的KKRemote，带有按键列表
     */
    public KKRemote(int deviceid, int remoteId, int devicetype, String name,
            KKDeviceBrand brand, List<KKIrKey> KKIrKeys) {
        // For this form, KKIrKeys refers to the caller's list itself, so later changes to that
        // list show up in this remote.
        super();
        this.remoteId = remoteId;
        this.deviceid = deviceid;
        this.devicetype = devicetype;
        this.name = name;
        this.brand = brand;
        this.KKIrKeys = KKIrKeys;
        this.irtype = IRCODE_TYPE_WAVEFORM;
    }

    /**
     * 生成一个组合码类型的KKRemote
     */
    public KKRemote(int deviceid, int remoteId, int devicetype, String name,
            KKDeviceBrand brand, int brand_id) {
        super();
        this.remoteId = remoteId;
        this.deviceid = deviceid;
        this.devicetype = devicetype;
        this.name = name;
        this.brand = brand;
        // This form leaves KKIrKeys null, so getKKIrKeys returns null until setKKIrKeys is called;
        // check getIrtype before reading the keys.
        this.irtype = IRCODE_TYPE_COMBINED;
    }

    
    public KKDeviceBrand getBrand() {
        return brand;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public int getIrtype() {
        return irtype;
    }

    public List<KKIrKey> getKKIrKeys() {
        return KKIrKeys;
    }

    public String getName() {
        return name;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setBrand(KKDeviceBrand brand) {
        this.brand = brand;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    /**
     * No check ties the new value to the two constants or to the key list, so irtype and KKIrKeys
     * can disagree after a change.
     */
    public void setIrtype(int irtype) {
        this.irtype = irtype;
    }

    public void setKKIrKeys(List<KKIrKey> KKIrKeys) {
        this.KKIrKeys = KKIrKeys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public int getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(int deviceid) {
        this.deviceid = deviceid;
    }

}
