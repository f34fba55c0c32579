/*
 * Holds a remote-control entry whose id and name exist only in encrypted form, plus plain city and
 * province ids. decodeId and decodeName decrypt on every call through CryptoUtil. equals and
 * hashCode compare the stored encrypted strings, so two entries whose fields decrypt the same but
 * are encrypted differently are not equal.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

public class ControlInfo implements Serializable, Cloneable {
    public String encodedId;
    public String encodedName;
    public String cityId;
    public String provinceId;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setEncodedId(String encodedId) {
        this.encodedId = encodedId;
    }

    public void setEncodedName(String encodedName) {
        this.encodedName = encodedName;
    }

    /**
     * Decrypts encodedId each time it is called; nothing is cached, and any CryptoUtil failure
     * propagates to the caller.
     */
    public int decodeId() throws Exception {
        return CryptoUtil.decryptInt(encodedId);
    }

    public String decodeName() throws Exception {
        return CryptoUtil.decryptString(encodedName);
    }

    /**
     * All four fields must match, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ControlInfo that = (ControlInfo) o;

        if (encodedId != null ? !encodedId.equals(that.encodedId) : that.encodedId != null)
            return false;
        if (encodedName != null ? !encodedName.equals(that.encodedName) : that.encodedName != null)
            return false;
        if (provinceId != null ? !provinceId.equals(that.provinceId) : that.provinceId != null) return false;
        return cityId != null ? cityId.equals(that.cityId) : that.cityId == null;
    }

    /**
     * Uses the same four fields as equals, so equal objects always give the same hash.
     */
    @Override
    public int hashCode() {
        int result = encodedId != null ? encodedId.hashCode() : 0;
        result = 31 * result + (encodedName != null ? encodedName.hashCode() : 0);
        result = 31 * result + (cityId != null ? cityId.hashCode() : 0);
        result = 31 * result + (provinceId != null ? provinceId.hashCode() : 0);
        return result;
    }
}
