/*
 * Manages rows in the device table through the database handle and cursor closing inherited from
 * BaseDao, via one lazily created instance. Reads map each row's columns onto a Device object, and
 * writes use ContentValues matched by deviceId. The two getters swallow exceptions and return null
 * or a partial list. The update, insert and delete methods do not catch exceptions themselves.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.hzy.tvmao.ir.control.objects.Device;
import com.hzy.tvmao.model.db.DeviceTable;
import com.hzy.tvmao.utils.CursorUtil;
import com.hzy.tvmao.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceDao extends BaseDao implements DeviceTable {

	private static DeviceDao sDeviceDao;

	public static final DeviceDao getInstance() {
		if (sDeviceDao == null) {
			sDeviceDao = new DeviceDao();
		}
		return sDeviceDao;
	}

	/**
	 * Builds the query by appending id to the SQL text; the loop keeps the last matching row, and
	 * the result is null when no row matches or the query throws.
	 */
	public Device getDeviceById(int id) {
		Cursor cursor = null;
		Device device = null;
		try {
			cursor = getDb().rawQuery("select * from device where deviceId=" + id, null);
			while (cursor != null && cursor.moveToNext()) {
				String name = CursorUtil.getString(cursor, cursor.getColumnIndex("deviceName"));
				int type = CursorUtil.getInt(cursor, cursor.getColumnIndex("deviceType"));
				int rank = CursorUtil.getInt(cursor, cursor.getColumnIndex("rank"));
				String brandName = CursorUtil.getString(cursor, cursor.getColumnIndex("brandName"));
				int brandId = CursorUtil.getInt(cursor, cursor.getColumnIndex("brandId"));
				String model = CursorUtil.getString(cursor, cursor.getColumnIndex("model"));
				int irType = CursorUtil.getInt(cursor, cursor.getColumnIndex("irType"));
				device = new Device();
				device.setBrandName(brandName);
				device.setDeviceId(id);
				device.setDeviceRank(rank);
				device.setDeviceName(name);
				device.setDeviceType(type);
				device.setBrandId(brandId);
				device.setModel(model);
				device.setIrType(irType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try, including after a caught exception.
		closeCursor(cursor);
		return device;
	}

	/**
	 * Uses the same column mapping as getDeviceById for every row; returns an empty list when
	 * there are no rows, or the devices read before an exception.
	 */
	public List<Device> getDevices() {
		List<Device> devices = new ArrayList<Device>();
		Cursor cursor = null;
		try {
			cursor = getDb().rawQuery("select * from device", null);
			while (cursor != null && cursor.moveToNext()) {
				int id = CursorUtil.getInt(cursor, cursor.getColumnIndex("deviceId"));
				String name = CursorUtil.getString(cursor, cursor.getColumnIndex("deviceName"));
				int type = CursorUtil.getInt(cursor, cursor.getColumnIndex("deviceType"));
				int rank = CursorUtil.getInt(cursor, cursor.getColumnIndex("rank"));
				String brandName = CursorUtil.getString(cursor, cursor.getColumnIndex("brandName"));
				int brandId = CursorUtil.getInt(cursor, cursor.getColumnIndex("brandId"));
				String model = CursorUtil.getString(cursor, cursor.getColumnIndex("model"));
				int irType = CursorUtil.getInt(cursor, cursor.getColumnIndex("irType"));
				Device device = new Device();
				device.setBrandName(brandName);
				device.setDeviceId(id);
				device.setDeviceRank(rank);
				device.setDeviceName(name);
				device.setDeviceType(type);
				device.setBrandId(brandId);
				device.setModel(model);
				device.setIrType(irType);
				devices.add(device);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeCursor(cursor);
		return devices;
	}

	/**
	 * Writes each device's list index as its rank, so list order becomes the stored order: with
	 * three devices the first gets rank 0 and the third rank 2. All updates share one transaction,
	 * committed when setTransactionSuccessful is reached before endTransaction.
	 */
	public void updateDevicesRank(List<Device> devices) {
		getDb().beginTransaction();
		for (int i = 0; i < devices.size(); i++) {
			Device device = devices.get(i);
			LogUtil.d(device.getDeviceName());
			ContentValues values = new ContentValues();
			values.put("rank", i);
			String[] whereArgs = { String.valueOf(device.getDeviceId()) };
			getDb().update("device", values, "deviceId=?", whereArgs);
		}
		getDb().setTransactionSuccessful();
		getDb().endTransaction();
	}

	/**
	 * Returns the number of rows changed, 0 when no device has that id.
	 */
	public int updateDeviceName(String name, int deviceId) {
		ContentValues values = new ContentValues();
		values.put("deviceName", name);
		String[] whereArgs = { String.valueOf(deviceId) };
		return getDb().update("device", values, "deviceId=?", whereArgs);
	}

	public void updateDeviceType(int type, int deviceId) {
		ContentValues values = new ContentValues();
		values.put("deviceType", type);
		String[] whereArgs = { String.valueOf(deviceId) };
		getDb().update("device", values, "deviceId=?", whereArgs);
	}

	/**
	 * Returns the new row id, or -1 when the insert fails; brandId, model and irType are left to
	 * the table.
	 */
	public long addDevice(String name, String brandName, int deviceType) {
		ContentValues values = new ContentValues();
		values.put("deviceName", name);
		values.put("brandName", brandName);
		values.put("deviceType", deviceType);
		return getDb().insert("device", null, values);
	}

	/**
	 * Like the three-argument form but also stores brand id, model and irType; returns the row id
	 * or -1.
	 */
	public long addDevice(String name, String brandName, int deviceType, int brandId, String model, int irtype) {
		ContentValues values = new ContentValues();
		values.put("deviceName", name);
		values.put("brandName", brandName);
		values.put("deviceType", deviceType);
		values.put("brandId", brandId);
		values.put("model", model);
		values.put("irType", irtype);
		return getDb().insert("device", null, values);
	}

	/**
	 * Returns how many rows were deleted, widened from the int that delete gives.
	 */
	public long deleteDevice(long id) {
		String[] whereArgs = { String.valueOf(id) };
		return getDb().delete("device", "deviceId = ? ", whereArgs);
	}
}
