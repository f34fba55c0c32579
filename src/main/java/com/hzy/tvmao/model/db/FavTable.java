/*
 * Names the columns of the favorate table and holds its create and drop SQL.
 */
package com.hzy.tvmao.model.db;

public interface FavTable {

    public static final String TABLE = "favorate";
    public static final String USER_ID = "user_id";
    public static final String SEQUENCE = "sequence";
    public static final String CHANNEL_ID = "channel_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String CHANNEL_NAME = "channel_name";
    public static final String LOGO = "logo";

    /**
     * user_id is the autoincrementing primary key, so every inserted row receives a distinct
     * user_id. sequence and channel_id are INT values, and logo allows up to 128 characters by its
     * declaration.
     */
    public static final String SQL_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + TABLE
            + "("
            + USER_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SEQUENCE
            + " INT, "
            + CHANNEL_ID
            + " INT, "
            + COUNTRY_ID
            + " CHAR(2), "
            + CHANNEL_NAME
            + " VARCHAR(64), "
            + LOGO
            + " VARCHAR(128) "
            + ");";
    public static final String SQL_TABLE_DROP = String.format(
            "DROP TABLE IF EXISTS %s;", TABLE);

}
