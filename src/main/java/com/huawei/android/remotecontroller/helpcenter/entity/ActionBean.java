/*
 * Holds one help-grid entry: its id and key, its logo and title resource ids, and its page count
 * kept as the text read from XML. The constructor sets every field and the getters only read them.
 */
package com.huawei.android.remotecontroller.helpcenter.entity;

/**
 * Help Center数据类，用来保存主页grid区域，每个子项的数据
 */
public class ActionBean {
    /**
     * Action编号
     */
    public int id;

    /**
     * Action背景图或动画
     */
    public int logo;

    /**
     * Action标题
     */
    public int title;

    public String key;

    /**
     * Stored as text; callers parse it, so a non-numeric value fails only at parse time.
     */
    public String totalPage;

    public ActionBean(int id, String key, int logo, int title, String totalPage) {
        this.id = id;
        this.key = key;
        this.logo = logo;
        this.title = title;
        this.totalPage = totalPage;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getLogo() {
        return logo;
    }

    public int getTitle() {
        return title;
    }

    public String getTotalPage() {
        return totalPage;
    }
}
