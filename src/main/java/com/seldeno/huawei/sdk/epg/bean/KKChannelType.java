package com.seldeno.huawei.sdk.epg.bean;

import java.util.List;

/**
 * 频道类型实体类
 */
public class KKChannelType {

	/** 频道类型id, 不设置时为 0 */
	private int id;

	/** 频道类型名称 */
	private String name;

	/** 频道列表 */
	private List<KKChannel> KKChannels;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<KKChannel> getKKChannels() {
		return KKChannels;
	}

	public void setKKChannels(List<KKChannel> KKChannels) {
		this.KKChannels = KKChannels;
	}
}
