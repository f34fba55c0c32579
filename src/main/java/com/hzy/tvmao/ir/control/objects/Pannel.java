/*
 * Abstract serializable panel record holding ids, a type tag and a network address. createPannel
 * chooses the concrete subclass from a type code, and each subclass supplies init as its loading
 * step. setPannel copies one panel's identity fields onto another.
 */
package com.hzy.tvmao.ir.control.objects;

import java.io.Serializable;

public abstract class Pannel implements Serializable {
	public static class Type {
		public static final int IR = 0;
		public static final int IP = 1;
	}

	private static final long serialVersionUID = -8484201854011394488L;

	private int pannelId;

	/**
	 * Starts at -1 until a lineup is set.
	 */
	private int lineupId = -1;

	private int pannelType;

	private int remoteId;

	private int deviceId;

	private String mac;

	private String ip;

	public static Pannel createPannel(int pannelType) {

		// Any value other than Type.IR, such as 1 or 5, produces an IPPannel.
		return pannelType == Type.IR ? new IRPannel() : new IPPannel();
	}

	/**
	 * Init.
	 */
	public abstract void init();

	/**
	 * Copies the ids and the type but not mac or ip. The copied type overrides the tag set by this
	 * object's constructor.
	 */
	public void setPannel(Pannel target) {
		this.pannelId = target.pannelId;
		this.lineupId = target.lineupId;
		this.pannelType = target.pannelType;
		this.remoteId = target.remoteId;
		this.deviceId = target.deviceId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPannelId() {
		return pannelId;
	}

	public void setPannelId(int pannelId) {
		this.pannelId = pannelId;
	}

	public int getLineupId() {
		return lineupId;
	}

	public void setLineupId(int lineupId) {
		this.lineupId = lineupId;
	}

	public int getPannelType() {
		return pannelType;
	}

	public void setPannelType(int pannelType) {
		this.pannelType = pannelType;
	}

	public int getRemoteId() {
		return remoteId;
	}

	public void setRemoteId(int remoteId) {
		this.remoteId = remoteId;
	}

	public int getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(int deviceId) {
		this.deviceId = deviceId;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

}
