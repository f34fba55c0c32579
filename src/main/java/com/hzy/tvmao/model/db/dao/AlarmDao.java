/*
 * Stores alarm rows in the alarm table through a raw SQLiteDatabase handle held by one lazily
 * created instance. Rows are added with addAlarm and listed with getAlarms. updateAlarm changes
 * only their thumb field, and rows are removed either by id or by eventId. All methods print and
 * swallow exceptions, so callers get no signal of failure.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.AlarmTable;
import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.utils.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class AlarmDao implements AlarmTable {

	private static AlarmDao mAlarmDao;
	private SQLiteDatabase mDb;

	/**
	 * Takes the database handle once; later calls through getInstance reuse it.
	 */
	private AlarmDao() {
		mDb = DBWrapper.i().getSqlDateBase();
	}

	public static final AlarmDao getInstance() {
		if (mAlarmDao == null) {
			mAlarmDao = new AlarmDao();
		}
		return mAlarmDao;
	}

	public void deleteAlarm(Alarm alarm) {
		try {
			mDb.delete("alarm", "id=?", new String[] { String.valueOf(alarm.id) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes every row with this eventId; String.valueOf turns a null eventId into the text
	 * "null".
	 */
	public void deleteAlarm(String eventId) {
		try {
			mDb.delete("alarm", "eventId=?", new String[] { String.valueOf(eventId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only thumb is written, and every row sharing alarm.eventId receives it; the other fields of
	 * alarm are ignored.
	 */
	public void updateAlarm(Alarm alarm) {
		try {
			ContentValues values = new ContentValues();
			values.put("thumb", alarm.thumb);
			mDb.update("alarm", values, "eventId=?", new String[] { String.valueOf(alarm.eventId) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * id is not put, so the table decides its value; SQLiteDatabase.insert reports failure through
	 * its return value, which this method does not check.
	 */
	public void addAlarm(Alarm alarm) {
		try {
			ContentValues values = new ContentValues();
			values.put("channelId", alarm.channelId);
			values.put("resId", alarm.resId);
			values.put("typeId", alarm.typeId);
			values.put("eventId", alarm.eventId);
			values.put("sn", alarm.sn);
			values.put("isHd", alarm.isHd);
			values.put("startTime", alarm.startTime);
			values.put("endTime", alarm.endTime);
			values.put("cname", alarm.cname);
			values.put("thumb", alarm.thumb);
			mDb.insert("alarm", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads every row into a new Alarm; the list is empty when there are no rows, and holds the
	 * rows read so far if reading throws part way.
	 */
	public List<Alarm> getAlarms() {
		List<Alarm> list = new ArrayList<Alarm>();
		Cursor cursor = null;
		try {
			StringBuilder sql = new StringBuilder();
			sql.append("select * from ").append("alarm");
			cursor = mDb.rawQuery(sql.toString(), null);
			while (cursor != null && cursor.moveToNext()) {
				Alarm sur = new Alarm();
				sur.id = CursorUtil.getInt(cursor, cursor.getColumnIndex("id"));
				sur.channelId = CursorUtil.getInt(cursor, cursor.getColumnIndex("channelId"));
				sur.resId = CursorUtil.getString(cursor, cursor.getColumnIndex("resId"));
				sur.typeId = CursorUtil.getInt(cursor, cursor.getColumnIndex("typeId"));
				sur.eventId = CursorUtil.getString(cursor, cursor.getColumnIndex("eventId"));
				sur.sn = CursorUtil.getString(cursor, cursor.getColumnIndex("sn"));
				sur.cname = CursorUtil.getString(cursor, cursor.getColumnIndex("cname"));
				sur.thumb = CursorUtil.getString(cursor, cursor.getColumnIndex("thumb"));
				sur.isHd = CursorUtil.getInt(cursor, cursor.getColumnIndex("isHd"));
				sur.startTime = CursorUtil.getString(cursor, cursor.getColumnIndex("startTime"));
				sur.endTime = CursorUtil.getString(cursor, cursor.getColumnIndex("endTime"));
				list.add(sur);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every path, including after an exception, so the cursor is always handed to
			// DBWrapper's closeCursor.
			DBWrapper.i().closeCursor(cursor);
		}
		return list;
	}
}
