/*
 * Turns each remote API call of the app into one static method. Each method copies its arguments
 * into a string-keyed parameter map and hands that map, with an endpoint constant, to one of two
 * paths. ServletResultParser returns a typed ServletResult. An HttpUtil POST returns a map, which
 * is read for errno and content. Exceptions thrown inside each request's try block are caught and
 * logged through loge. Most ServletResult methods turn a missing result into
 * ServletResult.createErrorResult(), while the HttpUtil methods return null unless errno is "0".
 * The class has no fields, so the methods need no call order among themselves.
 */
package com.hzy.tvmao.model.legacy.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hzy.tvmao.utils.LogUtil;
import com.hzy.tvmao.utils.SystemUtil;
import com.seldeno.app.data.AreaList;
import com.seldeno.app.data.BrandHuaWeiList;
import com.seldeno.app.data.BrandList;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.data.ChannelEpg;
import com.seldeno.app.data.CommentData;
import com.seldeno.app.data.CommentListData;
import com.seldeno.app.data.CompetitionDetailData;
import com.seldeno.app.data.CountryList;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.DramaDetailData;
import com.seldeno.app.data.DramaEpisodeData;
import com.seldeno.app.data.FavChannelData;
import com.seldeno.app.data.FavObjectData;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.IrDataList;
import com.seldeno.app.data.LearnData;
import com.seldeno.app.data.LineupData;
import com.seldeno.app.data.LineupList;
import com.seldeno.app.data.ModelList;
import com.seldeno.app.data.MovieDetailData;
import com.seldeno.app.data.ObjectCounter;
import com.seldeno.app.data.ObjectHeadData;
import com.seldeno.app.data.ObjectVoteData;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.data.PlayingTimeData;
import com.seldeno.app.data.ProgramData;
import com.seldeno.app.data.ProgramDetailData;
import com.seldeno.app.data.RcTestRemoteKeyList;
import com.seldeno.app.data.RecentWatchUserData;
import com.seldeno.app.data.RemoteList;
import com.seldeno.app.data.ReplyItemData;
import com.seldeno.app.data.ReplyListData;
import com.seldeno.app.data.SearchData;
import com.seldeno.app.data.SpList;
import com.seldeno.app.data.StbList;
import com.seldeno.app.data.StillsData;
import com.seldeno.app.data.TVShowNumberData;
import com.seldeno.app.data.TvWallFavList;
import com.seldeno.app.data.TvcolumnDetailData;
import com.seldeno.app.data.TvcsectionData;
import com.seldeno.app.data.UserData;
import com.seldeno.app.data.UserLoginData;
import com.seldeno.sdk.KKSDK;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds static request methods only. Its two private helpers are addTRSPParams, which fills the
 * shared paging keys, and getEk, which produces the ek value that several posts attach.
 */
public class ObjectDataHelper {
	
	/**
	 * Posts the remote, device, brand, streamer and area ids to URL_API_POST_RCUSED. Each int is
	 * sent as its decimal text, so rid 12 becomes "12", and streamerId travels under the key spId.
	 */
	public static ServletResult<JSONObject> postRemoterInfo(String ek, int rid, 
	        int did, int bid, int streamerId, int areaId){
		ServletResult<JSONObject> result = null;
		try{
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("rid", rid+"");
	        params.put("did", did+"");
	        params.put("bid", bid+"");
	        params.put("spId", streamerId+"");
	        params.put("areaId", areaId+"");
	        // getEk returns its input unchanged, so the ek sent here is the current time in
	        // milliseconds as text.
	        params.put("ek", getEk(String.valueOf(System.currentTimeMillis())));
	        
			// getJSONObjectData gives the reply body as a JSONObject inside the ServletResult
			// instead of mapping it onto a data class.
			result = ServletResultParser.getJSONObjectData(Constants.URL_API_POST_RCUSED, 
					params);
		}catch (Exception e) {
			// The exception is folded into the description text and null is passed as the
			// throwable, so loge appends the text "null" to this message.
			loge("PostIssue", "failed to postRemoterInfo,"+e, null);
		}
		// Callers never receive null from this method: a null from the parser and a caught
		// exception both become ServletResult.createErrorResult(), so a caller checks the result's
		// status instead.
		return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
	}
	
