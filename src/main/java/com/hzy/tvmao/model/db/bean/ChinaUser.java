/*
 * Mutable user profile record whose constructors fill every field with empty strings or zeros, and
 * whose flag bits answer whether the user is the current one or the first one.
 */
package com.hzy.tvmao.model.db.bean;

public final class ChinaUser {

	public int id;
	public String name;
	public String photo;
	public String cookie;
	public short flag;

	public char sex;
	public int city;

	public short thumb;
	public String email;
	public short lineupType;
	public int areaId;
	public int tvsId;
	public int stbRemoteId;
	public int tvRemoteId;
	public String tvsName;
	public String registration_id;

	/**
	 * Strings start as "" rather than null, so a fresh object holds no null in them;
	 * registration_id is the one field left null.
	 */
	public ChinaUser() {
		this.id = 0;
		this.name = "";
		this.photo = "";
		this.cookie = "";
		this.flag = 0;

		this.sex = 'u'; // u-unknown

		this.city = 0;

		this.thumb = 0;
		this.email = "";
		lineupType = 0;
		areaId = 0;
		tvsId = 0;
		stbRemoteId = 0;
		tvRemoteId = 0;
		tvsName = "";
	}

	/**
	 * Copies the nine given values as they are, nulls included, and resets the lineup, area, TV
	 * and remote fields to 0 or ""; registration_id stays null here too.
	 */
	public ChinaUser(int id, String name, String photo, String cookie, short flag, char sex, int city, short thumb, String email) {
		super();
		this.id = id;
		this.name = name;
		this.cookie = cookie;
		this.flag = flag;

		this.sex = sex;

		this.city = city;

		this.thumb = thumb;
		this.email = email;
		this.photo = photo;
		this.lineupType = 0;
		this.areaId = 0;
		this.tvsId = 0;
		this.stbRemoteId = 0;
		this.tvRemoteId = 0;
		this.tvsName = "";
	}

	/**
	 * Tests bit 0x01 of flag on its own, independent of bit 0x02: with flag 3 both this and
	 * isFirstUser return true, with flag 2 only isFirstUser does.
	 */
	public boolean isCurrentUser() {
		return (this.flag & 0x01) != 0;
	}

	public boolean isFirstUser() {
		return (this.flag & 0x02) != 0;
	}

	@Override
	public String toString() {
		return "ChinaUser{" + "id=" + id + ", name='" + name + '\'' + ", photo='" + photo + '\'' + ", cookie='" + cookie + '\'' + ", flag=" + flag + ", sex=" + sex + ", city=" + city + ", thumb=" + thumb + ", email='" + email + '\'' + ", lineupType=" + lineupType + ", areaId=" + areaId + ", tvsId=" + tvsId
				+ ", stbRemoteId=" + stbRemoteId + ", tvRemoteId=" + tvRemoteId + ", tvsName='" + tvsName + '\'' + ", registration_id='" + registration_id + '\'' + '}';
	}
}
