/*
 * Names the columns of the alarm table and holds the SQL that creates and drops it.
 */
package com.hzy.tvmao.model.db;

public interface AlarmTable {

	public static final String TABLE = "alarm";
	public static final String ALARM_ID = "id";
	public static final String RESID = "resId";

	public static final String TYPEID = "typeId";
	public static final String EVENTID = "eventId";
	public static final String SN = "sn";
	public static final String CNAME = "cname";
	public static final String THUMB = "thumb";
	public static final String STARTTIME = "startTime";
	public static final String ENDTIME = "endTime";
	public static final String CHANNELID = "channelId";
	public static final String ISHD = "isHd";

	/**
	 * id is an autoincrementing primary key, the times are kept as VARCHAR(20) text, and isHd is
	 * an INT. DBUpdateHelper runs this only when sqlite_master lists no alarm table.
	 */
	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE
			+ "("
			+ ALARM_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ RESID
			+ " VARCHAR(64), "
			+ TYPEID
			+ " INT, "
			+ EVENTID
			+ " VARCHAR(20), "
			+ SN
			+ " VARCHAR(20), "
			+ CNAME
			+ " VARCHAR(20), "
			+ THUMB
			+ " VARCHAR(20), "
			+ STARTTIME
			+ " VARCHAR(20), "
			+ ENDTIME
			+ " VARCHAR(20), "
			+ CHANNELID
			+ " INT, "
			+ ISHD + " INT" + ");";
	/**
	 * Formats to "DROP TABLE IF EXISTS alarm;", so dropping a table that is not there does not
	 * fail.
	 */
	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);

}
