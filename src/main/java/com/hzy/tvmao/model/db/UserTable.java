package com.hzy.tvmao.model.db;

/**
 * Name and drop statement of the user table.
 */
public interface UserTable {

	public static final String TABLE = "user";

	public static final String SQL_TABLE_DROP = String.format(
			"DROP TABLE IF EXISTS %s;", TABLE);

}
