/*
 * Carries one IR signal as a pulse string, a carrier frequency and a key type, and converts the
 * pulse on demand. getData encrypts it through EncryptDataUtil, and getPattern parses it into an
 * int pattern through IrDataUtil. Neither result is cached, so each call recomputes from the
 * current pulse.
 */
package com.seldeno.huawei.sdk.match.bean;

import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;
import com.hzy.tvmao.utils.IrDataUtil;

import java.io.Serializable;

/**
 * 定义了一套红外波形的标准格式，请勿修改此类
 */
public class KKInfrared implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 按键类型 - 未定义
     */
    public  static final int KEYTYPE_NULL = -1;
    
    /**
     * 按键类型 - 待机(off)
     */
    public  static final int KEYTYPE_OFF = 0;
    /**
     * 按键类型 - 开机(on)
     */
    public  static final int KEYTYPE_ON = 1;

    /**
     * 按键类型
     */
    private int keyType;

    /**
     * 原始的红外波形数据
     */
    private String pulse;

    /**
     * 红外波形的频率
     */
    private int fre;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public String getPulse() {
        return pulse;
    }

    public void setPulse(String pulse) {
        this.pulse = pulse;
    }

    public int getFre() {
        return fre;
    }

    public void setFre(int fre) {
        this.fre = fre;
    }

    public KKInfrared(int keyType, String pulse, int fre) {
        this.keyType = keyType;
        this.pulse = pulse;
        this.fre = fre;
    }

    /**
     * This form sets the key type to KEYTYPE_NULL (-1) rather than leaving it at 0, which would
     * mean KEYTYPE_OFF.
     */
    public KKInfrared(String pulse, int fre) {
        this.keyType = KEYTYPE_NULL;
        this.pulse = pulse;
        this.fre = fre;
    }

    /**
     * 获得加密的data
     */
    public byte[] getData() {
        return EncryptDataUtil.encString(pulse);
    }

    /**
     * 获得未加密的Pattern
     */
    public int[] getPattern() {
        return IrDataUtil.i().getIRPatterns(pulse);
    }

}
