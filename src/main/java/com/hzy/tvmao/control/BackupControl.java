/*
 * Backs up and restores the device, panel, AC state and IR key tables as one encrypted JSON
 * document. backupRemotesSync reads each table into ContentValues, serializes every row to a JSON
 * string inside an array, and encrypts the UTF-8 bytes. Device and panel rows are required, while
 * the other two tables are optional. restoreRemotesSync reverses the process: it decrypts the data
 * and inserts devices first to learn their new row ids. It then rewrites the device references in
 * panels and AC states through an old-to-new id map before inserting them. IR key code columns
 * travel decrypted and are encrypted again on restore.
 */
package com.hzy.tvmao.control;

import android.content.ContentValues;
import android.database.Cursor;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil;
import com.hzy.tvmao.model.legacy.api.EncryptDataUtil2;
import com.hzy.tvmao.utils.CursorUtil;
import com.hzy.tvmao.utils.JSONUtil;
import com.hzy.tvmao.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupControl {
	
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
	 * other threads.
	 */
	private volatile static BackupControl instance = null;
	
	private BackupControl(){}
	
	public static BackupControl getInstance() {
		if(instance == null) {
			synchronized (BackupControl.class) {
				if(instance == null) {
					instance = new BackupControl();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Returns null when the backup has no devices or no panels, or when any exception occurs, so
	 * callers must treat null as "no backup".
	 */
	public byte[] backupRemotesSync() {
		try {
			JSONObject data = new JSONObject();
			
			//device
			JSONArray jsonArray = parseDeviceTable();
			if(jsonArray == null || jsonArray.length() == 0) {
				LogUtil.e("No device found.");
				return null;
			}

			//panel
			JSONArray panelArray = parsePanelTable();
			if(panelArray == null || panelArray.length() == 0) {
				LogUtil.e("No panel found.");
				return null;
			}
			data.put("deviceList", jsonArray);
			data.put("panelList", panelArray);
			
			//add ac_remotestate
			JSONArray acStateArray = parseAcStateTable();
			
			//add irKey
			JSONArray irKeyArray = parseIrKeyTable();

			if(acStateArray != null && acStateArray.length() > 0) {
				data.put("acStateList", acStateArray);
			}
			
			if(irKeyArray != null && irKeyArray.length() > 0) {
				data.put("irKeyList", irKeyArray);
			}
			
			// Encrypted with EncryptDataUtil2, the same helper that restoreRemotesSync uses to
			// decrypt.
			return EncryptDataUtil2.enc(data.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("remotes backup error," + e.getMessage());
		}
		return null;
	}
	
	/**
	 * Restore the specified backup data.
	 * @param backupData
	 * @return map from old to new device ids for the devices whose id changed, or null if the restore failed.
	 */
	public Map<Integer, Integer> restoreRemotesSync(byte[] backupData) {
		// Returns an empty map for empty input, for no devices, or for a device entry without an
		// id. Returns null when decryption yields nothing or when a JSON or database exception is
		// caught.
		Map<Integer, Integer> deviceIds = new HashMap<Integer, Integer>();
		
		if(backupData == null || backupData.length == 0) {
			LogUtil.e("illegal arguments backupData.");
			return deviceIds;
		}
		byte[] decrypted = EncryptDataUtil2.dec(backupData);
		String remotesDataStr = getString(decrypted);
		if(remotesDataStr == null) {
			LogUtil.e("backupData could not be decrypted.");
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(remotesDataStr);
			
			// A missing array becomes an empty list, so only the device list is mandatory for a
			// restore.
			List<ContentValues> deviceList = fromJSONArray(jsonObject.optJSONArray("deviceList"));
			List<ContentValues> panelList = fromJSONArray(jsonObject.optJSONArray("panelList"));
			List<ContentValues> irKeyList = fromJSONArray(jsonObject.optJSONArray("irKeyList"));
			List<ContentValues> acStateList = fromJSONArray(jsonObject.optJSONArray("acStateList"));

			if(!isValidList(deviceList)) {
				LogUtil.e("no backup devices needed to restore");
				return deviceIds;
			}
			
			for (ContentValues deviceValues : deviceList) {
				Integer oldDeviceId = deviceValues.getAsInteger("deviceId");
				// This return also stops the restore: devices inserted before this entry stay in
				// place, and no panels, states or keys are restored.
				if(oldDeviceId == null) {//No deviceId in the backup object, nothing to restore.
					LogUtil.e("object in deviceList is empty,no backup devcies to restore");
					return deviceIds;
				}
				// Removing the id lets the table assign a new one, and insert returns that row id.
				// For example, backup device 3 stored as row 7 records 3→7. Ids that come back
				// unchanged are not recorded, so later lookups simply keep the stored value.
				deviceValues.remove("deviceId");
				int newDeviceId = insert("device", deviceValues);
				//update the new deviceId
				if(oldDeviceId != newDeviceId) {
					deviceIds.put(oldDeviceId, newDeviceId);
				}
			}
			
			if(isValidList(panelList)) {
				for (ContentValues panelValues : panelList) {
					Integer oldDeviceId = panelValues.getAsInteger("deviceId");
					// Panels whose device id is not in the map keep their stored deviceId.
					if(deviceIds.containsKey(oldDeviceId)) {
						panelValues.put("deviceId", deviceIds.get(oldDeviceId));
					}
					// Drops the old panel key so the insert creates a fresh row.
					panelValues.remove("pannelId");
					insert("pannel", panelValues);
				}
			}
			
			if(isValidList(acStateList)) {
				for (ContentValues acStateValues : acStateList) {
					// This table names its column "deviceid" in lower case, unlike the device and
					// panel tables, so it is read and rewritten under that exact key.
					Integer oldStateDeviceId = acStateValues.getAsInteger("deviceid");
					//delete the same id
					acStateValues.remove("id");
					if(oldStateDeviceId != null && deviceIds.containsKey(oldStateDeviceId)) {
						acStateValues.put("deviceid", deviceIds.get(oldStateDeviceId));
					}
					insert("ac_remotestate", acStateValues);
				}
			}
			
			if(isValidList(irKeyList)) {
				for (ContentValues irKeyValues : irKeyList) {
					Integer remoteId = irKeyValues.getAsInteger("remoteId");
					Integer fid = irKeyValues.getAsInteger("fid");
					if(remoteId != null && fid != null) {
						// IR keys are deduplicated by the pair of remoteId and fid against rows
						// already in the table. Entries missing either value are skipped entirely.
						String sql = "select *  from irkey where remoteId="+remoteId+" and fid="+fid;
						Cursor irkeyCursor = DBWrapper.i().getDbUtils().execQuery(sql);
						if (irkeyCursor != null && irkeyCursor.getCount()>0) {
							//irkey data with the same remoteId and fid,not to add
							LogUtil.d("irKeyData with remoteId("+remoteId+"),fid("+fid+") already exist.");
						}else {
							//need to encrypt again
							irKeyValues.put("enc_scode", EncryptDataUtil.encString(irKeyValues.getAsString("enc_scode")));
							irKeyValues.put("enc_dcode", EncryptDataUtil.encString(irKeyValues.getAsString("enc_dcode")));
							irKeyValues.put("enc_pulse", EncryptDataUtil.encString(irKeyValues.getAsString("enc_pulse")));
							irKeyValues.put("enc_exts", EncryptDataUtil.encString(irKeyValues.getAsString("enc_exts")));
							irKeyValues.put("enc_keyexts", EncryptDataUtil.encString(irKeyValues.getAsString("enc_keyexts")));
							// The re-encrypted values match the form that parseIrKeyTable decrypts
							// with decToString during backup.
							insert("irkey", irKeyValues);
						}
						// Closed whether or not the key was inserted.
						DBWrapper.i().closeCursor(irkeyCursor);
					}
				}
			}
			return deviceIds;
		}catch (JSONException e) {
			LogUtil.e("JSONException while restore remotes,"+e.getMessage());
			e.printStackTrace();
		}catch (DbException e) {
			LogUtil.e("DbException while restore remotes,"+e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Each row is stored as a JSON string rather than a nested object, so fromJSONArray reads it
	 * back with optString. A DbException propagates to backupRemotesSync, which then returns null.
	 */
	private JSONArray parseDeviceTable() throws DbException  {
		JSONArray jsonArray = new JSONArray();
		Cursor c = null;
			String sql = "select * from device";
            c = DBWrapper.i().getDbUtils().execQuery(sql);
            while (c != null && c.moveToNext()) {
            	// The capacity of eight matches the eight columns copied.
            	ContentValues deviceValues = new ContentValues(8);
            	deviceValues.put("deviceId", CursorUtil.getInt(c, c.getColumnIndex("deviceId")));
            	deviceValues.put("deviceName", CursorUtil.getString(c, c.getColumnIndex("deviceName")));
            	deviceValues.put("deviceType", CursorUtil.getInt(c, c.getColumnIndex("deviceType")));
            	deviceValues.put("rank", CursorUtil.getInt(c, c.getColumnIndex("rank")));
            	deviceValues.put("brandName", CursorUtil.getString(c, c.getColumnIndex("brandName")));
            	deviceValues.put("brandId", CursorUtil.getInt(c, c.getColumnIndex("brandId")));
            	deviceValues.put("model", CursorUtil.getString(c, c.getColumnIndex("model")));
            	deviceValues.put("irType", CursorUtil.getInt(c, c.getColumnIndex("irType")));
            	
            	jsonArray.put(JSONUtil.writeValueAsString(deviceValues));
            }
            DBWrapper.i().closeCursor(c);
        return jsonArray;
	}
	
	/**
	 * Copies the panel table the same way as parseDeviceTable. The stored deviceId is what
	 * restoreRemotesSync remaps.
	 */
	private JSONArray parsePanelTable() throws DbException  {
		JSONArray jsonArray = new JSONArray();
		Cursor c = null;
			String sql = "select * from pannel";
            c = DBWrapper.i().getDbUtils().execQuery(sql);
            while (c != null && c.moveToNext()) {
            	ContentValues panelValues = new ContentValues(7);
            	panelValues.put("pannelId", CursorUtil.getInt(c, c.getColumnIndex("pannelId")));
            	panelValues.put("deviceId", CursorUtil.getInt(c, c.getColumnIndex("deviceId")));
            	panelValues.put("ip", CursorUtil.getString(c, c.getColumnIndex("ip")));
            	panelValues.put("mac", CursorUtil.getString(c, c.getColumnIndex("mac")));
            	panelValues.put("lineupId", CursorUtil.getInt(c, c.getColumnIndex("lineupId")));
            	panelValues.put("pannelType", CursorUtil.getInt(c, c.getColumnIndex("pannelType")));
            	panelValues.put("remoteId", CursorUtil.getInt(c, c.getColumnIndex("remoteId")));
            	
            	jsonArray.put(JSONUtil.writeValueAsString(panelValues));
            }
            DBWrapper.i().closeCursor(c);
        return jsonArray;
	}
	
	/**
	 * Unlike the other readers, it catches every exception and returns null. backupRemotesSync
	 * treats that null as "no AC states" rather than as a failed backup.
	 */
	private JSONArray parseAcStateTable() {
		Cursor c = null;
		try {
			JSONArray jsonArray = new JSONArray();
			String sql = "select * from ac_remotestate";
	        c = DBWrapper.i().getDbUtils().execQuery(sql);
	        while (c != null && c.moveToNext()) {
	        	ContentValues acStateValues = new ContentValues(3);
	        	acStateValues.put("id", CursorUtil.getInt(c, c.getColumnIndex("id")));
	        	acStateValues.put("state", CursorUtil.getString(c, c.getColumnIndex("state")));
	        	acStateValues.put("deviceid", CursorUtil.getInt(c, c.getColumnIndex("deviceid")));
	        	
	        	jsonArray.put(JSONUtil.writeValueAsString(acStateValues));
	        }
	        DBWrapper.i().closeCursor(c);
	        return jsonArray;
		} catch (Exception e) {
			e.printStackTrace();		
		}
		return null;
	}
	
	/**
	 * The five enc_ columns hold encrypted blobs. They are decrypted to strings so the backup JSON
	 * carries plain values under the same keys, and restore encrypts them again.
	 */
	private JSONArray parseIrKeyTable() throws DbException  {
		JSONArray jsonArray = new JSONArray();
		Cursor c = null;
			String sql = "select * from irkey";
            c = DBWrapper.i().getDbUtils().execQuery(sql);
            while (c != null && c.moveToNext()) {
            	ContentValues keyValues = new ContentValues(12);
            	
            	keyValues.put("remoteId", CursorUtil.getInt(c, c.getColumnIndex("remoteId")));
            	keyValues.put("fre", CursorUtil.getInt(c, c.getColumnIndex("fre")));
            	keyValues.put("type", CursorUtil.getShort(c, c.getColumnIndex("type")));
            	keyValues.put("fid", CursorUtil.getInt(c, c.getColumnIndex("fid")));
            	keyValues.put("fkey", CursorUtil.getString(c, c.getColumnIndex("fkey")));
            	keyValues.put("fname", CursorUtil.getString(c, c.getColumnIndex("fname")));
            	keyValues.put("format", CursorUtil.getString(c, c.getColumnIndex("format")));
            	        	 
            	String enc_exts = EncryptDataUtil.decToString(CursorUtil.getBlob(c, c.getColumnIndex("enc_exts")));
            	String enc_scode = EncryptDataUtil.decToString(CursorUtil.getBlob(c, c.getColumnIndex("enc_scode")));
            	String enc_dcode = EncryptDataUtil.decToString(CursorUtil.getBlob(c, c.getColumnIndex("enc_dcode")));
            	String enc_pulse = EncryptDataUtil.decToString(CursorUtil.getBlob(c, c.getColumnIndex("enc_pulse")));
            	String enc_keyexts = EncryptDataUtil.decToString(CursorUtil.getBlob(c, c.getColumnIndex("enc_keyexts")));
            	
            	keyValues.put("enc_scode", enc_scode);
            	keyValues.put("enc_dcode", enc_dcode);
            	keyValues.put("enc_pulse", enc_pulse);
            	keyValues.put("enc_exts", enc_exts);
            	keyValues.put("enc_keyexts", enc_keyexts);
            	
            	jsonArray.put(JSONUtil.writeValueAsString(keyValues));
            }
            DBWrapper.i().closeCursor(c);
        return jsonArray;
	}
	
	/**
	 * Returns null for null or empty input, which restoreRemotesSync reports as a decryption
	 * failure.
	 */
	private String getString(byte[] decData) {
		if(decData == null || decData.length == 0) {
			return null;
		}
		String  allDeviceStr = null;
		try {
			allDeviceStr = new String(decData, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return allDeviceStr;
    }
	
	/**
	 * Returns an immutable empty list for a missing or empty array. Entries that JSONUtil cannot
	 * turn into ContentValues are skipped, so the list may be shorter than the array.
	 */
	private List<ContentValues> fromJSONArray(JSONArray jsonArray) {
		if(jsonArray == null || jsonArray.length() == 0) {
			return Collections.emptyList();
		}
		List<ContentValues> list = new ArrayList<ContentValues>(jsonArray.length());
		for (int i = 0; i < jsonArray.length(); i++) {
			ContentValues deviceValues = JSONUtil.readValue(ContentValues.class, jsonArray.optString(i));
			if(deviceValues != null) {
				list.add(deviceValues);
			}
		}
		return list;
	}
	
	private boolean isValidList(List<ContentValues> list) {
		return (list != null && !list.isEmpty());
	}
	
	/**
	 * 
	 * @param tableName
	 * @param values
	 * @return <code>-1</code> if insert failed.
	 */
	private int insert(String tableName,ContentValues values) {
		// Each insert runs in its own transaction, which is marked successful right after the
		// insert. Rows are therefore committed one by one, and an exception later in the restore
		// leaves the earlier rows in place.
		DBWrapper.i().getSqlDateBase().beginTransaction();
		long rowId = DBWrapper.i().getSqlDateBase().insert(tableName, null, values);
		DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
		DBWrapper.i().getSqlDateBase().endTransaction();
		return (int)rowId;
	}
}
