package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Equality and hash cover remoteId, functionId and the encoded pulse, not the decoded pulse.
 */
public class KeyCode2 implements Serializable, Cloneable {
    public int remoteId;
    public int functionId;
    public String encodedPulse;

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    /**
     * Decrypts on every call; nothing is cached.
     */
    public String decodePulse() throws Exception {
        return CryptoUtil.decryptString(encodedPulse);
    }

    public void setEncodedPulse(String encodedPulse) {
        this.encodedPulse = encodedPulse;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyCode2 keyCode2 = (KeyCode2) o;

        if (remoteId != keyCode2.remoteId) return false;
        if (functionId != keyCode2.functionId) return false;
        return encodedPulse != null ? encodedPulse.equals(keyCode2.encodedPulse) : keyCode2.encodedPulse == null;

    }

    @Override
    public int hashCode() {
        int result = remoteId;
        result = 31 * result + functionId;
        result = 31 * result + (encodedPulse != null ? encodedPulse.hashCode() : 0);
        return result;
    }
}
