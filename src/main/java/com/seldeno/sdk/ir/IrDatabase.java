package com.seldeno.sdk.ir;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps a read-only SQLite database. Any write through it fails.
 */
public class IrDatabase {

	private SQLiteDatabase db;
	private int version;
	private Context appContext;
	private RemoteMarker cfg;

	private IrDatabase(Context context, String dir, String dbName, int version, RemoteMarker cfg) {
		this.version = version;
		this.appContext = context.getApplicationContext();
		this.cfg = cfg;
		// dir is concatenated directly, so it must end with a path separator.
		db = SQLiteDatabase.openDatabase(dir + dbName, null, SQLiteDatabase.OPEN_READONLY);
	}
	
	public static IrDatabase open(Context context, String dir, String dbName, int version, RemoteMarker marker) {
		return new IrDatabase(context, dir, dbName, version, marker);
	}
	
	public Cursor runQuery(SqlQuery query) {
		return db.rawQuery(query.getSql(), query.getArgs());
	}
}
