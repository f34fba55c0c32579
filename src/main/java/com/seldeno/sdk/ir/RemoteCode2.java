package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Holds the code and name only in encoded form; decodeCode and decodeName decrypt them on each
 * call.
 */
public class RemoteCode2 implements Serializable, Cloneable {
    public String encodedCode;
    public String encodedName;
    public String remark;

    public String getEncodedCode() {
        return encodedCode;
    }

    public int decodeCode() throws Exception {
        return CryptoUtil.decryptInt(encodedCode);
    }

    public String decodeName() throws Exception {
        return CryptoUtil.decryptString(encodedName);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setEncodedCode(String encodedCode) {
        this.encodedCode = encodedCode;
    }

    public void setEncodedName(String encodedName) {
        this.encodedName = encodedName;
    }

    /**
     * Equality compares the encoded strings, so two records with the same decoded values but
     * different encodings are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteCode2 that = (RemoteCode2) o;

        if (encodedCode != null ? !encodedCode.equals(that.encodedCode) : that.encodedCode != null)
            return false;
        if (encodedName != null ? !encodedName.equals(that.encodedName) : that.encodedName != null)
            return false;
        return remark != null ? remark.equals(that.remark) : that.remark == null;

    }

    /**
     * Uses the same three fields as equals, so equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        int result = encodedCode != null ? encodedCode.hashCode() : 0;
        result = 31 * result + (encodedName != null ? encodedName.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        return result;
    }
}
