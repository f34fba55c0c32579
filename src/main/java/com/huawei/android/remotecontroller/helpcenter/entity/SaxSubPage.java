package com.huawei.android.remotecontroller.helpcenter.entity;

/**
 * One infosubpage element of the help sub page xml, filled by SaxSubPageParseXml.
 */
public class SaxSubPage {
    /**
     * Help item id, the first attribute of the element.
     */
    public int id;

    /**
     * Group number, the second attribute; stored but never read.
     */
    public int group;

    public String key;

    /**
     * Page count as text, as it appears in the xml.
     */
    public String totalPage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }
}
