/*
 * Maps one row of stb_operator through the Table, Id and Column annotations, linking a device id
 * to an operator id, name and subtype, with getters and setters over private fields.
 */
package com.hzy.tvmao.model.db.bean;

import com.hzy.tvmao.model.db.util.Column;
import com.hzy.tvmao.model.db.util.Id;
import com.hzy.tvmao.model.db.util.Table;

@Table(name = "stb_operator")
public class StbOperator {

	/**
	 * Key column, left at 0 by the four-argument constructor until it is set or loaded.
	 */
	@Id(column = "id")
	private int id;
	/**
	 * Ties the row to a device through the same deviceid column name used by the other remote
	 * tables here.
	 */
	@Column(column = "deviceid")
	private int deviceid;
	@Column(column = "spid")
	private int spid; // 运营商id
	@Column(column = "subtype")
	private int subtype;
	@Column(column = "spname")
	private String spname; // 运营商name

	public StbOperator() {
		super();
	}

	public StbOperator(int deviceid, int spid, int subtype, String spname) {
		super();
		this.deviceid = deviceid;
		this.spid = spid;
		this.subtype = subtype;
		this.spname = spname;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(int deviceid) {
		this.deviceid = deviceid;
	}

	public int getSpid() {
		return spid;
	}

	public void setSpid(int spid) {
		this.spid = spid;
	}

	public int getSubtype() {
		return subtype;
	}

	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	public String getSpname() {
		return spname;
	}

	public void setSpname(String spname) {
		this.spname = spname;
	}

	/**
	 * Labels deviceid as did in the printed form.
	 */
	@Override
	public String toString() {
		return "StbOperator [id=" + id + ", did=" + deviceid + ", spid=" + spid + ", subtype=" + subtype + ", spname=" + spname + "]";
	}

}
