/*
 * Reads Cursor columns by index, returning -1 or null when the index is negative, such as the -1
 * that getColumnIndex gives for a missing column.
 */
package com.hzy.tvmao.utils;

import android.database.Cursor;

public class CursorUtil {

	public static int getInt(Cursor cursor, int colIdx) {
		if (colIdx >= 0) {
			return cursor.getInt(colIdx);
		}
		return -1;
	}

	public static short getShort(Cursor cursor, int colIdx) {
		if (colIdx >= 0) {
			return cursor.getShort(colIdx);
		}
		return -1;
	}

	public static String getString(Cursor cursor, int colIdx) {
		if (colIdx >= 0) {
			return cursor.getString(colIdx);
		}
		return null;
	}

	public static byte[] getBlob(Cursor cursor, int colIdx) {
		if (colIdx >= 0) {
			return cursor.getBlob(colIdx);
		}
		return null;
	}

}
