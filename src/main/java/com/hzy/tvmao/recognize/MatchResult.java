/*
 * Plain data holder for a recognition result: a top-level stip and left value paired with a list
 * of controllers entries. Each entry describes one candidate remote by id, brand names, url,
 * rtype, itype, device type id and name, a double score and its IrData. Nothing here computes or
 * checks values; fields are only set and read through accessors, and unset fields keep Java
 * defaults (0, 0.0 or null). setStip and the nested setItype return the object so calls can be
 * chained, while the other setters return void.
 */
package com.hzy.tvmao.recognize;

import com.seldeno.app.data.IrData;

import java.util.List;

public class MatchResult {

    private int stip;
    /**
     * Stays null until setControllers is called; the setter stores the given list reference and
     * the getter returns that same list.
     */
    private List<controllers> controllers;
    private int left;

    public List<controllers> getControllers() {
        return controllers;
    }

    public int getLeft() {
        return left;
    }

    public int getStip() {
        return stip;
    }

    public void setControllers(List<controllers> controllers) {
        this.controllers = controllers;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public MatchResult setStip(int stip) {
        this.stip = stip;
        return this;
    }

    /**
     * One candidate entry; score is stored exactly as given, with no range enforced here.
     */
    public static class controllers {
        private int remoteId;
        private List<String> brands;
        private String url;
        private int rtype;
        private int deviceTypeId;
        private String deviceTypeName;
        private double score;
        private IrData irData;
        private int itype;

        public List<String> getBrands() {
            return brands;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public IrData getIrData() {
            return irData;
        }

        public int getItype() {
            return itype;
        }

        public int getRemoteId() {
            return remoteId;
        }

        public int getRtype() {
            return rtype;
        }

        public double getScore() {
            return score;
        }

        public String getUrl() {
            return url;
        }

        public void setBrands(List<String> brands) {
            this.brands = brands;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setIrData(IrData irData) {
            this.irData = irData;
        }

        /**
         * Returns this, unlike the other setters of this class, so setItype can start a chain.
         */
        public controllers setItype(int itype) {
            this.itype = itype;
            return this;
        }

        public void setRemoteId(int remoteId) {
            this.remoteId = remoteId;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Empty nested type with no members; the brands field above is a List of String, not of
         * this type.
         */
        public static class brands {
        }
    }
}
