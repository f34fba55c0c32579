/*
 * Reads and writes panel rows in the pannel table and panel bindings in the enhancepannel table,
 * using the database from BaseDao's getDb. Query methods run raw SQL, read each column by name
 * through CursorUtil, build Pannel objects (IPPannel, IRPannel, or the subtype Pannel.createPannel
 * picks from the panel type) and close the cursor before returning. Write methods use
 * ContentValues with insert, update or delete and return the new row id or the number of rows
 * affected. A binding row pairs a parent pid with a sub-panel subpid, and getSubPannelByPannelId
 * resolves a binding back to a panel through getPannelById.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.hzy.tvmao.ir.control.objects.IPPannel;
import com.hzy.tvmao.ir.control.objects.IRPannel;
import com.hzy.tvmao.ir.control.objects.Pannel;
import com.hzy.tvmao.model.db.EnhancePannelTable;
import com.hzy.tvmao.model.db.PannelTable;
import com.hzy.tvmao.utils.CursorUtil;
import com.hzy.tvmao.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PannelDao extends BaseDao implements PannelTable , EnhancePannelTable {

	// 定义一个实例
	private static PannelDao mIRPannelDao;

	public static final PannelDao getInstance() {
		if (mIRPannelDao == null) {
			mIRPannelDao = new PannelDao();
		}
		return mIRPannelDao;
	}

	/**
	 * Returns the number of rows updated, which is 0 when no panel has that id.
	 */
	public long updateLineupId(int pannelId , int lineupId){
		ContentValues values = new ContentValues();
		values.put("lineupId", lineupId );
		String whereClause = "pannelId=?";
		String[] whereArgs = { String.valueOf(pannelId) };
		return getDb().update("pannel", values, whereClause, whereArgs);
	}

	public long updateRemoteId(int pannelId , int remoteId){
		ContentValues values = new ContentValues();
		values.put("remoteId", remoteId );
		String whereClause = "pannelId=?";
		String[] whereArgs = { String.valueOf(pannelId) };
		return getDb().update("pannel", values, whereClause, whereArgs);
	}

	/**
	 * count(*) always yields exactly one row, so moveToFirst lands on the count; the result is
	 * true when at least one panel uses the remote id.
	 */
	public boolean isRidUsed(int remoteId){

		boolean yes = false;

		String sql = "select count(*) from pannel where remoteId=?";
		Cursor cursor = getDb().rawQuery(sql, new String[]{String.valueOf(remoteId)});
		if( cursor != null ){
			cursor.moveToFirst();
			int count = CursorUtil.getInt(cursor, 0);
			if( count > 0 ){
				yes = true;
			}
		}
		closeCursor(cursor);

		return yes;
	}

	/**
	 * 查询所有IP设备
	 */
	public List<Pannel> getAllIPPannels() {

		// pannelType 1 selects IP panels here, as pannelType 0 selects IR panels in
		// getIRPannelByDeviceId.
		String sql = "select * from pannel where pannelType=1";
		Cursor cursor = getDb().rawQuery(sql, null);
		List<Pannel> result = new ArrayList<Pannel>();

		while (cursor != null && cursor.moveToNext()) {
			int pid = cursor.getColumnIndex("pannelId");
			int pannelId = CursorUtil.getInt(cursor, pid);

			int deiceId = cursor.getColumnIndex("deviceId");
			deiceId = CursorUtil.getInt(cursor, deiceId);

			int lineupIdIndex = cursor.getColumnIndex("lineupId");
			int lineupId = CursorUtil.getInt(cursor, lineupIdIndex);

			int type = cursor.getColumnIndex("pannelType");
			int pannelType = CursorUtil.getInt(cursor, type);

			int ip = cursor.getColumnIndex("ip");
			String ipTxt = CursorUtil.getString(cursor, ip);

			int stbmac =cursor.getColumnIndex("mac");
			String macaddress = CursorUtil.getString(cursor, stbmac);

			// Every row becomes an IPPannel, and remoteId is not read for these rows.
			Pannel pannel = new IPPannel();
			pannel.setPannelId(pannelId);
			pannel.setLineupId(lineupId);
			pannel.setIp(ipTxt);
			pannel.setDeviceId(deiceId);
			pannel.setPannelType(pannelType);
			pannel.setMac(macaddress);
			
			LogUtil.d(pannelId+" pannelid geted");

			result.add(pannel);
		}

		closeCursor(cursor);

		return result;
	}

	public Pannel getIRPannelByDeviceId(int pannelId){

		Cursor cursor = getDb().rawQuery(
				"select * from pannel where pannelId=? And pannelType=0", new String[] { String.valueOf(pannelId)});
		IRPannel result = null;
		while (cursor != null && cursor.moveToNext()) {
			result = new IRPannel();
			int id = cursor.getColumnIndex("pannelId");
			id = CursorUtil.getInt(cursor, id);
			result.setPannelId(id);

			result.setDeviceId(pannelId);

			int lineupIdIndex = cursor.getColumnIndex("lineupId");
			int lineupId = CursorUtil.getInt(cursor, lineupIdIndex);
			result.setLineupId(lineupId);

			int rid = cursor.getColumnIndex("remoteId");
			int remoteid = CursorUtil.getInt(cursor, rid);
			result.setRemoteId(remoteid);

			int type = cursor.getColumnIndex("pannelType");
			int pannelType = CursorUtil.getInt(cursor, type);
			result.setPannelType(pannelType);

			LogUtil.d(id+" pannelid geted");
			// The break keeps only the first matching row, so the result is either that panel or
			// null.
			break;
		}

		closeCursor(cursor);

		return result;
	}

	public List<Pannel> getPannelsByDeviceId(int deviceId) {
		
		List<Pannel> result = new ArrayList<Pannel>();
		
		String sql = "select * from pannel where deviceId=?";
		Cursor cursor = getDb().rawQuery(sql, new String[]{String.valueOf(deviceId)});
		
		while (cursor != null && cursor.moveToNext()) {
			
			int pid = cursor.getColumnIndex("pannelId");
			int pannelId = CursorUtil.getInt(cursor, pid);

			int lineupIdIndex = cursor.getColumnIndex("lineupId");
			int lineupId = CursorUtil.getInt(cursor, lineupIdIndex);

			int type = cursor.getColumnIndex("pannelType");
			int pannelType = CursorUtil.getInt(cursor, type);
			
			int rid = cursor.getColumnIndex("remoteId");
			int remoteid = CursorUtil.getInt(cursor, rid);
			
			int did = cursor.getColumnIndex("deviceId");
			int deviceid = CursorUtil.getInt(cursor, did);
			
			int ip = cursor.getColumnIndex("ip");
			String ipaddr = CursorUtil.getString(cursor, ip);
			
			int stbmac =cursor.getColumnIndex("mac");
			String stbmacaddr=CursorUtil.getString(cursor, stbmac);
			
			// createPannel picks the subclass from pannelType, so a device with mixed panel types
			// gets back the matching Pannel kind for each row.
			Pannel pannel = Pannel.createPannel(pannelType);
			pannel.setPannelId(pannelId);
			pannel.setLineupId(lineupId);
			pannel.setRemoteId(remoteid);
			pannel.setPannelType(pannelType);
			pannel.setDeviceId(deviceid);
			pannel.setIp(ipaddr);
			pannel.setMac(stbmacaddr);
			result.add(pannel);
			
			LogUtil.d(pannelId+" pannelid geted");
		}
		
		closeCursor(cursor);
		
		return result;
	}

	/**
	 * When several panels share the device, the loop ends with the remoteId of the last row read,
	 * for example 7 then 9 returns 9; with no match it returns 0.
	 */
	public int getRemoteIdByDeviceId(int deviceid){
		
		int remoteId = 0;
		
		String sql = "select remoteId,deviceId from pannel where deviceId=?";
		
		Cursor cursor = getDb().rawQuery(sql,new String[]{String.valueOf(deviceid)});
		
		while (cursor != null && cursor.moveToNext()) {
			
			int rid = cursor.getColumnIndex("remoteId");
			remoteId = CursorUtil.getInt(cursor, rid);
		}
		
		closeCursor(cursor);
		return remoteId;
	}
	
	public Pannel getPannelById( int pannelId ){
		
		String sql = "select * from pannel where pannelId=?";
		Cursor cursor = getDb().rawQuery(sql, new String[]{String.valueOf(pannelId)});
		Pannel pannel = null;//设置函数返回值
		// Only the first row is read; the result is null when no panel has the id, and its
		// deviceId is not set from the row.
		if (cursor != null && cursor.moveToNext()) {
			
			int lineupIdIndex = cursor.getColumnIndex("lineupId");
			int lineupId = CursorUtil.getInt(cursor, lineupIdIndex);

			int type = cursor.getColumnIndex("pannelType");
			int pannelType = CursorUtil.getInt(cursor, type);
			
			int rid = cursor.getColumnIndex("remoteId");
			int remoteid = CursorUtil.getInt(cursor, rid);
			
			int ip = cursor.getColumnIndex("ip");
			String ipaddr = CursorUtil.getString(cursor, ip);
			
			int stbmac =cursor.getColumnIndex("mac");
			String stbmacaddr=CursorUtil.getString(cursor, stbmac);
			
			pannel = Pannel.createPannel(pannelType);
			pannel.setPannelId(pannelId);
			pannel.setLineupId(lineupId);
			pannel.setRemoteId(remoteid);
			pannel.setPannelType(pannelType);
			pannel.setIp(ipaddr);
			pannel.setMac(stbmacaddr);
		}

		closeCursor(cursor);

		return pannel;
	}
	/**
	 * 添加面板
	 */
	public int addPannel( Pannel pannel ) {

		// pannelId is left out of the values, so the database supplies it; SQLiteDatabase.insert
		// returns the new row id or -1 on failure, and that value is cast to int.
		ContentValues values = new ContentValues();
		values.put("pannelType", pannel.getPannelType());
		values.put("remoteId",pannel.getRemoteId());
		values.put("deviceId",pannel.getDeviceId());
		values.put("ip", pannel.getIp());
		values.put("mac", pannel.getMac());
		values.put("lineupId", pannel.getLineupId() );
		long result = getDb().insert("pannel", null, values);

		return (int) result;
	}


	/**
	 * 删除某个面板
	 */
	public long deletePannel( long pannelId ) {
		// Removes only the pannel row; its bindings in enhancepannel are removed separately
		// through deletePannelFromEnp.
		String whereClause = "pannelId = ? ";
		String[] whereArgs = { String.valueOf(pannelId) };
		return getDb().delete("pannel", whereClause, whereArgs);
	}
	
	/**
	 * 根据deviceId删除面板
	 * @param deviceId
	 */
	public long deletePannelByDid( long deviceId ) {
		String whereClause = "deviceId = ? ";
		String[] whereArgs = { String.valueOf(deviceId) };
		return getDb().delete("pannel", whereClause, whereArgs);
	}

	/**
	 * Returns the row id of the new binding, or -1 if the insert fails.
	 */
	public long bindPannel( long pid , long subpid ){
		
		LogUtil.d("bindPannel "+pid + "  "+subpid);
		
		ContentValues values = new ContentValues();
		values.put("pid", pid );
		values.put("subpid", subpid );
		return getDb().insert("enhancepannel", null, values);
	}

	public long unBindSubPannel( long pid , long subpid ){
		
		LogUtil.d("unBindSubPannel "+pid + "  "+subpid);
		
		String whereClause = "pid = ? AND subpid = ? ";
		String[] whereArgs = { String.valueOf(pid) , String.valueOf(subpid)};
		// Removes only bindings that match both pid and subpid.
		return getDb().delete("enhancepannel", whereClause, whereArgs);
	}

	public long deletePannelFromEnp(long id){
		String whereClause = "subpid = ? or pid = ?";
		String[] whereArgs = { String.valueOf(id) , String.valueOf(id)};
		// Removes every binding in which the id appears as either parent or child: for id 5, both
		// (5,7) and (3,5) are deleted.
		return getDb().delete("enhancepannel", whereClause, whereArgs);
	}
	
	
	
	/**
	 * Returns null when pannelId has no binding, when the first binding's subpid is 0, or when the
	 * bound panel is an IPPannel.
	 */
	public Pannel getSubPannelByPannelId(int pannelId){
		
		Pannel pannel = null;
		
		String sql ="select * from pannel,enhancepannel where enhancepannel.pid=?";
		Cursor cur = getDb().rawQuery(sql, new String[]{String.valueOf(pannelId)});
		
		// 只取第一条记录
		if (cur != null && cur.moveToNext()) {
			
			int subPid = cur.getColumnIndex("subpid");
			
			int sPannelId = CursorUtil.getInt(cur, subPid);
			
			if (!(sPannelId==0)) {
								
				pannel = getPannelById(sPannelId);
			}
		}
		closeCursor(cur);
		
		if (pannel instanceof IPPannel) {
			return null;
		}
		else{
		return pannel;
		}
	}
}
