/*
 * Holds a program category: its numeric id, a display name and the list of entries in it. The
 * short constants name the ids 1 to 10; DataFormatFactory.getProgramTypeNameByType turns ids 1 to
 * 9 into names, and every other id, including 10, becomes "其他". Only the id and the name pass
 * through a Parcel, so a rebuilt object has a null item list.
 */
package com.seldeno.huawei.sdk.epg.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 节目类型实体类
 */
public class KKProgramType implements Parcelable {

	/** 节目类型id, 其他 */
	public static final short PROGRAM_OTHER = 10;

	/** 节目类型id, 电视剧 */
	public static final short PROGRAM_DRAMA = 1;

	/** 节目类型id, 综艺 */
	public static final short PROGRAM_TVCOLUMN = 2;

	/** 节目类型id, 体育 */
	public static final short PROGRAM_SPORTS = 3;

	/** 节目类型id, 电影 */
	public static final short PROGRAM_MOVIE = 4;

	/** 节目类型id, 少儿 */
	public static final short PROGRAM_KIDS = 5;

	/** 节目类型id, 生活 */
	public static final short PROGRAM_LIFE = 6;

	/** 节目类型id, 财经 */
	public static final short PROGRAM_FINANCE = 7;

	/** 节目类型id, 科教 */
	public static final short PROGRAM_SCIEDU = 8;

	/** 节目类型id, 新闻 */
	public static final short PROGRAM_NEWS = 9;

	/** 节目类型唯一id */
	private int programTypeId;

	/** 节目类型名称 */
	private String name;

	/** 节目列表 */
	private List<KKEPGItem> KKEPGItems;

	public KKProgramType() {
		super();
	}

	/**
	 * Reads the id and then the name, in writeToParcel's order. KKEPGItems is not read, so it
	 * stays null after unparcelling.
	 */
	public KKProgramType(Parcel source) {
		programTypeId = source.readInt();
		name = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id is written as an int, although the type constants are shorts, so ids outside the
		// short range survive the round trip unchanged.
		dest.writeInt(programTypeId);
		dest.writeString(name);
	}

	public int getProgramTypeId() {
		return programTypeId;
	}

	public void setProgramTypeId(int programTypeId) {
		this.programTypeId = programTypeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<KKEPGItem> getKKEPGItems() {
		return KKEPGItems;
	}

	public void setKKEPGItems(List<KKEPGItem> KKEPGItems) {
		this.KKEPGItems = KKEPGItems;
	}

	/**
	 * Lets Android rebuild KKProgramType objects and arrays of them through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<KKProgramType> CREATOR = new Parcelable.Creator<KKProgramType>() {

		@Override
		public KKProgramType createFromParcel(Parcel source) {
			return new KKProgramType(source);
		}

		@Override
		public KKProgramType[] newArray(int size) {
			return new KKProgramType[size];
		}
	};
}
