/*
 * Holds the create and drop SQL for the enhancepannel table, which has two INT columns, pid and
 * subpid, and no key.
 */
package com.hzy.tvmao.model.db;

public interface EnhancePannelTable {

	public static final String TABLE = "enhancepannel";
	public static final String PID = "pid";
	public static final String SUBPID = "subpid";

	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE + "(" + PID + " INT ," + SUBPID + " INT);";

	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);
}
