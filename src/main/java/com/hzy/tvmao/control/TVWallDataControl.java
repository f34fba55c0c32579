/*
 * Lazily created singleton that loads the TV wall program schedule, either by lineup id or by
 * uploading the visible channels, and caches the result by category title along with its refresh
 * time. It also runs a repeating timer that polls a selected program's watch count, and it posts
 * watch-count increments; both pass their result to setProgramSelectedItemHolder. clear() empties
 * the cache, stops the timer and drops the singleton, so the next i() builds a fresh instance.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.TmAppThread;
import com.hzy.tvmao.common.SpKeys;
import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.ir.IRControl;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.db.dao.UserDao;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.model.legacy.api.TVWallDataUtils;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.hzy.tvmao.utils.DataStoreUtil;
import com.hzy.tvmao.utils.LogUtil;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.TVShowNumberData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TVWallDataControl extends BaseControl {
	/**
	 * 获取节目单的KEY
	 */
	public static String TASKKEY_GETPROGRAMDATA = "getProgramData";

	/**
	 * Holds the construction time until the first successful load replaces it with the schedule's
	 * refresh time.
	 */
	public Date mRefreshTime = new Date();
	public static TVWallDataControl sTvWallDataControl;
	private Timer mTimerForTVShowCount;

	/**
	 * Category title mapped to its category data. It is rebuilt on each successful load and read
	 * through getCachedUiProgramData.
	 */
	private HashMap<String, UIProgramData.CatItemData> mUIProgramDataMap = new HashMap<>();

	public static TVWallDataControl i() {
		if (null == sTvWallDataControl) {
			sTvWallDataControl = new TVWallDataControl();
		}
		return sTvWallDataControl;
	}

	/**
	 * Callers that still hold the old instance keep using it; only i() returns a new one.
	 */
	public void clear() {
		mUIProgramDataMap.clear();
		sTvWallDataControl = null;
		stopTimer();
	}

	/**
	 * 获取节目单数据
	 * 
	 * @param lineupId
	 * @param time
	 * @param ctrlListener
	 */
	public void getTVWallProgramData(final int lineupId, final String time,
			IControlListener ctrlListener) {
		// The "refresh" action is reported before the task starts, whether or not the load then
		// succeeds.
		ReportControl.i().reportUserAction("refresh");
		CtrlTask mCtrlTask = new CtrlTask(ctrlListener, TASKKEY_GETPROGRAMDATA) {
			@Override
			public ControlResponseBean doInBackground() {
				final int deviceId = IRControl.i().getCurrentDevice()
						.getDeviceId();
				// The edited flag is stored per device: device 3 uses the key KEY_LINEUP_EDITED
				// followed by 3, with false as the default.
				boolean isEditted = DataStoreUtil
						.i()
						.getBoolean(SpKeys.KEY_LINEUP_EDITED + deviceId, false);
				LogUtil.d("isEditted:" + isEditted + "-------- lineuiId is "
						+ lineupId);
				ServletResult<ProgramData> servletResult = null;
				// The lineup request is used only for an unedited lineup with an id above 0. For
				// example, lineupId 0, or any edited lineup, falls through to uploading the
				// channel list.
				if (!isEditted && lineupId > 0) {
					servletResult = ObjectDataHelper
							.getProgramDataFromNetByLineupId(
									String.valueOf(lineupId), time);
				} else {
					final StringBuilder channelsidSb = new StringBuilder();
					final List<ChannelInfo> list = LineupControl.i()
							.getChannelInfos();
					// With no channels, or with every channel hidden, the result stays null and
					// the task returns null.
					if (list != null && !list.isEmpty()) {
						for (ChannelInfo channelInfo : list) {
							if (channelInfo.ishidden == 0) {
								channelsidSb.append(channelInfo.channelId + "|"
										+ channelInfo.isHd + "|"
										+ channelInfo.countryId + ",");
							}
						}
						if (channelsidSb.length() > 0) {
							// Removes the trailing comma, in the same "channelId|isHd|countryId"
							// form the program request uses.
							final String ci = channelsidSb.substring(0,
									channelsidSb.length() - 1);
							LogUtil.d("组拼频道上传，获取电视墙数据：  " + ci);
							servletResult = ObjectDataHelper
									.getProgramDataFromNetByCInfo(ci, time);
						}
					}
				}
				// A null return means no request was made, so the listener gets no response bean.
				if (servletResult == null) {
					return null;
				}
				UIProgramData uIProgramData = TVWallDataUtils
						.getUiProgramDatas(servletResult.data);
				if (uIProgramData == null) {
					return null;
				}
				// The refresh time is updated before the cache is rebuilt; a null UIProgramData
				// leaves both the time and the cache unchanged.
				mRefreshTime = uIProgramData.getRefreshTime();
				ArrayList<UIProgramData.CatItemData> catItemDatas = uIProgramData
						.getCatItemDatas();
				// Cleared first so categories missing from the new schedule disappear. When two
				// categories share a title, the later one wins.
				mUIProgramDataMap.clear();
				for (int i = 0; i < catItemDatas.size(); i++) {
					UIProgramData.CatItemData catItemData = catItemDatas.get(i);
					mUIProgramDataMap.put(catItemData.getCatTitle(),
							catItemData);
				}
				ControlResponseBean dr = new ControlResponseBean(
						servletResult.respCode, servletResult.respMsg,
						uIProgramData);
				return dr;
			}
		};
		mCtrlTask.exec();
	}

	public Date getRefreshTime() {
		return mRefreshTime;
	}

	/**
	 * Returns null for an unknown title, before any load, or after a clear.
	 */
	public UIProgramData.CatItemData getCachedUiProgramData(String key) {
		return mUIProgramDataMap.get(key);
	}

	/**
	 * Also stops the show-count timer, so the cache and the polling are reset together.
	 */
	public void clearCachedUiProgramDataIfNeeded() {
		if (mUIProgramDataMap != null) {
			stopTimer();
			mUIProgramDataMap.clear();
		}
	}

	public void startTimerForTVShowCount(final ProgramData.PairProgram data) {
		// Cancelling first ensures that only the timer for the latest program keeps running from
		// this instance.
		stopTimer();
		// An empty resId leaves no timer running, because the earlier one was already cancelled.
		if (TextUtils.isEmpty(data.resId)) {
			return;
		}
		mTimerForTVShowCount = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				LogUtil.i(" >>>>>>> geting wnum data" + data.sn + data.typeId);
				// The timer thread only posts the request; the network call runs through
				// TmAppThread.bkgdPost.
				TmAppThread.bkgdPost(new Runnable() {
					@Override
					public void run() {
						if (TextUtils.isEmpty(data.resId)) {
							return;
						}
						HashMap<String, String> param = new HashMap<>();
						param.put("typeId", data.typeId + "");
						param.put("resourceId", data.resId + "");
						ServletResult<TVShowNumberData> servletResult = ObjectDataHelper
								.getTVShowCount(param);
						setProgramSelectedItemHolder(servletResult.data);
					}
				});
			}
		};
		// The first poll runs 20 seconds after scheduling, then every 60 seconds until stopTimer
		// cancels it.
		mTimerForTVShowCount.schedule(task, 20 * 1000, 60 * 1000);
	}

	/**
	 * Cancelling the same Timer again has no further effect, so repeated calls are harmless.
	 */
	public void stopTimer() {
		if (mTimerForTVShowCount != null) {
			mTimerForTVShowCount.cancel();
		}
	}

	public void addWatchCount(final ProgramData.PairProgram data,
			IControlListener ctrlListener) {
		// An empty resId returns before anything is posted, so no request is made.
		if (TextUtils.isEmpty(data.resId)) {
			return;
		}
		TmAppThread.bkgdPost(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> param = new HashMap<>();
				param.put("typeId", data.typeId + "");
				param.put("resourceId", data.resId + "");
				// Unlike the timer poll, the increment request also sends the current user id.
				param.put("userId", UserDao.getInstance().getUser().id+"");
				ServletResult<TVShowNumberData> servletResult = ObjectDataHelper
						.addWatchCount(param);
				setProgramSelectedItemHolder(servletResult.data);
			}
		});
	}

	private void setProgramSelectedItemHolder(final TVShowNumberData data) {
		// Null data is ignored; non-null data is logged, and a runnable is then posted to the UI
		// thread.
		if (data != null) {
			LogUtil.d(" >>>>>>> setProgramSelectedItemHolder " + data.rwuList);
			TmAppThread.uiPost(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

}
