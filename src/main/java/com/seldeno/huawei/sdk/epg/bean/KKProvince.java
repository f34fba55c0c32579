package com.seldeno.huawei.sdk.epg.bean;

import java.util.List;

/**
 * 省份实体类
 */
public class KKProvince {

	/** 本地id, 不设置时为 0 */
	private int id;

	/** 省份编码 */
	private int provinceId;

	/** 省份名称 */
	private String name;

	/** 省份的城市, 未加载时为 null */
	private List<KKCity> cities;

	public int getId() {
		return id;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<KKCity> getCities() {
		return cities;
	}
}
