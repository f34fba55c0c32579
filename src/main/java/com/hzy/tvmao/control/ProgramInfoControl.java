/*
 * Runs program-detail lookups (drama, movie, sports, TV show, counts, stills, detail header,
 * episodes, channel search and object pictures) as NetCheckedTask jobs through ProgramApi. Each
 * load passes a task key to its task. Every load except loadObjectPicUrl wraps the whole ApiResult
 * in a ControlResponse so its fields reach the listener. The object-picture lookup reads a JSON
 * array instead. The base-data-by-flag lookup uses the program id itself as its task key.
 */
package com.hzy.tvmao.control;

import com.seldeno.sdk.ir.ApiResult;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.ProgramApi;

import org.json.JSONArray;
import org.json.JSONException;

public class ProgramInfoControl extends HttpBaseControl {

	/**
	 * These are the task keys given to NetCheckedTask; each load method below uses its own.
	 */
	public static String dramaBaseDataKey = "getDramaBaseData";// tag


	public static String sportsBaseDataKey = "getSportsBaseData";
	public static String movieBaseDataKey = "getMovieBaseData";
	public static String tvShowBaseDataKey = "getTvShowBaseData";
	public static String tvShowSectionDataKey = "getTvShowSectionData";
	public static String countDataKey = "getCountData";
	public static String stillsDataKey = "getStillsData";
	public static String detailHeadDataKey = "getDetailHeadData";
	public static String dramaEpiDataKey = "getDramaEpiData";
	public static String searchChannelDataKey = "getSearchChannelDataFromNet";

	public void loadDramaBaseData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,dramaBaseDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getDramaBaseData(id);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadMovieBaseData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,movieBaseDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getMovieBaseData(id);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadSearchChannelData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,searchChannelDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getSearchChannelData(id);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadSportsBaseData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,sportsBaseDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getSportsBaseData(id);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadTvShowBaseData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,tvShowBaseDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getTvShowBaseData(id);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadTvShowSectionData(final String id, ControlListener listener) {
		new NetCheckedTask(listener,tvShowSectionDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getTvShowSectionData(id, null);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadCountData(final String id, final short offset, ControlListener listener) {
		new NetCheckedTask(listener,countDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getCountData(id, offset);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadStillsData(final String id, final short offset, ControlListener listener) {
		new NetCheckedTask(listener,stillsDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				// getStillsData takes the offset before the id, the reverse of getCountData, and
				// its two trailing arguments are fixed at 0.
				ApiResult result = ProgramApi.getStillsData(offset, id, 0, 0);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadDetailHeadData(final String id, final short type, final int offset,
			ControlListener listener) {
		new NetCheckedTask(listener,detailHeadDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getDetailHeadData(id, type, offset);
				return new ControlResponse(result);
			}
		}.exec();
	}

	public void loadDramaEpisodes(final String id, final int pageType, final ControlListener listener) {
		new NetCheckedTask(listener,dramaEpiDataKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				ApiResult result = ProgramApi.getDramaEpiData(id, pageType);
				return new ControlResponse(result);
			}
		}.exec();

	}

	/**
	 * Declared apart from the other keys but used the same way, and only by loadObjectPicUrl.
	 */
	public static String objectPicUrlTaskKey = "TASKKEY_GETOBJECTPICURL";

	/**
	 * 获取对象图片的Url
	 */
	public void loadObjectPicUrl(final String objectType, final String width,
			final String url, ControlListener listener) {
		new NetCheckedTask(listener,objectPicUrlTaskKey) {
			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				// The reply is read by position. Element 0 equal to 1 means success, and element 2
				// holds the base64 string passed on as data with code 1, so [1, x, "abc"] gives
				// data "abc". A null array, any other element 0, or a missing or mistyped element
				// gives code 0.
				JSONArray res = ProgramApi.getObjectPicUrl(objectType, width, url);
				ControlResponse response ;
			     try {
					if (res != null && res.getInt(0) == 1) {
						String base64Str = res.getString(2);
						response = new ControlResponse(1, null, base64Str);
					}else
						response = new ControlResponse(0);
				} catch (JSONException e) {
					response = new ControlResponse(0);
				}
				return response;
			}
		}.exec();
	}

	public void loadDramaBaseDataByFlag(final String id, final boolean isDetailName, ControlListener listener) {
		// The program id serves as the task key here instead of a fixed constant, so each id runs
		// under its own key.
		new NetCheckedTask(listener,id) {

			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public ControlResponse doInBackground() {
				// The whole ApiResult is forwarded, as in the other loads, so its code reaches the
				// listener.
				ApiResult programBaseData = ProgramApi.getProgramBaseData(id, isDetailName);
				return new ControlResponse(programBaseData);
			}
		}.exec();
	}
}
