/*
 * Keeps one shared, lazily created record of the brand and remote chosen for a device, which
 * getInstance hands out. Each set*Data method fills the fields for one kind of lookup (TV, set-top
 * box, IPTV, set-top search) and resets some fields that kind does not use, such as setting
 * remotes to null. clear drops the shared record, so the next getInstance builds a fresh one with
 * default values.
 */
package com.hzy.tvmao.control.bean;

import com.seldeno.app.data.RemoteList;

public class BrandInfoBean {
    private static BrandInfoBean bean = null;
    public int comeFrom;

    public int brandid;
    public int areaid;
    public String brandname;
    public int iptv;
    public String remotes;
    public int brandtype;
    public RemoteList dataList;
    public int searchstb;
    public boolean isOpenOn; // 电视开关默认关闭
    public int spid;

    /**
     * Builds the instance on the first call and after clear(); otherwise returns the same object
     * every time.
     */
    public static BrandInfoBean getInstance() {
        if (bean == null) {
            bean = new BrandInfoBean();
        }

        return bean;
    }

    /**
     * Only clears remotes, so iptv, spid and dataList keep whatever earlier calls stored.
     */
    public void setSearchSTBata(int brandtype, String brandname, int brandid, int searchstb, int areaid) {
        this.brandid = brandid;
        this.brandname = brandname;
        this.brandtype = brandtype;
        this.searchstb = searchstb;
        this.areaid = areaid;
        this.remotes = null;
    }

    public void setAreaId(int areaId) {
        this.areaid = areaId;
    }

    /**
     * Sets brandid to -1 and leaves areaid, spid and dataList unchanged.
     */
    public void setIPTVData(int brandtype, String brandName, int iptvId, String stbName) {
        this.iptv = iptvId;
        this.remotes = stbName;
        this.brandtype = brandtype;
        this.brandname = brandName;
        this.brandid = -1;
    }

    public void setSTBData(int brandtype, String brandname, int areaId, int spId, int brandid, RemoteList dataList) {
        this.brandname = brandname;
        this.brandtype = brandtype;
        this.spid = spId;
        this.areaid = areaId;
        this.iptv = 0;
        this.remotes = null;
        this.dataList = dataList;
        this.brandid = brandid;
    }

    public void setTVData(int brandtype, String brandName, int brandId, RemoteList dataList) {
        this.brandid = brandId;
        this.brandname = brandName;
        this.brandtype = brandtype;
        this.iptv = 0;
        this.remotes = null;
        this.dataList = dataList;
    }

    /**
     * Only drops the static reference; beans already obtained keep their fields, and the next
     * getInstance returns a new bean.
     */
    public void clear() {
        bean = null;
    }
}
