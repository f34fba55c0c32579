package com.hzy.tvmao.control.param;

public class IrDataParam {

	/**
	 * The remote ids and the device type are the only values set here; every other field keeps its
	 * default until a setter changes it.
	 */
	public IrDataParam(String remoteids, int devtype) {
		this.remoteids = remoteids;
		this.deviceType = devtype;
	}

	// default 0, maybe -1
	public String mcode = "0";
	// default false
	public boolean compress = false;
	// default false
	public boolean ackey = false;
	// default false
	public boolean acext = false;
	// default 0
	public int isBinary = 0;
	// 是否支持品牌的键值组
	public boolean keyGroup = false;
	// 品牌索引
	public int brandId = -1;
	/**
	 * Starts false, and unlike the other setters its setter returns void, so it cannot be chained.
	 */
	public boolean allowAccessExpiredRid;

	/**
	 * Reads the int isBinary field; setBinary takes the same int.
	 */
	public int getBinary() {
		return isBinary;
	}

	public String remoteids;

	public int deviceType;

	// mandatory
	public int getDeviceType() {
		return this.deviceType;
	}

	// mandatory
	public String getRemoteids() {
		return remoteids;
	}


	/**
	 * 取值范围如下：<br>
	 * <ul>
	 * <li>-1： 所有MCODE匹配的红外码</li>
	 * <li>0： 正确的MCODE匹配的红外码</li>
	 * <li>1~255: 指定MCODE匹配的红外码</li>
	 * </ul>
	 * 
	 * @param mcode
	 *            default 0
	 * @return
	 */
	public IrDataParam setMcode(String mcode) {
		this.mcode = mcode;
		return this;
	}

	/**
	 * 是否返回压缩的数据
	 * 
	 * @param compress
	 *            default false
	 * @return
	 */
	public IrDataParam setCompress(boolean compress) {
		this.compress = compress;
		return this;
	}

	/**
	 * 返回红外匹配的按键数据
	 * 
	 * @param ackey
	 *            default false
	 * @return
	 */
	public IrDataParam setAckey(boolean ackey) {
		this.ackey = ackey;
		return this;
	}

	/**
	 * 是否返回按键义电器扩展属性列表 acext
	 * 
	 * @param acext
	 *            default false
	 * @return
	 */
	public IrDataParam setAcext(boolean acext) {
		this.acext = acext;
		return this;
	}

	/**
	 * 是否返回二进制的文本文件，Base64
	 * 
	 * @param isBinary
	 *            default 0
	 * @return
	 */
	public IrDataParam setBinary(int isBinary) {
		this.isBinary = isBinary;
		return this;
	}

	/**
	 * 是否为wifi支持的品牌,true表示支持wifi的键值组, 但需后台支持
	 * 
	 * @param keyGroup
	 *            default false
	 */
	public IrDataParam setKeyGroup(boolean keyGroup) {
		this.keyGroup = keyGroup;
		return this;
	}

	/**
	 * 如果为wifi设备支持的品牌则该值>=0 <br>
	 * 品牌索引
	 * 
	 * @param brandId
	 *            default -1
	 */
	public IrDataParam setBrandId(int brandId) {
		this.brandId = brandId;
		return this;
	}

	public int getBrandId() {
		return brandId;
	}

	public String getMcode() {
		return mcode;
	}

	public boolean isAcext() {
		return acext;
	}

	public boolean isAckey() {
		return ackey;
	}

	public boolean isCompress() {
		return compress;
	}

	public boolean isKeyGroup() {
		return keyGroup;
	}

	public boolean isAllowAccessExpiredRid() {
		return allowAccessExpiredRid;
	}

	public void setAllowAccessExpiredRid(boolean allowAccessExpiredRid) {
		this.allowAccessExpiredRid = allowAccessExpiredRid;
	}

}
