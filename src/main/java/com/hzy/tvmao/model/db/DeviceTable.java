/*
 * Names the device table's columns and holds its create and drop SQL.
 */
package com.hzy.tvmao.model.db;

public interface DeviceTable {

	public static final String TABLE = "device";
	public static final String DID = "deviceId";
	public static final String NAME = "deviceName";

	public static final String BRANDNAME = "brandName";
	public static final String DEVICE_TYPE = "deviceType";
	public static final String RANK = "rank";
	public static final String BRAND_ID = "brandId";
	public static final String MODEL = "model";
	public static final String IRTYPE = "irType";

	/**
	 * deviceId autoincrements, and brandId becomes -1 when an insert leaves it out.
	 */
	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE + "(" + DID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + NAME
			+ " VARCHAR," + BRANDNAME + " VARCHAR," + DEVICE_TYPE
			+ " INT," + RANK + " INT," + BRAND_ID + " INT DEFAULT -1," + MODEL + " VARCHAR,"+IRTYPE+" INT);";
	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);

}
