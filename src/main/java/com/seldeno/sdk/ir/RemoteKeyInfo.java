/*
 * Holds one brand-to-remote mapping and compares instances by value over all five public fields,
 * so they can serve as hash keys. decodeRemoteId decrypts the stored remote id through CryptoUtil
 * on every call and keeps no result.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * One RcBrandRemoteMap row; encryptedRemoteId stays encrypted until decodeRemoteId is called.
 */
public class RemoteKeyInfo implements Serializable, Cloneable {

    /**
     * 设备类型ID
     */
    public int deviceTypeId;
    /**
     * 品牌ID（加密）
     */
    public String brandId;
    /**
     * 加密的遥控器ID*
     */
    public String encryptedRemoteId;
    /**
     * 排序
     */
    public int rank;
    /**
     * 国家代码
     */
    public String country;

    /**
     * 设备类型ID
     */
    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * 解密的遥控器ID*
     */
    public int decodeRemoteId() throws Exception {

        // A decryption failure in CryptoUtil propagates to the caller as an Exception.
        return CryptoUtil.decryptInt(this.encryptedRemoteId);
    }

    /**
     * 设置加密的遥控器ID*
     */
    public void setEncryptedRemoteId(String encryptedRemoteId) {
        this.encryptedRemoteId = encryptedRemoteId;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals a RemoteKeyInfo.
        // String fields compare by content, and two nulls count as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteKeyInfo that = (RemoteKeyInfo) o;

        if (deviceTypeId != that.deviceTypeId) return false;
        if (rank != that.rank) return false;
        if (brandId != null ? !brandId.equals(that.brandId) : that.brandId != null) return false;
        if (encryptedRemoteId != null ? !encryptedRemoteId.equals(that.encryptedRemoteId) : that.encryptedRemoteId != null) return false;
        return country != null ? country.equals(that.country) : that.country == null;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with a multiplier of 31, so equal objects hash
        // alike. Changing a field while the object is in a hash set changes its hash.
        int result = deviceTypeId;
        result = 31 * result + (brandId != null ? brandId.hashCode() : 0);
        result = 31 * result + (encryptedRemoteId != null ? encryptedRemoteId.hashCode() : 0);
        result = 31 * result + rank;
        result = 31 * result + (country != null ? country.hashCode() : 0);
        return result;
    }

    /**
     * 品牌ID（加密）
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * 排序
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * 排序
     */
    public int getRank() {
        return this.rank;
    }

    /**
     * 国家代码
     */
    public void setCountry(String country) {
        this.country = country;
    }

}
