/*
 * Submits feedback with up to three images and reads back the feedback list, its notice and its
 * read mark. Each public method starts a NetCheckedTask, so nothing is sent while the network is
 * down. Each background body builds its request against a path from RequestUtils.buildApiUrl and
 * returns the parsed response. Request failures are caught inside the task and become an error
 * response that carries the exception message.
 */
package com.hzy.tvmao.control;

import android.text.TextUtils;

import com.hzy.tvmao.control.param.FeedbackParam;
import com.hzy.tvmao.utils.callback.ProgressCallback;
import com.seldeno.app.data.FeedbackList;
import com.seldeno.app.data.FeedbackNotice;
import com.seldeno.app.data.FeedbackResult;
import com.seldeno.sdk.ir.ApiResponse;
import com.seldeno.sdk.ir.ControlResponse;
import com.seldeno.sdk.ir.HttpRequester;
import com.seldeno.sdk.ir.MultipartRequest;
import com.seldeno.sdk.ir.ResourcePaths;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于意见反馈
 */
public class FeedbackControl extends HttpBaseControl {
	/*提交反馈*/
	public void submitFeedback(final FeedbackParam feedbackParam,
							   final ProgressCallback callback, ControlListener controlListener) {
		// The description is checked on the calling thread, so an empty one is answered at once
		// with status 0 and no task is created.
		String desc = feedbackParam.getDesc();//获取反馈信息
		if (TextUtils.isEmpty(desc)) {
			controlListener.onControlResponse(new ControlResponse<String>(
					0, "desc is null", null));
			return;
		}
		// No task key is given, so CtrlTask falls back to the listener's caller name.
		new NetCheckedTask(controlListener) {
			@Override
			public ControlResponse doInBackground() {
				MultipartRequest multiPart = new MultipartRequest();
				multiPart.addParam("desc", feedbackParam.getDesc());
				multiPart.addParam("brandName", feedbackParam.getBrandName());
				multiPart.addParam("custUid", feedbackParam.getCustUid());
				multiPart.addParam("deviceTypeName", feedbackParam.getDeviceTypeName());
				// did is sent as its decimal text.
				multiPart.addParam("did", feedbackParam.getDid() + "");
				// Pairs each upload field name with the image path in the same position:
				// rcFrontImg, rcBackImg and nameplateImg.
				ResourcePaths filePaths = new ResourcePaths(new String[] {
						"rcFrontImg", "rcBackImg", "nameplateImg" },
						new String[] { feedbackParam.getRcFrontImg(),
								feedbackParam.getRcBackImg(),
								feedbackParam.getNameplateImg() });
				ApiResponse apiResponse;
				try {
					// openStreams runs inside the try, so a failure to open an image file is
					// caught and reported through fromError, just like a failed post.
					apiResponse = multiPart.post(
							RequestUtils.buildApiUrl("/m/irfeedback"), null,
							filePaths.getNames(), filePaths.openStreams(),
							callback);
				} catch (Exception e) {
					e.printStackTrace();
					return ControlResponse.fromError(e.getMessage());
				}

				// On success the raw response is parsed into a FeedbackResult.
				return apiResponse.parse(FeedbackResult.class);
			}
		}.exec();
	}

	/*标记意见反馈已读*/
	public void markFeedbackRead(final String custUid,
								 ControlListener controlListener) {
		new NetCheckedTask(controlListener) {

			@Override
			public ControlResponse doInBackground() {
				// custUid is the only parameter sent.
				Map<String, String> map = new HashMap<String, String>();
				map.put("custUid", custUid);
				HttpRequester<String> reqeuester;
				try {
					reqeuester = HttpRequester.create(
							RequestUtils.buildApiUrl("/m/irfeedbackreaded"), map,
							String.class);
					return reqeuester.execute();
				} catch (Exception e) {
					e.printStackTrace();
					return ControlResponse.fromError(e.getMessage());
				}
			}
		}.exec();
	}

	/*获取意见反馈列表*/
	public void getFeedbackList(ControlListener controlListener) {
		new NetCheckedTask(controlListener) {
			@Override
			public ControlResponse doInBackground() {
				// The parameter map stays empty, so this request carries no custUid.
				Map<String, String> map = new HashMap<String, String>();
				HttpRequester<FeedbackList> reqeuester;
				try {
					reqeuester = HttpRequester.create(RequestUtils
							.buildApiUrl("/m/irfeedbackresult"), map,
							FeedbackList.class);
					return reqeuester.execute();
				} catch (Exception e) {
					e.printStackTrace();
					return ControlResponse.fromError(e.getMessage());
				}
			};
		}.exec();
	}

	/*获取意见反馈提示*/
	public void getFeedbackNotice(final String custUid,
								  ControlListener controlListener) {
		new NetCheckedTask(controlListener) {
			@Override
			public ControlResponse doInBackground() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("custUid", custUid);
				HttpRequester<FeedbackNotice> reqeuester;
				try {
					reqeuester = HttpRequester.create(RequestUtils
							.buildApiUrl("/m/irfeedbacknotify"), map,
							FeedbackNotice.class);
					return reqeuester.execute();
				} catch (Exception e) {
					e.printStackTrace();
					return ControlResponse.fromError(e.getMessage());
				}
			}
		}.exec();
	}
}
