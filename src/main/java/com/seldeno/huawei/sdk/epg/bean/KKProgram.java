package com.seldeno.huawei.sdk.epg.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 节目实体类
 */
public class KKProgram implements Parcelable {

	/** 节目唯一标示 */
	private String id;

	/** 节目名称 */
	private String name;

	/** 导演 */
	private String director;

	/** 主持人或演员 */
	private String presenter;

	/** 节目简介 */
	private String content;

	/** 节目剧照地址 */
	private String snapShot;

	public KKProgram() {
		super();
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public KKProgram(Parcel source) {
		id = source.readString();
		name = source.readString();
		director = source.readString();
		presenter = source.readString();
		content = source.readString();
		snapShot = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(director);
		dest.writeString(presenter);
		dest.writeString(content);
		dest.writeString(snapShot);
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

	public String getDirector() {
		return director;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getPresenter() {
		return presenter;
	}

	public void setPresenter(String presenter) {
		this.presenter = presenter;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSnapShot() {
		return snapShot;
	}

	public void setSnapShot(String snapShot) {
		this.snapShot = snapShot;
	}

	public static final Parcelable.Creator<KKProgram> CREATOR = new Parcelable.Creator<KKProgram>() {

		@Override
		public KKProgram createFromParcel(Parcel source) {
			return new KKProgram(source);
		}

		@Override
		public KKProgram[] newArray(int size) {
			return new KKProgram[size];
		}
	};
}
