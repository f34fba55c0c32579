/*
 * Names the pannel table's columns and holds its create and drop SQL.
 */
package com.hzy.tvmao.model.db;

public interface PannelTable {

	public static final String TABLE = "pannel";
	public static final String PANNEL_ID = "pannelId";
	public static final String DEVICE_ID = "deviceId";
	public static final String IP = "ip";

	public static final String MAC = "mac";
	public static final String LINEUP_ID = "lineupId";
	public static final String PANNEL_TYPE = "pannelType";
	public static final String REMOTE_ID = "remoteId";

	/**
	 * pannelId autoincrements. deviceId, lineupId and remoteId are plain INT columns with no
	 * foreign-key constraint tying them to other tables.
	 */
	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE
			+ "("
			+ PANNEL_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ DEVICE_ID + " INT, " + IP + " VARCHAR, " + MAC + " VARCHAR, "
			+ LINEUP_ID + " INT, " + PANNEL_TYPE + " INT, " + REMOTE_ID
			+ " INT);";

	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);
}
