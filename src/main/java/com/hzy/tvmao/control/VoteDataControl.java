/*
 * Runs the vote requests for a program: paged hot and newest lists, one vote's detail, creating a
 * vote and casting one. Each method wraps an ObjectDataHelper call in a BaseControl.CtrlTask under
 * its own task key and returns a ControlResponseBean. The list and detail calls wrap the returned
 * ServletResult as it is. The create and cast calls read a JSON array whose first element is a
 * status and whose second is a message.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;
import android.util.Log;

import com.hzy.tvmao.control.bean.ControlResponseBean;
import com.hzy.tvmao.model.legacy.api.ObjectDataHelper;
import com.hzy.tvmao.model.legacy.api.ServletResult;
import com.hzy.tvmao.model.legacy.api.data.VoteData;
import com.seldeno.app.data.ObjectVoteData;
import com.seldeno.app.data.ObjectVoteList;
import com.seldeno.app.data.ProgramData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 关于VoteDataControl的调用与数据处理
 */
public class VoteDataControl extends BaseControl {
	/**
	 * One task key per public method, each passed to BaseControl.CtrlTask with its request.
	 */
	public static String TASKKEY_GETVOTHOTEDATA = "getVoteHotData";// 热门
	public static String TASKKEY_GETVOTENEWDATA = "getVoteNewData";// 最新
	public static String TASKKEY_GETVOTEDETAILDATA = "getVoteDetailData";// 详情
	public static String TASKKEY_ADDNEWVOTEDATA = "addNewVoteData";// 新增投票
	public static String TASKKEY_POSTVOTETOSERVICE = "postVoteToService";// 投票

	/**
	 * 获取最火投票
	 */
	public void getVoteHotData(final ProgramData.PairProgram data, final int start,
			final int pageSize, BaseControl.IControlListener controlListener) {
		// The hot and newest lists differ only in the sort string, "hot" here and "time" in
		// getVoteNewData; start and pageSize pass through unchanged.
		new BaseControl.CtrlTask(controlListener, TASKKEY_GETVOTHOTEDATA) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<ObjectVoteList> serverletResult = ObjectDataHelper
						.getObjectVotesListFromNet(data.typeId, data.resId,
								"hot", start, pageSize);
				ControlResponseBean controlResponseBean = new ControlResponseBean(
						serverletResult);
				return controlResponseBean;
			}
		}.exec();

	}

	/**
	 * 获取最新投票
	 */
	public void getVoteNewData(final ProgramData.PairProgram data, final int start,
			final int pageSize, BaseControl.IControlListener controlListener) {
		new BaseControl.CtrlTask(controlListener, TASKKEY_GETVOTENEWDATA) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<ObjectVoteList> serverletResult = ObjectDataHelper
						.getObjectVotesListFromNet(data.typeId, data.resId,
								"time", start, pageSize);
				ControlResponseBean controlResponseBean = new ControlResponseBean(
						serverletResult);
				return controlResponseBean;
			}
		}.exec();

	}
	
	/**获取投票详情*/

	public void getVoteDetailData(final int voteId,
			BaseControl.IControlListener controlListener) {
		// The ServletResult is wrapped as it comes, with no status check here.
		new BaseControl.CtrlTask(controlListener, TASKKEY_GETVOTEDETAILDATA) {
			@Override
			public ControlResponseBean doInBackground() {
				ServletResult<ObjectVoteData> serverletResult = ObjectDataHelper
						.getObjectVoteDataFromNet(voteId);
				ControlResponseBean controlResponseBean = new ControlResponseBean(
						serverletResult);
				return controlResponseBean;
			}
		}.exec();

	}

	/**
	 * 增加一张新投票类
	 */
	public void addNewVoteData(final VoteData voteData,
			BaseControl.IControlListener controlListener) {
		new BaseControl.CtrlTask(controlListener, TASKKEY_ADDNEWVOTEDATA) {

			@Override
			public ControlResponseBean doInBackground() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("title", voteData.getTitle());
				// typeId is sent as decimal text.
				map.put("typeId", voteData.getTypeId() + "");

				// viewVoted mirrors isVisiableAfterVote as "1" or "0".
				if (voteData.isVisiableAfterVote()) {
					map.put("viewVoted", "1");
				} else {
					map.put("viewVoted", "0");
				}

				List<String> options = voteData.getOptions();
				// Options are numbered from 1 by position, and empty ones are skipped without
				// renumbering: ["A", "", "C"] sends item1=A and item3=C.
				for (int i = 0; i < options.size(); i++) {
					String option = options.get(i);
					if (!TextUtils.isEmpty(option)) {
						map.put("item" + (i + 1), option);
					}
				}
				// itemCount counts every option, empty ones included, so the example above sends
				// itemCount=3.
				map.put("itemCount", String.valueOf(options.size()));
				// num is 1 for a single-choice vote and otherwise the option count, which is 3 in
				// the example.
				if (voteData.isSingleChoice()) {
					map.put("num", "1");
				} else {
					map.put("num", String.valueOf(options.size()));
				}
				map.put("expire", voteData.getExpire());
				map.put("resId", voteData.getResid());

				JSONArray serverletResult = ObjectDataHelper
						.postVoteCreate(map);
				ControlResponseBean controlResponseBean;
				// A null array from postVoteCreate is reported as status 0.
				if (serverletResult == null) {
					controlResponseBean = new ControlResponseBean(0,
							"serverletResult = null", null);
				} else {
					try {
						// Element 0 is read as the status and element 1 as the message, and both
						// are passed on with no data.
						int status = serverletResult.getInt(0);
						String message = serverletResult.getString(1);
						if (message instanceof String) {
							if (status == 1) {
								controlResponseBean = new ControlResponseBean(status, message,null);
							} else {
								controlResponseBean = new ControlResponseBean(status, message,null);
							}
						}else{
							controlResponseBean = new ControlResponseBean(status, "出现异常",null);
						}
					} catch (JSONException e) {
						// A malformed array yields status 0 with a null message.
						controlResponseBean = new ControlResponseBean(0,null,null);
						e.printStackTrace();
					}
				}
				return controlResponseBean;
			}

		}.exec();
	}

	/**
	 * 发布投票到服务器
	 * 
	 * @param voteId
	 *            投票id
	 * @param itemStr
	 *            选项id
	 */
	public void postVoteToService(final int voteId, final String itemStr,
			BaseControl.IControlListener controlListener) {
		new BaseControl.CtrlTask(controlListener, TASKKEY_POSTVOTETOSERVICE) {

			@Override
			public ControlResponseBean doInBackground() {
				// The third argument is always an empty string here.
				JSONArray result = ObjectDataHelper.postVoteToService(voteId,
						itemStr, "");
				ControlResponseBean bean;
				try {
					int status = result.getInt(0);
					String message = result.getString(1);
					// On status 1 the server message is replaced by a fixed success text; any
					// other status keeps the server's message.
					if (status == 1) {
						bean = new ControlResponseBean(status, "投票成功",null);
					}else{
						bean = new ControlResponseBean(status, message,null);
					}
				} catch (JSONException e) {
                    // A JSON error is reported as status 0 with the stack trace as its message.
                    bean = new ControlResponseBean(0, Log.getStackTraceString(e),null);
					e.printStackTrace();
				}
				
				return bean;
			}
		}.exec();
	}
}
