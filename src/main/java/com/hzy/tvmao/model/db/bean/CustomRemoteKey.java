/*
 * Maps one row of the custom_remote_key table through the Table, Id and Column annotations, one
 * field per column, with plain getters and setters that the DAO layer reads and writes through.
 */
package com.hzy.tvmao.model.db.bean;

import com.hzy.tvmao.model.db.util.Column;
import com.hzy.tvmao.model.db.util.Id;
import com.hzy.tvmao.model.db.util.Table;

@Table(name = "custom_remote_key")
public class CustomRemoteKey {
	/**
	 * Key column; the four-argument constructor leaves it at 0 until it is set or loaded from the
	 * table.
	 */
	@Id(column = "id")
	private int id;
	@Column(column = "deviceid")
	private int deviceid;
	/**
	 * CustomRemoteKeyDao.update selects rows by this value together with deviceid, so changing it
	 * before an update targets a different row.
	 */
	@Column(column = "keyposition")
	private String keyposition;
	@Column(column = "remotekey")
	private String remotekey;
	@Column(column = "remotekeyname")
	private String remotekeyname;

	public CustomRemoteKey() {
		super();
	}

	public CustomRemoteKey(int deviceid, String keyposition, String remotekey, String remotekeyname) {
		super();
		this.deviceid = deviceid;
		this.keyposition = keyposition;
		this.remotekey = remotekey;
		this.remotekeyname = remotekeyname;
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

	public String getKeyposition() {
		return keyposition;
	}

	public void setKeyposition(String keyposition) {
		this.keyposition = keyposition;
	}

	public String getRemotekey() {
		return remotekey;
	}

	public void setRemotekey(String remotekey) {
		this.remotekey = remotekey;
	}

	public String getRemotekeyname() {
		return remotekeyname;
	}

	public void setRemotekeyname(String remotekeyname) {
		this.remotekeyname = remotekeyname;
	}

	/**
	 * Prints deviceid under the shorter label did.
	 */
	@Override
	public String toString() {
		return "CustomRemoteKey [id=" + id + ", did=" + deviceid + ", keyposition=" + keyposition + ", remotekey=" + remotekey + ", remotekeyname=" + remotekeyname + "]";
	}
}
