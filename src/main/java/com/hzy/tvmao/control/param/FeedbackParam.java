/*
 * Holds one feedback entry as a mutable bean with a getter and setter per field and no validation:
 * brand and device type names, a description, three image strings, a customer uid and an int did.
 */
package com.hzy.tvmao.control.param;

public class FeedbackParam {

	private String brandName;
	private String deviceTypeName;
	private String desc;
	private String rcFrontImg;
	private String rcBackImg;
	private String nameplateImg;
	private String custUid;
	/**
	 * Unlike the String fields, which stay null until they are set, did reads as 0 when it is
	 * never set.
	 */
	private int did;
	
	public String getBrandName() {
		return brandName;
	}
	public String getCustUid() {
		return custUid;
	}
	public String getDesc() {
		return desc;
	}
	public String getDeviceTypeName() {
		return deviceTypeName;
	}
	public int getDid() {
		return did;
	}
	public String getNameplateImg() {
		return nameplateImg;
	}
	public String getRcBackImg() {
		return rcBackImg;
	}
	public String getRcFrontImg() {
		return rcFrontImg;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public void setCustUid(String custUid) {
		this.custUid = custUid;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDeviceTypeName(String deviceTypeName) {
		this.deviceTypeName = deviceTypeName;
	}
	public void setDid(int did) {
		this.did = did;
	}
	public void setNameplateImg(String nameplateImg) {
		this.nameplateImg = nameplateImg;
	}
	public void setRcBackImg(String rcBackImg) {
		this.rcBackImg = rcBackImg;
	}
	public void setRcFrontImg(String rcFrontImg) {
		this.rcFrontImg = rcFrontImg;
	}
	
}
