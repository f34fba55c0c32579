package com.seldeno.sdk.ir;

import java.io.Serializable;

public class RemoteCode implements Serializable, Cloneable {

    public int brandId; //品牌id
    public int rank; // 优先级
    public String code;


    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Equality and hashCode both use the raw stored code, not its decrypted form.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RemoteCode that = (RemoteCode) obj;

        if (brandId != that.brandId) return false;
        if (rank != that.rank) return false;
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        int result = brandId;
        result = 31 * result + rank;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }

    public int getRank() {
        return rank;
    }

    /**
     * The field holds encrypted text; this decrypts on each call and throws if decryption fails.
     */
    public String getCode() throws Exception {
        return CryptoUtil.decryptString(code);
    }

    public void setCode(String code) {
        this.code = code;
    }
}
