package com.huawei.remotecontroller.appfeature;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 节目项.
 *
 */
public class EpgItem implements Parcelable {

    /**
     * EpgItem不向远程按键提醒.
     */
    public static final int NOT_BESPEAKED = 0;

    /**
     * 远程按键已经提醒EpgItem.
     */
    public static final int BESPEAKED = 1;

    /**
     * EpgItem已经添加到预约提醒列表当中，但是尚未向远程按键提醒.
     */
    public static final int PENDDING = 2;

    /**
     * 无效值.
     */
    private static final String INVALID_VALUE =  "";

    /**
     * 无效的整型值.
     */
    private static final int INVALID_NUM =  -1;

    /**
     * 该类为parcelable的实现类.
     * 该类的CREATOR对象是实现parcelable接口的必要部分
     */
    public static final Parcelable.Creator<EpgItem> CREATOR =
            new Parcelable.Creator<EpgItem>() {
                @Override
                public EpgItem createFromParcel(Parcel parcel) {
                    return new EpgItem(parcel);
                }

                @Override
                public EpgItem[] newArray(int size) {
                    return new EpgItem[size];
                }
            };

    /**
     * id.
     */
    private String mId;

    /**
     * name.
     */
    private String mName;

    /**
     * property,may be NVOD.
     */
    private String mProperty;

    /**
     * next epg item name.
     */
    private String mNextProgramName;

    /**
     * 节目的类型.
     */
    private ProgramType mProgramType;

    /**
     * start time.
     */
    private long mStartTime;

    /**
     * end time.
     */
    private long mEndTime;


    /**
     * program.
     */
    private Program mProgram;

    /**
     * 对应的频道.
     */
    private Channel mChannel;


    /**
     * 是否已经提醒过遥控器.
     */
    private int mBespeakState;

    /**
     * 构造函数.
     */
    public EpgItem() {
    }

    /**
     * @param parcel 对象
     */
    public EpgItem(Parcel parcel) {
        // A null parcel leaves every field null or 0, including a null channel, program type and
        // program.
        readFromParcel(parcel);
    }

