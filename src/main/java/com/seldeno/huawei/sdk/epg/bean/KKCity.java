package com.seldeno.huawei.sdk.epg.bean;

import java.util.List;

/**
 * 城市实体类
 */
public class KKCity {

	/** 本地id, 不设置时为 0 */
	private int id;

	/** 城市编码 */
	private int cityId;

	/** 城市名称 */
	private String name;

	/** 城市的运营商, 未加载时为 null */
	private List<KKEPGProvider> providers;

	public int getId() {
		return id;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<KKEPGProvider> getProviders() {
		return providers;
	}
}
