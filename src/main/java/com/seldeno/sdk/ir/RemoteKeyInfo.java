package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * One remote key row; keyCode stays encrypted until decodeKeyCode is called.
 */
public class RemoteKeyInfo implements Serializable, Cloneable {

    /**
     * 遥控器ID
     */
    public int remoteId;
    /**
     * 按键名
     */
    public String keyName;
    /**
     * 加密的红外编码*
     */
    public String keyCode;
    /**
     * 按键类型
     */
    public int keyType;
    /**
     * 按键值
     */
    public String keyValue;

    /**
     * 遥控器ID
     */
    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    /**
     * 解密的红外编码*
     */
    public int decodeKeyCode() throws Exception {

        return CryptoUtil.decryptInt(this.keyCode);
    }

    /**
     * 设置加密的红外编码*
     */
    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * All five fields take part in equality, and hashCode uses the same fields so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteKeyInfo that = (RemoteKeyInfo) o;

        if (remoteId != that.remoteId) return false;
        if (keyType != that.keyType) return false;
        if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) return false;
        if (keyCode != null ? !keyCode.equals(that.keyCode) : that.keyCode != null) return false;
        return keyValue != null ? keyValue.equals(that.keyValue) : that.keyValue == null;
    }

    @Override
    public int hashCode() {
        int result = remoteId;
        result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
        result = 31 * result + (keyCode != null ? keyCode.hashCode() : 0);
        result = 31 * result + keyType;
        result = 31 * result + (keyValue != null ? keyValue.hashCode() : 0);
        return result;
    }

    /**
     * 按键名
     */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * 按键类型
     */
    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    /**
     * 按键类型
     */
    public int getKeyType() {
        return this.keyType;
    }

    /**
     * 按键值
     */
    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

}