    /**
     * @param name 字符串类型
     * @param startTime 长整型
     * @param endTime 长整型
     */
    public EpgItem(String name, long startTime, long endTime) {
        this.mName = name;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    /**
     * 获取节目ID.
     * @return 字符串类型
     */
    public String getId() {
        return mId;
    }

    /**
     * 设置节目ID.
     * @param id 字符串类型
     */
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * 获取下一个节目名称.
     * @return 字符串类型
     */
    public String getNextProgramName() {
        return mNextProgramName;
    }

    /**
     * 设置下一个节目名称.
     * @param nextProgramName 字符串类型
     */
    public void setNextProgramName(String nextProgramName) {
        this.mNextProgramName = nextProgramName;
    }

    /**
     * 获取节目开始时间.
     * @return 长整型
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * 设置节目开始时间.
     * @param startTime 长整型
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * 获取节目结束时间.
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
    }

    /**
     * Getter.
     * @return mProgram.
     */
    public Program getProgram() {
        return mProgram;
    }

    /**
     * Setter.
     * @param program program.
     */
    public void setProgram(Program program) {
        mProgram = program;
    }

    /**
     * Getter.
     * @return mName.
     */
    public String getName() {
        return mName;
    }

    /**
     * Setter.
     * @param name name.
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Getter.
     *
     * @return mProperty.
     */
    public String getProperty() {
        return mProperty;
    }

    /**
     * Setter.
     *
     * @param property property.
     */
    public void setProperty(String property) {
        mProperty = property;
    }

    /**
     * Getter method for programtype.
     * @return value of mProgramType.
     */
    public ProgramType getProgramType() {
        return mProgramType;
    }

    /**
     * Setter method for program type.
     * @param programType to be set as mProgramType.
     */
    public void setProgramType(ProgramType programType) {
        mProgramType = programType;
    }

    /**
     * Gets channel info.
     * @return a Channel object.
     */
    public Channel getChannel() {
        return mChannel;
    }

    /**
     * Sets channel info.
     * @param channel the channel info.
     */
    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    /**
     * Gets whether the epgItem has bespeaked remote.
     * @return the value of mBespeakState.
     */
    public int getBespeakState() {
        // Expected to be NOT_BESPEAKED, BESPEAKED or PENDDING; the setter does not check the
        // value.
        return mBespeakState;
    }

    /**
     * Sets whether the epgItem has bespeaked remote.
     * @param bespeakState to mBespeakState.
     */
    public void setBespeakState(int bespeakState) {
        this.mBespeakState = bespeakState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将节目项的数据写入parcel对象.
     * @param parcel 对象
     * @param flag   整型
     * @return void  无返回值
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // With a null parcel nothing is written.
        if (parcel == null) {
            return;
        }

        // The field order here is the wire format; readFromParcel must read the same sequence.
        parcel.writeString(mId);
        parcel.writeString(mName);
        parcel.writeString(mNextProgramName);
        parcel.writeLong(mStartTime);
        parcel.writeLong(mEndTime);
        parcel.writeString(mProperty);
        parcel.writeInt(mBespeakState);

        // Only the channel's ID, TV ID, name and logo URL are written. Its program names and times
        // are not, so they come back null and 0 after unparcelling.
        if (mChannel != null) {
            parcel.writeInt(mChannel.getId());
            parcel.writeInt(mChannel.getTvId());
            parcel.writeString(mChannel.getName());
            parcel.writeString(mChannel.getLogoUrl());
        } else {
            // The no-channel case writes the -1 marker and two strings, one fewer value than the
            // present case. The reader skips exactly these two strings after seeing -1.
            parcel.writeInt(INVALID_NUM);
            parcel.writeString(INVALID_VALUE);
            parcel.writeString(INVALID_VALUE);
        }

        // A missing program type is written as -1 and an empty name.
        if (getProgramType() != null) {
            parcel.writeInt(getProgramType().getProgramTypeId());
            parcel.writeString(getProgramType().getName());
        } else {
            parcel.writeInt(INVALID_NUM);
            parcel.writeString(INVALID_VALUE);
        }

        // Only the program's ID and snapshot are written; a missing program becomes two empty
        // strings.
        if (mProgram != null) {
            parcel.writeString(mProgram.getId());
            parcel.writeString(mProgram.getSnapshot());
        } else {
            parcel.writeString(INVALID_VALUE);
            parcel.writeString(INVALID_VALUE);
        }

        return;
    }

    /**
     * 从parcel中获取节目项数据.
     * @param parcel 对象
     * @return void  无返回值
     */
    private void readFromParcel(Parcel parcel) {
        if (parcel == null) {
            return;
        }

        // Must follow the same order as writeToParcel: three strings, two longs, a string, an int,
        // then the channel, program type and program blocks.
        mId = parcel.readString();
        mName = parcel.readString();
        mNextProgramName = parcel.readString();
        mStartTime = parcel.readLong();
        mEndTime = parcel.readLong();
        mProperty = parcel.readString();
        mBespeakState = parcel.readInt();

        int channelId = parcel.readInt();
        // A channel ID of -1 marks the no-channel form, so the two placeholder strings are read
        // and dropped to stay aligned.
        if (channelId != INVALID_NUM) {
            Channel channel = new Channel();
            channel.setId(channelId);
            channel.setTvId(parcel.readInt());
            channel.setName(parcel.readString());
            channel.setLogoUrl(parcel.readString());
            setChannel(channel);
        } else {
            parcel.readString();
            parcel.readString();
            setChannel(null);
        }

        // A ProgramType is always created here, even when -1 and "" were written for none. After a
        // round trip getProgramType() is never null.
        int programTypeId = parcel.readInt();
        ProgramType programType = new ProgramType();
        programType.setProgramTypeId(programTypeId);
        programType.setName(parcel.readString());

        // Likewise a Program is always created, holding empty strings when none was written.
        Program program = new Program();
        program.setId(parcel.readString());
        program.setSnapshot(parcel.readString());
        setProgram(program);

        setProgramType(programType);

        return;
    }



    @Override
    public String toString() {
        // Returns the ID alone, which may be null.
        return mId;
    }
}
