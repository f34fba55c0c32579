package com.huawei.remotecontroller.appfeature;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道信息.
 *
 */
public class Channel implements Parcelable {

    /**
     * Channel ID; for a Channel inside an EpgItem, EpgItem's parcel uses -1 here to mean "no
     * channel".
     */
    private int mId;

    private int mTvId;

    private String mName;

    private String mLogoUrl;

    private String mCurrentProgramName;

    private String mNextProgramName;

    private long mStartTime;

    private long mEndTime;

    /**
     * 该类为parcelable的实现类.
     * 该类的CREATOR对象是实现parcelable接口的必要部分
     */
    public static final Parcelable.Creator<Channel> CREATOR =
            new Parcelable.Creator<Channel>() {
                @Override
                public Channel createFromParcel(Parcel parcel) {
                    return new Channel(parcel);
                }

                @Override
                public Channel[] newArray(int size) {
                    return new Channel[size];
                }
            };

    /**
     * 构造函数.
     * @param parcel 对象
     */
    public Channel(Parcel parcel) {
        // A null parcel leaves every field at its default: zero IDs, null strings and zero times.
        readFromParcel(parcel);
    }

    /**
     * 构造函数.
     */
    public Channel() {
        // Empty strings, not null, for name and logo URL; program names stay null until set.
        this(0, 0, "", "");
    }

    /**
     * 构造函数.
     * @param id   整型
     * @param tvid 整型
     * @param name 字符串型
     * @param logoUrl 字符串型
     */
    public Channel(int id, int tvid, String name, String logoUrl) {
        // Program names and start and end times are not taken here; they keep null and 0 until
        // their setters run.
        this.mId = id;
        this.mTvId = tvid;
        this.mName = name;
        this.mLogoUrl = logoUrl;
    }

    /**
     * 得到频道ID.
     * @return 整型
     */
    public int getId() {
        return mId;
    }

    /**
     * 设置频道ID.
     * @param id 整型
     */
    public void setId(int id) {
        this.mId = id;
        return;
    }

    /**
     * 得到电视ID.
     * @return 整型
     */
    public int getTvId() {
        return mTvId;
    }

    /**
     * 设置电视ID.
     * @param tvid 整型
     */
    public void setTvId(int tvid) {
        this.mTvId = tvid;
        return;
    }

    /**
     *
     * 得到当前频道名称.
     * @return 字符串型
     */
    public String getName() {
        return mName;
    }

    /**
     * 设置当前频道名称.
     * @param name 字符串型
     */
    public void setName(String name) {
        this.mName = name;
        return;
    }

    /**
     * 获取频道LOG URL.
     * @return 字符串型
     */
    public String getLogoUrl() {
        return mLogoUrl;
    }

    /**
     * 设置频道LOG URL.
     * @param logoUrl 字符串型
     */
    public void setLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
        return;
    }

    /**
     * 得到当前节目名称.
     * @return 字符串型
     */
    public String getCurrentProgramName() {
        return mCurrentProgramName;
    }

    /**
     * 设置当前节目名称.
     * @param currentProgramName 字符串型
     */
    public void setCurrentProgramName(String currentProgramName) {
        this.mCurrentProgramName = currentProgramName;
        return;
    }

    /**
     * 得到下一个节目的名称.
     * @return 字符串型
     */
    public String getNextProgramName() {
        return mNextProgramName;
    }

    /**
     * 设置下一个节目名称.
     * @param nextProgramName 字符串型
     */
    public void setNextProgramName(String nextProgramName) {
        this.mNextProgramName = nextProgramName;
        return;
    }

    /**
     * 得到开始时间.
     * @return 长整型
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * 设置开始时间.
     * @param startTime 长整型
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
        return;
    }

    /**
     * 得到结束时间.
     * @return 长整型
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * 设置结束时间.
     * @param endTime 长整型
     */
    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
        return;
    }

    /**
     * 返回内容描述标志.
     * @return  整型
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将频道的数据写入parcel对象.
     * @param parcel 对象
     * @param flag   整型
     * @return void  无返回值
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // With a null parcel nothing is written, so a reader of the same parcel would find no
        // Channel data.
        if (parcel == null) {
            return;
        }
        // The write order is the wire format and must match readFromParcel field for field: two
        // ints, four strings, two longs.
        parcel.writeInt(mId);
        parcel.writeInt(mTvId);
        parcel.writeString(mName);
        parcel.writeString(mLogoUrl);
        parcel.writeString(mCurrentProgramName);
        parcel.writeString(mNextProgramName);
        parcel.writeLong(mStartTime);
        parcel.writeLong(mEndTime);
        return;
    }

    /**
     * 从parcel中获取频道数据.
     * @param parcel 对象
     * @return void  无返回值
     */
    private void readFromParcel(Parcel parcel) {
        if (parcel == null) {
            return;
        }
        // Reads in exactly the order writeToParcel wrote; reordering either side shifts every
        // later field.
        mId = parcel.readInt();
        mTvId = parcel.readInt();
        mName = parcel.readString();
        mLogoUrl = parcel.readString();
        mCurrentProgramName = parcel.readString();
        mNextProgramName = parcel.readString();
        mStartTime = parcel.readLong();
        mEndTime = parcel.readLong();
        return;
    }

}
