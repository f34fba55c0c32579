/*
 * Stores StbOperator records keyed by deviceid through a DbUtils handle taken from DBWrapper when
 * the singleton is built. Methods that go through DbUtils catch DbException and only print it, so
 * failures give no signal to callers. The four-argument update instead runs raw SQL on the
 * underlying database.
 */
package com.hzy.tvmao.model.db.dao;

import com.hzy.tvmao.model.db.DBWrapper;
import com.hzy.tvmao.model.db.bean.StbOperator;
import com.hzy.tvmao.model.db.util.DbException;
import com.hzy.tvmao.model.db.util.DbUtils;
import com.hzy.tvmao.model.db.util.Selector;
import com.hzy.tvmao.model.db.util.WhereBuilder;

import java.util.List;

public class SpOperatorDao {

	private static SpOperatorDao sSpDao;
	
	/**
	 * Fetched once, when the single instance is constructed, and reused by every method.
	 */
	private DbUtils mDbUtils = DBWrapper.i().getDbUtils();
	
	public static SpOperatorDao i(){
		if( sSpDao == null ){
			sSpDao = new SpOperatorDao();
		}
		return sSpDao;
	}
	
	private SpOperatorDao(){
		
	}
	
	public void insert( StbOperator stb ){
		
		try {
			mDbUtils.save( stb );
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public StbOperator findSpByDeviceId(int deviceId){
		List<StbOperator> list = null;
		try {
			list = mDbUtils.findAll( Selector.from( StbOperator.class )
					.where( WhereBuilder.b( "deviceid" , "=" , deviceId )
							) );
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		// When several rows share the device, the first one is returned; the result is null when
		// there is no row or the query failed.
		if( list != null && list.size() > 0 ){
			return list.get(0);
		}
		
		return null;
	}
	
	public void delete( int deviceid ){
		
		try {
			mDbUtils.delete( StbOperator.class , WhereBuilder.b( "deviceid" , "=" , deviceid ));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void update( StbOperator stb , int deviceId ){
		
		try {
			// Applies stb's values to every row whose deviceid matches.
			mDbUtils.update( stb , WhereBuilder.b( "deviceid" , "=" , deviceId ) ,null );
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	
	public void update( int deviceId , int spid , int subType , String spname ){
		
		String sql = "update stb_operator set " +
				"spid=?, " +
				"spname=?, " +
				"subtype=? " +
				"where deviceid=?";
		// The Object array is bound to the placeholders in order, so it must stay spid, spname,
		// subtype, deviceid to match the SQL.
		mDbUtils.getDatabase().execSQL( sql , new Object[]{ spid , spname , subType , deviceId } );
	}
}
