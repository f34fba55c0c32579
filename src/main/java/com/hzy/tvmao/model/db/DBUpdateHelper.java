/*
 * Creates the app's tables, drops them, and applies versioned column additions to an existing
 * database. Bean-mapped tables go through DbUtils.createTableIfNotExist. The others use raw CREATE
 * statements, which run only after tableIsExist finds no matching entry in sqlite_master. updateDb
 * steps one version at a time, so each case adds only the columns introduced by that version.
 */
package com.hzy.tvmao.model.db;

import android.database.Cursor;

import com.hzy.tvmao.model.db.bean.ACRemoteState;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.DbUtils;

public class DBUpdateHelper {

	/**
	 * All creations share one try block, so the first DbException is printed and the tables after
	 * it are not created.
	 */
	public static void createTablesIfNotExist(DbUtils db) {
		try {

			db.createTableIfNotExist(ChannelInfo.class);

			createTableIfNotExist(db, "user",
					"CREATE TABLE IF NOT EXISTS user(user_id INTEGER PRIMARY KEY AUTOINCREMENT,user_name VARCHAR(20), cookie VARCHAR(40), area_id INT, registration_id VARCHAR(32), photourl VARCHAR(200) ,sex VARCHAR(10) );");
			createTableIfNotExist(db, FavTable.TABLE, FavTable.SQL_TABLE_CREATE);

			createTableIfNotExist(db, AlarmTable.TABLE,
					AlarmTable.SQL_TABLE_CREATE);
			createTableIfNotExist(db, IRKeyTable.TABLE,
					IRKeyTable.SQL_TABLE_CREATE);
			createTableIfNotExist(db, IRKeyTable.TABLE_BADKEY,
					IRKeyTable.SQL_TABLE_BADKEY_CREATE);
			createTableIfNotExist(db, EnhancePannelTable.TABLE,
					EnhancePannelTable.SQL_TABLE_CREATE);
			createTableIfNotExist(db, DeviceTable.TABLE,
					DeviceTable.SQL_TABLE_CREATE);
			createTableIfNotExist(db, PannelTable.TABLE,
					PannelTable.SQL_TABLE_CREATE);
			createTableIfNotExist(db, JPushMessageTable.TABLE,
					JPushMessageTable.SQL_TABLE_CREATE);

			db.createTableIfNotExist(ACRemoteState.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	// 删除数据库中的表
	public static void dropTables(DbUtils db, int oldVersion, int newVersion) {

		// Drops the tables one after another. A DbException stops the sequence and leaves the
		// later tables in place.
		try {
			db.dropTable(ChannelInfo.class);
			db.execNonQuery(UserTable.SQL_TABLE_DROP);
			db.execNonQuery(FavTable.SQL_TABLE_DROP);
			db.execNonQuery(AlarmTable.SQL_TABLE_DROP);
			db.execNonQuery(JPushMessageTable.SQL_TABLE_DROP);
			db.execNonQuery(IRKeyTable.SQL_TABLE_DROP);
			db.execNonQuery(IRKeyTable.SQL_TABLE_BADKEY_DROP);
			db.execNonQuery(EnhancePannelTable.SQL_TABLE_DROP);
			db.execNonQuery(DeviceTable.SQL_TABLE_DROP);
			db.execNonQuery(PannelTable.SQL_TABLE_DROP);
			db.execNonQuery(JPushMessageTable.SQL_TABLE_DROP);

		} catch (DbException e) {
			e.printStackTrace();
		}

	}

	// 更新数据库，添加列
	public static void updateDb(DbUtils db, int oldVersion, int newVersion) {

		// oldVersion is raised before the switch, so case N holds the changes for reaching version
		// N. Going from 1 to 4 runs case 2, then case 3, then the default branch for 4. A failed
		// statement returns at once and skips every later version's changes.
		while (oldVersion < newVersion) {
			oldVersion++;
			switch (oldVersion) {
			case 2:
				try {
					db.execNonQuery(LineupTable.ALERTTABLE_ADD_FEE);
					db.execNonQuery(LineupTable.ALERTTABLE_ADD_DID);

				} catch (DbException e) {
					e.printStackTrace();
					return;
				}
				break;
			case 3:
				try {
					db.execNonQuery(LineupTable.ALERTTABLE_ADD_ENCNUM);
					db.execNonQuery(LineupTable.ALERTTABLE_ADD_ENCNAME);
					db.execNonQuery(IRKeyTable.ALERTTABLE_ADD_ENC_EXTS);
					db.execNonQuery(IRKeyTable.ALERTTABLE_ADD_ENC_KEYEXTS);
					db.execNonQuery(IRKeyTable.ALERTTABLE_ADD_ENC_SCODE);
					db.execNonQuery(IRKeyTable.ALERTTABLE_ADD_ENC_DCODE);
					db.execNonQuery(IRKeyTable.ALERTTABLE_ADD_ENC_PULSE);
				} catch (DbException e) {
					e.printStackTrace();
					return;
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 查询表是否存在，如果不存在则创建
	 * */
	public static void createTableIfNotExist(DbUtils db, String tb,
			String createTableSqlString) throws DbException {
		// Asks tableIsExist first, so the statement runs only for a table that sqlite_master does
		// not list.
		if (!tableIsExist(db, tb))
			db.execNonQuery(createTableSqlString);
	}

	/*
	 * 检查表是否存在
	 */
	public static boolean tableIsExist(DbUtils db, String tableName)
			throws DbException {
		boolean result = false;
		// quotes are doubled so the name stays inside the SQL string literal
		String sql = "SELECT COUNT(*) AS c FROM sqlite_master WHERE type='table' AND name='"
				+ String.valueOf(tableName).replace("'", "''") + "'";
		// A null cursor, an empty result or any error while reading leaves the result false, and
		// the cursor is closed in every case. A null name becomes the text "null" through
		// String.valueOf.
		Cursor cursor = db.execQuery(sql);
		if (cursor != null) {
			try {
				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						result = true;
					}
				}
			} catch (Throwable e) {
			} finally {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

}
