package com.huawei.remotecontroller.appfeature;

import java.util.List;

/**
 * 类型信息.
 *
 */
public class ChannelType {

    /**
     * channel type id.
     */
    private int mId;

    /**
     * channel type name.
     */
    private String mName;

    /**
     * channels list.
     */
    private List<Channel> mChannels;

    /**
     * channel is favourite or not.
     */
    private boolean mIsFavourite = false;

    /**
     * 构造函数.
     */
    public ChannelType() {
    }

    /**
     * 构造函数.
     * @param id 整型
     * @param name 字符串型
     * @param channels 频道列表
     */
    public ChannelType(int id, String name, List<Channel> channels) {
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.mId = id;
        this.mName = name;
        this.mChannels = channels;
    }

    /**
     * 得到频道类型ID.
     * @return 整型
     */
    public int getId() {
        return mId;
    }

    /**
     * 设置频道类型ID.
     * @param id 频道类型ID
     */
    public void setId(int id) {
        this.mId = id;
        return;
    }

    /**
     * 得到频道类型名称.
     * @return 字符串型频道类型名称
     */
    public String getName() {
        return mName;
    }

    /**
     * 设置频道类型名称.
     * @param name 字符串
     */
    public void setName(String name) {
        this.mName = name;
        return;
    }

    /**
     * 得到频道列表.
     * @return 频道列表
     */
    public List<Channel> getChannels() {
        // Returns the stored list itself, which may be null if none was given.
        return mChannels;
    }

    /**
     * 设置频道列表.
     * @param channels 频道列表
     */
    public void setChannels(List<Channel> channels) {
        this.mChannels = channels;
        return;
    }

    /**
     * 该频道类型是否为收藏频道.
     * @return boolean
     */
    public boolean isFavourite() {
        // False unless setIsFavourite(true) was called; neither constructor sets it.
        return mIsFavourite;
    }

    /**
     * 要设置该频道类型是否为收藏频道,要传入该标志位.
     * @param isFavourite 标志位
     */
    public void setIsFavourite(boolean isFavourite) {
        this.mIsFavourite = isFavourite;
        return;
    }
}
