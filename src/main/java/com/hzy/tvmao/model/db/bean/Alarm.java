/*
 * Plain record of one alarm row, holding the columns that AlarmDao writes and reads back.
 */
package com.hzy.tvmao.model.db.bean;

public class Alarm {
	public int id;
	public int channelId;
	public String resId;
	public int typeId;
	public String eventId;
	public String sn;
	public String cname;
	public String thumb;
	public int isHd;
	public String startTime;
	public String endTime;
}
