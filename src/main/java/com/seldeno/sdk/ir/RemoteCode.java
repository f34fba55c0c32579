/*
 * Holds one IR code of a remote as a remote id, a tag and the code value kept encrypted, with the
 * plain code decrypted on each getCode call.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

public class RemoteCode implements Serializable, Cloneable {

    public int remoteId; //遥控器id
    public int tag; // 标签
    /**
     * Kept exactly as stored; getCode decrypts it on each call and can throw if decryption fails.
     */
    public String encryptedValue;


    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Equality and hashCode both use the raw stored encryptedValue, not its decrypted form.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RemoteCode that = (RemoteCode) obj;

        if (remoteId != that.remoteId) return false;
        if (tag != that.tag) return false;
        return encryptedValue != null ? encryptedValue.equals(that.encryptedValue) : that.encryptedValue == null;

    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals using the usual multiplier of 31, so equal
        // codes always share a hash.
        int result = remoteId;
        result = 31 * result + tag;
        result = 31 * result + (encryptedValue != null ? encryptedValue.hashCode() : 0);
        return result;
    }

    public int getTag() {
        return tag;
    }

    public String getCode() throws Exception {
        return CryptoUtil.decryptString(encryptedValue);
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }
}
