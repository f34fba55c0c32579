/*
 * Runs the network requests behind program and detail pages: current programs for a channel list,
 * base data for dramas, sports, movies and TV shows, counts, stills, head data, air times, drama
 * episodes, channel search and program pictures. Each public method wraps one ObjectDataHelper
 * call in a CtrlTask tagged with one of the static task keys and starts it with exec(). Most
 * methods pass the ServletResult straight into a ControlResponseBean. The channel program,
 * play-time and picture methods reshape the data first: into a map, into filtered EPG data, or
 * into a code and a URL. The class keeps no per-request state.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.model.legacy.api.data.EPGProgramData;
import com.hzy.tvmao.model.legacy.api.data.Epgs;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.data.CompetitionDetailData;
import com.seldeno.app.data.DramaDetailData;
import com.seldeno.app.data.DramaEpisodeData;
import com.seldeno.app.data.MovieDetailData;
import com.seldeno.app.data.ObjectCounter;
import com.seldeno.app.data.ObjectHeadData;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.data.PlayingProgramData.PairPlayingProgram;
import com.seldeno.app.data.PlayingTimeData;
import com.seldeno.app.data.StillsData;
import com.seldeno.app.data.TvcolumnDetailData;
import com.seldeno.app.data.TvcsectionData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProgramDataControl extends BaseControl {

	/**
	 * Task keys passed to CtrlTask so a shared listener can tell which request a result belongs
	 * to; each method uses exactly one of them.
	 */
	public static String TASKKEY_GET_PLAYINGDATA_CHANNELLIST = "getProgramDataSimple";
	public static String TASKKEY_GETDRAMABASEDATA = "getDramaBaseData";
	public static String TASKKEY_GETSPORTSBASEDATA = "getSportsBaseData";
	public static String TASKKEY_GETMOVIEBASEDATA = "getMovieBaseData";
	public static String TASKKEY_GETTVSHOWBASEDATA = "getTvShowBaseData";
	public static String TASKKEY_GETTVSHOWSECTIONDATA = "getTvShowSectionData";

	public static String TASKKEY_GETCOUNTDATA = "getCountData";
	public static String TASKKEY_GETSTILLSDATA = "getStillsData";
	public static String TASKKEY_GETDETAILHEADDATA = "getDetailHeadData";
	public static String TASKKEY_GETPLAYTIMELISTDATA = "getPlaytimelistData";

	public static String TASKKEY_GETSEARCHCHANNELDATAFROMNET = "getSearchChannelDataFromNet";
	public static String TASKKEY_GETOBJECTPICURL = "TASKKEY_GETOBJECTPICURL";
	public static String TASKKEY_GETDRAMAEPIDATA = "getDramaEpiData";

	/**
	 * 获取播出数据
	 */
	public void getProgramDataSimple(final List<ChannelInfo> channelInfos,
			IControlListener ctrlListener) {
		// This task is registered under TASKKEY_GET_PLAYINGDATA_CHANNELLIST, so a listener
		// telling results apart by key sees it as a channel program request.
		new CtrlTask(ctrlListener, TASKKEY_GET_PLAYINGDATA_CHANNELLIST) {

			@Override
			public ControlResponseBean doInBackground() {
				// Builds one "channelId|isHd|countryId," entry per channel whose ishidden is 0;
				// for example, channel 12 with isHd 1 and country c gives "12|1|c,", and hidden
				// channels add nothing.
				StringBuilder channelsidSb = new StringBuilder();
				for (ChannelInfo channelInfo : channelInfos) {
					if (channelInfo.ishidden == 0) {
						channelsidSb.append(channelInfo.channelId + "|"
								+ channelInfo.isHd + "|"
								+ channelInfo.countryId + ",");
					}
				}
				// Drops the trailing comma, so "12|1|c,34|0|c," becomes "12|1|c,34|0|c" before it
				// is sent.
				final String ci = channelsidSb.substring(0,
						channelsidSb.length() - 1);
				ServletResult<PlayingProgramData> result = ObjectDataHelper
						.getProgramDataSimple(ci, "0");
				// The map stays null when the request is not ok, so the listener gets the response
				// code and message with null data.
				HashMap<String, PairPlayingProgram> map = null;
				if (result.isOk()) {
					List<PairPlayingProgram> pgs = result.data.pgs;
					map = new HashMap<String, PairPlayingProgram>();
					for (int i = 0; i < pgs.size(); i++) {
						PairPlayingProgram pairProgram = pgs.get(i);
						// The key joins cid, ishd and ctry with no separator: cid 12, ishd 1 and
						// ctry "cn" give "121cn". A later entry with the same key replaces an
						// earlier one.
						map.put(String.valueOf(pairProgram.cid)
								+ String.valueOf(pairProgram.ishd)
								+ pairProgram.ctry, pairProgram);
					}
				}
				// respCode and respMsg are passed through unchanged, whether or not the map was
				// built.
				return new ControlResponseBean(result.respCode, result.respMsg,
						map);
			}
		}.exec();
	}

	/**
	 * 电视剧基本信息
	 * 
	 * @param dramaId
	 * @param ctrlListener
	 */
	public void getDramaBaseData(final String dramaId,
			IControlListener ctrlListener) {
		// Single request: the drama detail result for dramaId is wrapped whole and returned.
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETDRAMABASEDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<DramaDetailData> servletResult = ObjectDataHelper
						.getDramaDetailDataFromNet(dramaId);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 体育赛事基本信息
	 * 
	 * @param sportsId
	 * @param ctrlListener
	 */
	public void getSportsBaseData(final String sportsId,
			IControlListener ctrlListener) {
		// Same pattern as the drama request, for a sports competition id.
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETSPORTSBASEDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<CompetitionDetailData> servletResult = ObjectDataHelper
						.getSportDetailDataFromNet(sportsId);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 电影基本信息
	 * 
	 * @param movieId
	 * @param ctrlListener
	 */
	public void getMovieBaseData(final String movieId,
			IControlListener ctrlListener) {
		// Same pattern, using the movie summary request for movieId.
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETMOVIEBASEDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<MovieDetailData> servletResult = ObjectDataHelper
						.getMovieSummaryDataFromNet(movieId);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 综艺基本信息
	 * 
	 * @param tvshowId
	 * @param ctrlListener
	 */
	public void getTVShowBaseData(final String tvshowId,
			IControlListener ctrlListener) {
		// Same pattern, using the version-two TV column summary request for tvshowId.
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETTVSHOWBASEDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<TvcolumnDetailData> servletResult = ObjectDataHelper
						.getTvcolumnSummaryV2DataFromNet(tvshowId);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 综艺期数信息
	 * 
	 * @param tvshowId
	 * @param ctrlListener
	 */
	public void getTVShowSectionData(final String tvshowId,
			IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETTVSHOWSECTIONDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				// The second argument to the section request is always null here.
				ServletResult<TvcsectionData> servletResult = ObjectDataHelper
						.getTvcsectionDataFromNet(tvshowId,null);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 详情页面底线获取统计人数信息
	 * 
	 * @param resId
	 * @param typeId
	 * @param ctrlListener
	 */
	public void getCountData(final String resId, final short typeId,
			IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETCOUNTDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				// resId and typeId are forwarded unchanged to the counter request.
				ServletResult<ObjectCounter> servletResult = ObjectDataHelper
						.getObjectCounterDataFromNet(resId, typeId);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 详情页面剧照信息
	 * 
	 * @param resId
	 * @param typeId
	 * @param ctrlListener
	 */
	public void getStillsData(final String resId, final short typeId,
			IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETSTILLSDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				// The argument order here is typeId and then resId, the reverse of this method's
				// parameters, followed by two fixed zeros.
				ServletResult<StillsData> servletResult = ObjectDataHelper
						.getStillsListFromNet(typeId, resId, 0, 0);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 详情页的详情信息
	 * 
	 * @param resId
	 * @param typeId
	 * @param ctrlListener
	 */
	public void getDetailHeadData(final String resId, final short typeId,
			final int pTime, IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETDETAILHEADDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				// pTime is forwarded as the third argument; nothing in this class reads or checks
				// it.
				ServletResult<ObjectHeadData> servletResult = ObjectDataHelper
						.getObjectHeadDataFromNet(resId, typeId, pTime);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 获取详情页面的播出信息
	 * 
	 * @param resId
	 * @param typeId
	 * @param ctrlListener
	 */
	public void getPlayTimeListData(final String resId, final short typeId,
			final int pageSize, IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETPLAYTIMELISTDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				// Passes 0 and the caller's pageSize along with typeId and resId.
				ServletResult<PlayingTimeData> servletResult = ObjectDataHelper
						.getPlayingTimeDataFromNet(typeId, resId, 0, pageSize);
				// Created before the ok check, so the response always carries a non-null
				// EPGProgramData, which is empty when the request failed.
				EPGProgramData epgProData = new EPGProgramData();
				
				// servletResult.data is read only when isOk, so a failed request yields empty
				// program data.
				if (servletResult.isOk()) {
					// filterEpgs fills epgProData from the tvs list of the result, rather than
					// this method returning that list directly.
					Epgs.filterEpgs(servletResult.data.tvs, epgProData);
				}
				return new ControlResponseBean(servletResult.respCode,
						servletResult.respMsg, epgProData);
			}
		};
		task.exec();
	}
	
	/**
	 * Fetches one page of drama episodes; page is forwarded unchanged with resId.
	 */
	public void getDramaEpiData(final String resId,final int page,IControlListener ctrlListener){
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETDRAMAEPIDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<DramaEpisodeData> servletResult = ObjectDataHelper
						.getDramaEpisodeDataFromNet(resId, page);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}
	/**
	 * 在按频道查看中根据关键字查询频道列表
	 * 
	 * @param keyWords
	 * @param ctrlListener
	 */
	public void getSearchChannelDataFromNet(final String keyWords,
			IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener,
				TASKKEY_GETSEARCHCHANNELDATAFROMNET) {

			@Override
			public ControlResponseBean doInBackground() {
				// The keyword is sent as given; this method does no trimming or empty check.
				ServletResult<ChannelData> servletResult = ObjectDataHelper
						.getSearchChannelDataFromNet(keyWords);
				return new ControlResponseBean(servletResult);
			}
		};
		task.exec();
	}

	/**
	 * 获取节目图片的接口 在获取不到图片的情况下返回code为0的结果
	 * 
	 * @param ctrlListener
	 */
	public void getObjectPicUrl(final String typeId, final String resId,
			final String size, IControlListener ctrlListener) {
		CtrlTask task = new CtrlTask(ctrlListener, TASKKEY_GETOBJECTPICURL) {

			@Override
			public ControlResponseBean doInBackground() {
				ControlResponseBean bean = null;
				// The helper returns a raw JSON array instead of a ServletResult. Element 0 is
				// read as a status and element 2 as the URL.
				JSONArray resultArr = ObjectDataHelper.getImageUrl(typeId,
						resId, size);
				try {
					// Only a non-null array whose first element is 1 counts as success. For
					// example, [1, x, "u"] gives code 1 with data "u", while [0, ...] or null
					// gives a bean built with only code 0.
					if (resultArr != null && resultArr.getInt(0) == 1) {
						String url = resultArr.getString(2);
						bean = new ControlResponseBean(1, null, url);
					} else {
						bean = new ControlResponseBean(0);
					}
				} catch (JSONException e) {
					// A JSONException, such as a non-number at index 0 or an array shorter than
					// three, is reported the same way as "no picture": code 0.
					bean = new ControlResponseBean(0);
				}
				return bean;
			};

		};
		task.exec();
	}
}
