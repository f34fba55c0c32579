/*
 * Names the jpushmessage table's columns and holds its create and drop SQL.
 */
package com.hzy.tvmao.model.db;

public interface JPushMessageTable {
	
	
	public static final String TABLE = "jpushmessage";
	public static final String MESSAGEID = "message_id";
	public static final String DATA = "data";
	public static final String TYPE = "type";
	public static final String ISLOOK = "islook";


	
	/**
	 * islook is declared boolean, which SQLite gives numeric affinity, so true and false are kept
	 * as numbers.
	 */
	public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE + "(" 
			+ MESSAGEID + " INTEGER PRIMARY KEY AUTOINCREMENT," 
			+ ISLOOK + " boolean," 
			+ TYPE + " INT," 
			+ DATA + " VARCHAR(500) );";
	
	
	public static final String SQL_TABLE_DROP = String.format("DROP TABLE IF EXISTS %s;", TABLE);


}
