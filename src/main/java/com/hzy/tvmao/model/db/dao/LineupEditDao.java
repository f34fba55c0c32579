/*
 * Edits single rows of the lineup table, each one matched by device id, channel id and hd flag,
 * using the SQLiteDatabase taken from DBWrapper when the singleton is created.
 * saveOrUpdateLineupData looks for a matching row, then either updates only its enc_num column or
 * inserts the whole encrypted ChannelInfo. deleteChannelInfo removes matching rows, and reads are
 * delegated to LineupDao.
 */
package com.hzy.tvmao.model.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.LineupTable;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.utils.LogUtil;

import java.util.List;

/**
 * 节目单数据库添加、查询操作
 */
public class LineupEditDao implements LineupTable {

	private static LineupEditDao sLineupEditDao;
	/**
	 * Taken once in the constructor and reused for every query in this class.
	 */
	private SQLiteDatabase mDb;

	private LineupEditDao (){
		mDb = DBWrapper.i().getSqlDateBase();
	}

	public static final LineupEditDao getInstance() {
		if (sLineupEditDao == null) {
			sLineupEditDao = new LineupEditDao();
		}
		return sLineupEditDao;
	}

	/**
	 * 从数据库获取数据。
	 * @return 频道列表
	 */
	public List<ChannelInfo> getLineupData(int deviceId) {
		return LineupDao.getInstance().getLineupData(deviceId);
	}

	public void saveOrUpdateLineupData( ChannelInfo info ) {

		Cursor cursor = null;
		try {
			cursor = mDb.rawQuery("select * from lineup where device_id=? and channel_id=? and hd=?" , new String[]{
					String.valueOf(info.deviceId) ,
					String.valueOf(info.channelId) ,
					String.valueOf(info.isHd)});

			if( cursor != null && cursor.moveToNext()){
				// The update path writes only enc_num; other fields of info, such as its name, are
				// not written to an existing row.
				updataChannelInfo(info);
			}else{
				saveChannelInfo(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if( cursor != null ){
				DBWrapper.i().closeCursor(cursor);
			}
		}


	}

	public int deleteChannelInfo(ChannelInfo info){

		String whereClause = "device_id=? and channel_id = ? and hd= ?";
		String[] whereArgs = {
				String.valueOf(info.deviceId) ,
				String.valueOf(info.channelId) ,
				String.valueOf(info.isHd)
		};

		// Returns the number of rows removed, or 0 when no row matches.
		return mDb.delete("lineup", whereClause, whereArgs);
	}

	public void updataChannelInfo(ChannelInfo info){
		
		// encrypt runs before encnum is read, because encnum is the value written to enc_num.
		info.encrypt();
		
		LogUtil.d("更新单个数据");
		ContentValues values = new ContentValues();
		values.put("enc_num" , info.encnum);
		
		String whereClause = "device_id=? and channel_id=? and hd=?";
		String[] whereArgs = {
				String.valueOf(info.deviceId) ,
				String.valueOf(info.channelId) ,
				String.valueOf(info.isHd)
		};
		mDb.update("lineup", values, whereClause, whereArgs);
	}

	public void saveChannelInfo(ChannelInfo info){
		
		try {
			info.encrypt();//存储加密后的数据
			DBWrapper.i().getDbUtils().save(info);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
	}


}
