package com.hzy.tvmao.ir.control.objects;

/**
 * A key of a device: numeric fid, string fkey, and names in three languages.
 */
public class DeviceKey {

    private int fid;

    private String cn_name, tw_name, en_name, fkey;

    /**
     * Instantiates a new device key.
     * 
     * @param fid
     *            the fid
     * @param fkey
     *            the fkey
     * @param cn_name
     *            the cn_name
     * @param tw_name
     *            the tw_name
     * @param en_name
     *            the en_name
     */
    public DeviceKey(int fid, String fkey, String cn_name, String tw_name, String en_name) {
        this.fid = fid;
        this.cn_name = cn_name;
        this.tw_name = tw_name;
        this.en_name = en_name;
        this.fkey = fkey;
    }

    /**
     * Gets the fid.
     * 
     * @return the fid
     */
    public int getFid() {
        return fid;
    }

    /**
     * Gets the cn_name.
     * 
     * @return the cn_name
     */
    public String getCn_name() {
        return cn_name;
    }

    /**
     * Gets the tw_name.
     * 
     * @return the tw_name
     */
    public String getTw_name() {
        return tw_name;
    }

    /**
     * Gets the en_name.
     * 
     * @return the en_name
     */
    public String getEn_name() {
        return en_name;
    }

    /**
     * Gets the fkey.
     * 
     * @return the fkey
     */
    public String getFkey() {
        return fkey;
    }
}
