package com.seldeno.huawei.sdk.epg.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道实体类
 */
public class KKChannel implements Parcelable {

	/** 频道唯一标示 */
	private int id;

	/** 频道名称 */
	private String name;

	/** 频道台标地址 */
	private String logoUrl;

	/** 频道号 */
	private int num;

	public KKChannel() {
		super();
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public KKChannel(Parcel source) {
		id = source.readInt();
		name = source.readString();
		logoUrl = source.readString();
		num = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(logoUrl);
		dest.writeInt(num);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public static final Parcelable.Creator<KKChannel> CREATOR = new Parcelable.Creator<KKChannel>() {

		@Override
		public KKChannel createFromParcel(Parcel source) {
			return new KKChannel(source);
		}

		@Override
		public KKChannel[] newArray(int size) {
			return new KKChannel[size];
		}
	};
}
