/*
 * Plain data holder for one device record, with public fields, getters and setters, and a toString
 * that prints every field. Both constructors set the same defaults: deviceId "-1", photoId and
 * orderId 0, order FIRST, not favorite and empty photoData.
 */
package com.huawei.android.remotecontroller.app;

import com.google.gson.annotations.SerializedName;

public class DeviceDto {

    public long id;

    public String deviceId;

    public String name;

    public String deviceType;

    public String lookupKey;

    public long photoId;

    public int orderId;

    public ORDER order;

    public boolean isFavorite;

    public String photoData;

    public enum ORDER {
        @SerializedName("FIRST")
        FIRST,
        @SerializedName("SECOND")
        SECOND,
        @SerializedName("THIRD")
        THIRD,
        @SerializedName("FOURTH")
        FOURTH
    }

    /**
     * Uses id 0 and empty name, type and lookup key; Gson calls a no-argument constructor when one
     * exists, so fields missing from the JSON keep these defaults.
     */
    public DeviceDto() {
        this(0, "", "", "");
    }

    public DeviceDto(long id, String name, String deviceType, String lookupKey) {
        this.id = id;
        this.name = name;
        // Stays "-1" until setDeviceId replaces it.
        this.deviceId = "-1";
        this.deviceType = deviceType;
        this.lookupKey = lookupKey;
        this.photoId = 0;
        this.orderId = 0;
        this.order = ORDER.FIRST;
        this.isFavorite = false;
        this.photoData = "";
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getLookupKey() {
        return this.lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getPhotoId() {
        return this.photoId;
    }

    public String getPhotoData() {
        return photoData;
    }

    public void setPhotoId(long photo) {
        this.photoId = photo;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }

    public ORDER getOrder() {
        return this.order;
    }

    public void setOrder(ORDER order) {
        this.order = order;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    @Override
    public String toString() {
        // Produces the class name followed by comma-separated name:value pairs, e.g.
        // "...DeviceDto,id:0,deviceId:-1,name:,..." for a default object; a null field prints as
        // "null".
        return this.getClass().getName()
            + ","
            + "id:"
            + this.getId()
            + ","
            + "deviceId:"
            + this.getDeviceId()
            + ","
            + "name:"
            + this.getName()
            + ","
            + "deviceType:"
            + this.getDeviceType()
            + ","
            + "lookupKey:"
            + this.getLookupKey()
            + ","
            + "orderId:"
            + this.getOrderId()
            + ","
            + "photoId:"
            + this.getPhotoId()
            + ","
            + "photoData:"
            + this.getPhotoData()
            + ","
            + "order:"
            + this.getOrder()
            + ","
            + "isFavorite:"
            + this.isFavorite();
    }
}
