package com.seldeno.sdk.ir;

/**
 * One row of RcRemoteController; param is the plain IrDevice pattern, or null.
 */
public class RemoteRecord {

    private String remoteId;
    private int frequency;
    private short type;
    private byte[] param;

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    /**
     * The pulse pattern of the remote, which is its param blob.
     */
    public byte[] getPulseData() {
        return param;
    }
}
