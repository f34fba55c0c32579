/*
 * Stores one remote key's id, an integer tag and the key value in encrypted form, with plain
 * setters. decodeValue decrypts the value with CryptoUtil on each call. equals and hashCode use
 * the three stored fields.
 */
package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Equality and hash cover remoteKeyId, tag and the encrypted value, not the decoded value.
 */
public class KeyCode2 implements Serializable, Cloneable {
    public int remoteKeyId;
    public int tag;
    public String encryptedValue;

    public void setRemoteKeyId(int remoteKeyId) {
        this.remoteKeyId = remoteKeyId;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Any CryptoUtil exception propagates; the result is not cached, so each call decrypts again.
     */
    public String decodeValue() throws Exception {
        return CryptoUtil.decryptString(encryptedValue);
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyCode2 keyCode2 = (KeyCode2) o;

        if (remoteKeyId != keyCode2.remoteKeyId) return false;
        if (tag != keyCode2.tag) return false;
        return encryptedValue != null ? encryptedValue.equals(keyCode2.encryptedValue) : keyCode2.encryptedValue == null;

    }

    @Override
    public int hashCode() {
        // The hash starts from remoteKeyId and mixes in tag and the encrypted value's hash with
        // the factor 31, matching the fields equals compares.
        int result = remoteKeyId;
        result = 31 * result + tag;
        result = 31 * result + (encryptedValue != null ? encryptedValue.hashCode() : 0);
        return result;
    }
}
