/*
 * Holds the SDK's channel id and version code as mutable static fields.
 */
package com.hzy.tvmao.common;

/**
 * 厂商渠道标识
 */
public class ManufInfo {

	public static String SDK_MANUFID = "huawei";
	public static int SDK_VERCODE = 221; // SDK版本号
}
