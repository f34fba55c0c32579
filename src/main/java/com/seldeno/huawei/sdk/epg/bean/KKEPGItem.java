/*
 * A Parcelable holder for one scheduled program entry: its id, display name, the following
 * program's name, start and end times as longs, a property string, a booking state taken from the
 * three constants, and links to its channel, program and program type. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR builds instances
 * through that constructor. A field added to one side must be added at the same position on the
 * other.
 */
package com.seldeno.huawei.sdk.epg.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 节目的实体类
 */
public class KKEPGItem implements Parcelable {

	/** 未预约状态 */
	public static final int BESPEAKED_NOT = 0;

	/** 预约成功状态 */
	public static final int BESPEAKED = 1;

	/** 预约中状态 */
	public static final int PENDDING = 2;

	/** 节目单唯一标示 */
	private String id;

	/** 节目单名称 */
	private String name;

	/**
	 * Name of the program that follows this one; DataFormatFactory.fromProgramPlayingInfo fills it
	 * from the playing info's next-program field.
	 */
	private String nextProgramName;

	/** 节目单开始播放时间 */
	private long start;

	/** 节目单结束播放时间 */
	private long end;

	/** 节目单属性 */
	private String property;

	/** 节目单所属频道 */
	private KKChannel KKChannel;

	/** 节目单预约状态 */
	private int bespeakState;

	/** 节目单所属节目 */
	private KKProgram KKProgram;

	/** 节目单所属节目类型 */
	private KKProgramType KKProgramType;

	public KKEPGItem() {
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNextProgramName() {
		return nextProgramName;
	}

	public void setNextProgramName(String nextProgramName) {
		this.nextProgramName = nextProgramName;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public int getBespeakState() {
		return bespeakState;
	}

	public void setBespeakState(int bespeakState) {
		this.bespeakState = bespeakState;
	}

	public KKChannel getKKChannel() {
		return KKChannel;
	}

	public void setKKChannel(KKChannel KKChannel) {
		this.KKChannel = KKChannel;
	}

	public KKProgram getKKProgram() {
		return KKProgram;
	}

	public void setKKProgram(KKProgram KKProgram) {
		this.KKProgram = KKProgram;
	}

	public KKProgramType getKKProgramType() {
		return KKProgramType;
	}

	public void setKKProgramType(KKProgramType KKProgramType) {
		this.KKProgramType = KKProgramType;
	}

	/**
	 * Reads the fields in the same order writeToParcel wrote them. Any change to that order on one
	 * side misaligns every later field.
	 */
	public KKEPGItem(Parcel source) {
		id = source.readString();
		name = source.readString();
		nextProgramName = source.readString();
		start = source.readLong();
		end = source.readLong();
		property = source.readString();
		bespeakState = source.readInt();
		// Each nested object is read with its own class's loader so the Parcel can find that
		// type's CREATOR. An object written as null comes back as null.
		KKChannel = source.readParcelable(KKChannel.class.getClassLoader());
		KKProgram = source.readParcelable(KKProgram.class.getClassLoader());
		KKProgramType = source.readParcelable(KKProgramType.class.getClassLoader());
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Nested objects go through writeParcelable with the same flags. KKProgramType writes only its
	 * id and name, so its item list does not travel with this entry.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(nextProgramName);
		dest.writeLong(start);
		dest.writeLong(end);
		dest.writeString(property);
		dest.writeInt(bespeakState);
		dest.writeParcelable(KKChannel, flags);
		dest.writeParcelable(KKProgram, flags);
		dest.writeParcelable(KKProgramType, flags);
	}

	/**
	 * Used by Android to rebuild entries and arrays of entries from a Parcel.
	 */
	public static final Parcelable.Creator<KKEPGItem> CREATOR = new Parcelable.Creator<KKEPGItem>() {
		// 实现从source中创建出类的实例的功能
		public KKEPGItem createFromParcel(Parcel source) {
			return new KKEPGItem(source);
		}

		// 创建指定长度的原始对象数组
		public KKEPGItem[] newArray(int size) {
			return new KKEPGItem[size];
		}
	};

}
