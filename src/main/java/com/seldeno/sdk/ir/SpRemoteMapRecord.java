package com.seldeno.sdk.ir;

/**
 * One row of SpRemoteMap. Ids stay encrypted; getRemoteId decrypts the remote id.
 */
public class SpRemoteMapRecord {

    private String spId;
    private String cityId;
    private String areaId;
    private String remoteId;
    private int rank;

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getEncryptedRemoteId() {
        return remoteId;
    }

    /**
     * The encrypted area id; encryptInt(0) marks a row for the whole city.
     */
    public String getEncryptedAreaId() {
        return areaId;
    }

    /**
     * The rank of the row within its area.
     */
    public int getValue() {
        return rank;
    }

    public int getRank() {
        return rank;
    }

    public int getRemoteId() throws Exception {
        return CryptoUtil.decryptInt(remoteId);
    }
}
