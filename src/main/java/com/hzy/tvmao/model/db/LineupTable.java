/*
 * Names the lineup table's columns and holds its drop SQL and the ALTER statements that add
 * columns to it.
 */
package com.hzy.tvmao.model.db;

public interface LineupTable {

	public static final String TABLE = "lineup";
	public static final String ID = "_id";
	public static final String LINEUP_ID = "lineup_id";
	public static final String SEQUENCE = "sequence";
	public static final String CHANNEL_ID = "channel_id";
	public static final String VCHANNEL_ID = "vchannel_id";
	public static final String COUNTRY_ID = "country_id";
	public static final String CHANNEL_NAME = "channel_name";
	public static final String CHANNEL_NUM = "channel_num";
	public static final String ENC_NUM = "enc_num";
	public static final String ENC_NAME = "enc_name";

	public static final String LOGO = "logo";
	public static final String HD = "hd";
	public static final String TYPE = "type";
	public static final String HIDDEN = "hidden";
	public static final String FEE = "fee";
	public static final String DEVICEID = "device_id";

	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);

	/**
	 * DBUpdateHelper.updateDb runs the fee and device_id additions on reaching version 2. It runs
	 * the enc_num and enc_name additions on reaching version 3.
	 */
	public static final String ALERTTABLE_ADD_FEE = "ALTER TABLE lineup ADD fee TINYINT;";
	public static final String ALERTTABLE_ADD_DID = "ALTER TABLE lineup ADD device_id INT;";
	public static final String ALERTTABLE_ADD_ENCNUM = "ALTER TABLE lineup ADD enc_num BOLB;";
	public static final String ALERTTABLE_ADD_ENCNAME = "ALTER TABLE lineup ADD enc_name BOLB;";

}
