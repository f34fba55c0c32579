/*
 * Stores and reads each device's channel lineup in the lineup table through DBWrapper's DbUtils
 * and SQLite database. saveLineupData turns downloaded channel entries into ChannelInfo rows and
 * passes them to saveLineup, which encrypts each row and replaces all rows of that device inside
 * one transaction. getLineupData reads the rows back and decrypts each one, and getLineupCacheMap
 * indexes that list by ChannelInfo key. Rows are kept encrypted on disk and handed out decrypted,
 * so every write goes through encrypt and every read through decrypt. encryptWhenUpgrade rewrites
 * the whole table in encrypted form once.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.LineupTable;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.Selector;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.LineupData;
import com.seldeno.huawei.sdk.epg.util.DataFormatFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 节目单数据库添加、查询操作
 */
public class LineupDao implements LineupTable {

	/**
	 * Created lazily on the first getInstance call and shared after that.
	 */
	private static LineupDao mLineupDao;

	public static final LineupDao getInstance() {
		if (mLineupDao == null) {
			mLineupDao = new LineupDao();
		}
		return mLineupDao;
	}

	/**
	 * 保存数据到数据库。
	 * @param linupId 节目单ID
	 * @param datas 频道列表
	 */
	public synchronized void saveLineupData(int deviceId, int linupId, List<LineupData.Chnnum> datas) {
		// The method is synchronized on this instance, so concurrent saveLineupData calls run one
		// at a time; direct saveLineup calls are not covered by that lock.
		List<ChannelInfo> savedatas = new ArrayList<ChannelInfo>();
		ChannelInfo channelinfo;
		for (LineupData.Chnnum chnnum : datas) {
			channelinfo = new ChannelInfo();
			channelinfo.channelId = chnnum.cid;
			// The virtual channel id is computed from the channel id together with the hd flag.
			channelinfo.vChannelId = DataFormatFactory.generateVirtualChannelId(channelinfo.channelId , chnnum.hd);
			channelinfo.num = chnnum.num;
			// HD entries get an HD label appended to their name, so the stored name differs from
			// the server name.
			if(chnnum.hd==1){
				channelinfo.name = chnnum.name +" 高清";
			}else{
				channelinfo.name = chnnum.name;
			}
			channelinfo.countryId = chnnum.ctrid;
			channelinfo.isHd = chnnum.hd;
			channelinfo.ishidden = chnnum.hidden;
			channelinfo.linupId = linupId;
			channelinfo.logo = chnnum.llogo;
			// Every saved row starts with sequence 0.
			channelinfo.sequence = 0;
			channelinfo.type = chnnum.type;
			channelinfo.fee = chnnum.fee;
			channelinfo.deviceId = deviceId;
			//如果是付费或者高清频道，设置默认隐藏。
			if(channelinfo.isHd == 1 || channelinfo.fee == 1){
				channelinfo.ishidden = 1;
			}
			savedatas.add(channelinfo);
		}

		// saveLineup deletes the device's existing rows first, so this list replaces the lineup
		// rather than merging with it; an empty list leaves the device with no channels.
		saveLineup(deviceId,savedatas);
	}

	/**
	 * 获取缓存map
	 * @param deviceId 从机ID
	 * @return 缓存map
	 */
	public HashMap<ChannelInfo.ChannelKey, ChannelInfo> getLineupCacheMap(int deviceId) {
		// A null list means the query threw DbException, and that null is passed on; an empty
		// table gives an empty map instead.
		List<ChannelInfo> lineupDatas = getLineupData(deviceId);
		if (lineupDatas == null) {
			return null;
		}
		HashMap<ChannelInfo.ChannelKey, ChannelInfo> cacheMap = new HashMap<ChannelInfo.ChannelKey, ChannelInfo>();
		for (int i = 0; i < lineupDatas.size(); i++) {
			ChannelInfo channelInfo = lineupDatas.get(i);
			// If two rows share a key, the later row overwrites the earlier one in the map.
			cacheMap.put(channelInfo.getKey(), channelInfo);
		}
		return cacheMap;
	}

	/**
	 * Runs outside any transaction; a DbException is printed and swallowed, so the caller cannot
	 * tell whether the delete happened.
	 */
	public void clearLineup(int deviceId) {
		try {
			DBWrapper.i().getDbUtils().execNonQuery("delete from lineup where device_id= "+deviceId);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * If the delete or saveAll throws DbException, setTransactionSuccessful is skipped and
	 * endTransaction rolls back, so the old rows survive; the exception is only printed.
	 */
	public void saveLineup(int deviceId, List<ChannelInfo> data) {
		try {
			//开启一个事务
			DBWrapper.i().getSqlDateBase().beginTransaction(); 
			//清空缓存数据
			DBWrapper.i().getDbUtils().execNonQuery("delete from lineup where device_id= "+deviceId);
			//重新保存节目单数据
			for (int i = 0; i < data.size(); i++) {
				ChannelInfo channelInfo = data.get(i);
				channelInfo.encrypt();
			}
			DBWrapper.i().getDbUtils().saveAll(data);
			//通知当前线程的事务成功。
			DBWrapper.i().getSqlDateBase().setTransactionSuccessful();   
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			/**
			 * 告诉数据库结束事务，否则事务update时候锁住数据库。
			 * 事务发出endTransaction的方法调用时，
			 * 事务自上次setTransactionSuccessful被调用以来取得的成果被持久化。
			 * 如果事务成功的方法没有被调用,事务回滚自上次在该事务setTransactionSuccessful被调用。
			 * 
			 */
			DBWrapper.i().getSqlDateBase().endTransaction();
		}
	}

	/**
	 * 从数据库获取数据。
	 * @return 频道列表
	 */
	public List<ChannelInfo> getLineupData(int deviceId) {
		// Returns the decrypted rows of the device, or null when the query throws DbException.
		try {
			//查询数据。
			List<ChannelInfo> list = DBWrapper.i().getDbUtils().findAll(Selector.from(ChannelInfo.class).expr("device_id", "=", String.valueOf(deviceId)));
			//解密数据
			for (int i = 0; i < list.size(); i++) {
				list.get(i).decrypt();
			}
			return list;
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only the first row's encname is checked: if it is set, the whole table is treated as already
	 * encrypted and nothing is written.
	 */
	public void encryptWhenUpgrade(){
		LogUtil.d("----------encryptWhenUpgrade--------------------");
		try {
			List<ChannelInfo> data = DBWrapper.i().getDbUtils().findAll(ChannelInfo.class);
			// Nothing to convert when the table is empty or the read returns null.
			if(data==null || data.isEmpty()){
				LogUtil.d("empty lineup");
				return;
			}
			if( data.get(0).encname != null ){
				LogUtil.d("no need to encrypt");
				return;
			}

			LogUtil.d("data count is "+data.size());
			// Deletes every device's rows, not one device, inside one transaction, so a
			// failure in saveAll rolls back to the old rows.
			DBWrapper.i().getSqlDateBase().beginTransaction();
			try {
				DBWrapper.i().getDbUtils().execNonQuery("delete from lineup");
				for (int i = 0; i < data.size(); i++) {
					ChannelInfo channelInfo = data.get(i);
					channelInfo.encrypt();
				}
				DBWrapper.i().getDbUtils().saveAll(data);
				DBWrapper.i().getSqlDateBase().setTransactionSuccessful();
			} finally {
				DBWrapper.i().getSqlDateBase().endTransaction();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