	/**
	 * Sends the action name with its params and coo strings to URL_API_POST_USERACTION, using the
	 * typed getData overload with JSONObject as the target class. The map is filled outside the
	 * try block, and HashMap.put accepts null values, so null arguments reach the parser as null
	 * entries.
	 */
	public static ServletResult<JSONObject> postUserSDKAction(String action, String params, String coo){
		ServletResult<JSONObject> result = null;
		HashMap<String, String> postparams = new HashMap<String, String>();
		
		postparams.put("action", action);
		postparams.put("params", params);
		postparams.put("coo", coo);
		try{
			result = ServletResultParser.getData(Constants.URL_API_POST_USERACTION, postparams,
					JSONObject.class);
		}catch (Exception e) {
			loge("PostIssue", "failed to postRemoterInfo,"+e, null);
		}
		return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
	}
	//获取IR码
	public static ServletResult<IrDataList> getAcMatchCodeFromNet(int brandId, int deviceTypeId) {
		// Asks the shared IR_URL_GET_TEST_IRCODE endpoint for one brand and device type. This
		// method maps the reply to IrDataList, while the other callers of that endpoint map it to
		// RcTestRemoteKeyList.
		ServletResult<IrDataList> result = null;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("brandid", String.valueOf(brandId));
		params.put("devicetypeid", String.valueOf(deviceTypeId));
		try {
			result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_TEST_IRCODE, params,
					IrDataList.class);
		} catch (Exception e) {
			// The tag getIRDataById is reused by many methods in this class, so a log line alone
			// does not tell which request failed.
			loge("getIRDataById", "failed to get home object data,", e);
		}
		return result == null ? ServletResult.<IrDataList>createErrorResult() : result;
	}
	//测试ir码
	public static ServletResult<RcTestRemoteKeyList> getIPTVTestCode(String remoteIds, String functionids,
	        int switchValue, String lastremoteids) {
		// Test-code request without brand or area. Each of the three id strings is sent only when
		// non-null, while switch is always sent. Example: remoteIds set and the other two null
		// gives a map holding only remoteids and switch.
		ServletResult<RcTestRemoteKeyList> result = null;

		HashMap<String, String> params = new HashMap<String, String>();

		if (remoteIds != null) {
			params.put("remoteids", remoteIds);
		}
	
		if (functionids != null) {
			params.put("functionids", functionids);
		}
		if (lastremoteids != null) {
			params.put("lastremoteids", lastremoteids);
		}
		// switchValue is sent as decimal text, so 0 becomes "0".
		params.put("switch", String.valueOf(switchValue));


		try {
			result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_TEST_IRCODE, params,
					RcTestRemoteKeyList.class);
			// These debug lines read result directly. If getData returned null, the dereference
			// throws NullPointerException, the catch logs it, and the method falls back to the
			// error result.
			LogUtil.d("iptv"+result.respCode);
			LogUtil.d("iptv data"+result.data);
		} catch (Exception e) {
			loge("getIRDataById", "failed to get home object data,", e);
		}
		return result == null ? ServletResult.<RcTestRemoteKeyList>createErrorResult() : result;
	}
	
	//测试ir码  机顶盒接口
	public static ServletResult<RcTestRemoteKeyList> getSTBTestCode(int spId,int areId,
			int devicetypeid, String remoteIds, String functionids, int switchValue, String lastremoteids) {
		// Same request as getIPTVTestCode plus spid, areaid and devicetypeid, which are always
		// sent as decimal text. The three optional id strings follow the same non-null rule.
		ServletResult<RcTestRemoteKeyList> result = null;

		HashMap<String, String> params = new HashMap<String, String>();

		params.put("spid", spId+"");
		params.put("areaid", areId+"");
		params.put("devicetypeid", devicetypeid+"");
		
		if (remoteIds != null) {
			params.put("remoteids", remoteIds);
		}
	
		if (functionids != null) {
			params.put("functionids", functionids);
		}
		if (lastremoteids != null) {
			params.put("lastremoteids", lastremoteids);
		}
		params.put("switch", String.valueOf(switchValue));


		try {
			result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_TEST_IRCODE, params,
					RcTestRemoteKeyList.class);
		} catch (Exception e) {
			loge("getIRDataById", "failed to get home object data,", e);
		}
		return result == null ? ServletResult.<RcTestRemoteKeyList>createErrorResult() : result;
	}
	//测试ir码 非机顶盒的接口
	public static ServletResult<RcTestRemoteKeyList> getOtherIRcode(int brandId,
			int devicetypeid, String remoteIds, String functionids, int switchValue, String lastremoteids) {
		// Variant keyed by brand and device type on the same test-code endpoint. remoteIds and
		// lastremoteids are added only when non-null.
		ServletResult<RcTestRemoteKeyList> result = null;

		HashMap<String, String> params = new HashMap<String, String>();

		params.put("brandid", String.valueOf(brandId));
		params.put("devicetypeid", String.valueOf(devicetypeid));
		if (remoteIds != null) {
			params.put("remoteids", remoteIds);
		}
	
		// functionids is put without a null check, and String.valueOf(Object) turns a null
		// reference into the four-letter text "null".
		params.put("functionids", String.valueOf(functionids));

		params.put("switch", String.valueOf(switchValue));


		if (lastremoteids != null) {
			params.put("lastremoteids", lastremoteids);
		}

		try {
			result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_TEST_IRCODE, params,
					RcTestRemoteKeyList.class);
		} catch (Exception e) {
			loge("getIRDataById", "failed to get home object data,", e);
		}
		return result == null ? ServletResult.<RcTestRemoteKeyList>createErrorResult() : result;
	}
	
	//测试ir码  机顶盒接口 获取IR码
		public static ServletResult<IrDataList> getRemoteDataById(String remoteIds) {
			// Requests IR data for the given remote ids, passed unchanged under rids, from
			// IR_URL_TEST_IRCODE_GETGETMORECODE.
			ServletResult<IrDataList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("rids", remoteIds);
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_TEST_IRCODE_GETGETMORECODE, params,
						IrDataList.class);
				
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<IrDataList>createErrorResult() : result;
		}
		

		//过滤CtroId
		public static ServletResult<RemoteList> getFilterData(int deviceTypeId, int brandId,
				String remoteId) {
			// The deviceTypeId argument is sent under the key functionid and brandId under
			// remoteid. A brandId of -1 leaves remoteid out, and a null remoteId leaves remoteids
			// out.
			ServletResult<RemoteList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("functionid", String.valueOf(deviceTypeId));
			if (remoteId != null) {
				params.put("remoteids", remoteId);
			}
			if (brandId != -1) {
				params.put("remoteid", String.valueOf(brandId));
			}

			try {
				// An anonymous TypeToken subclass captures the target type at runtime in the Gson
				// manner. For the non-generic RemoteList it names the same type as
				// RemoteList.class.
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_TEST_IRCODE_FILTERDATA,
						params, new TypeToken<RemoteList>() {});

			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<RemoteList>createErrorResult() : result;
		}
		
		//获取所有的remoteIds
		public static ServletResult<RemoteList> getAllRemoteId(int iptvid, int bid,
				int spid, int areaid, String countrycode, String secbid) {
			// Collects remote ids for a device, brand, provider, area and country. Each int filter
			// is dropped when it is 0, and countrycode is dropped when null or empty. Example: (5,
			// 0, 0, 12, "", s) sends did=5, areaId=12 and isSTBBrand=s.
			ServletResult<RemoteList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
			if (iptvid != 0) {
				params.put("did", String.valueOf(iptvid));
			}
			if (bid != 0) {
				params.put("bid", String.valueOf(bid));
			}

			if (spid != 0) {
				params.put("spId", String.valueOf(spid));
			}

			if (areaid != 0) {
				params.put("areaId", String.valueOf(areaid));
			}

			// TextUtils.isEmpty treats both null and "" as empty, so either one leaves countryCode
			// out.
			if (!TextUtils.isEmpty(countrycode)) {
				params.put("countryCode", countrycode);
			}
			// isSTBBrand is put unconditionally, so a null secbid becomes a null map value.
			params.put("isSTBBrand", secbid);

	
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_TEST_IRCODE_GETALLREMOTEID,
						params, RemoteList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<RemoteList>createErrorResult() : result;
		}
		//获取机顶盒remoterIds
		public static ServletResult<RemoteList> getSTBBrandRemoteId(int iptvid, int bid, int areaid,
				String countrycode) {
			// All four values are sent without the zero and empty checks of getAllRemoteId. Here 0
			// is sent as "0" and a null countrycode as a null value.
			ServletResult<RemoteList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("did", String.valueOf(iptvid));
			params.put("bid", String.valueOf(bid));
			params.put("areaId", String.valueOf(areaid));
			params.put("countryCode", countrycode);
			try {
				result = ServletResultParser.getData(
						IRCloudConstants.IR_URL_TEST_IRCODE_GETSTBBRANDREMOTEID, params,
						RemoteList.class);
			} catch (Exception e) {
				// This method prints failures with printStackTrace and does not pass them to loge.
				e.printStackTrace();
			}
			return result == null ? ServletResult.<RemoteList>createErrorResult() : result;
		}
		
		/**
		 * Same test-code endpoint as getOtherIRcode, but with no remoteids or functionids.
		 * lastremoteids is added only when non-null.
		 */
		public static ServletResult<RcTestRemoteKeyList> getFirstTestIrCode(int brandId,
				int devicetypeid, int switchValue, String lastremoteids) {
			ServletResult<RcTestRemoteKeyList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
	
			params.put("brandid", String.valueOf(brandId));
			params.put("devicetypeid", String.valueOf(devicetypeid));

			params.put("switch", String.valueOf(switchValue));


			if (lastremoteids != null) {
				params.put("lastremoteids", lastremoteids);
			}

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_TEST_IRCODE, params,
						RcTestRemoteKeyList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<RcTestRemoteKeyList>createErrorResult() : result;
		}

		
		/**
		 * Searches set-top boxes by name within an area on IR_URL_GET_IP_TV. getIPTV calls the
		 * same endpoint with spId as its only parameter.
		 */
		public static ServletResult<StbList> getSearchSTB(String name, int areaid) {
			ServletResult<StbList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
	
			params.put("name", name);
			params.put("areaId", String.valueOf(areaid));

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_IP_TV, params,
						new TypeToken<StbList>() {});
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<StbList>createErrorResult() : result;
		}
		
		/**
		 * Lists entries for one provider id; the map holds spId alone.
		 */
		public static ServletResult<StbList> getIPTV(int spId) {
			ServletResult<StbList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("spId", String.valueOf(spId));

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_IP_TV, params,
						new TypeToken<StbList>() {});
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<StbList>createErrorResult() : result;
		}

		/**
		 * Lineups for an area, provider and remote id from IR_URL_GET_LINEUPID. All three values
		 * are sent as decimal text, with no values skipped.
		 */
		public static ServletResult<LineupList> getLineups(int areaid, int spid, int rid) {
			ServletResult<LineupList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("areaId", String.valueOf(areaid));
			params.put("spId", String.valueOf(spid));
			params.put("rid", String.valueOf(rid));

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_LINEUPID, params,
						new TypeToken<LineupList>() {});
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<LineupList>createErrorResult() : result;
		}

		/**
		 * Lineups by area and provider from IR_URL_GET_LINEUP, with exact fixed at "1".
		 * getCityLineUpList lets the caller choose exact instead.
		 */
		public static ServletResult<LineupList> getLineUps(int areaid, int spid) {

			ServletResult<LineupList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("areaId", String.valueOf(areaid));
			params.put("spId", String.valueOf(spid));
			params.put("exact", String.valueOf(1));
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_LINEUP, params,
						new TypeToken<LineupList>() {});
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<LineupList>createErrorResult() : result;
		}
		
		/**
		 * The did argument travels under the key spId, next to areaId.
		 */
		public static ServletResult<AreaList> getAreaIr(int arid, int did) {
			ServletResult<AreaList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("areaId", String.valueOf(arid));
			params.put("spId", String.valueOf(did));

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_AREA_IR, params,
						AreaList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<AreaList>createErrorResult() : result;
		}
		
		/**
		 * Operators for one area id, mapped to SpList.
		 */
		public static ServletResult<SpList> getOperater(int arid) {
			ServletResult<SpList> result = null;
	
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("areaId", String.valueOf(arid));

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_OPRATER, params,
						SpList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<SpList>createErrorResult() : result;
		}
		
		/**
		 * Unlike its neighbours, this method returns the parser's result unchanged. A failed
		 * request therefore yields null rather than an error result, and callers must check for
		 * null. The request carries an empty parameter map.
		 */
		public static ServletResult<RemoteList> getDbvsremotes() {
			ServletResult<RemoteList> result = null;
			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_DVBRS, new HashMap<String, String>(),
						RemoteList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Sends three address strings as p, c and a and maps the reply to a boxed Integer.
		 * getLocation and getLineupDataByAddress use the same three keys.
		 */
		public static ServletResult<Integer> getAreaId(String p, String c, String a) {
			ServletResult<Integer> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("p", p);
			params.put("c", c);
			params.put("a", a);
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_AREA_ID, params,
						Integer.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);

			}
			return result == null ? ServletResult.<Integer>createErrorResult() : result;
		}
		/**
		 * Posts through HttpUtil instead of ServletResultParser. doPostRequest returns a map whose
		 * errno entry must equal the string "0"; only then is the content string parsed as a JSON
		 * array. Any other errno, or any exception, leaves jsonArray null, so null is this
		 * method's failure signal.
		 */
		public static JSONArray getImageUrl(String deviceTypeId, String remoterid,
				String picsize) {
			JSONArray jsonArray = null;
			try {
				HttpUtil httpUtil = new HttpUtil(true);
				httpUtil.addParams("typeId", deviceTypeId);
				httpUtil.addParams("resourceId", remoterid);
				httpUtil.addParams("size", picsize);

				Map<String, Object> data = httpUtil.doPostRequest(
						Constants.URL_API_OBJECT_PICURL, false);
				// The call is made on data.get("errno") itself, so a reply without an errno entry
				// throws NullPointerException and is caught like any other failure.
				if (data.get("errno").equals("0")) {
					String content = (String) data.get("content");
					jsonArray = new JSONArray(content);
				}
			} catch (Exception e) {
				loge("addClassicLine", "failed to addClassicLine," + e, null);
			}
			return jsonArray;
		}
		
		
		/**
		 * Posts company, brand and model names to POST_DEVICE_INFO, with the same errno check and
		 * content parsing as getImageUrl.
		 */
		public static JSONArray postDeviceInfo(String companyName, String brandName,
				String model) {
			JSONArray jsonArray = null;
			try {
				HttpUtil httpUtil = new HttpUtil(true);
				httpUtil.addParams("companyName", companyName);
				httpUtil.addParams("brandName", brandName);
				httpUtil.addParams("model", model);
				Map<String, Object> data = httpUtil.doPostRequest(
						IRCloudConstants.POST_DEVICE_INFO, false);
				if (data.get("errno").equals("0")) {
					String content = (String) data.get("content");
					jsonArray = new JSONArray(content);
				}
			} catch (Exception e) {
				loge("addClassicLine", "failed to post nickname," + e, null);
			}
			return jsonArray;
		}
		/**
		 * Searches models by device type and name. did is sent under deviceType.
		 */
		public static ServletResult<ModelList> getSearchData(int did, String name) {
			ServletResult<ModelList> result = null;
			
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("deviceType", String.valueOf(did));
			params.put("name", name);

			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GET_SEARCH_MODEL, params,
						ModelList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<ModelList>createErrorResult() : result;
		}
		//根据deviceType取 品牌数据
		public static ServletResult<BrandList> getGetBrandListFromNet(String devicetypeid, String countryCode, int areaId) {
			// Brand list for a device type and country. An areaId of -1 leaves areaId out, and any
			// other value, including 0, is sent as decimal text.
			ServletResult<BrandList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
	
			params.put("deviceType", devicetypeid);
			params.put("countryCode", countryCode);
			if(areaId != -1){
				params.put("areaId", String.valueOf(areaId));
			}
	
	
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GETBRAND, params,
						BrandList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<BrandList>createErrorResult() : result;
		}
		//根据deviceType取 华为品牌数据
		public static ServletResult<BrandHuaWeiList> getHuaWeiBrandListFromNet(String devicetypeid, String countryCode, int areaId) {
			// Same parameters and -1 rule as getGetBrandListFromNet. It targets a separate brand
			// endpoint and maps the reply to BrandHuaWeiList.
			ServletResult<BrandHuaWeiList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
	
			params.put("deviceType", devicetypeid);
			params.put("countryCode", countryCode);
			if(areaId != -1){
				params.put("areaId", String.valueOf(areaId));
			}
	
	
			try {
				result = ServletResultParser.getData(IRCloudConstants.IR_URL_GETHUAWEI_BRAND, params,
						BrandHuaWeiList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<BrandHuaWeiList>createErrorResult() : result;
		}
		
		//华为获取所有的remoterIds
		public static ServletResult<RemoteList> getHuaweiAllRemoteId(int iptvid, int bid, int areaid,
				String countrycode) {
			// Like getSTBBrandRemoteId, all four values are sent unconditionally, here to a
			// separate all-remote-id endpoint.
			ServletResult<RemoteList> result = null;

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("did", String.valueOf(iptvid));
			params.put("bid", String.valueOf(bid));
			params.put("areaId", String.valueOf(areaid));
			params.put("countryCode", countrycode);
			
			try {
				result = ServletResultParser.getData(
						IRCloudConstants.IR_URL_TEST_IRCODE_HUAWEI_ALLREMOTEID, params,
						RemoteList.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<RemoteList>createErrorResult() : result;
		}
		
		/**
		 * Fetches one remote's IR data by id from URL_API_GETIRDATABYID. getIRDataById_test sends
		 * an identical map to the _TEST URL.
		 */
		public static ServletResult<IrData> getIRDataById(String remoteId) {
			ServletResult<IrData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("remoteId", remoteId);

			try {
				result = ServletResultParser.getData(Constants.URL_API_GETIRDATABYID, params,
						IrData.class);
			} catch (Exception e) {
				loge("getIRDataById", "failed to get home object data,", e);
			}
			return result == null ? ServletResult.<IrData>createErrorResult() : result;
		}
		//测试接口
		public static ServletResult<IrData> getIRDataById_test(String remoteId) {
	        ServletResult<IrData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	
	        params.put("remoteId", remoteId);
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GETIRDATABYID_TEST, params, 
	                    IrData.class);
	        } catch (Exception e) {
	            loge("getIRDataById", "failed to get home object data,", e);
	        }
	        return result == null ? ServletResult.<IrData>createErrorResult() : result;
		}
		/**
		 * 获取剧集的简介
		 */
		public static ServletResult<DramaDetailData> getDramaDetailDataFromNet(String dramaId) {
			// Fetches drama detail. Only when isOk() holds, desc is passed through
			// StringUtil.htmlToTextArea. If that step throws, result is already assigned, so the
			// catch logs the exception and the unconverted result is still returned.
			ServletResult<DramaDetailData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("resourceId", dramaId);
        
			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_DRAMA_DETAIL, params,
						DramaDetailData.class);
				if(result != null && result.isOk()){
					result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
				}
			} catch (Exception e) {
				loge("DramaDetailData", "failed to get drama detail data,", e);
			}
			return result == null ? ServletResult.<DramaDetailData>createErrorResult() : result;
		}
		/**
		 * 获取赛事的简介
		 */
		public static ServletResult<CompetitionDetailData> getSportDetailDataFromNet(
				String sportId) {
			// Same flow as the drama detail fetch: the sport id goes under resourceId and desc is
			// converted only on an ok result.
			ServletResult<CompetitionDetailData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("resourceId", sportId);
        
			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_SPORT_DETAIL, params,
						CompetitionDetailData.class);
				if(result != null && result.isOk()){
					result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
				}
			} catch (Exception e) {
				loge("CompetitionDetailData", "failed to get sport detail data,", e);
			}
			return result == null ? ServletResult.<CompetitionDetailData>createErrorResult() : result;
		}
		
		
		/**
		 * Header data for an object. objType is widened from short to its decimal text under
		 * typeId, and mobiAppType is sent under ptime.
		 */
		public static ServletResult<ObjectHeadData> getObjectHeadDataFromNet(String objId, 
		        short objType, int mobiAppType) {
	        ServletResult<ObjectHeadData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	
	        params.put("typeId", String.valueOf(objType));
	        params.put("resourceId", objId);
	        params.put("ptime", String.valueOf(mobiAppType));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_OBJECT_HEADDATA, params, 
	                    ObjectHeadData.class);
	        } catch (Exception e) {
	            loge("DramaCounter", "failed to get drama counter data,", e);
	        }
	        return result == null ? ServletResult.<ObjectHeadData>createErrorResult() : result;
		}

		
		/**
		 * Counter data for an object, keyed by typeId and resourceId like the header request but
		 * without ptime.
		 */
		public static ServletResult<ObjectCounter> getObjectCounterDataFromNet(String objId, 
		        short objType) {
	        ServletResult<ObjectCounter> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	
	        params.put("typeId", String.valueOf(objType));
	        params.put("resourceId", objId);
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_OBJECT_COUNTER, params, 
	                    ObjectCounter.class);
	        } catch (Exception e) {
	            loge("ObjectCounter", "failed to get Object counter data,", e);
	        }
	        return result == null ? ServletResult.<ObjectCounter>createErrorResult() : result;
		}
		
		
		/**
		 * Paged stills list. addTRSPParams fills typeId, resourceId, start and pageSize; for
		 * example objType 3, start 20 and size 10 give "3", "20" and "10".
		 */
		public static ServletResult<StillsData> getStillsListFromNet(short objType, String objId, 
		        int start, int size) {
	        ServletResult<StillsData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        addTRSPParams(params, objType, objId, start, size);
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_STILLS_LIST, params, 
	                    StillsData.class);
	        } catch (Exception e) {
	            loge("StillsList", "failed to get stills list,", e);
	        }
	        return result == null ? ServletResult.<StillsData>createErrorResult() : result;
		}

		
		/**
		 * Paged votes list: the four keys from addTRSPParams, plus sort as given and encrypt fixed
		 * at "0".
		 */
		public static ServletResult<ObjectVoteList> getObjectVotesListFromNet(short objType, 
		        String objId, String sort, int start, int size) {
	        ServletResult<ObjectVoteList> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        addTRSPParams(params, objType, objId, start, size);
	
	        params.put("sort", sort);
	        params.put("encrypt", "0");
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_OBJECT_VOTES_LIST, params, 
	                    ObjectVoteList.class);
	        } catch (Exception e) {
	            loge("ObjectVoteList", "failed to get object votes list,", e);
	        }
	        return result == null ? ServletResult.<ObjectVoteList>createErrorResult() : result;
		}
		
		
		/**
		 * Single vote by id, sent as the decimal text of voteId.
		 */
		public static ServletResult<ObjectVoteData> getObjectVoteDataFromNet(int voteId) {
	        ServletResult<ObjectVoteData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("voteId", String.valueOf(voteId));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_OBJECT_VOTE_DATA, params, 
	                    ObjectVoteData.class);
	        } catch (Exception e) {
	            loge("ObjectVoteData", "failed to get object vote data,", e);
	        }
	        return result == null ? ServletResult.<ObjectVoteData>createErrorResult() : result;
		}

		
		/**
		 * Shared by the stills and votes list requests. HashMap.put replaces existing values, so
		 * these four keys overwrite anything the caller already stored under them.
		 */
		private static void addTRSPParams(Map<String, String> params, short objType, String objId,
		        int start, int size) {
		    params.put("typeId", String.valueOf(objType));
		    params.put("resourceId", objId);
		    params.put("start", String.valueOf(start));
		    params.put("pageSize", String.valueOf(size));
		}
		
		
		/**
		 * Summary of a tv column. desc is converted only when it is non-empty, so a null or empty
		 * desc is returned as the server sent it.
		 */
		public static ServletResult<TvcolumnDetailData> getTvcolumnSummaryV2DataFromNet(String objId){
	        ServletResult<TvcolumnDetailData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_TVCOLUMN_SUMAMARY, params, 
	                    TvcolumnDetailData.class);
	            if(result != null && result.isOk() && !TextUtils.isEmpty(result.data.desc)){
	            	result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
	            }
	        } catch (Exception e) {
	            loge("TvcolumnSummaryV2Data", "failed to get tvc TvcolumnSummaryV2 data,", e);
	        }
	        return result == null ? ServletResult.<TvcolumnDetailData>createErrorResult() : result;
		}
		
		
		/**
		 * Periods of a tv column. date is left out when dateV2 is null or empty, which
		 * TextUtils.isEmpty both treat as empty.
		 */
		public static ServletResult<TvcsectionData> getTvcsectionDataFromNet(String objId, String dateV2){
	        ServletResult<TvcsectionData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        
	        if(!TextUtils.isEmpty(dateV2)){
	            params.put("date", dateV2);
	        }
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_TVCOLUMN_PERIODS, 
	                    params,TvcsectionData.class);
	            // Only secDesc is rewritten, and only on an ok reply with non-empty text, so a
	            // null secDesc never reaches htmlToTextArea.
	            if(result != null && result.isOk() && 
	                    !TextUtils.isEmpty(result.data.secDesc)){
	            	result.data.secDesc = StringUtil.htmlToTextArea(result.data.secDesc);
	            }
	        } catch (Exception e) {
	            loge("TvcsectionData", "failed to get tvc tvcsection data,", e);
	        }
	        return result == null ? ServletResult.<TvcsectionData>createErrorResult() : result;
		}

		
		/**
		 * @param start
		 *            返回的数据开始的文档索引
		 * @param size
		 *            锁要求返回的文档数量
		 */
		public static ServletResult<PlayingTimeData> getPlayingTimeDataFromNet(short objType,
		        String objId, int start, int size) {
	        // Paged play times. The four keys are written inline with the same names addTRSPParams
	        // uses, and a positive server value "now" is passed along to Util.setCurrentTime.
	        ServletResult<PlayingTimeData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        params.put("typeId", String.valueOf(objType));
	        params.put("start", String.valueOf(start));
	        params.put("pageSize", String.valueOf(size));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_PLAYIMG_TIME, params, 
	                    PlayingTimeData.class);
	            
	            // result is dereferenced without a null check. A null result throws, is logged by
	            // the catch, and the method returns the error result.
	            if(result.data != null && result.data.now > 0){
	            	Util.setCurrentTime(result.data.now);
	            }
	        } catch (Exception e) {
	            loge("PlayingTimeDataV2", "failed to get drama playintime data,", e);
	        }
	        return result == null ? ServletResult.<PlayingTimeData>createErrorResult() : result;
		}
		
		/**
		 * 获取剧集的简介
		 */
		public static ServletResult<DramaEpisodeData> getDramaEpisodeDataFromNet(String objId, int num) {
	        // Looks up an episode by drama id plus the index i. The other overload asks the same
	        // URL by epiId alone. In both, the field content, not desc, goes through
	        // htmlToTextArea when isOk() holds.
	        ServletResult<DramaEpisodeData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("dramaId", objId);
	        params.put("i", String.valueOf(num));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_DRAMA_EPI, 
	                    params, DramaEpisodeData.class);
	            if(result != null && result.isOk()){
	            	result.data.content = StringUtil.htmlToTextArea(result.data.content);
	            }
	        } catch (Exception e) {
	            loge("DramaEpisodeData", "failed to get drama summary data,", e);
	        }
	        return result == null ? ServletResult.<DramaEpisodeData>createErrorResult() : result;
		}

		
	    /**
	     * Single-key episode request: only epiId is sent. Conversion and fallback match the
	     * two-argument overload.
	     */
	    public static ServletResult<DramaEpisodeData> getDramaEpisodeDataFromNet(String objId) {
	        ServletResult<DramaEpisodeData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("epiId", objId);
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_DRAMA_EPI, 
	                    params, DramaEpisodeData.class);
	            if(result != null && result.isOk()){
	            	result.data.content = StringUtil.htmlToTextArea(result.data.content);
	            }
	        } catch (Exception e) {
	            loge("DramaEpisodeData", "failed to get drama summary data,", e);
	        }
	        return result == null ? ServletResult.<DramaEpisodeData>createErrorResult() : result;
		}
	    
	    
	    /**
	     * Posts a rating for an object and returns the JSONObject reply wrapped in a
	     * ServletResult.
	     */
	    public static ServletResult<JSONObject> ratingObject(short objType, String objId, float score) {
	        ServletResult<JSONObject> result = null;
	        try {
	            HashMap<String, String> postParams = new HashMap<String, String>();
	            postParams.put("resourceId", objId);
	            postParams.put("typeId", String.valueOf(objType));
	            // The (int) cast truncates toward zero, so a score of 4.7 is sent as "4" and -0.5
	            // as "0".
	            postParams.put("score", String.valueOf((int)score));
	            
	            result = ServletResultParser.getJSONObjectData(
	                    Constants.URL_API_OBJ_RATING, postParams);
	        } catch (Exception e) {
	            loge("RatingObject", "failed to rating,"+e, null);
	        }
	        return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
	    }
	    
	    
	    /**
	     * Paged comments. After an ok reply, each item's desc in data.list is converted in place.
	     */
	    public static ServletResult<CommentListData> getCommentListDataFromNet(short objType, 
	            String objId, int start, int size) {
	        ServletResult<CommentListData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        params.put("typeId", String.valueOf(objType));
	        params.put("start", String.valueOf(start));
	        params.put("pageSize", String.valueOf(size));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_COMMENT_LIST, params, 
	                    CommentListData.class);
	            
	            if(result != null && result.isOk()){
	                // A null list throws inside this loop. Because result is already set, the
	                // exception is only logged, and the result comes back with the remaining items
	                // unconverted.
	                for(CommentListData.CommentItemData data : result.data.list){
	                    data.desc = StringUtil.htmlToTextArea(data.desc);
	                }
	            }
	        } catch (Exception e) {
	            loge("CommentListData", "failed to get comment list data,", e);
	        }
	        return result == null ? ServletResult.<CommentListData>createErrorResult() : result;
	    }
	    
	    
	    /**
	     * Paging matches the comment list, but the id goes under resId. The log tag carries
	     * objType, so type 3 logs as ReplyListData_3.
	     */
	    public static ServletResult<ReplyListData> getReplyListDataFromNet(short objType, 
	            String objId, int start, int size) {
	        ServletResult<ReplyListData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resId", String.valueOf(objId));
	        params.put("typeId", String.valueOf(objType));
	        params.put("start", String.valueOf(start));
	        params.put("pageSize", String.valueOf(size));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_REPLY_LIST, params, 
	                    ReplyListData.class);
	            
	            if(result != null && result.isOk()){
	                for(ReplyItemData data : result.data.list){
	                    data.desc = StringUtil.htmlToTextArea(data.desc);
	                }
	            }
	        } catch (Exception e) {
	            loge("ReplyListData_"+objType, "failed to get reply list data,", e);
	        }
	        return result == null ? ServletResult.<ReplyListData>createErrorResult() : result;
	    }
	    
	    
	    /**
	     * Single comment by id, with its desc converted on an ok reply.
	     */
	    public static ServletResult<CommentData> getCommentDataFromNet(int commentId) {
	        ServletResult<CommentData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("commentId", String.valueOf(commentId));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_COMMENT, params, 
	                    CommentData.class);
	            if(result != null && result.isOk()){
	            	result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
	            }
	        } catch (Exception e) {
	            loge("CommentData", "failed to get comment data,", e);
	        }
	        return result == null ? ServletResult.<CommentData>createErrorResult() : result;
	    }
	    

	    /**
	     * Posts an agree flag for a review; statNo is sent as its decimal text. Returns the parsed
	     * content array when errno is "0", and null otherwise or on any exception.
	     */
	    public static JSONArray agreeReview(int reviewId, short statNo){
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            httpUtil.addParams("reviewId", String.valueOf(reviewId));
	            httpUtil.addParams("agree",String.valueOf(statNo));

	            Map<String, Object> data = httpUtil.doPostRequest(Constants.URL_API_AGREE_REVIEW, false);
	              if (data.get("errno").equals("0")) {
	                  String content = (String) data.get("content");
	                  JSONArray jsonArray = new JSONArray(content);
	                  return jsonArray;
	              }
	        } catch (Exception e) {
	            loge("AgreeReview", "failed to agree,"+e, null);
	        }
	        return null;
	    }
	    

	    /**
	     * Uses getListData, so on success data is a raw List<Object> with no element mapping.
	     */
	    public static ServletResult<List<Object>> getLocation(String p, String c, String a) {
	        ServletResult<List<Object>> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        
	        params.put("p", p);
	        params.put("c", c);
	        params.put("a", a);
	        
	        try {

	            result = ServletResultParser.getListData(Constants.URL_LOCATION_PATH, params);
	            
	        } catch (Exception e) {
	            loge("getLocation", "failed to get location,", e);
	        }
	        return result == null ? ServletResult.<List<Object>>createErrorResult() : result;
	    }
	    
	    
	    /**
	     * Posts one comment id to URL_API_AGREE_COMMENT and returns the JSONObject reply, falling
	     * back to the error result.
	     */
	    public static ServletResult<JSONObject> agreeComment(int commentId) {
	        ServletResult<JSONObject> result = null;
	        try {
	            HashMap<String, String> postParams = new HashMap<String, String>();
	            postParams.put("commentId", String.valueOf(commentId));
	            
	            result = ServletResultParser.getJSONObjectData(
	                    Constants.URL_API_AGREE_COMMENT, postParams);
	            
	        } catch (Exception e) {
	            loge("AgreeComment", "failed to agree,"+e, null);
	        }
	        return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
	    }

	    /**
	     * 用户修改信息
	     */
	    public static JSONArray updateUser(String nickName, 
	    		String jpushid, String img, String gender, String areaId) {
	        // ek is always added first. Each profile field is added only when non-null, so null
	        // leaves that field out of the request. Example: with only gender "1" non-null, the
	        // post carries ek and sex.
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            httpUtil.addParams("ek", getEk(String.valueOf(System.currentTimeMillis())));
	            
	            if(nickName != null){
	                httpUtil.addParams("userName", nickName);
	            }
	            
	            if(jpushid != null){
	                httpUtil.addParams("jpushId", jpushid);
	            }
	            if(img != null){
	                httpUtil.addParams("photo", img);
	            }
	            if(gender != null){
	            	httpUtil.addParams("sex", gender);
	            }
	            if(areaId != null){
	            	httpUtil.addParams("areaId", areaId);
	            	LogUtil.d("上传areaid");
	            }
	            
	            // Same errno and content handling as the other HttpUtil posts; any other outcome
	            // ends in the final return null.
	            Map<String, Object> data = httpUtil.doPostRequest(Constants.UPDATE_USER_INFO, false);
	              if (data.get("errno").equals("0")) {
	                  String content = (String) data.get("content");
	                  JSONArray jsonArray = new JSONArray(content);

	                  return jsonArray;
	              }
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to post nickname,"+e, null);
	        }
	        return null;
	    }
	    /**
	     * 发表评论
	     */
	    public static JSONArray postCommentToService(short objType, String objId, String content,
	    		String relTypeId, String relResId) {
	        // Posts a comment with typeId, resourceId, contents and ek. The related type and
	        // resource pair is attached conditionally.
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            String ek = getEk(String.valueOf(System.currentTimeMillis()));
	            
	            httpUtil.addParams("typeId", String.valueOf(objType));
	            httpUtil.addParams("resourceId", objId);
	            httpUtil.addParams("contents", content);
	            httpUtil.addParams("ek", ek);
	            
	            // If either relResId or relTypeId equals "0", both are left out; they are sent
	            // together only when neither is "0". So ("2", "0") sends neither. Null values do
	            // not equal "0", so nulls are handed to addParams.
	            if("0".equals(relResId) || "0".equals(relTypeId)){}
	            else{
	            	httpUtil.addParams("relTypeId", relTypeId);
	            	httpUtil.addParams("relResId", relResId);
	            }
	            
	            Map<String, Object> data = httpUtil.doPostRequest(
	            		Constants.URL_API_POST_COMMENTV2, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	          
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to post comment,"+e, null);
	        }
	        return null;
	    }
	    
	    /**
	     * Sends every entry of the caller's map, then ek. Unlike favObject and addWatchCount, ek
	     * goes into HttpUtil and not into the caller's map.
	     */
	    public static JSONArray postVoteCreate(HashMap<String, String> params) {
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            
	            httpUtil.addParams(params);
	            httpUtil.addParams("ek", getEk(String.valueOf(System.currentTimeMillis())));
	            
	            Map<String, Object> data = httpUtil.doPostRequest(
	            		Constants.URL_API_POST_VOTECREATE, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	          
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to postVoteCreate,"+e, null);
	        }
	        return null;
	    }

	    
	    /**
	     * Posts a vote: voteId as decimal text, type and items as given, plus ek.
	     */
	    public static JSONArray postVoteToService(int voteId, String items, String type) {
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            
	            httpUtil.addParams("voteId", String.valueOf(voteId));
	            httpUtil.addParams("type", type);
	            httpUtil.addParams("items", items);
	            httpUtil.addParams("ek", getEk(String.valueOf(System.currentTimeMillis())));
	            
	            Map<String, Object> data = httpUtil.doPostRequest(Constants.URL_API_POST_VOTEGREEN, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	          
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to addClassicLine,"+e, null);
	        }
	        return null;
	    }
	    
	    
	    /**
	     * Posts a reply to URL_API_POST_COMMENT_REPLY and returns a ServletResult. No ek is added,
	     * unlike postCommentReplayToService, which posts to the same URL.
	     */
	    public static ServletResult<JSONObject> postCommentReply(short objType, String objId, 
	            int commentId, int threadId, String content, String sourceSite) {
	        ServletResult<JSONObject> result = null;
	        try {
	            HashMap<String, String> postParams = new HashMap<String, String>();
	            postParams.put("resourceId", objId);
	            postParams.put("typeId", String.valueOf(objType));
	            postParams.put("commentId", String.valueOf(commentId));
	            postParams.put("contents", content);
	            postParams.put("threadId", String.valueOf(threadId));
	            // sourceSite is sent only when it is non-null and not the empty string.
	            if(sourceSite != null && !sourceSite.equals("")){
	                postParams.put("sourceSite", sourceSite);
	            }
	            
	            result = ServletResultParser.getJSONObjectData(
	                    Constants.URL_API_POST_COMMENT_REPLY, postParams);
	            
	        } catch (Exception e) {
	            loge("PostComment", "failed to post comment,"+e, null);
	        }
	        return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
	    }

	    /**
	     * 回复评论
	     */
	    public static JSONArray postCommentReplayToService(short objType, String objId,
	    		String content, String commentId, String threadId) {
	        // Same endpoint as postCommentReply, but sent through HttpUtil with ek attached.
	        // commentId arrives already as text, and the result is a JSONArray or null.
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            String ek = getEk(String.valueOf(System.currentTimeMillis()));
	            
	            httpUtil.addParams("typeId", String.valueOf(objType));
	            httpUtil.addParams("resourceId", objId);
	            httpUtil.addParams("contents", content);
	            httpUtil.addParams("commentId", commentId);
	            httpUtil.addParams("ek", ek);
	            // threadId is added only when non-empty, so null and "" both leave it out.
	            if(!TextUtils.isEmpty(threadId))
	            	httpUtil.addParams("threadId",threadId);
	            
	            Map<String, Object> data = httpUtil.doPostRequest(
	            		Constants.URL_API_POST_COMMENT_REPLY, false);
	            if (data.get("errno").equals("0")) {
	                String lineupStr = (String) data.get("content");
	                JSONArray jsonArray = new JSONArray(lineupStr);
	                return jsonArray;
	              }
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to postcommentreplay,"+e, null);
	        }
	        return null;
	    }

	    
	    /**
	     * Posts topicId and content without ek, with the same errno and content handling.
	     */
	    public static JSONArray postReplyTopic(String topicId, String content) {
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            
	            httpUtil.addParams("topicId", topicId);
	            httpUtil.addParams("content", content);
	            
	            Map<String, Object> data = httpUtil.doPostRequest(
	            		Constants.URL_API_POST_REPLY_TOPIC, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to postReplyTopic,"+e, null);
	        }
	        return null;
	    } 
	    
	    
	    /**
	     * add picks the add URL when true and the delete URL when false.
	     */
	    public static ServletResult<JSONObject> favObject(HashMap<String, String> params, 
	            boolean add) {
	        ServletResult<JSONObject> result = null;
	        try {
	            // The caller's own map gains an ek entry here. Reusing the map overwrites that
	            // entry with the new time.
	            params.put("ek", getEk(String.valueOf(System.currentTimeMillis())));
	            
	            String url = add ? Constants.URL_API_POST_ADD_FAV : 
	                Constants.URL_API_POST_DEL_FAV;
	            
	            result = ServletResultParser.getJSONObjectData(url, params);
	            
	        } catch (Exception e) {
	            loge("favObject", "failed to add/del favorite,"+e, null);
	        }
	        return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
        }
        
        
        /**
         * A null or empty userId sends an empty map.
         */
        public static ServletResult<UserData> getUserDataFromNet(String userId) {
            ServletResult<UserData> result = null;
            HashMap<String, String> params = new HashMap<String, String>();
            if(!TextUtils.isEmpty(userId)){
                params.put("userId", userId);
            }
            
            try {
                result = ServletResultParser.getData(Constants.URL_API_GET_USER_INFO, params, 
                        UserData.class);
            } catch (Exception e) {
                loge("UserData", "failed to get user data,", e);
            }
            return result == null ? ServletResult.<UserData>createErrorResult() : result;
        }
        
        
        /**
         * Sends email and password, with autoLogin fixed at "1", through the getData overload that
         * takes two extra flags, here true and false.
         */
        public static ServletResult<UserData> login(String id, String pwd) {
            ServletResult<UserData> result = null;
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("email", id);
            params.put("pwd", pwd);
            params.put("autoLogin", "1");
            
            try {
                result = ServletResultParser.getData(Constants.URL_API_LOGIN, params, 
                        UserData.class,true,false);
            } catch (Exception e) {
                loge("login", "failed to login,", e);
            }
            return result == null ? ServletResult.<UserData>createErrorResult() : result;
        }

        
        /**
         * Sends only did, to the same URL_API_LOGIN endpoint as login, and maps the reply to
         * UserLoginData instead of UserData.
         */
        public static ServletResult<UserLoginData> loginkookong(String deviceId) {
            getEk(deviceId);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("did", deviceId);
            ServletResult<UserLoginData> result = null;
            
            try {
                result = ServletResultParser.getData(Constants.URL_API_LOGIN, params, 
                        UserLoginData.class,true,false);
            } catch (Exception e) {
                loge("loginPeel", "failed to loginPeel,", e);
            }
            return result == null ? ServletResult.<UserLoginData>createErrorResult() : result;
        }
        
        
        /**
         * Registration sends name, email and pwd plus a token derived from the email.
         */
        public static ServletResult<UserData> register(String name, String id, String pwd) {
            ServletResult<UserData> result = null;
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("name", name);
            params.put("email", id);
            params.put("pwd", pwd);
            
            try {
            	StringBuilder emailString = new StringBuilder(id);
            	// The email's UTF-8 bytes go through StreamHelper.enc, and Util.bytesToHex renders
            	// the output as the token. This runs inside the try, so a failure here is logged
            	// and yields the error result before any request is sent.
            	byte[] encry = StreamHelper.enc(emailString.toString().getBytes("UTF-8"));
            	String signFinal = new String(Util.bytesToHex(encry));
            	params.put("token", signFinal);
                result = ServletResultParser.getData(Constants.URL_API_REGISTER, params, 
                        UserData.class,true,false);
            } catch (Exception e) {
                loge("register", "failed to register,", e);
            }
            return result == null ? ServletResult.<UserData>createErrorResult() : result;
        }
        
        
        /**
         * Searches objects by term, with all fixed at "1".
         */
        public static ServletResult<SearchData> getObjectSearchDataFromNet(String term) {
			ServletResult<SearchData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("term", term);
			params.put("all", "1");
			
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_SEARCH, params,
						SearchData.class);
			} catch (Exception e) {
				loge("SearchData", "failed to search " + term, e);
			}
			return result == null ? ServletResult.<SearchData>createErrorResult() : result;
		}


		public static ServletResult<String[]> getOperatorCityFromNet(String country) {
			ServletResult<String[]> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			// String.valueOf on a String argument turns a null country into the text "null".
			params.put("country", String.valueOf(country));
			try {
				result = ServletResultParser.getData(Constants.URL_API_OPERATOR_CITY, params,
						String[].class);
			} catch (Exception e) {
				loge("OperatorData", "failed to get operator data,", e);
			}
			return result == null ? ServletResult.<String[]>createErrorResult() : result;
		}
		
		
		/**
		 * Passes null as the parameter map, as getCountryList does.
		 */
		public static ServletResult<ChannelData> getServerFavChannelsFromNet() {
			ServletResult<ChannelData> result = null;
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_SYNCUP_FAVCHANNEL, null,
		                ChannelData.class);
			} catch (Exception e) {
				loge("OperatorData", "failed to sync favorite channel,", e);
			}
			return result == null ? ServletResult.<ChannelData>createErrorResult() : result;
		}
		
		//添加
		public static JSONArray addClassicLine(short typeId, String resId, String content) {

	        // Posts typeId, resourceId and content without ek, returning the content array on
	        // errno "0".
	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            
	            httpUtil.addParams("typeId", String.valueOf(typeId));
	            httpUtil.addParams("resourceId", resId);
	            httpUtil.addParams("content", content);
	            
	            Map<String, Object> data = httpUtil.doPostRequest(Constants.URL_API_POST_ADD_CLASSICLINE, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	          
	        } catch (Exception e) {
	            loge("addClassicLine", "failed to addClassicLine,"+e, null);
	        }
	        return null;
	    }
		
	    /**
	     * Posts an agree for an object with typeId, resourceId and ek.
	     */
	    public static JSONArray agreeObject(short typeId, String resId) {

	        try {
	            HttpUtil httpUtil = new HttpUtil(true);
	            String ek=getEk(String.valueOf(System.currentTimeMillis()));
	            
	            httpUtil.addParams("typeId", String.valueOf(typeId));
	            httpUtil.addParams("resourceId", resId);
	            httpUtil.addParams("ek", ek);
	            
	            Map<String, Object> data = httpUtil.doPostRequest(Constants.URL_API_POST_AGREE_OBJECT, false);
	              if (data.get("errno").equals("0")) {
	                  String lineupStr = (String) data.get("content");

	                  JSONArray jsonArray = new JSONArray(lineupStr);
	                  return jsonArray;
	              }
	          
	        } catch (Exception e) {
	            loge("AgreeReview", "failed to agree,"+e, null);
	        }
	        return null;
	    }
	    
	    
	    /**
	     * Maps the three address parts to LearnData through the (false, true) getData overload,
	     * which the lineup and program requests below also use.
	     */
	    public static ServletResult<LearnData> getLineupDataByAddress(String p, String c, String a) {
			ServletResult<LearnData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("p", p);
			params.put("c", c);
			params.put("a", a);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_LEARN, params,
						LearnData.class,false,true);
			} catch (Exception e) {
				loge("LineupData", "failed to get Lineup data list,", e);
			}
			return result == null ? ServletResult.<LearnData>createErrorResult() : result;
		}
	    
	    
	    /**
	     * Full lineup by id, sent under lid, from URL_API_LINEUP.
	     */
	    public static ServletResult<LineupData> getLineupDataFromNet(int lineupId) {
			ServletResult<LineupData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("lid", String.valueOf(lineupId));
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_LINEUP, params,
						LineupData.class,false,true);
			} catch (Exception e) {
				loge("LineupData", "failed to get Lineup data list,", e);
			}
			return result == null ? ServletResult.<LineupData>createErrorResult() : result;
		}
	    
	    /**
	     * Same lid request as getLineupDataFromNet, but sent to URL_API_LINEUP_NO_IR.
	     */
	    public static ServletResult<LineupData> getLineupData(int lineupId) {
	        ServletResult<LineupData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("lid", String.valueOf(lineupId));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_LINEUP_NO_IR, params,
	                    LineupData.class,false,true);
	        } catch (Exception e) {
	            loge("LineupData", "failed to get Lineup data list,", e);
	        }
	        return result == null ? ServletResult.<LineupData>createErrorResult() : result;
	    }

	    
	    /**
	     * streamerId goes under spId beside areaId, requesting the default channel list.
	     */
	    public static ServletResult<DefaultChannelList> getLineupDataFromNetDefault(
	            int streamerId, int areaId) {
			ServletResult<DefaultChannelList> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("spId", String.valueOf(streamerId));
			params.put("areaId", String.valueOf(areaId));
			
			try {
				result = ServletResultParser.getData(IRCloudConstants.GET_LINEUP_DEFAULT, params,
						DefaultChannelList.class,false,true);
			} catch (Exception e) {
				loge("LineupData", "failed to get Lineup data list,", e);
			}
			return result == null ? ServletResult.<DefaultChannelList>createErrorResult() : result;
		}
	    
	    
	    /**
	     * Current program for the channel info cinfo at the given time. Unlike the ProgramData
	     * requests below, it reads no server time back.
	     */
	    public static ServletResult<PlayingProgramData> getProgramDataSimple(String cInfo, String dateTime) {
			ServletResult<PlayingProgramData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("time", dateTime);
			params.put("cinfo", cInfo);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_PLAYINGPROGRAM, params,
						PlayingProgramData.class,false,true);
			} catch (Exception e) {
				loge("ProgramData", "failed to get ProgramData data,", e);
			}
			return result == null ? ServletResult.<PlayingProgramData>createErrorResult() 
			        : result;
		}

		
		/**
		 * Program data from URL_API_PROGRAMDATAEXTRA. When the reply carries nowTime, that time is
		 * passed along as seconds.
		 */
		public static ServletResult<ProgramData> getProgramDataFromNetByCInfo(String cInfo, String dateTime) {
			ServletResult<ProgramData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("time", dateTime);
			params.put("cinfo", cInfo);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_PROGRAMDATAEXTRA, params,
						ProgramData.class,false,true);
				// result is dereferenced first, so a null result throws into the catch and the
				// error result is returned.
				if(result.data != null && result.data.nowTime != null){
					// getTime() gives milliseconds, which are divided by 1000 and cast to int;
					// 1,234,567 ms becomes 1234 s. Only a positive value reaches
					// Util.setCurrentTime, so zero is skipped, as is a cast that wrapped to a
					// negative.
					int nowtime = (int)(result.data.nowTime.getTime()/1000);
					if(nowtime > 0){
						Util.setCurrentTime(nowtime);
					}
				}
			} catch (Exception e) {
				loge("ProgramData", "failed to get ProgramData data,", e);
			}
			return result == null ? ServletResult.<ProgramData>createErrorResult() : result;
		}

		
		/**
		 * Same cinfo and time request and the same server-time handling as
		 * getProgramDataFromNetByCInfo, sent to URL_API_PROGRAMDATA.
		 */
		public static ServletResult<ProgramData> ProgramDataFromNetWithCInfo(String cInfo, String dateTime) {
			ServletResult<ProgramData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("time", dateTime);
			params.put("cinfo", cInfo);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_PROGRAMDATA, params,
						ProgramData.class,false,true);
				if(result.data != null && result.data.nowTime != null){
					int nowtime = (int)(result.data.nowTime.getTime()/1000);
					if(nowtime > 0){
						Util.setCurrentTime(nowtime);
					}
				}
			} catch (Exception e) {
				loge("ProgramData", "failed to get ProgramData data,", e);
			}
			return result == null ? ServletResult.<ProgramData>createErrorResult() : result;
		}

		
		/**
		 * Same URL and time handling as ProgramDataFromNetWithCInfo, but keyed by lineup id under
		 * lid instead of cinfo.
		 */
		public static ServletResult<ProgramData> getProgramDataFromNetByLineupId(String lineupId, String dateTime) {
			ServletResult<ProgramData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("time", dateTime);
			params.put("lid", lineupId);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_PROGRAMDATA, params,
						ProgramData.class,false,true);
				if(result.data != null && result.data.nowTime != null){
					int nowtime = (int)(result.data.nowTime.getTime()/1000);
					if(nowtime > 0){
						Util.setCurrentTime(nowtime);
					}
				}
			} catch (Exception e) {
				loge("ProgramData", "failed to get ProgramData data,", e);
			}
			return result == null ? ServletResult.<ProgramData>createErrorResult() : result;
		}

		
		/**
		 * Keys are as written: the stream id goes under chid, remote_id under ctry and country
		 * under isHd.
		 */
		public static ServletResult<ChannelEpg> getProgramFromNet(int ip_stream_id, String remote_id,
		        Date date, String country) {
			ServletResult<ChannelEpg> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			
			params.put("chid", String.valueOf(ip_stream_id));
			params.put("ctry", remote_id);
			params.put("isHd", country);
			// This runs before the try block. A null date therefore throws NullPointerException to
			// the caller instead of yielding the error result; otherwise the date is sent as epoch
			// milliseconds.
			params.put("date", String.valueOf(date.getTime()));
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_PROGRAM_LIST, params,
						ChannelEpg.class,false,true);
			} catch (Exception e) {
				loge("ChannelEpg", "failed to get program list,", e);
			}
			return result == null ? ServletResult.<ChannelEpg>createErrorResult() : result;
		}

		
		/**
		 * Movie summary by id, with desc converted on an ok reply.
		 */
		public static ServletResult<MovieDetailData> getMovieSummaryDataFromNet(String stillsId) {
			ServletResult<MovieDetailData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("resourceId", stillsId);
			
			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_MOVIE_DETAIL, params,
						MovieDetailData.class,false,true);
				if(result != null && result.isOk()){
					result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
				}
			} catch (Exception e) {
				loge("RemoteControllerData", "failed to get movie summary data,", e);
			}
			return result == null ? ServletResult.<MovieDetailData>createErrorResult() : result;
		}


	    /**
	     * Posts the lineup id with the TV and set-top remote ids as lid, tvRId and stbRId.
	     */
	    public static ServletResult<JSONObject> saveRemoterControlSetting(
	            int lineupId, int tvId, int stbId) {
			ServletResult<JSONObject> result = null;
			try {
				HashMap<String, String> params = new HashMap<String, String>();

				params.put("lid", String.valueOf(lineupId));
				params.put("tvRId", String.valueOf(tvId));
				params.put("stbRId", String.valueOf(stbId));

				
				result = ServletResultParser.getJSONObjectData(Constants.URL_API_SAVE_IR, params);

			} catch (Exception e) {
				loge("URL_API_SAVE_IR", "failed to post data,"+e, null);
			}
			return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
		}

		
		/**
		 * keySequence goes under mson, streamerId under areaId and replacedIrKeys under chnlist.
		 */
		public static ServletResult<JSONObject> saveUserLineup(int lineupId, 
				String keySequence, int streamerId,
				String replacedIrKeys) {
			ServletResult<JSONObject> result = null;
			try {
				HashMap<String, String> params = new HashMap<String, String>();

				params.put("lid", String.valueOf(lineupId));
				params.put("mson", keySequence);
				params.put("areaId", String.valueOf(streamerId));
				params.put("chnlist", replacedIrKeys);
				
				result = ServletResultParser.getJSONObjectData(Constants.URL_API_SAVE_LINEUP, params);

			} catch (Exception e) {
				loge("SaveUserLineup", "failed to post data,"+e, null);
			}
			return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
		}

		
		/**
		 * The map is built inside the try, holding only the search term.
		 */
		public static ServletResult<ChannelData> getSearchChannelDataFromNet(String input) {
			ServletResult<ChannelData> result = null;
			
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("term", input);
				
				result = ServletResultParser.getData(Constants.URL_API_SEARCH_CHANNEL, params, 
						ChannelData.class);
			} catch (Exception e) {
				loge("ChannelData", "failed to search channel,", e);
			}
			return result == null ? ServletResult.<ChannelData>createErrorResult() : result;
		}

		
		/**
		 * Posts lid to the upgrade-check URL and returns the raw JSONObject reply.
		 */
		public static ServletResult<JSONObject> checkLineupUpgrade(int lineupId) {
			ServletResult<JSONObject> result = null;
			try {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("lid", String.valueOf(lineupId));
				
				result = ServletResultParser.getJSONObjectData(
						Constants.URL_API_CHECK_LINEUP_UPGRADE, params);
			} catch (Exception e) {
				loge("CheckLineupUpgrad", "failed to check lineup upgrade,"+e, null);
			}
			return result == null ? ServletResult.<JSONObject>createErrorResult() : result;
		}

		
		/**
		 * Fetches the raw JSONObject reply, then rewraps it as a list result.
		 */
		public static ServletResult<List<String>> getHotSearchFromNet() {
			ServletResult<List<String>> result = null;
			try {
				ServletResult<JSONObject> jresult = ServletResultParser
						.getJSONObjectData(Constants.URL_API_GET_HOT_SEARCH, null);
				// jresult is dereferenced without a null check; a null reply throws into the
				// catch. A missing keys array makes getJSONArray throw JSONException, which is
				// also caught.
				if (jresult.isOk()) {
					List<String> list = ServletResultParser.jsonArrayToList(jresult.data
							.getJSONArray("keys"));
					// The list is rewrapped with the server's own code and message. A not-ok reply
					// is rewrapped as an error result that keeps them too.
					result = ServletResult.of(jresult.respCode, jresult.respMsg, list);
				} else {
					result = ServletResult.createErrorResult(jresult.respCode, jresult.respMsg);
				}
			} catch (Exception e) {
				loge("getHotSearchFromNet", "failed to get hot search data,", e);
			}
			return result == null ? ServletResult.<List<String>>createErrorResult() : result;
		}

		
		/**
		 * typeId arrives already as text, and the object id goes under resId.
		 */
		public static JSONArray agreeObjectTag(String typeId, String objId,
				String tagsId) {

			try {
				HttpUtil httpUtil = new HttpUtil(true);

				httpUtil.addParams("typeId", typeId);
				httpUtil.addParams("resId", objId);
				httpUtil.addParams("tagId", tagsId);

				Map<String, Object> data = httpUtil.doPostRequest(
						Constants.URL_API_POST_AGREE_TAG, false);
				if (data.get("errno").equals("0")) {
					String lineupStr = (String) data.get("content");

					JSONArray jsonArray = new JSONArray(lineupStr);
					return jsonArray;
				}

			} catch (Exception e) {
				loge("AgreeReview", "failed to agree tag,"+e, null);
			}
			return null;
		}
		
		
		/**
		 * A null or empty userId leaves userId out; objType is sent as given under typeId.
		 */
		public static ServletResult<FavObjectData> getFavObjFromNet(String userId, 
		        String objType, int start, int size) {
		    ServletResult<FavObjectData> result = null;
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                
                params.put("typeId", objType);
                params.put("start", String.valueOf(start));
                params.put("pageSize", String.valueOf(size));
                if(!TextUtils.isEmpty(userId)){
                    params.put("userId", userId);
                }
                
                result = ServletResultParser.getData(Constants.URl_API_GET_FAVOBJ_LIST, params, 
                        FavObjectData.class);
            } catch (Exception e) {
                loge("ChannelData", "failed to get favObj list,", e);
            }
            return result == null ? ServletResult.<FavObjectData>createErrorResult() : result;
		}
		
		
		public static ServletResult<TvWallFavList> getTVWallFavlist(String userId, int op, 
		        int start, int size) {
		    ServletResult<TvWallFavList> result = null;
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("op", String.valueOf(op));
                params.put("start", String.valueOf(start));
                // A size of -1 leaves pageSize out. userId is always sent, even when null.
                if(size != -1){
                	params.put("pageSize", String.valueOf(size));
                }
                params.put("userId", userId);
                
                result = ServletResultParser.getData(Constants.URL_API_GET_TVWALLFAVLIST, params, 
                        TvWallFavList.class);
            } catch (Exception e) {
                loge("TvWallFavList", "failed to get tvwallfavlist list,", e);
            }
            return result == null ? ServletResult.<TvWallFavList>createErrorResult() : result;
		}
		
		
		
		/**
		 * Same URL and parameters as getFavObjFromNet, mapped to FavChannelData.
		 */
		public static ServletResult<FavChannelData> getFavChannFromNet(String userId, 
		        String objType, int start, int size) {
		    ServletResult<FavChannelData> result = null;
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                
                params.put("typeId", objType);
                params.put("start", String.valueOf(start));
                params.put("pageSize", String.valueOf(size));
                if(!TextUtils.isEmpty(userId)){
                    params.put("userId", userId);
                }
                
                result = ServletResultParser.getData(Constants.URl_API_GET_FAVOBJ_LIST, params, 
                        FavChannelData.class);
            } catch (Exception e) {
                loge("ChannelData", "failed to get favObj list,", e);
            }
	          return result == null ? ServletResult.<FavChannelData>createErrorResult() : result;
		}
		
		
		public static ServletResult<TVShowNumberData> addWatchCount(HashMap<String, String> params) {		  
		    ServletResult<TVShowNumberData> result = null;
		    try {
		        // The caller's map gains an ek entry before the request.
		        params.put("ek", getEk(String.valueOf(System.currentTimeMillis())));
                result = ServletResultParser.getData(Constants.URL_API_ADD_WATCHCOUNT, params, 
                        TVShowNumberData.class,false,true);
            } catch (Exception e) {
                loge("addWatchCount", "failed to add WatchCount,"+e, null);
            }
            return result == null ? ServletResult.<TVShowNumberData>createErrorResult() : result;
		}
		/**获取电视收视率*/
		public static ServletResult<TVShowNumberData> getTVShowCount(
				HashMap<String, String> params) {
			// Sends the caller's map unchanged, with no ek added, to URL_API_ADD_TVSHOWNUM.
			ServletResult<TVShowNumberData> result = null;
	      try {
	          result = ServletResultParser.getData(Constants.URL_API_ADD_TVSHOWNUM, params, 
	                  TVShowNumberData.class,false,true);
	      } catch (Exception e) {
	          loge("getTVShowCount", "failed to add getTVShowCount,"+e, null);
	      }
	      return result == null ? ServletResult.<TVShowNumberData>createErrorResult() : result;
		}
		
		/**
		 * Recent watchers of an object, keyed by resourceId and typeId.
		 */
		public static ServletResult<RecentWatchUserData> getRecentWatchData(short objType,
		        String objId) {
	        ServletResult<RecentWatchUserData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        params.put("typeId", String.valueOf(objType));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_WATCH_COUNT, params, 
	                    RecentWatchUserData.class);
	        } catch (Exception e) {
	            loge("CommentListData", "failed to get comment list data,", e);
	        }
	        return result == null ? ServletResult.<RecentWatchUserData>createErrorResult() 
	                : result;
		}
		/**获取收视率*/
		public static ServletResult<TVShowNumberData> getNumberWatchCommetData(
				short objType, String objId) {
	        // Same two keys as getRecentWatchData, sent to URL_API_WATCH_NUMBER_COUNT.
	        ServletResult<TVShowNumberData> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        params.put("resourceId", objId);
	        params.put("typeId", String.valueOf(objType));
	        
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_WATCH_NUMBER_COUNT, params, 
	                    TVShowNumberData.class);
	        } catch (Exception e) {
	            loge("CommentListData", "failed to get comment list data,", e);
	        }
	        return result == null ? ServletResult.<TVShowNumberData>createErrorResult() 
	                : result;
		}
		
		/**
		 * Uploads the file at picUrl with ek as a parameter. The reply is read as a JSON array
		 * whose first element is the code and second the message.
		 */
		public static ServletResult updateUserAvatar(String picUrl) {
			String ek = getEk(String.valueOf(System.currentTimeMillis()));
			HttpUtil util = new HttpUtil(true);
			util.addParams("ek", ek);
			// The result is created up front and returned unchanged on failure. The caller then
			// gets ServletResult's defaults rather than createErrorResult().
			ServletResult result = new ServletResult();
			try {
				String json = util.postFile(new StringBuilder(
						Constants.UPDATE_USER_AVATAR).toString(), picUrl);
				JSONArray jsonArr = new JSONArray(json);
				result.respCode = jsonArr.getInt(0);
				result.respMsg = jsonArr.getString(1);
			
			} catch (Exception e) {
				loge("updateUserAvatar", "failed to updateUserAvatar,", e);
			}
			return result;
		}
		
		/**
		 * Raw ServletResult type; data is IrData for one remote id, sent under rid, and one
		 * function id, sent under fid.
		 */
		public static ServletResult getSingleBrokenIrKey(String remoteid, String functionId) {
			ServletResult<IrData> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("rid", remoteid);
			params.put("fid", functionId);

			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_SINGLE_IR_DATA, params, 
						IrData.class);
			} catch (Exception e) {
				loge("CommentListData", "failed to get comment list data,", e);
			}
			return result == null ? ServletResult.createErrorResult() : result;
		}
		
		/**
		 * Remote list for a device, remote and function, sent as did, rid and fid.
		 */
		public static ServletResult getReplaceBrokenKeyRemoteList(String deviceId, String remoteId
				, String functionId) {
			ServletResult<RemoteList> result = null;
			HashMap<String, String> params = new HashMap<String, String>();

			params.put("did", deviceId);
			params.put("fid", functionId);
			params.put("rid", remoteId);

			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_BROKEN_KEY_REMOTE_LIST, params, 
						RemoteList.class);
			} catch (Exception e) {
				loge("CommentListData", "failed to get comment list data,", e);
			}
			return result == null ? ServletResult.createErrorResult() : result;
		}
		
		/**外部升级接口*/
		public static JSONArray getVersionUpgrade(int scriptVersion) {
			// Sends the package name of the context from SystemUtil and scriptVersion as decimal
			// text. Failures are printed with printStackTrace instead of loge.
			try {
				HttpUtil httpUtil = new HttpUtil(true);
				String packageName = SystemUtil.getPackageName(KKSDK.getContext());
				httpUtil.addParams("packageName", packageName);
				httpUtil.addParams("scriptVersion", scriptVersion + "");

				Map<String, Object> data = httpUtil.doPostRequest(
						Constants.URL_API_GET_VERSION_UPGRADE, false);
				if (data.get("errno").equals("0")) {
					String lineupStr = (String) data.get("content");
					JSONArray jsonArray = new JSONArray(lineupStr);
					return jsonArray;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * All values are sent as given, with encrypt fixed at "0". areaid and spid become decimal
		 * text; null strings are stored as null map values.
		 */
		public static ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrData(String brandId,
				String devicetypeid, String r, String remoteids, String keys, String t,
				int areaid, int spid, String countryCode) {
			ServletResult<RcTestRemoteKeyList> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("encrypt", "0");
			params.put("brandid", brandId);
			params.put("devicetypeid", devicetypeid);
			params.put("switch", r);
			params.put("remoteids", remoteids);
			params.put("functionids", keys);
			params.put("lastremoteids", t);
			params.put("areaid", areaid + "");
			params.put("spid", spid + "");
			params.put("countryCode", countryCode);

			try {
				result = ServletResultParser.getData(Constants.URL_API_GET_GIONEE_TEST_KEY, params,
						RcTestRemoteKeyList.class);
			} catch (Exception e) {
				loge("CommentListData", "failed to get comment list data,", e);
			}
			return result == null ? ServletResult.<RcTestRemoteKeyList>createErrorResult() : result;
		}

		/**
		 * Compared with getSingleKeyTestIrData, this drops brandid, areaid and spid and adds
		 * category fixed at "1".
		 */
		public static ServletResult<RcTestRemoteKeyList> getSingleKeyTestIrDataV2(
				String devicetypeid, String r, String remoteids, String keys,
				String t, String countryCode) {
			ServletResult<RcTestRemoteKeyList> result = null;
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("encrypt", "0");
			params.put("devicetypeid", devicetypeid);
			params.put("switch", r);
			params.put("remoteids", remoteids);
			params.put("functionids", keys);
			params.put("lastremoteids", t);
			params.put("category", "1");
			params.put("countryCode", countryCode);

			try {
				result = ServletResultParser.getData(
						Constants.URL_API_GET_GIONEE_TEST_KEY, params,
						RcTestRemoteKeyList.class);
			} catch (Exception e) {
				loge("CommentListData", "failed to get comment list data,", e);
			}
			return result == null ? ServletResult
					.<RcTestRemoteKeyList> createErrorResult() : result;
	    }
	    /**
	     * Posts an empty map to IR_INITCUSTOMER and returns the JSONObject reply or the error
	     * result.
	     */
	    public static ServletResult<JSONObject> initcustomer(){
	        ServletResult<JSONObject> result = null;
	        HashMap<String, String> params = new HashMap<String, String>();
	        
	        try {
	            result = ServletResultParser.getData(Constants.IR_INITCUSTOMER, params, 
	                    JSONObject.class);
	        } catch (Exception e) {
	            loge("initcustomer", "failed", e);
	        }
	        return result == null ? ServletResult.createErrorResult() : result;
	    }
	    
	    /**获取国家列表*/
	    public static ServletResult<CountryList> getCountryList(){
	        // Country list request with a null parameter map.
	        ServletResult<CountryList> result = null;
	        try {
	            result = ServletResultParser.getData(Constants.URL_API_GET_COUNTRY_LIST, null, 
	                    CountryList.class);
	        } catch (Exception e) {
	            loge("initcustomer", "failed", e);
	        }
	        return result == null ? ServletResult.createErrorResult() : result;
	    }
	    
	    /**
	     * Lineups for an area with a caller-chosen exact. The failure is logged through LogUtil.w
	     * directly instead of loge.
	     */
	    public static ServletResult<LineupList> getCityLineUpList(int areaId, int exact) {
	        ServletResult<LineupList> lineupsResults = null;
	        try {
	            HashMap<String, String> params = new HashMap<String, String>();
	            params.put("areaId", String.valueOf(areaId));
	            params.put("exact", String.valueOf(exact));
	            
	            lineupsResults = ServletResultParser.getData(
	                    Constants.URL_API_GET_CITY_LINEUPLIST, params,
	                    LineupList.class);
	            
	        } catch (Exception e) {
	            LogUtil.w("exception occurs when get city lineup list from net !", e);
	        }
	        return lineupsResults == null ? ServletResult.<LineupList>createErrorResult() 
	                : lineupsResults;
	    }

	    /**
	     * Program detail by id and type, with desc converted on an ok reply.
	     */
	    public static ServletResult<ProgramDetailData> getProgramDetail(String programId, short typeId) {
	        ServletResult<ProgramDetailData> result = null;
	        try {
	            HashMap<String, String> postParams = new HashMap<String, String>();
	            postParams.put("resourceId", programId);
	            postParams.put("typeId", String.valueOf(typeId));
	            
	            result = ServletResultParser.getData(Constants.URL_API_PROGRAMDETAIL, postParams, 
	                    ProgramDetailData.class);
	            
	            // isOk() is called before the data null check, so a null result throws here and
	            // the catch leads to the error result.
	            if(result.isOk() && result.data != null){
	            	result.data.desc = StringUtil.htmlToTextArea(result.data.desc);
	            }
	        } catch (Exception e) {
	            loge("getProgramDetail", "failed to get ProgramData data,", e);
	        }
	        return result == null ? ServletResult.<ProgramDetailData>createErrorResult() : result;
	    }
	    
	    /**
	     * The areId argument is sent under lid.
	     */
	    public static ServletResult<LineupList.Lineup> getLineupById(int areId){
		  ServletResult<LineupList.Lineup> result = null;
	        try {
	            HashMap<String, String> postParams = new HashMap<String, String>();
	            postParams.put("lid", String.valueOf(areId));
	            result = ServletResultParser.getData(Constants.URL_API_LINEUPBYID, postParams, 
	            		LineupList.Lineup.class);
	        } catch (Exception e) {
	        	LogUtil.w("根据lineup id 获取 lineup异常", e);
	        }
	        return result == null ? ServletResult.<LineupList.Lineup>createErrorResult() 
	                : result;
	    }

		/**
		 * Returns its argument unchanged, so each ek this class sends is the millisecond timestamp
		 * text its caller passed in.
		 */
		private static String getEk(String data) {
			return data;
		}

		/**
		 * Joins name, description and throwable with no separators before LogUtil.e. A null
		 * throwable appends the text "null", and a non-null one contributes its toString(), not a
		 * stack trace.
		 */
		public static void loge(String methodName, String desc, Throwable tr) {
		    String msg = methodName + desc + tr;
		    LogUtil.e(msg);
		}

		/**用户操作行为*/
		public static ServletResult<JSONObject> postUserAction(String action, String params,
				String coo) {
			return null;
		}
	    
}
