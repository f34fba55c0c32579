/*
 * Holds a city entry: its id and name stay encrypted, and its province id is kept as plain text.
 * equals and hashCode compare the three stored strings, so equality follows the encrypted forms,
 * not the decoded city values.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Holds the city id and city name only in encrypted form; decodeCityId and decodeCityName decrypt
 * them on each call.
 */
public class RemoteCode2 implements Serializable, Cloneable {
    public String encryptedCityId;
    public String encryptedCityName;
    public String provinceId;

    public String getEncryptedCityId() {
        return encryptedCityId;
    }

    /**
     * Each call decrypts again through CryptoUtil; exceptions from decryption reach the caller.
     */
    public int decodeCityId() throws Exception {
        return CryptoUtil.decryptInt(encryptedCityId);
    }

    public String decodeCityName() throws Exception {
        return CryptoUtil.decryptString(encryptedCityName);
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setEncryptedCityId(String encryptedCityId) {
        this.encryptedCityId = encryptedCityId;
    }

    public void setEncryptedCityName(String encryptedCityName) {
        this.encryptedCityName = encryptedCityName;
    }

    /**
     * All three fields must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteCode2 that = (RemoteCode2) o;

        if (encryptedCityId != null ? !encryptedCityId.equals(that.encryptedCityId) : that.encryptedCityId != null)
            return false;
        if (encryptedCityName != null ? !encryptedCityName.equals(that.encryptedCityName) : that.encryptedCityName != null)
            return false;
        return provinceId != null ? provinceId.equals(that.provinceId) : that.provinceId == null;

    }

    /**
     * Combines the same three fields as equals, using the factor 31, with 0 for null, so equal
     * objects always share a hash.
     */
    @Override
    public int hashCode() {
        int result = encryptedCityId != null ? encryptedCityId.hashCode() : 0;
        result = 31 * result + (encryptedCityName != null ? encryptedCityName.hashCode() : 0);
        result = 31 * result + (provinceId != null ? provinceId.hashCode() : 0);
        return result;
    }
}
