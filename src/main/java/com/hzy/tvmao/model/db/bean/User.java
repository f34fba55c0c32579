/*
 * Local user record whose constructor gives strings "" and numbers 0, and whose flag bits mark the
 * current and first user.
 */
package com.hzy.tvmao.model.db.bean;

public final class User {

	public int id;
	public String name;
	public String photo;
	public String cookie;
	public short flag;

	public char sex;
	public int city;

	public short thumb;
	public String email;
	public int areaId;
	public String roomIds;
	public String registration_id;

	/**
	 * roomIds and registration_id are not set here and stay null.
	 */
	public User() {
		this.id = 0;
		this.name = "";
		this.photo = "";
		this.cookie = "";
		this.flag = 0;

		this.sex = 'u'; // u-unknown

		this.city = 0;

		this.thumb = 0;
		this.email = "";
		areaId = 0;
	}

	/**
	 * Reads bit 0x01 of flag only, so flag 1 or 3 gives true.
	 */
	public boolean isCurrentUser() {
		return (this.flag & 0x01) != 0;
	}

	public boolean isFirstUser() {
		return (this.flag & 0x02) != 0;
	}

}
