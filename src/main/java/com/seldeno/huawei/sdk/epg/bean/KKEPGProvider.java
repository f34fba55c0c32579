package com.seldeno.huawei.sdk.epg.bean;

/**
 * 运营商(频道表)实体类
 */
public class KKEPGProvider {

	/** 频道表id */
	private int id;

	/** 频道表名称 */
	private String name;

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
}
