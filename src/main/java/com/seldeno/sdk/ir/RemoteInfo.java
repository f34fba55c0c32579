package com.seldeno.sdk.ir;

import java.io.Serializable;

/**
 * Value object for a remote; equals and hashCode cover all five fields, so changing a field while
 * the object sits in a hash set breaks lookups.
 */
public class RemoteInfo implements Serializable, Cloneable {
    /**
     * ID
     */
    public String code;

    /**
     * 品牌名称
     */
    public String brand;

    /**
     * 型号
     */
    public String model;

    /**
     * 国家代码
     */
    public String region;

    /**
     * 遥控器类型
     */
    public short type;

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getRegion() {
        return region;
    }

    public short getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteInfo that = (RemoteInfo) o;

        if (type != that.type) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        return region != null ? region.equals(that.region) : that.region == null;

    }

    /**
     * Must stay consistent with equals: the same fields, and null counted as 0.
     */
    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        result = 31 * result + (int) type;
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setType(short type) {
        this.type = type;
    }
}
