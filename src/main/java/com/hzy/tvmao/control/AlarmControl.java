/*
 * Schedules program reminders by writing a calendar event with a five-minute alert and mirroring
 * it as an Alarm row in the local database, linked by the calendar event id. A static list shared
 * by all instances caches the stored alarms. getAlarms rebuilds that cache and prunes alarms whose
 * start passed more than a minute ago, deleting both the event and the row. addAlarm relies on the
 * cache through getAlarmByEpg to reject duplicates, and addAlarm and deleteAlarm refresh it after
 * each change.
 */
package com.hzy.tvmao.control;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.Alarm;
import com.hzy.tvmao.model.db.dao.AlarmDao;
import com.hzy.tvmao.model.legacy.api.data.EPGProgramData;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.sdk.KKSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("NewApi")
public class AlarmControl {
	/**
	 * Shared by every instance and replaced as a whole by each getAlarms call.
	 */
	private static List<Alarm> mAlarms = new ArrayList<Alarm>();
	
	private ProgramDataControl control = new ProgramDataControl();

	public boolean addAlarm(EPGProgramData.EPGData programData) {
		// 不能重复添加相同的节目
		Alarm alarm = getAlarmByEpg(programData);
		if (alarm != null) {
			LogUtil.e("has been added same program");
			return false;
		}

		try {
			long startMillis = programData.startTime.getTime();
			long endMillis = programData.endTime.getTime();

			ContentResolver cr = KKSDK.getContext().getContentResolver();
			ContentValues values = new ContentValues();
			values.put(Events.DTSTART, startMillis);
			values.put(Events.DTEND, endMillis);
			values.put(Events.TITLE, programData.n + "快开始了!");
			values.put(Events.CALENDAR_ID, 1);
			values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			values.put(Events.HAS_ALARM, true);

			Uri eventUri = cr.insert(Events.CONTENT_URI, values);
			// The new event's id is the last path segment of the returned URI. It is kept in the
			// Alarm so the delete methods can rebuild the event URI.
			long eventID = Long.parseLong(eventUri.getLastPathSegment());

			ContentValues reminders = new ContentValues();
			reminders.put(Reminders.EVENT_ID, eventID);
			reminders.put(Reminders.METHOD, Reminders.METHOD_ALERT);
			// The alert fires five minutes before DTSTART.
			reminders.put(Reminders.MINUTES, 5);
			cr.insert(Reminders.CONTENT_URI, reminders);

			AlarmDao aDao = AlarmDao.getInstance();
			final Alarm sAlarm = new Alarm();
			sAlarm.isHd = programData.isHd;
			sAlarm.channelId = programData.cid;
			sAlarm.typeId = programData.tid;
			sAlarm.resId = programData.rid;
			sAlarm.sn = programData.n;
			sAlarm.cname = programData.cname;
			sAlarm.thumb = programData.thumb;
			// Times are stored as millisecond strings, which getAlarmByEpg and getAlarms parse
			// back into longs.
			sAlarm.startTime = String.valueOf(programData.startTime.getTime());
			sAlarm.endTime = String.valueOf(programData.endTime.getTime());
			sAlarm.eventId = String.valueOf(eventID);

			aDao.addAlarm(sAlarm);

			// Refreshes the cache so the next duplicate check can see the new alarm.
			getAlarms();
			// The picture lookup is asynchronous, so addAlarm has already returned true before it
			// finishes. The callback checks the task key and updates the row only when it gets a
			// non-empty URL.
			if (TextUtils.isEmpty(sAlarm.thumb)) {
				control.getObjectPicUrl(String.valueOf(sAlarm.typeId),
						sAlarm.resId, " 120X90", new BaseControl.IControlListener() {
							@Override
							public void onControlResponse(
									ControlResponseBean respBean) {
								if (TextUtils.equals(
										respBean.getTaskKey(),
										ProgramDataControl.TASKKEY_GETOBJECTPICURL)) {
									// 保存获取到的节目图片地址
									if (respBean.isOk()) {
										sAlarm.thumb = (String) respBean
												.getData();
										if (!TextUtils.isEmpty(sAlarm.thumb)) {
											AlarmDao.getInstance().updateAlarm(
													sAlarm);
										}
									}
								}
							}
						});
			}
		} catch (Exception e) {
			// Any exception from the calendar or database steps makes addAlarm return false.
			LogUtil.i("add reminder error \n" + e.getMessage());
			return false;
		}

		return true;
	}

	/**
	 * Deletes the calendar event rebuilt from eventId, then the database row, then refreshes the
	 * cache. Failures are logged and not rethrown.
	 */
	public void deleteAlarm(Alarm alarm) {
		if (alarm == null) {
			return;
		}

		try {
			ContentResolver cr = KKSDK.getContext().getContentResolver();

			Uri deleteUri = null;

			deleteUri = ContentUris.withAppendedId(Events.CONTENT_URI,
					Long.valueOf(alarm.eventId));

			int rows = cr.delete(deleteUri, null, null);
			LogUtil.i("Rows deleted: " + rows);

			// delete database
			AlarmDao instance = AlarmDao.getInstance();
			instance.deleteAlarm(alarm);

			getAlarms();
		} catch (Exception e) {
			LogUtil.i("delete reminder error \n" + e.getMessage());
		}
	}

	/**
	 * Does the same two deletions as deleteAlarm but does not refresh the cache. getAlarms calls
	 * it while rebuilding that cache, so refreshing here would re-enter getAlarms.
	 */
	public void deleteAlarmById(Alarm alarm) {
		if (alarm == null) {
			return;
		}

		try {
			ContentResolver cr = KKSDK.getContext().getContentResolver();

			Uri deleteUri = null;

			deleteUri = ContentUris.withAppendedId(Events.CONTENT_URI,
					Long.valueOf(alarm.eventId));

			int rows = cr.delete(deleteUri, null, null);
			LogUtil.i("Rows deleted: " + rows);

			// delete database
			AlarmDao instance = AlarmDao.getInstance();
			instance.deleteAlarm(alarm);

		} catch (Exception e) {
			LogUtil.i("delete reminder error \n" + e.getMessage());
		}
	}

	public Alarm getAlarmByEpg(EPGProgramData.EPGData program) {
		if (mAlarms == null || mAlarms.isEmpty()) {
			getAlarms();
		}

		for (Alarm alarm : mAlarms) {
			boolean isEqual;

			// A program with a resource id matches on that id, and one without it matches on the
			// program name. Start time and channel must match as well.
			if (!TextUtils.isEmpty(program.rid)) {
				isEqual = TextUtils.equals(program.rid, alarm.resId);
			} else {
				isEqual = TextUtils.equals(program.n, alarm.sn);
			}

			if ((program.startTime.getTime() == Long.valueOf(alarm.startTime))
					&& isEqual && program.cid == alarm.channelId) {
				return alarm;
			}
		}

		return null;
	}

	public List<Alarm> getAlarms() {
		AlarmDao instance = AlarmDao.getInstance();
		List<Alarm> alarms = instance.getAlarms();
		Iterator<Alarm> iterator = alarms.iterator();
		long now = new Date().getTime();
		while (iterator.hasNext()) {
			Alarm alarm = iterator.next();
			// A minute of grace is allowed. For example, an alarm starting at 1,000,000 ms is
			// pruned once now passes 1,060,000. Removing through the iterator keeps the loop valid
			// while the list shrinks.
			if (Long.parseLong(alarm.startTime) + 60 * 1000 < now) {
				iterator.remove();
				deleteAlarmById(alarm);
			}
		}
		mAlarms = alarms;
		
		return mAlarms;
	}

}
